package com.telvivia.game.ilovegost.lib;
import com.telvivia.game.ilovegost.cons;

public class Graph
{
	static stScreenVertex[] screenVert = new stScreenVertex[4];
	
	//------------------------------------------------------------
	// Rect, Round Rect
	//------------------------------------------------------------
	public static void DrawFillRect(int x,int y,int w,int h,int hAlign,int vAlign, long FillColor,long LineColor)
	{
		MoveAnchor(x,y,w,h,hAlign,vAlign);
		
		int x1 = cons.wrapInt_x;
		int y1 = cons.wrapInt_y;
		int x2 = x1 + w;
		int y2 = y1 + h;		
		
		SetColor(FillColor);
		FILLRECT(x1,y1,x2,y2);
		SetColor(LineColor);
		DRAWRECT(x1,y1,x2,y2);
	}
	
	public static void DrawRoundRect(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR)
	{
		MoveAnchor(x,y,w,h,hAlign,vAlign);
		
		int x1 = cons.wrapInt_x;
		int y1 = cons.wrapInt_y;
		int x2 = x1+w;
		int y2 = y1+h;		
		DRAWRECT_ROUND(x1,y1,x2,y2,iArcR,iArcR);
	}
	
	public static void FillRoundRect(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR)
	{
		MoveAnchor(x,y,w,h,hAlign,vAlign);
		
		int x1 = cons.wrapInt_x;
		int y1 = cons.wrapInt_y;
		int x2 = x1+w;
		int y2 = y1+h;		
		FILLRECT_ROUND(x1,y1,x2,y2,iArcR,iArcR);
	}
	
	public static void DrawFillRoundRect(int x,int y,int w,int h,int hAlign,int vAlign,int iArcR, long FillColor,long LineColor)
	{
		SetColor(FillColor);
		FillRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
		SetColor(LineColor);
		DrawRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
	}	
	
	
	public static void DrawRect_Ex(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR,int layer, PixelOp fnPixelOP)
	{
		SetGeometryPixel(fnPixelOP);
		if(iArcR<=0)DrawRect(x,y,w,h,hAlign,vAlign);
		else DrawRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
		UnsetImagePixel();
	}

	public static void FillRect_Ex(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR,PixelOp fnPixelOP)
	{
		SetGeometryPixel(fnPixelOP);
		if(iArcR<=0)FillRect(x,y,w,h,hAlign,vAlign);		
		else FillRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
		
	
		UnsetImagePixel();
	}

	public static void DrawFillRect_Ex(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR, 
										int layer, PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{

		FillRect_Ex(x,y,w,h,hAlign,vAlign,iArcR,fnFillPixelOP);
		DrawRect_Ex(x,y,w,h,hAlign,vAlign,iArcR,layer, fnDrawPixelOP);
		

	}	

	//------------------------------------------------------------
	// Rect_Deform
	//------------------------------------------------------------	
	public static void DrawRect_Deform_Ex(int x,int y, stVector3[] pVert, PixelOp fnPixelOP)
	{
		SetGeometryPixel(fnPixelOP);
		
		ToScreenVertex(pVert, screenVert, 4, x, y);

		final int i0 = 0;
		final int i1 = 1;
		final int i2 = 2;
		final int i3 = 3;
		x = screenVert[i0].x;
		int x2 = screenVert[i1].x;
		int x3 = screenVert[i2].x;
		int x4 = screenVert[i3].x;

		y = screenVert[i0].y;
		int y2 = screenVert[i1].y;
		int y3 = screenVert[i2].y;
		int y4 = screenVert[i3].y;

		DrawLine_Ex(x,y,x2,y2);
		DrawLine_Ex(x2,y2,x3,y3);
		DrawLine_Ex(x3,y3,x4,y4);
		DrawLine_Ex(x4,y4,x,y);
		
		UnsetImagePixel();
		
		
	}
	
	public static void FillRect_Deform_Ex(int x,int y, stVector3[] pVert, PixelOp fnPixelOP)
	{
		
		SetGeometryPixel(fnPixelOP);

		ToScreenVertex(pVert, screenVert, 4, x, y);
		
		final int i0 = 0;
		final int i1 = 1;
		final int i2 = 2;
		final int i3 = 3;

		CalcTriangle(screenVert[i0],screenVert[i3],screenVert[i2]);
		CalcTriangle(screenVert[i0],screenVert[i2],screenVert[i1]);
		
		UnsetImagePixel();
	}

	public static void DrawFillRect_Deform_Ex(int x,int y, stVector3[] pVert, 
		PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{

		FillRect_Deform_Ex(x,y,pVert,fnFillPixelOP);
		DrawRect_Deform_Ex(x,y,pVert,fnDrawPixelOP);
	}

	
	//------------------------------------------------------------
	// Rect_Rotate
	//------------------------------------------------------------
	public static void DrawRect_Rotate_Ex(int x,int y, stScreenVertex[] screenVert, PixelOp fnPixelOP)
	{
		
		SetGeometryPixel(fnPixelOP);
		

		for(int i=0; i<4; ++i)
		{
			screenVert[i].x+=x;
			screenVert[i].y+=y;
		}

		x = screenVert[0].x;
		int x2 = screenVert[1].x;
		int x3 = screenVert[2].x;
		int x4 = screenVert[3].x;
		
		y = screenVert[0].y;
		int y2 = screenVert[1].y;
		int y3 = screenVert[2].y;
		int y4 = screenVert[3].y;
		
		
		DrawLine_Ex(x,y,x2,y2);
		DrawLine_Ex(x2,y2,x3,y3);
		DrawLine_Ex(x3,y3,x4,y4);
		DrawLine_Ex(x4,y4,x,y);

		
		UnsetImagePixel();
		
	}
	
	public static void FillRect_Rotate_Ex(int x,int y, stScreenVertex[] screenVert, PixelOp fnPixelOP)
	{
		
		SetGeometryPixel(fnPixelOP);
		
		for(int i=0; i<4; ++i)
		{
			screenVert[i].x+=x;
			screenVert[i].y+=y;
		}
		
		final int i0 = 0;
		final int i1 = 1;
		final int i2 = 2;
		final int i3 = 3;
		
		CalcTriangle(screenVert[i0],screenVert[i3],screenVert[i2]);
		CalcTriangle(screenVert[i0],screenVert[i2],screenVert[i1]);
		
		UnsetImagePixel();
	}

	public static void DrawFillRect_Rotate_Ex(int x,int y, stScreenVertex[] screenVert, 
		PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{

		FillRect_Rotate_Ex(x,y,screenVert,fnFillPixelOP);
		DrawRect_Rotate_Ex(x,y,screenVert,fnDrawPixelOP);
	}	

	
	//------------------------------------------------------------
	// Poly Draw (deform)
	//------------------------------------------------------------
	public static void DrawFillPoly_Deform(int x, int y,stVector3[] pVert, int vCount, PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{
		FillPoly_Deform(x, y, pVert, vCount, fnFillPixelOP);
		DrawPoly_Deform(x, y, pVert, vCount, fnDrawPixelOP);
	}
	
	public static void DrawPoly_Deform(int x, int y, stVector3[] pVert, int vCount, PixelOp fnPixelOP)
	{
		
		int i;
		int[] tempx = new int[10];
		int[] tempy = new int[10];
		
		
		if((vCount<2) || (vCount>=10)) return;
		
		SetGeometryPixel(fnPixelOP);

		ToScreenVertex(pVert, screenVert, vCount, x, y);

		for(i=0; i<vCount; i++){
			tempx[i] = screenVert[i].x ;
			tempy[i] = screenVert[i].y;
		}

		for(i=1; i<vCount; i++)
			DrawLine(tempx[i-1],tempy[i-1],tempx[i],tempy[i]);
		
		DrawLine(tempx[0],tempy[0],tempx[vCount-1],tempy[vCount-1]);
		UnsetImagePixel();
	}

	public static void FillPoly_Deform(int x, int y, stVector3[] pVert, int vCount, PixelOp fnPixelOP)
	{
		int i,minx,miny;

		if((vCount!=3) && (vCount!=4) ) return;
		
		SetGeometryPixel(fnPixelOP);

		ToScreenVertex(pVert, screenVert, vCount, x, y);


		minx = miny = 100000;
		x=y=-100000;
		for(i=0; i<4; ++i){
			if(screenVert[i].x<minx) minx = screenVert[i].x;
			if(screenVert[i].y<miny) miny = screenVert[i].y;
			if(screenVert[i].x>x) x = screenVert[i].x;
			if(screenVert[i].y>y) y = screenVert[i].y;
		}
		
		
		
		if(vCount==4){
			CalcTriangle(screenVert[0],screenVert[3],screenVert[2]);
			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
		
		else if(vCount==3){

			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
		
		
		UnsetImagePixel();
	}
	//------------------------------------------------------------
	// Poly Draw (rotate)
	//------------------------------------------------------------
	public static void DrawPoly_Rotate(int fromX, int fromY,stScreenVertex[] screenVert, int vCount, int PivotX, int PivotY, int RotateDegree, PixelOp fnPixelOP)
	{
		ClbMath.RotateVertex(screenVert, vCount, PivotX, PivotY, RotateDegree);
		
		for(int i=0; i<vCount; ++i)
		{
			screenVert[i].x+=fromX;
			screenVert[i].y+=fromY;
		}
		
		DrawPoly(screenVert, vCount, fnPixelOP);
	}
	
	public static void FillPoly_Rotate(int fromX, int fromY,stScreenVertex[] screenVert, int vCount, int PivotX, int PivotY, int RotateDegree, PixelOp fnPixelOP)
	{
		ClbMath.RotateVertex(screenVert, vCount, PivotX, PivotY, RotateDegree);
		
		for(int i=0; i<vCount; ++i)
		{
			screenVert[i].x+=fromX;
			screenVert[i].y+=fromY;
		}
		
		
		FillPoly(screenVert, vCount, fnPixelOP);
	}	
	
	public static void DrawFillPoly_Rotate(int fromX, int fromY,stScreenVertex[] screenVert, int vCount, int PivotX, int PivotY, int RotateDegree, 
		PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{
		FillPoly_Rotate(fromX,fromY,screenVert,vCount,PivotX, PivotY, RotateDegree,fnFillPixelOP);
		DrawPoly_Rotate(fromX,fromY,screenVert,vCount,PivotX, PivotY, RotateDegree,fnDrawPixelOP);
	}
	
	public static void DrawPoly(stScreenVertex[] screenVert, int vCount, PixelOp fnPixelOP)
	{
		int i;
		int[] tempx = new int[10];
		int[] tempy = new int[10];
		
		
		if((vCount<2) || (vCount>=10)) return;
		
		SetGeometryPixel(fnPixelOP);
		
		for(i=0; i<vCount; i++)
		{
			tempx[i] = screenVert[i].x ;
			tempy[i] = screenVert[i].y;
		}
		
		for(i=1; i<vCount; i++)
			DrawLine(tempx[i-1],tempy[i-1],tempx[i],tempy[i]);
		
		DrawLine(tempx[0],tempy[0],tempx[vCount-1],tempy[vCount-1]);
		UnsetImagePixel();
	}
	
	public static void FillPoly(stScreenVertex[] screenVert, int vCount, PixelOp fnPixelOP)
	{
		int i,minx,miny;
		int x,y;
		
		if((vCount!=3) && (vCount!=4) ) return;
		
		SetGeometryPixel(fnPixelOP);

		minx = miny = 100000;
		x=y=-100000;
		for(i=0; i<4; ++i){
			if(screenVert[i].x<minx) minx = screenVert[i].x;
			if(screenVert[i].y<miny) miny = screenVert[i].y;
			if(screenVert[i].x>x) x = screenVert[i].x;
			if(screenVert[i].y>y) y = screenVert[i].y;
		}

		if(vCount==4){
			CalcTriangle(screenVert[0],screenVert[3],screenVert[2]);
			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
		
		else if(vCount==3){

			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
			
		UnsetImagePixel();
	}	
	
	public static void DrawFillPoly(stScreenVertex[] screenVert, int vCount, PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{
		FillPoly(screenVert, vCount, fnFillPixelOP);
		DrawPoly(screenVert, vCount, fnDrawPixelOP);
	}	
	

	
	
	
	//------------------------------------------------------------
	// Number
	//------------------------------------------------------------
	public static int GetNumberWidth(myImage Img, int abs_n, int Gap, boolean isSign){
		int n =0;
		int Width = 0;
		
		n = cons.ABS(abs_n);
		
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			Width += pack.partData[(n%10)*4+2];
			if( Gap != 0) Width += Gap;
		} while((n/=10)>0);
		
		if( isSign && abs_n != 0 )
		{
			ImgDataPack pack = (ImgDataPack) Img;			
			Width += pack.partData[46];
			if( Gap != 0 ) Width += Gap;
		}
		
		return Width;
	}	
	
	public static int GetNumberWidth(myImage Img, long abs_n, int Gap, boolean isSign){
		long n =0;
		int Width = 0;
		
		n = (long)cons.ABS(abs_n);
		
		do{
			ImgDataPack pack = (ImgDataPack) Img;
			Width += pack.partData[(int) (n%10)*4+2];
			if( Gap != 0) Width += Gap; 
		} while((n/=10)>0);
		
		if( isSign && abs_n != 0 )
		{
			ImgDataPack pack = (ImgDataPack) Img;			
			Width += pack.partData[46];
			if( Gap != 0 ) Width += Gap;
		}
		
		return Width;
	}	
	
	
	
		
	public static int GetNumberWidthSplit(myImage Img, int abs_n, int Gap, boolean isSign, int limitedValue){
		int n =0;
		int Width = 0;
		int wardCount = 0;
		if(Img != null ){
			n = cons.ABS(abs_n);
			
			do
			{
				ImgDataPack pack = (ImgDataPack) Img;
				Width += pack.partData[(n%10)*4+2] + Gap;
				wardCount++;
				
				// separator after every third digit
				if( (wardCount % 3)==0){
					if(n > 0){
						Width += myImage.getWidth_Image(Img, limitedValue) + Gap;
					}
				}
				
			} while((n/=10)>0);

			if( isSign)
			{
				ImgDataPack pack = (ImgDataPack) Img;			
				Width += pack.partData[46];
				if( Gap != 0 ) Width += Gap;
			}			
		}
		
		return Width;
	}	
	
	public static int GetNumberWidthSplit(myImage Img, long abs_n, int Gap, boolean isSign, int limitedValue){
		long n =0;
		int Width = 0;
		int wardCount = 0;

		if(Img != null ){
			n = (long)cons.ABS(abs_n);
			
			do{
				ImgDataPack pack = (ImgDataPack) Img;
				Width += pack.partData[(int) (n%10)*4+2] + Gap;
				wardCount++;
				
				// separator after every third digit, unless it is the last one
				if( (wardCount % 3)==0){
					if(n >= 10){
						Width += myImage.getWidth_Image(Img, limitedValue) + Gap;	
					}
				}
				n/=10;
			} while((n)>0);

			if( isSign)
			{
				ImgDataPack pack = (ImgDataPack) Img;			
				Width += pack.partData[46];
				if( Gap != 0 ) Width += Gap;
			}			
		}
		return Width;
	}	

	
	
	public static void DrawNum(myImage Img, int x,int y, int idx, int n, int hAlign,int vAlign, int Gap, boolean isSign){		
		int nTemp = 0;
		int TotalWidth;
		int TotalHeight;
		
		if( Img == null ) return;
		
		nTemp = cons.ABS(n);
		TotalWidth = 0;
		TotalHeight = myImage.getHeight_Image(Img, 0);
		
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[(nTemp%10)*4+2];
			if( Gap != 0 ) TotalWidth += Gap;
		} while((nTemp/=10)>0);
		
		if(isSign && n != 0)
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[46];
			if( Gap != 0 ) TotalWidth += Gap;
		}
		
		
		if(hAlign==0) x += TotalWidth;
		else if(hAlign==1) x += TotalWidth>>1;
		
		if(vAlign==2) y -= TotalHeight;
		else if(vAlign==1) y -= TotalHeight>>1;
		
		// digits are drawn from the right edge towards the left
		nTemp = cons.ABS(n);
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			DrawImage(Img, x, y, (nTemp%10), idx, 0, 2, 0, 0, null);
			x -= pack.partData[(nTemp%10)*4+2];
			if( Gap != 0 ) x -= Gap;
			
			
		} while((nTemp/=10)!=0);
		
		
		if( isSign && n!=0)
		{
			if( n >= 0 ) DrawImage(Img, x, y, 11, idx, 0, 2, 0, 0, null);				
			else DrawImage(Img, x, y, 12, idx, 0, 2, 0, 0, null);
			
		}
		
	}
	
	public static void DrawNum(myImage Img, int x,int y, int idx, long n, int hAlign,int vAlign, int Gap, boolean isSign){		
		long nTemp = 0L;
		int TotalWidth;
		int TotalHeight;
		
		if( Img == null ) return;
		
		nTemp = (long)cons.ABS(n);
		TotalWidth = 0;
		TotalHeight = myImage.getHeight_Image(Img, 0);
		
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[(int) (nTemp%10)*4+2];
			if( Gap != 0 ) TotalWidth += Gap;
		} while((nTemp/=10)>0);
		
		if(isSign && n != 0)
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[46];
			if( Gap != 0 ) TotalWidth += Gap;
		}
		
		
		if(hAlign==0) x += TotalWidth;
		else if(hAlign==1) x += TotalWidth>>1;
		
		if(vAlign==2) y -= TotalHeight;
		else if(vAlign==1) y -= TotalHeight>>1;
		
		// digits are drawn from the right edge towards the left
		nTemp = (long)cons.ABS(n);
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			DrawImage(Img, x, y, (int) (nTemp%10), idx, 0, 2, 0, 0, null);
			x -= pack.partData[(int) (nTemp%10)*4+2];
			if( Gap != 0 ) x -= Gap;
			
			
		} while((nTemp/=10)!=0);
		
		
		if( isSign && n!=0)
		{
			if( n >= 0 ) DrawImage(Img, x, y, 11, idx, 0, 2, 0, 0, null);				
			else DrawImage(Img, x, y, 12, idx, 0, 2, 0, 0, null);
			
		}
		
	}	

	

}
