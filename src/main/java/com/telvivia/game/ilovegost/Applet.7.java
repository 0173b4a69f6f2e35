package com.telvivia.game.ilovegost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback ,Serializable{
  
	public static PixelOp gPixelOp;
	public static float ratio_lcd = 1.0f;
	public static myImage imgIconStar;
	public static myImage imgNoteBookPaper;
	public static myImage imgNoteBookTitle;
	public static myImage imgNumber_Small;
	public static myImage imgBtnFrameRound ;
	public static myImage imgPopupWarn;
	public static myImage imgPopupBlack;
	public static myImage imgCommonInterface;
	
	// flip == 0 draws the strip left to right, otherwise it is drawn mirrored
	public static void DrawHorizDividMiddle3(int x, int y, int w, int anliangX, int anliangY, int flip, int middle1, int middle2, myImage img, PixelOp trans)
	{
		int middle = middle2-middle1; 
		if(img == null)
			return;
		int w_img = myImage.getWidth_Image(img, 0);
		int h_img = myImage.getHeight_Image(img, 0);
		Graph.MoveAnchor(x, y, w, h_img, anliangX, anliangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
       	int x0 = x + w;
		int x1, y1, dx;
    	if(flip == 0)
    	{
    		x1 = x + middle1;
    		x0 -= w_img - middle2;
    	
    		for (; x1 < x0; x1 = y1)
    		{
    			y1 = x1 + middle;
    			if(y1 < x0)
    			{
    				Graph.DrawImagePart(img, x1, y, middle, h_img, middle1, 0, 0, 0, 0, 0, 0, 0, trans);
    			}
    			else
    			{
    				dx = x0 - x1;
    				Graph.DrawImagePart(img, x1, y, dx, h_img, middle1, 0, 0, 0, 0, 0, 0, 0, trans);
    			}
    		}
    	
    		Graph.DrawImagePart(img, x, y, middle1, h_img, 0, 0, 0, 0, 0, 0, 0, 0, trans);
    		Graph.DrawImagePart(img, x0, y, w_img - middle2, h_img, middle2, 0, 0, 0, 0, 0, 0, 0, trans);
    	}
    	else
    	{
    		x0 = x0 - middle1 + 2;
    		x1 = x + w_img - middle2;
    		for (; x1 < x0; x1 = y1) {
    			y1 = x1 + middle;
    			if(y1 < x0)
    			{
    				Graph.DrawImagePart(img, y1, y, middle, h_img, middle1, 0, 0, 0, 0, 0, 0, 1, trans);
    			}
    			else
    			{
    				dx = x0 - x1;
    				Graph.DrawImagePart(img, x1 + dx, y, dx, h_img, middle1, 0, 0, 0, 0, 0, 0, 1, trans);
    			}
    		}
    		Graph.DrawImagePart(img, x + w_img - middle2, y, w_img - middle2, h_img, middle2, 0, 0, 0, 0, 0, 0, 1, trans);
    		Graph.DrawImagePart(img, x + w, y, middle1, h_img, 0, 0, 0, 0, 0, 0, 0, 1, trans);	
    	}
	}
	
	public static void DrawDivideLine_Horz(int x, int y, int w, long colorMain, long colorSub)
	{
		Graph.SetColor(colorMain);
		Graph.DrawLine(x, y, x + w, y);
		Graph.SetColor(colorSub);
		Graph.DrawLine(x, y + 1, x + w, y + 1);
	}
	
	public static void DrawDivideLine_Virt(int x, int y, int h, long colorMain, long colorSub)
	{
		Graph.SetColor(colorMain);
		Graph.DrawLine(x, y, x, y + h);
		Graph.SetColor(colorSub);
		Graph.DrawLine(x + 1, y, x + 1, y + h);
	}
	
	public static void DrawCompensationIcon(int x, int y, int w, int h, int typ, int b, int value, myImage imgHp, myImage imgHit, myImage imgStrike)
	{
		myImage img = null;
		if(typ == 1)
			img = imgHp;
		else if(typ == 3)
			img = imgHit;
		else
		{
			if(typ == 2)
				img = imgStrike;
			b = 0;
		}
		if(img != null)
		{
			Graph.DrawImageScale(img, x, y, 0, b, 0, w, h, 1, 1, 0, 0, null);
		}
		if(value > 0)
		{
			Graph.DrawNum(imgNumber_Small, x + 40, y + 20, 0, value, 2, 1, 12, true);
		}
	}
	public static void DrawLargyListBar(int x, int y, int w, int h, int anLiangX, int anLiangY, int z, myImage img, PixelOp trans)
	{
		int w_img = myImage.getWidth_Image(img, 0);
		int h_img = myImage.getHeight_Image(img, 0);
		Graph.DrawImageScale(img, x, y, 0, 0, 0, w * 100 / w_img, h * 100 / h_img, anLiangX, anLiangY, 0, 0, trans);
	}
	
	// style 0 highlights the left entry, style 2 the right entry
	public static void DrawListGeometryRect(int x, int y, int w, int h, int anliangX, int anliangY, int style, int xWidth, PixelOp trans)
	{
		Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
		int cx = cons.wrapInt_x;
		int cy = cons.wrapInt_y;
		if(trans != null)
		{
			Graph.FillRect_Ex(cx, cy, w, h, 0, 0, 0, trans);
		}
		
		if(style >= 0)
		{
			PixelOp.set(gPixelOp, 1, 120, 0xffffffff);
			if(style == 0)
				Graph.FillRect_Ex(cx, cy, xWidth, h, 0, 0, 0, gPixelOp);
			else if(style == 2)
				Graph.FillRect_Ex(cx + w - xWidth, cy, xWidth, h, 0, 0, 0, gPixelOp);
		}
		Graph.SetColor(0xffffffff);
		Graph.DrawRect(cx, cy, w, h, 0, 0);
	}
	
	public static void DrawPopupBlack(int x, int y, int w, int h, int anliangX, int anliangY, int style, myImage titleImg, String s)
	{
		if(h < 120)
			h = 120;
		Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int cx = x + w;
		int cy = y + h;
		PixelOp.set(gPixelOp, 1, 220, 0XFF243040);
		Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, gPixelOp);
		Graph.SetColor(0XFF0F5FBB);
		Graph.DrawRect(x + 1, y + 2, w - 3, h - 3, 0, 0);
		Graph.DrawImagePart(imgPopupBlack, x - 3, y - 70, 30, 75, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupBlack, cx - 27, y - 70, 30, 75, 50, 0, 0, 0, 0, 0, 0, 0, null);
		int x1, x2, x3, dx;
		if(style >= 0)
		{
			Graph.DrawImagePart(imgPopupBlack, x - 3, cy - 3, 30, 76, 0, 75, 0, 0, 0, 0, 0, 0, null);
			Graph.DrawImagePart(imgPopupBlack, cx - 27, cy - 3, 30, 76, 50, 75, 0, 0, 0, 0, 0, 0, null);
		}
	
		x1 = x + 27;
		x2 = cx - 27;
	
		for (; x1 < x2; x1 = x3) {
			x3 = x1 + 20;
			if(x3 < x2)
			{
				Graph.DrawImagePart(imgPopupBlack, x1, y - 70, 20, 75, 30, 0, 0, 0, 0, 0, 0, 0, null);
				if(style >= 0)
				{
					Graph.DrawImagePart(imgPopupBlack, x1, cy - 3, 20, 76, 30, 75, 0, 0, 0, 0, 0, 0, null);
				}
			}
			else
			{
				dx = x2 - x1;
				Graph.DrawImagePart(imgPopupBlack, x1, y - 70, dx, 75, 30, 0, 0, 0, 0, 0, 0, 0, null);
				if(style >= 0)
				{
					Graph.DrawImagePart(imgPopupBlack, x1, cy - 3, dx, 76, 30, 75, 0, 0, 0, 0, 0, 0, null);
				}
			}
		}
		if(titleImg != null)
			Graph.DrawImage(titleImg, cx + x >> 1, y - 35, 0, 0, 0, 1, 1, 0, null);
		else if(s != null)
		{
			DrawLargyShadowString(cx + x >> 1, y - 30, 1, 1, 0xffffffff, 0xff000000, s);
		}	
		
		if(style >= 0)
		{
			x = cx + x >> 1;
			y = cy + 32;
			if(style == 10)
			{
				Graph.DrawImage(imgBtnFrameRound, x - (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, x + (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x - (int)(ratio_lcd * 80), y, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x + (int)(ratio_lcd * 80), y, 2, 0, 0, 1, 1, 0, null);
			}
			else if(style == 11)
			{
				Graph.DrawImage(imgBtnFrameRound, x - (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, x + (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x - (int)(ratio_lcd * 80), y, 9, 0, 0, anliangX, anliangY, 0, null);
				Graph.DrawImage(imgCommonInterface, x + (int)(ratio_lcd * 80), y, 2, 0, 0, anliangX, anliangY, 0, null);
			}
			else
			{
				Graph.DrawImage(imgBtnFrameRound, x, y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x, y, 0, 0, 0, 1, 1, 0, null);
			}
		}	
	}
	
	public static void DrawPopupWarn(int x, int y, int w, int h, int anLiangX, int anLiangY, int handleStr, int handleTitle, int alpha, String s)
	{
		Graph.MoveAnchor(x, y, w, h, anLiangX, anLiangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int cx = x + w;
		int cy = y + h;
		PixelOp.set(gPixelOp, 1, alpha, 0xFF000000);
		Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, gPixelOp);
		Graph.SetColor(0XFFE0AA18);
		Graph.DrawLine(x + 2, y, x + 2, cy);
		Graph.DrawLine(cx - 3, y, cx - 3, cy);
	
		Graph.DrawImagePart(imgPopupWarn, x, y - 37, 50, 46, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, cx - 44, y - 37, 50, 46, 70, 0, 0, 0, 0, 0, 0, 0, null);

		Graph.DrawImagePart(imgPopupWarn, x, cy, 50, 47, 0, 46, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, cx - 44, cy, 50, 47, 70, 46, 0, 0, 0, 0, 0, 0, null);

		int x1 = x + 50;
		int x2 = cx - 44;
		int x3;
		int dx;

		for (; x1 < x2; x1 = x3) {
			x3 = x1 + 20;
			if(x3 < x2)
			{
				Graph.DrawImagePart(imgPopupWarn, x1, y - 37, 20, 46, 50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgPopupWarn, x1, cy, 20, 47, 50, 46, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				dx = x2 - x1;
				Graph.DrawImagePart(imgPopupWarn, x1, y - 37, dx, 46, 50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgPopupWarn, x1, cy, dx, 47, 50, 46, 0, 0, 0, 0, 0, 0, null);
			}
		}
		if(s != null)
			DrawShadowString(cx + x >> 1, y - 18, 1, 1, 0xffffffff, 0xff000000, s);
		else if(handleTitle >= 0)
			DrawCommonText(handleTitle, x + 30, y - 18, 0,1);
		if(handleStr >= 0)
			DrawCommonText(handleStr, cx + x >> 1, cy + 22, 1, 1);
	}
	
	public static void DrawTitleWindow(int x, int y, int w, int h, int anliangX, int anliangY, int z, int handleTitleStr, myImage titleImg, String s)
	{
		Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int cx = x + w;
		int cy = y + h;

		if(titleImg != null)
		{
			Graph.DrawImage(titleImg, cx + x >> 1, y + 60, 0, 0, 0, 1, 1, 0, null);
		}
		else if(s != null)
		{
			
			DrawLargyShadowString(cx + x >> 1, y + 60, 1, 1, 0xFFffff00, 0xff000000, s);
		}
		
		if(handleTitleStr < 0)
			return;
		Graph.DrawImage(imgBtnFrameRound, cx + x >> 1, cy - 50, 0, 0, 0, 1, 1, 0, null);
		DrawCommonText(handleTitleStr, cx + x >> 1, cy - 50, 1, 1);
	}
	 
	public static void DrawNoteBook(int x, int y, int w, int h, int handleTitleStr, int de, long c, myImage titleImg, myImage sideImg, myImage rightImg)
	{
		int w_paper = myImage.getWidth_Image(imgNoteBookPaper, 0);
		int h_paper = myImage.getHeight_Image(imgNoteBookPaper, 0);
    	int h_title = myImage.getHeight_Image(imgNoteBookTitle, 0);
    	int scale_paper_w = 100;
    	int scale_paper_h = 100; 
    
    	if(w < w_paper)
    	{
    		scale_paper_w = w * 100 / w_paper; 
    	}
    	else
    	{
    		w = w_paper;
    	}
    	if(h < h_paper + h_title)
    	{
    		scale_paper_h = h * 100 / (h_paper + h_title); 
    	}
    	else
    	{
    		h = h_paper;
    	}
    	int x_2 = w / 2;
    	int x0 = x - x_2;
    	int x_3 = x + x_2;
    	int y1 = y - (h + h_title) / 2 + h_title;
    	int x1, y2, dx;
    	Graph.DrawImageScale(imgNoteBookPaper, x, y1 - 8, 0, 0, 0, scale_paper_w, scale_paper_h, 1, 0, 0, 0, null);
    
    	//draw title frame
    	Graph.DrawImagePart(imgNoteBookTitle, x0, y1 - h_title, 50, h_title, 0, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    	Graph.DrawImagePart(imgNoteBookTitle, x_3 - 50, y1 - h_title, 50, h_title, 70, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    
    	x1 = x0 + 50;
    	int x_3_tmp = x_3 - 50;
    	for (; x1 < x_3_tmp; x1 = y2) {
    		y2 = x1 + 20;
    		if(y2 < x_3_tmp)
    		{
    			Graph.DrawImagePart(imgNoteBookTitle, x1, y1 - h_title, 20, h_title, 50, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    		}
    		else
    		{
    			dx = x_3_tmp - x1;
    			Graph.DrawImagePart(imgNoteBookTitle, x1, y1 - h_title, dx, h_title, 50, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    		}
    	}
   	
    	if(de > 0)
    	{
    		Graph.SetColor(c);
    		y1 += 50;
    		for (; y1 < y - (h + h_title) / 2 + h - 60; y1 += de) {
    			Graph.DrawLine(x0 + 20, y1, x_3 - 20, y1);
    		}
    	}
    	int tmpx;
    	if(sideImg != null)
    	{
    		tmpx = x - 120;
    		Graph.DrawImage(sideImg, tmpx, y - (h + h_title) / 2 + 30, 0, 0, 0, 1, 1, 0, null);
    		tmpx = x + 120;
    		Graph.DrawImage(sideImg, tmpx, y - (h + h_title) / 2 + 30, 0, 0, 0, 1, 1, 0, null);
    	}	
    	if(rightImg != null)
    	{
    		Graph.DrawImage(rightImg, x + 180, y - (h + h_title) / 2 + 28, 0, 0, 0, 1, 1, 0, null);
    	}
    	if(titleImg != null)
    	{
    		Graph.DrawImage(titleImg, x, y - (h + h_title) / 2 + 28, 0, 0, 0, 1, 1, 0, null);
    	}
	}
	
	public static void DrawFlowerFrame(int x, int y, int w, int h, int anliangX, int anliangY, myImage img)
	{
	 Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
	 x = cons.wrapInt_x;
	 y = cons.wrapInt_y;
	 int cx = x + w;
	 int cy = y + h;
	 Graph.SetColor(0XFF2A6D67);
	 Graph.DrawRect(x, y, w, h, 0, 0);
	 Graph.SetColor(0XFF7FB343);
	 Graph.DrawRect(x - 1, y - 1, w + 2, h + 2, 0, 0);
	 Graph.SetColor(0XFF95CC3E);
	 Graph.DrawRect(x - 2, y - 2, w + 4, h + 4, 0, 0);
   	 
	 Graph.SetColor(0XFF3A8176);
	 Graph.DrawRect(x - 3, y - 3, w + 6, h + 6, 0, 0);
     Graph.SetColor(0XFF21734E);
     Graph.DrawRect(x - 4, y - 4, w + 8, h + 8, 0, 0);
 
     if(img == null)
    	return;
	     Graph.DrawImage(img, x - 33, y - 22, 0, 1, 0, 0, 0, 0, null);
	     Graph.DrawImage(img, x - 25, cy + 23, 0, 0, 0, 0, 2, 0, null);
	     Graph.DrawImage(img, cx + 33, y - 22, 0, 1, 0, 0, 0, 1, null);
	     Graph.DrawImage(img, cx + 25, cy + 23, 0, 0, 0, 0, 2, 1, null);
	}
	
	public static void DrawIconStar(int x, int y, int anliangX, int anliangY, int a, int star)
	{
		if(star <= 0)
			return;
		Graph.MoveAnchor(x, y,22 + (ClbUtil.NumberCount(star) * 9), 20, anliangX, anliangY);
    	x = cons.wrapInt_x;
    	y = cons.wrapInt_y;
    	int starlevel = star / 50;
    	starlevel = (starlevel > 3) ? 3 : starlevel;
    	Graph.DrawImage(imgIconStar, x, y, starlevel, 0, 0, 0, 0, 0, null);
    	Graph.DrawNum(imgNumber_Small, x + 22, y + 2, 0, star, 0, 0, 12, false);
	}
}
