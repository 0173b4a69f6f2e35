package com.telvivia.game.ilovegost.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graph
{
	static int pixel_flag;
	static int tm_r,tm_g,tm_b;
	static int red, green, blue, alpha;
	static int newColor;

	static int tmWidth,tmHeight;
	static short [] tmRowPixels, tmRowAlphaCh;
	static int [] tmRowPalette;
	
	static int drawImageKind = 0;

	public static Canvas gg;

	static RowData staticRowData;
	static Bitmap staticBitmap;
	
	static ImgData staticImgData;
	static ImgDataPack staticImgPackData;
	static PaletteCvt staticPalCvt;
	
	static boolean bRowImage;
	
	public static Paint paint;
	
	static stVector3[] screenVec3 = new stVector3[4];
	static stScreenVertex[] screenVert = new stScreenVertex[4];
	static stCoordinate[] coord4 = new stCoordinate[4];
	static Rect staticDrawRect = new Rect();
	static Rect staticDrawRect_2 = new Rect();
	
	// ================================================
    
	public static void DrawImageRotatePart(myImage img,int x,int y,int width,int height,int mx,int my,int index,
			int pall,int clip_w,int align_index_x,int align_index_y,int degree,int Op,int rate,PixelOp op)
	{
		if (img == null)	return;
		
		if (degree == 0) {
			DrawImagePart(img,x,y,width,height,mx,my,index,pall,clip_w,align_index_x,align_index_y,Op,op);
			return;
		}
		
		// kinds 1 and 3 hold row (palette) data, the others hold bitmaps
		if ((img.img_kind != 1) && (img.img_kind != 3)){
			Graph.SetImagePixel(op);		// data set
		
			int i = 0;
			if (pall != 0xff) {
				if (pall >= 0) i = pall;
			}
		
			if (img.img_kind == 0) {
				staticImgData = (ImgData)img;
				
				if (staticImgData.imgs == null || staticImgData.imgs.length <= i) return;
				if (staticImgData.imgs[i] == null) return;
				
				/* 360°回転　*/
				Graph.DrawImagePart_Rotate(staticImgData.imgs[i],x, y, width, height, mx,my,align_index_x,align_index_y, degree, Op);
			}
			else {
				staticImgPackData = (ImgDataPack)img;
				
				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= i) return;
				if (staticImgPackData.imgs[i] == null) return;
				
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= index*4) return;
			
				int px = mx + staticImgPackData.partData[index*4+0];
				int py = my + staticImgPackData.partData[index*4+1];
		
				/* 360°回転　*/
				Graph.DrawImagePart_Rotate(staticImgPackData.imgs[i],x, y, width, height, px,py,align_index_x,align_index_y, degree, Op);
			}

			Graph.UnsetImagePixel();		// data delete
		}
		else {
			if (SetPixelFlg(op) == false)	return;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			/* 360°回転　*/
			Graph.DrawRotateImage(staticRowData,x, y, width, height, mx,my,index,pall,clip_w,align_index_x,align_index_y, degree, Op,rate);
		}
	}
	
	public static void DrawImageRotateZoom(myImage img,int x,int y,int index,
			int pall,int clip_w,int scale_rate_x,int scale_rate_y,int align_index_x,int align_index_y,int degree,int Op,int rate,PixelOp op)
	{
		if (scale_rate_x == 100 && scale_rate_y == 100) {
			DrawImageRotate(img,x,y,index,pall,clip_w,align_index_x,align_index_y,degree,Op,rate,op);
			return;
		}
		
		if (img == null)	return;
		
		if (img.img_kind != 1 && img.img_kind != 3){
			Graph.SetImagePixel(op);			// data set
		
			int i = 0;
			if (pall != 0xff) {
				if (pall >= 0) i = pall;
			}

			if (img.img_kind == 0) {
				staticImgData = (ImgData)img;

				if (staticImgData.imgs == null || staticImgData.imgs.length <= i) return;
				if (staticImgData.imgs[i] == null) return;

				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgData.imgs[i],x, y, staticImgData.imgs[i].getWidth(), staticImgData.imgs[i].getHeight(), 0,0,scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
			else {
				staticImgPackData = (ImgDataPack)img;

				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= i) return;
				if (staticImgPackData.imgs[i] == null) return;
				
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= index*4) return;
			
				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgPackData.imgs[i],x, y, staticImgPackData.partData[index*4+2], staticImgPackData.partData[index*4+3], staticImgPackData.partData[index*4+0],staticImgPackData.partData[index*4+1],scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
		
			Graph.UnsetImagePixel();		// data delete
		}
		else {
			if (SetPixelFlg(op) == false)	return;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			/* 360°回転　*/
			Graph.DrawRotateZoomImage(staticRowData,x, y, staticRowData.width, staticRowData.height, 0, 0,0,pall,clip_w,scale_rate_x, scale_rate_y,align_index_x,align_index_y, degree, Op,rate);
		}
	}
	
	public static void DrawImageRotateZoomPart(myImage img,int x,int y,int width,int height,int mx,int my,int index,
			int pall,int clip_w,int scale_rate_x,int scale_rate_y,int align_index_x,int align_index_y,int degree,int Op,int rate,PixelOp op)
	{
		if (scale_rate_x == 100 && scale_rate_y == 100) {
			DrawImageRotatePart(img,x,y,width,height,mx,my,index,pall,clip_w,align_index_x,align_index_y,degree,Op,rate,op);
			return;
		}
		
		if (img == null)	return;
		
		if (img.img_kind != 1 && img.img_kind != 3){
			Graph.SetImagePixel(op);			// data set
		
			int i = 0;
			if (pall != 0xff) {
				if (pall >= 0) i = pall;
			}

			if (img.img_kind == 0) {
				staticImgData = (ImgData)img;

				if (staticImgData.imgs == null || staticImgData.imgs.length <= i) return;
				if (staticImgData.imgs[i] == null) return;

				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgData.imgs[i],x, y, width, height, mx,my,scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
			else {
				staticImgPackData = (ImgDataPack)img;

				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= i) return;
				if (staticImgPackData.imgs[i] == null) return;
				
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= index*4) return;
			
				int px = mx + staticImgPackData.partData[index*4+0];
				int py = my + staticImgPackData.partData[index*4+1];
		
				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgPackData.imgs[i],x, y, width, height, px,py,scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
		
			Graph.UnsetImagePixel();		// data delete
		}
		else {
			if (SetPixelFlg(op) == false)	return;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			/* 360°回転　*/
			Graph.DrawRotateZoomImage(staticRowData,x, y, width, height, mx,my,index,pall,clip_w,scale_rate_x, scale_rate_y, align_index_x,align_index_y, degree, Op,rate);
		}
	}
	
	public static void DrawImage_Deform(myImage img,int x,int y,int index,
										int pall,int Op,stVector3[] vec,stCoordinate[] coord_array,PixelOp op)
	{
		if (img.img_kind != 1 && img.img_kind != 3) {
			bRowImage = false;
			
			Graph.SetImagePixel(op);			// data set
			
			ToScreenVertex(vec,screenVert,4,x,y);
			
			if (img.img_kind == 0)
				staticBitmap = ((ImgData)img).imgs[index];
			else
				staticBitmap = ((ImgDataPack)img).imgs[index];
		}
		else {
			bRowImage = true;
			if (SetPixelFlg(op) == false)	return;
			
			ToScreenVertex(vec,screenVert,4,x,y);
			
			drawImageKind = img.img_kind;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			tmWidth = staticRowData.width;
			tmHeight = staticRowData.height;
			
			tmRowPalette = staticPalCvt.data_memid;
			tmRowPixels = staticRowData.data_mid;
			
			tmRowAlphaCh = null;
			
			if (staticRowData.alphaCount > 0 && Op < staticRowData.alphaCount) {
				tmRowAlphaCh = staticRowData.alphaCh_mid2[Op];
			}
			
			if (pixel_flag == 4) {
				if (Graph.newColor == 0) {
					tm_r = tm_g = tm_b = Graph.alpha;
				}
				else {
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}
			}
			else if (pixel_flag == 3) {
				if (Graph.newColor == 0) {
					tm_r = tm_g = tm_b = Graph.alpha;
				}
				else {
					tm_r = (red * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
				}
			}
		}

		// the quad is drawn as two textured triangles
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],coord_array[0],coord_array[3],coord_array[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],coord_array[0],coord_array[2],coord_array[1]);

		if (bRowImage == false)			Graph.UnsetImagePixel();		// data delete	
	}
	
	public static void DrawRectTexture(int x,int y,int offsetX,int offsetY,int width,int height,int vx1,int vy1,int vx2,int vy2,int vz)
	{
		ClbMath.VertexFlip(screenVec3, offsetX, offsetY, vx1, vy1, vx2, vy2, vz);
		
		for (int i=0;i<4;i++) {
			screenVert[i].x = UNFIX(screenVec3[i].x);
			screenVert[i].y = UNFIX(screenVec3[i].y);

			screenVert[i].x += x;
			screenVert[i].y += y;
		}
		
		ClbMath.set_DefaultCoordinate(coord4);
		
		if (Graph.pixel_flag == 4) {
			if (Graph.newColor == 0) {
				tm_r = tm_g = tm_b = Graph.alpha;
			}
			else {
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}
		}
		else if (Graph.pixel_flag == 3) {
			if (Graph.newColor == 0) {
				tm_r = tm_g = tm_b = Graph.alpha;
			}
			else {
				tm_r = (red * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
			}
		}
		
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],coord4[0],coord4[3],coord4[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],coord4[0],coord4[2],coord4[1]);
	}
	
    // ================================================
	
	static void DrawImage_nonScale(
			Bitmap bitmap, 
			int xx, int yy, 
			int width, int height, 
			int part_x, 
			int part_y,
			int align_index_x, 
			int align_index_y, 
			int degree)
	{
		gg.save();
		
		// 1/2: mirror on one axis, 3/5: rotate by 90/270, 4/6: mirror on both axes
		switch (degree) {
		case 1:
			gg.scale(-1.0f, 1.0f, xx, yy);
			break;
		case 2:
			gg.scale(1.0f, -1.0f, xx, yy);
			break;
		case 4:
			gg.scale(-1.0f, -1.0f, xx, yy);
			break;
		case 3:
			gg.rotate(90.0f, xx, yy);
			break;
		case 5:
			gg.rotate(270.0f, xx, yy);
			break;
		case 6:
			gg.scale(-1.0f, -1.0f, xx, yy);
			break;
		}
		
		// align: 0 none, 1 center/middle, 2 right/bottom, otherwise a pixel offset
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}

        staticDrawRect.left   = part_x;
        staticDrawRect.top    = part_y;
        staticDrawRect.right  = part_x + width;
        staticDrawRect.bottom = part_y + height;
	
		staticDrawRect_2.left   = xx;
        staticDrawRect_2.top    = yy;
        staticDrawRect_2.right  = xx + width;
        staticDrawRect_2.bottom = yy + height;
		
		gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);

		gg.restore();
	}
	
	static void DrawImage_Scale(
			Bitmap bitmap, 
			int xx, int yy, 
			int width, int height, 
			int part_x, 
			int part_y,
			int scale_rate_x, 
			int scale_rate_y,
			int align_index_x, 
			int align_index_y, 
			int degree)
	{
		float rate_x = 1.0f, rate_y = -1.0f;
		float angle = 0.0f;
		
		switch (degree) {
		case 1:
			rate_x *= -1;
			rate_y = 1;
			break;
		case 2:
			rate_x *= 1;
			rate_y *= 1;
			break;
		case 4:
			rate_x *= -1;
			break;
		case 3:
			rate_y = 1;
			angle = 90;
			break;
		case 5:
			rate_y = 1;
			angle = 270;
			break;
		case 6:
			rate_x *= -1;
			break;
		default:
			rate_y = 1;
			break;
		}
		
		rate_x *= (float)scale_rate_x/100.0f;
		rate_y *= (float)scale_rate_y/100.0f;
		
		Graph.gg.save();
		
		Graph.gg.scale(rate_x,rate_y, xx, yy);
		
		if (angle != 0)	Graph.gg.rotate(angle, xx, yy);
			
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}

        staticDrawRect.left   = part_x;
        staticDrawRect.top    = part_y;
        staticDrawRect.right  = part_x + width;
        staticDrawRect.bottom = part_y + height;
	
		staticDrawRect_2.left   = xx;
        staticDrawRect_2.top    = yy;
        staticDrawRect_2.right  = xx + width;
        staticDrawRect_2.bottom = yy + height;
		
		Graph.gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);
		
		Graph.gg.restore();
	}
	
	static void DrawImage_Rotate(
			Bitmap bitmap, 
			int xx, int yy, 
			int width, int height, 
			int align_index_x, 
			int align_index_y, 
			int angle, 
			int degree)
	{
		// 描画位置を中心に回転させる
		float cax = xx;
		float cay = yy;
		
		int ang = 0;
		
		gg.save();
		
		switch (degree) {
		case 1:
			ang = 0;
			gg.scale(-1.0f, 1.0f, cax, cay);
			break;
		case 2:
			ang = 0;
			gg.scale(1.0f, -1.0f, cax, cay);
			break;
		case 4:
			ang = 0;
			gg.scale(-1.0f, -1.0f, cax, cay);
			break;
		case 3:
			ang = 90;
			gg.rotate(90.0f, cax, cay);
			break;
		case 5:
			ang = 270;
			gg.rotate(270.0f, cax, cay);
			break;
		case 6:
			ang = 0;
			gg.scale(-1.0f, -1.0f, cax, cay);
			break;
		}
		
		gg.rotate(ang+angle, cax, cay);
		
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}
		
		gg.drawBitmap(bitmap, xx,yy, paint);
		
		gg.restore();
	}
	
	static void DrawImagePart_Rotate(
			Bitmap bitmap, 
			int xx, int yy,
			int width, int height, 
			int px, int py,
			int align_index_x, 
			int align_index_y, 
			int angle, 
			int degree)
	{
		// 描画位置を中心に回転させる
		float cax = xx;
		float cay = yy;
		
		int ang = 0;
		
		gg.save();
		
		switch (degree) {
		case 1:
			gg.scale(-1.0f, 1.0f, cax,cay);
			ang = 0;
			break;
		case 2:
			gg.scale(1.0f, -1.0f, cax,cay);
			ang = 0;
			break;
		case 4:
			gg.scale(-1.0f, -1.0f, cax,cay);
			ang = 0;
			break;
		case 3:
			gg.rotate(90.0f, cax,cay);
			ang = 90;
			break;
		case 5:
			gg.rotate(270.0f, cax,cay);
			ang = 270;
			break;
		case 6:
			gg.scale(-1.0f, -1.0f, cax,cay);
			ang = 0;
			break;
		}
		
		gg.rotate(ang+angle, cax,cay);
		
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}
        
        staticDrawRect.left   = px;
        staticDrawRect.top    = py;
        staticDrawRect.right  = px + width;
        staticDrawRect.bottom = py + height;
	
		staticDrawRect_2.left   = xx;
        staticDrawRect_2.top    = yy;
        staticDrawRect_2.right  = xx + width;
        staticDrawRect_2.bottom = yy + height;
		
		gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);
		
		gg.restore();
	}
}
