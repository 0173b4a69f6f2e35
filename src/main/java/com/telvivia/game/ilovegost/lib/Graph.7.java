package com.telvivia.game.ilovegost.lib;
import com.telvivia.game.ilovegost.cons;

public class Graph
{
  static public int ALPHA_MAX = 256;
  
  static PaletteCvt staticPalCvt;

  static int red, green, blue;
  static int pitch, pitchHalf;

  static int newColor, alpha, pixel_flag;
  static int newColor_alpha;

  static int tmOrigColor;
  static int tm_r, tm_g, tm_b;
  
  static public int backBuffer[];
  
  static void DrawRotateImage(RowData data, int x, int y, int w, int h, int dx, int dy, int dw, int dh, int alph, int cx, int cy, int angle, int mode, int param5)
  {
    short[] data_mid = data.data_mid;
    int[] data_memid = staticPalCvt.data_memid;
    int i, sx, sy, ex, ey;
    int co_x;
    int pitch = data.pitch >> 1;
    ex = dx + w;
    ey = dy + h;
    int roX, roY, wh_2_BitFix, rol, rot2;
    int x_0, y_0;
    int c_x1, c_y1, c_x2, c_y2;
    int minX, minY, maxX, maxY;

    int pos[][] = new int[4][4];
    short[] data_alpha = null;
    if( data.alphaCount > 0 && alph < data.alphaCount )
    {
      data_alpha = data.alphaCh_mid2[ alph ];
    }
    
    rol = ((360 - angle) + 3600) % 360;
    int sinVal;
    int cosVal;
    int maxRotX;
    int maxRotY;
    int minRotX ;
    int minRotY;

    if( mode >= 3 && mode <= 5 )
    {
      rol = cons.ROTATE_RESULT(rol,(((mode - 3) + 1) ) * 90);
    }
    sinVal = ClbMath.Sin[rol];
    cosVal = ClbMath.Cos[rol];

    if( cx == 0 )
    {
      pos[0][0] = 0;   
      pos[1][0] = w;   
      pos[2][0] = w;   
      pos[3][0] = 0;   
      w = 0;
    }else if( cx == 1 )
    {
    	w >>= 1;
      pos[0][0] = -w;  
      pos[1][0] = w;   
      pos[2][0] = w;   
      pos[3][0] = -w;  
    }else if( cx == 2 )
    {
      pos[0][0] = -w;   
      pos[1][0] = 0;      
      pos[2][0] = 0;      
      pos[3][0] = -w;   
    }else
    {
      pos[0][0] = -cx;  
      pos[1][0] = 0;      
      pos[2][0] = 0;      
      pos[3][0] = -cx;  
      w = cx;
    }

    if( cy == 0 )
    {
      pos[0][1] = 0;   
      pos[1][1] = 0;   
      pos[2][1] = h; 
      pos[3][1] = h; 
      h = 0;
    }else if( cy == 1 )
    {
    	h >>= 1;
      pos[0][1] = -h; 
      pos[1][1] = -h; 
      pos[2][1] = h;  
      pos[3][1] = h;  
    }else if( cy == 2 )
    {
      pos[0][1] = -h; 
      pos[1][1] = -h; 
      pos[2][1] = 0;    
      pos[3][1] = 0;    
    }else
    {
      pos[0][1] = -h; 
      pos[1][1] = -h; 
      pos[2][1] = 0;   
      pos[3][1] = 0;   
    }

    for( i = 0; i<4; i++ )
    {
      pos[i][2] = UNFIX(pos[i][0] * cosVal - pos[i][1] * sinVal);
      pos[i][3] = UNFIX(pos[i][0] * sinVal + pos[i][1] * cosVal);
    }

    maxRotX = -10000;maxRotY = -10000;
    minRotX = 10000;minRotY = 10000;
    for( int cnt = 0; cnt < 4; cnt++ )
    {
      if( pos[cnt][2] < minRotX )minRotX = pos[cnt][2];
      if( pos[cnt][2] > maxRotX )maxRotX = pos[cnt][2];

      if( pos[cnt][3] < minRotY )minRotY = pos[cnt][3];
      if( pos[cnt][3] > maxRotY )maxRotY = pos[cnt][3];
    }
    
    c_x1 = x + minRotX;
    c_y1 = y + minRotY;
    c_x2 = maxRotX + (x + 1) - c_x1;
    c_y2 = maxRotY + (y + 1) - c_y1;
    
    if( !ClipCheck( c_x1, c_y1, c_x2, c_y2 ) )return;  
    
    
    minX = cons.wrapInt_x;
    minY = cons.wrapInt_y;
    maxX = minX + cons.wrapInt_2;
    maxY = minY + cons.wrapInt_3;
    
    sx = FIX(w+dx);
    sy = FIX(h+dy);
    

    switch(pixel_flag){
      case 0:
      {
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0<= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                backBuffer[co_x + x_0] = data_memid[i];
              }
            }
          }
        }
        break;
      }
      case 1:
      {
        if(data_alpha==null)
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;
              
              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = data_mid[rot2 * pitch + rol];
                if( i != 255){
                  if( newColor == 0 ){
                    backBuffer[co_x + x_0] = ALPHA_RESULT(data_memid[i],backBuffer[co_x + x_0]);
                  }else{
                    rol = ALPHA_AVERAGE(newColor, data_memid[i]);
                    backBuffer[co_x + x_0] = ALPHA_RESULT(rol,backBuffer[co_x + x_0]);
                  }
                }
              }
            }
          }
        }
        else
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;
              
              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = rol + pitch * rot2;
                if( data_mid[i] != 255 ){
                  tmOrigColor = (data_alpha[i] * alpha ) >> 8;
                  if(tmOrigColor > 0){
                    backBuffer[co_x + x_0] = ALPHA_CH_256_RESULT(data_memid[data_mid[i]],
                        backBuffer[co_x + x_0], tmOrigColor, ALPHA_MAX - tmOrigColor);
                  }
                }
              }
            }
          }
        }
        break;
      }
      case 2:
      {
        if(data_alpha==null)
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;

              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = data_mid[rot2 * pitch + rol];
                if( i != 255){
                  i = data_memid[i];
                  if( i != 0){
                    backBuffer[co_x + x_0] = LIGHT_RESULT(i, backBuffer[co_x + x_0]);
                  }
                }
              }
            }
          }
        }
        else
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;

              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = rol + pitch * rot2;
                if( data_mid[i] != 255){
                  tmOrigColor = (data_alpha[i] * alpha ) >> 8;
                  if(tmOrigColor > 0){
                    backBuffer[co_x + x_0] = LIGHT_CH_256_RESULT(data_memid[data_mid[i]],
                        backBuffer[co_x + x_0], tmOrigColor);
                  }
                }
              }
            }
          }
        }
        break;
      }
      case 3:
      {
        if( newColor == 0 )
        {
          tm_b = tm_r = tm_g = alpha;
        }else
        {
          tm_b = (alpha * blue ) >> 8;
          tm_r = (alpha * red ) >> 8;
          tm_g = (alpha * green) >> 8;
        }
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                backBuffer[co_x + x_0] = SUB_RESULT(i);
              }
            }
          }
        }
        break;
      }
      case 4:
      {
        if( newColor == 0 )
        {
          tm_b = tm_r = tm_g = alpha;
        }else
        {
          tm_b = (alpha * blue ) >> 8;
          tm_r = (alpha * red ) >> 8;
          tm_g = (alpha * green) >> 8;
        }
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);

            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                backBuffer[co_x + x_0] = ADD_RESULT(i);
              }
            }
          }
        }
        break;
      }
      case 5:
      {
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);

            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                rol = ALPHA_AVERAGE(i, backBuffer[co_x + x_0]);
                backBuffer[co_x + x_0] = FASTSUB_RESULT(rol);
              }
            }
          }
        }
        break;
      }
      case 6:
      {
        // grayscale
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                rol = (i >> 16 )& 0xFF;
                rol += ((i >> 8 )& 0xFF);
                rol += (i & 0xFF);
                rol /= 3;
                rol = (rol << 16) | (rol << 8) | rol;
                rot2 = ( rol );
                if( alpha == ALPHA_MAX){
                  backBuffer[co_x + x_0] = (rot2);
                }else{
                  backBuffer[co_x + x_0] = ALPHA_RESULT(rot2 + newColor_alpha, i);
                }
              }
            }
          }
        }
        break;
      }
      case 7:
      {
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = backBuffer[co_x + x_0];
                i = ALPHA_RESULT_NOCOLOR(i);
                rot2 = ( i );
                backBuffer[co_x + x_0] =  rot2 + newColor_alpha;
              }
            }
          }
        }
        break;
      }
      default:
        break;
    }
  }

  public static void DrawRotateZoomImage( RowData data,
      int x, int y, int w, int h, int offx, int offy, int rol,
      int alph, int num, int dw, int dh, int cx, int cy, int angle, int mode, int param6)
  {
    final int ratebit  = 100;
    
    if((dw == 0)||(dh == 0))return;
    int[][] pos = new int[4][4];
    // inverse zoom rates in 16.16 fixed point
    int dRate_w = ratebit * 65536 / dw;
    int dRate_h = ratebit * 65536 / dh;
    
    int zoom_w = w * dw / (ratebit);
    int zoom_h = h * dh / (ratebit);
    
    int half_w, half_h;
    half_w = zoom_w > 0 ? zoom_w : -zoom_w;
    half_h = zoom_h > 0 ? zoom_h : -zoom_h;

    int copyY_1, copyX_1;
    int sinVal;
    int cosVal;
    int maxRotX;
    int maxRotY;
    int minRotX ;
    int minRotY;
    int c_x1, c_y1, c_x2, c_y2;
    int minX, minY, maxX, maxY;

    angle = ((360 - angle) + 3600) % 360;

    if( mode >= 3 && mode <= 5 )
    {
      int cnt;
      cnt = ( mode - 3 + 1);
      angle = cons.ROTATE_RESULT(angle, 90 * (cnt));
      mode = 0;
    } 
    sinVal = ClbMath.Sin[angle];
    cosVal = ClbMath.Cos[angle];
    
    // negative zoom mirrors the image around its anchor
    if(zoom_w < 0)
    {
      if( cx == 0 )
      {
        x -= half_w;
      }else if( cx == 2 )
      {
        x += half_w;
      }
    }
    if(zoom_h < 0){
      if( cy == 0 )
      {
        y -= half_h;
      }else if( cy == 2 )
      {
        y += half_h;
      }
    }
    if( cx == 0 )
    {
      pos[0][0] = 0;   
      pos[1][0] = half_w;   
      pos[2][0] = half_w;   
      pos[3][0] = 0;   
      half_w = 0;
    }else if( cx == 1 )
    {
      half_w >>= 1;
      pos[0][0] = -half_w;  
      pos[1][0] = half_w;   
      pos[2][0] = half_w;   
      pos[3][0] = -half_w;  
    }else if( cx == 2 )
    {
      pos[0][0] = -half_w;   
      pos[1][0] = 0;      
      pos[2][0] = 0;      
      pos[3][0] = -half_w;   
    }else
    {
      half_w = 0;
    }

    if( cy == 0 )
    {
      pos[0][1] = 0;   
      pos[1][1] = 0;   
      pos[2][1] = half_h; 
      pos[3][1] = half_h; 
      half_h = 0;
    }else if( cy == 1 )
    {
      half_h >>= 1;
      pos[0][1] = -half_h; 
      pos[1][1] = -half_h; 
      pos[2][1] = half_h;  
      pos[3][1] = half_h;  
    }else if( cy == 2 )
    {
      pos[0][1] = -half_h; 
      pos[1][1] = -half_h; 
      pos[2][1] = 0;    
      pos[3][1] = 0;    
    }else
    {
      half_h = 0;
    }

    for( int i = 0; i<4; i++ )
    {
      pos[i][2] = (UNFIX(pos[i][0] * cosVal - pos[i][1] * sinVal));
      pos[i][3] = (UNFIX(pos[i][0] * sinVal + pos[i][1] * cosVal));
    }

    maxRotX = -10000;maxRotY = -10000;
    minRotX = 10000;minRotY = 10000;
    for( int cnt = 0; cnt < 4; cnt++ )
    {
      if( pos[cnt][2] < minRotX )minRotX = pos[cnt][2];
      if( pos[cnt][2] > maxRotX )maxRotX = pos[cnt][2];

      if( pos[cnt][3] < minRotY )minRotY = pos[cnt][3];
      if( pos[cnt][3] > maxRotY )maxRotY = pos[cnt][3];
    }
    
    c_x1 = x + minRotX;
    c_y1 = y + minRotY;
    c_x2 = maxRotX + (x + 1) - c_x1;
    c_y2 = maxRotY + (y + 1) - c_y1;
    
    if( !ClipCheck_Scale( c_x1, c_y1, c_x2, c_y2 ) )return;  
    
    minX = cons.wrapInt_x;
    minY = cons.wrapInt_y;
    maxX = minX + cons.wrapInt_2;
    maxY = minY + cons.wrapInt_3;
    
    copyX_1 = FIX(half_w+offx);
    copyY_1 = FIX(half_h+offy);
    
    {
      if(dw > 0){
        if( dh > 0 )
        {
          CopyRotateZoomImage( data, x, y, minY,
                maxY, minX, maxX, offx, offy,
                w, h, copyX_1 , copyY_1 ,
                dRate_w,dRate_h, 0, 0, angle, mode, alph, num);
        }
        else
        {
          CopyRotateZoomImage( data, x, y, minY,
              maxY, minX, maxX, offx, offy,
              w, h, copyX_1 , copyY_1 ,
              dRate_w,dRate_h, 0, h, angle, mode, alph, num);
        }
      }else{
        if( dh > 0 )
        {
          CopyRotateZoomImage( data, x, y, minY,
              maxY, minX, maxX, offx, offy,
              w, h, copyX_1 , copyY_1 ,
              dRate_w,dRate_h, w, 0, angle, mode, alph, num);
        }
        else
        {
          CopyRotateZoomImage( data, x, y, minY,
              maxY, minX, maxX, offx, offy,
              w, h, copyX_1 , copyY_1 ,
              dRate_w,dRate_h, w, h, angle, mode, alph, num);
        }
      }
    }
  }
};
