package com.telvivia.game.ilovegost.lib;

public class Graph
{
static int pitch, pitchHalf;

public static int[] backBuffer;

	static PaletteCvt staticPalCvt;


  static int pixel_flag = 0;


static int red,green,blue;
static int newColor_alpha;
static int alpha;



static int tmOrigColor;



  static int newColor;

  public static int ALPHA_MAX = 256;

	static int tm_r,tm_g,tm_b;








// Draws a rotated and zoomed image into the back buffer; flip 1 mirrors x, flip 2 mirrors y.
public static void CopyRotateZoomImage(RowData imgData, int cx, int cy, int miny, int maxy, int minx, int maxx, int sx, int sy, int sw, int sh, int rx, int ry, int ex, int ey, int rx32, int ry32, int r, int flip, int param, int idx)
{



  short[] pData=imgData.data_mid;
  int[] colorP =staticPalCvt.data_memid;
  int  pitchT=imgData.pitch>>1;
  short[] alphaP=null;

  int ax=sx+sw;
  int ay=sy+sh;
  int f,x,y,tx,ty,ox,oy,col,rsin,rcos,sy32;



		if(imgData.alphaCount > 0 && idx < imgData.alphaCount)
			alphaP = imgData.alphaCh_mid2[idx];


  rsin=ClbMath.Sin[r];
  rcos=ClbMath.Cos[r];


      if (flip==0)
      {
        switch(pixel_flag)
        {




          case 0:
            for (y = miny; y < maxy; y++) {
            sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
             tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {

                col = pData[tx+ty*(pitchT)];
                if (col != 0xff) backBuffer[sy32+x] = colorP[col];
              }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
          break;
          case 1:
            if (alphaP == null) {
           for (y = miny; y < maxy; y++) {
            sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

		             tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*(pitchT)];
                if (col != 0xff)
			{
	                  if (newColor==0) backBuffer[sy32+x] = ALPHA_RESULT(colorP[col],backBuffer[sy32+x]);
	                  else backBuffer[sy32+x] = ALPHA_RESULT(ALPHA_AVERAGE(newColor,colorP[col]),backBuffer[sy32+x]);
			}
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            }else  for (y = miny; y < maxy; y++) {
             sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
		      tx=rx32+(UNFIX(ox)*ex>>16);
              ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {
                tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                if (tmOrigColor > 0)
                	backBuffer[sy32+x] = ALPHA_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor, (ALPHA_MAX-tmOrigColor));

                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 2:
            if (alphaP != null) {
           for (y = miny; y < maxy; y++) {
             sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
            	 tx=rx32+(UNFIX(ox)*ex>>16);
               ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {

                tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                if (tmOrigColor > 0)
                	backBuffer[sy32+x] = LIGHT_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            }else  for (y = miny; y < maxy; y++) {
            sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
            	 tx=rx32+(UNFIX(ox)*ex>>16);
               ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {
                if (colorP[col]!=0x00000000) backBuffer[sy32+x] = LIGHT_RESULT(colorP[col],backBuffer[sy32+x]);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 3:
		if (newColor==0)
		{
			tm_b = alpha;
			tm_g = alpha;
			tm_r = alpha;
		}
		else
		{
			tm_r = (red * alpha) >> 8;
			tm_g = (green * alpha) >> 8;
			tm_b = (blue * alpha) >> 8;
		}

		for (y = miny; y < maxy; y++) {
		 sy32=(y)*pitchHalf;
		f=minx-cx;
		x=y-cy;
		ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

		 for (x = minx; x < maxx; x++) {

              {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {
                col=colorP[col];
                backBuffer[sy32+x] = SUB_RESULT(col);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 4:
	if (newColor==0)
	{
		tm_b = alpha;
		tm_g = alpha;
		tm_r = alpha;
	}
	else
	{
		tm_r = (red * alpha) >> 8;
		tm_g = (green * alpha) >> 8;
		tm_b = (blue * alpha) >> 8;
	}


 for (y = miny; y < maxy; y++) {
 sy32=(y)*pitchHalf;
f=minx-cx;
x=y-cy;
ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

 for (x = minx; x < maxx; x++) {

          {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
          if (tx >= sx && ty >= sy && tx < ax && ty < ay)
          {
            col = pData[tx+ty*pitchT];
            if (col != 0xff)
            {
            col = colorP[col];
            backBuffer[sy32+x] = ADD_RESULT(col);
            }
           }
          }

          ox=ox+rcos; oy=oy-rsin;
        }
        }
        break;
          case 5:
        for (y = miny; y < maxy; y++) {
        sy32=(y)*pitchHalf;
        f=minx-cx;
        x=y-cy;
        ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

          for (x = minx; x < maxx; x++) {

            {
		    tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
            if (tx >= sx && ty >= sy && tx < ax && ty < ay)
            {
              col = pData[tx+ty*pitchT];
              if (col != 0xff)
              {
              col = colorP[col];
              col = ALPHA_AVERAGE(col, backBuffer[sy32+x]); //半透明（それぞれ半分）
              backBuffer[sy32+x] = FASTSUB_RESULT(col);
              }
             }
            }

            ox=ox+rcos; oy=oy-rsin;
          }
          }
          break;
          case 6:
                              /* グレースケール */
        for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
        f=minx-cx;
        x=y-cy;
        ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

        for (x = minx; x < maxx; x++) {

          {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
            if (tx >= sx && ty >= sy && tx < ax && ty < ay)
            {
              col = pData[tx+ty*pitchT];
              if (col != 0xff)
              {
              int c = colorP[col];
               	col = ((((c >> 16) & 0xff) +((c >> 8) & 0xff) +(c & 0xff)) / 3);
              col = col | (col << 8) | (col << 16);
              if (alpha==ALPHA_MAX) backBuffer[sy32+x] = col;
              else backBuffer[sy32+x] = ALPHA_RESULT(col+newColor_alpha, c);
              }
             }
            }

            ox=ox+rcos; oy=oy-rsin;
          }
          }
          break;
          case 7:
        for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
        f=minx-cx;
        x=y-cy;
        ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

        for (x = minx; x < maxx; x++) {

          {
          	 tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
          if (tx >= sx && ty >= sy && tx < ax && ty < ay)
          {
            col = pData[tx+ty*pitchT];
            if (col != 0xff) backBuffer[sy32+x] = newColor_alpha + ALPHA_RESULT_NOCOLOR(backBuffer[sy32+x]);


           }
          }

          ox=ox+rcos; oy=oy-rsin;
        }
        }
          break;


        }

      }else
      { /* x/y reverse */


        switch(pixel_flag)
        {
          case 0:
            for (y = miny; y < maxy; y++) {
             sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		 col = pData[tx+ty*pitchT];
		 if (col != 0xff) backBuffer[sy32+x] = colorP[col];
              }
              }
              ox=ox+rcos; oy=oy-rsin;
            }
            }
          break;
          case 1:
                          if (alphaP == null) {
            for (y = miny; y < maxy; y++) {
          sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
		         tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {

		  {
		  	if (newColor==0) backBuffer[sy32+x] = ALPHA_RESULT(colorP[col],backBuffer[sy32+x]);
		  	else backBuffer[sy32+x] = ALPHA_RESULT(ALPHA_AVERAGE(newColor,colorP[col]),backBuffer[sy32+x]);
		  }
		   }
                }
                }
                ox=ox+rcos; oy=oy-rsin;
              }
              }
              }else
              for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
		   tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
		  tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                	if (tmOrigColor > 0)
                		backBuffer[sy32+x] = ALPHA_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor, (ALPHA_MAX-tmOrigColor));
		  }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
            break;
          case 2:
                          if (alphaP != null) {
            for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
		   tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {

		  tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                	if (tmOrigColor > 0)
		  		backBuffer[sy32+x] = LIGHT_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor);

		  }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              }else
              for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
			      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
		      if (colorP[col]!=0x00000000)backBuffer[sy32+x] = LIGHT_RESULT(colorP[col],backBuffer[sy32+x]);
		  	}
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
            break;
          case 3:
		if (newColor==0)
			{
				tm_b = alpha;
				tm_g = alpha;
				tm_r = alpha;
			}
		else
			{
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}



            for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

              for (x = minx; x < maxx; x++) {

               {



				      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
		if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                col=colorP[col];
                backBuffer[sy32+x] = SUB_RESULT(col);
                }
                }

                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              break;
          case 4:
                          if (newColor==0)
				{
					tm_b = alpha;
					tm_g = alpha;
					tm_r = alpha;
				}
				else
				{
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}

            for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

              for (x = minx; x < maxx; x++) {

               {
				      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                col = colorP[col];
                backBuffer[sy32+x] = ADD_RESULT(col);
                }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              break;
          case 5:
                          for (y = miny; y < maxy; y++) {
          sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

            for (x = minx; x < maxx; x++) {

              {
            		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                  col =colorP[col];
                  col = ALPHA_AVERAGE(col, backBuffer[sy32+x]); //半透明（それぞれ半分）
                 backBuffer[sy32+x] = FASTSUB_RESULT(col);
                }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              break;
          case 6:
            for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

              for (x = minx; x < maxx; x++) {

               {
            		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                  int c = colorP[col];
                  col = ((((c >> 16) & 0xff) +((c >> 8) & 0xff) +(c & 0xff)) / 3);

                        col = col | (col << 8) | (col << 16);
			  if (alpha==ALPHA_MAX) backBuffer[sy32+x] = col;
                 		 else backBuffer[sy32+x] = ALPHA_RESULT(col+newColor_alpha, c);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 7:
        for (y = miny; y < maxy; y++) {
        sy32=(y)*pitchHalf;
          f=minx-cx;
          x=y-cy;
          ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

          for (x = minx; x < maxx; x++) {

            {
            		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                  if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                  {
                    if (flip==1) tx=ax-tx;
			else if (flip==2) ty=ay-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                   	backBuffer[sy32+x] = newColor_alpha + ALPHA_RESULT_NOCOLOR(backBuffer[sy32+x]);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
        }
            break;


        }



      }



}







}
