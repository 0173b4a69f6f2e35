package com.telvivia.game.ilovegost.lib;
import com.telvivia.game.ilovegost.cons;

public class Graph {
	static RowData staticRowData;
	static PaletteCvt staticPalCvt;
	static ImgData        staticImgData;
	static ImgDataPack    staticImgPackData;
	static int drawImageKind;
	
	
	
	public static void DrawImage(myImage img,int x, int y, int imgid, int partid,int flip,int alignhorizon, int alignvertical,int alpha,PixelOp drawflg)
	{	
		
		if(null == img) return;
		
		
		drawImageKind = img.img_kind;
		switch(img.img_kind)
		{
		case 3:
		case 1:
			
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	DrawRowData_nonScale(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,partid,flip,alignhorizon,alignvertical,alpha);
			
			break;
		case 0:
		case 2:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
		    	   staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       if(alpha == 0)
			       {
			    	   DRAWIMAGE(staticImgData.imgs[partid], x, y, alignhorizon, alignvertical);
			       }
			       else
			       {
			    	   DrawImage_nonScale(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(), 0,0,alignhorizon, alignvertical,alpha);
			       }
			   } else { //image pack: partData holds x, y, width, height per part
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       if(alpha == 0)
			       {
			    	   DRAWIMAGE(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical);
	           }
			       else
			       {
			    	   DrawImage_nonScale(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical,alpha);
			       }
			   }
			   UnsetImagePixel();
			break;
		}
	}
	public static void DrawImagePart(myImage img,int x, int y,int w,int h, int offx, int offy, int imgid,int partid,int flip,int alignhorizon, int alignvertical,int alpha,PixelOp drawflg)
	{
		if(null == img) return;
		
		
		drawImageKind = img.img_kind;
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
		if(partid == 0xff)partid=0;
		    	if(img.img_kind == 1)
		    	{
		    		RowData rowdata = (RowData)img;
		    		staticRowData = rowdata;
		    		staticPalCvt = staticRowData.palCvt_mid2[partid];
		    	}
		    	else
		    	{
				    RowDataPack rowdatapack = (RowDataPack)img;
		    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
		    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
		    	}
		    	
		    	DrawRowData_nonScale(staticRowData,x,y,w,h,offx,offy,partid,flip,alignhorizon,alignvertical,alpha);
			
			break;
		case 0:
		case 2:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       if(alpha == 0)
			       {
			    	   DRAWIMAGE(staticImgData.imgs[partid], x, y,w,h, offx,offy,alignhorizon, alignvertical);
			       }
			       else
			       {
			    	   DrawImage_nonScale(staticImgData.imgs[partid], x, y,w,h, offx,offy,alignhorizon, alignvertical,alpha);
			       }
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       if(alpha == 0)
	           {
	        	   DRAWIMAGE(staticImgPackData.imgs[partid], x, y, w,h, offx + staticImgPackData.partData[(imgid<<2)], offy + staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical);
	           }
			       else
			       {
			    	   DrawImage_nonScale(staticImgPackData.imgs[partid], x, y, w,h, offx + staticImgPackData.partData[(imgid<<2)], offy + staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical,alpha);
			       }
			   }
			   UnsetImagePixel();
			break;
		}
	}
	
	public static void DrawImageScaleRange(myImage img,int x, int y,int imgid, int partid, int flip,int boxwidth, int boxheight,int alignhorizon, int alignvertical,int alpha,int anchor, PixelOp drawflg)
	{
		
		if(null == img)return;
		
		int width   = myImage.getWidth_Image(img,partid);
		int height  = myImage.getHeight_Image(img,partid);
		int scaleW = boxwidth*100 / width;
		int scaleH = boxheight*100 / height;
		
		if(scaleW == 100 && scaleH == 100)
		{
			DrawImage(img,x,y,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff || partid < 0)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	DrawScaleImage(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,0,partid,flip,scaleW,scaleH,alignhorizon,alignvertical,alpha,anchor);
			
			break;
		default:
			SetImagePixel(drawflg);
			if (partid == 0xff || partid < 0) {
				partid = 0;                    //if part == 0xff->part = 0
			}
			if (img.img_kind == 0) { //single image
				staticImgData = (ImgData) img;
				if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
				if (staticImgData.imgs[partid] == null) return;
				
				DrawImage_Scale(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(), 0,0,scaleW, scaleH,alignhorizon, alignvertical,alpha);
			} else { //image pack
				staticImgPackData = (ImgDataPack) img;
				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
				if (staticImgPackData.imgs[partid] == null) return;
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= (imgid<<2)) return;
				
				DrawImage_Scale(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], scaleW,  scaleH,alignhorizon,  alignvertical,alpha);
			}
			break;
		}
	}
	
	
	public static void DrawImageScale(myImage img,int x, int y,int imgid, int partid, int flip,int scaleX, int scaleY,int alignhorizon, int alignvertical,int alpha,int anchor, PixelOp drawflg)
	{
		if(null == img)return;
		
		
		if(scaleX == 100 && scaleY == 100)
		{
			DrawImage(img,x,y,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
			if(partid == 0xff)partid=0;
			if(img.img_kind == 1)
			{
				RowData rowdata = (RowData)img;
				staticRowData = rowdata;
				staticPalCvt = staticRowData.palCvt_mid2[partid];
			}
			else
			{
				RowDataPack rowdatapack = (RowDataPack)img;
				staticRowData = rowdatapack.rowData_array_mid2[imgid];
				staticPalCvt = rowdatapack.palCvt_mid2[partid];
			}
	    	
	    	DrawScaleImage(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,0,partid,flip,scaleX,scaleY,alignhorizon,alignvertical,alpha,anchor);
			
			break;
		default:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       DrawImage_Scale(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(), 0,0,scaleX, scaleY,alignhorizon, alignvertical,alpha);
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       DrawImage_Scale(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], scaleX,  scaleY,alignhorizon,  alignvertical,alpha);
			   }
			   UnsetImagePixel();
			break;
		}
	}
	
	public static void DrawImageScalePart(myImage img,int x, int y,int w,int h, int offx, int offy, int imgid, int partid, int flip,int scaleX, int scaleY,int alignhorizon, int alignvertical,int alpha,int anchor, PixelOp drawflg)
	{
		
		if(null == img)return;
		
		
		if(scaleX == 100 && scaleY == 100)
		{
			DrawImagePart(img,x,y,w,h,offx,offy,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	DrawScaleImage(staticRowData,x,y,w,h,offx,offy,imgid,partid,flip,scaleX,scaleY,alignhorizon,alignvertical,alpha,anchor);
			break;
		default:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       DrawImage_Scale(staticImgData.imgs[partid], x, y, w,h,offx,offy,scaleX, scaleY,alignhorizon, alignvertical,alpha);
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       DrawImage_Scale(staticImgPackData.imgs[partid], x, y, w,h,offx+ staticImgPackData.partData[(imgid<<2)], offy+ staticImgPackData.partData[(imgid<<2) + 1],scaleX, scaleY,alignhorizon, alignvertical,alpha);
			   }
			   UnsetImagePixel();
			break;
		}
	}
	
	
	public static void DrawImageRotate(myImage img,int x, int y,int imgid, int partid, int flip,int alignhorizon, int alignvertical,int nRotateIdx,int alpha,int anchor, PixelOp drawflg)
	{
		if(null == img)return;
		if(nRotateIdx == 0)
		{
			DrawImage(img,x,y,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	DrawRotateImage(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,0,partid,flip,alignhorizon,alignvertical,nRotateIdx,alpha,anchor);
			
			break;
		default:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
					DrawImage_Rotate(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(),alignhorizon, alignvertical,nRotateIdx,alpha);
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
					DrawImagePart_Rotate(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid<<2)], staticImgPackData.partData[(imgid << 2) + 1],alignhorizon, alignvertical,nRotateIdx,alpha);
			   }
			   UnsetImagePixel();
			break;
		}
	}

//----------------------------------------------------------------------------------------------------------
	public static void DrawNum_Ex(myImage pImage,int leftx,int y,int part,int num,int nAlignX,int nAlignY,int nScaleX,int nScaleY,int nDistance,boolean bSymbol,int nRotateRate,PixelOp drawflg){
		if(null == pImage)return;
		
		int dispNumSum = 0;
		int number = cons.ABS(num);
		
		if(false == SetPixelFlg(drawflg))return;
		
		int RenderHeight = 0;
		if(nScaleX ==100 && nScaleY ==100){
			RenderHeight = myImage.getHeight_Image(pImage,0);		
			do{
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += PackData.partData[(4*(number%10)) + 2];
				
				if(nDistance!=0)
					dispNumSum += nDistance;
					
				number/=10;
			}
			while( number > 0 );
			
			// parts 11 and 12 are the plus and minus signs
			if(bSymbol == true && num != 0 ){
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += PackData.partData[(4*11)+2];
				
				if(nDistance!=0)
					dispNumSum += nDistance;
			}
			
			if(nAlignX == 0)							leftx += dispNumSum;
			else if(nAlignX == 1)	leftx += dispNumSum>>1;
			
			if(nAlignY == 2)				y -= RenderHeight;
			else if(nAlignY == 1)	y -= RenderHeight>>1;

			number = cons.ABS(num);
			do{
				int loop = number%10;
				
				DrawImage(pImage,leftx,y,loop,part,0,2,0,0,drawflg);
				
				ImgDataPack PackData = ((ImgDataPack)pImage);
				leftx -= PackData.partData[(4*loop)+2];
				
				if(nDistance!=0)
					leftx -= nDistance;
				number/=10;
			}
			while( number != 0 );
			
			if(bSymbol == true && num != 0){
				if(num > 0)	DrawImage(pImage,leftx,y,11,part,0,2,0,0,drawflg);
				else				DrawImage(pImage,leftx,y,12,part,0,2,0,0,drawflg);
			}
			
		}
		else{
			RenderHeight = (nScaleY*(myImage.getHeight_Image(pImage,0)))/100;	
			do{
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += (nScaleX*PackData.partData[(4*(number%10)) + 2])/100;
				
				number/=10;
				
				if(nDistance!=0)
					dispNumSum += (nScaleX*nDistance)/100;
			}
			while( number > 0 );
			
			if(bSymbol == true && num != 0 ){
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += (nScaleX* PackData.partData[(4*11)+2])/100;
				
				if(nDistance!=0)
					dispNumSum += (nScaleX*nDistance)/100;
			}
			
			if(nAlignX == 0)							leftx += dispNumSum;
			else if(nAlignX == 1)	leftx += dispNumSum>>1;
			
			if(nAlignY == 2)				y -= RenderHeight;
			else if(nAlignY == 1)	y -= RenderHeight>>1;

			number = cons.ABS(num);
			do{
				int loop = number%10;
				
				DrawImageScale(pImage,leftx,y,loop,part,0,nScaleX,nScaleY,2,0,0,0,drawflg);
				
				ImgDataPack PackData = ((ImgDataPack)pImage);
				leftx -= (nScaleX*PackData.partData[(4*loop)+2])/100;
				
				if(nDistance!=0)
					leftx -= (nDistance*nScaleX)/100;
				number/=10;
			}
			while( number!= 0 );
			
			if(bSymbol == true && num != 0){
				if(num > 0)		DrawImageScale(pImage,leftx,y,11,part,0,nScaleX,nScaleY,2,0,0,0,drawflg);
				else					DrawImageScale(pImage,leftx,y,12,part,0,nScaleX,nScaleY,2,0,0,0,drawflg);
			}		
		}
	}
//----------------------------------------------------------------------------------------------------------	
}
