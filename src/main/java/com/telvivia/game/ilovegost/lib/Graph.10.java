package com.telvivia.game.ilovegost.lib;
import com.telvivia.game.ilovegost.cons;

public class Graph {

	 static PixelOp		staticPixelOp	= new PixelOp();
	
	 static int red;
	 
		static int blue, green;
		static int alpha;

		public static void DrawGradient_Virt(int _x, int _y, int _width, int _height, int u0, int v0, final long colorTop, final long colorBot) {
			
			 int red, green, blue;
			 red = (int) ((colorTop & 0x00ff0000L) >> 16);
			 green = (int) ((colorTop & 0x0000ff00L) >> 8);
			 blue = (int) ((colorTop & 0x000000ffL));
			
			 int red2, green2, blue2;
			 red2 = (int) ((colorBot & 0x00ff0000L) >> 16);
			 green2 = (int) ((colorBot & 0x0000ff00L) >> 8);
			 blue2 = (int) ((colorBot & 0x000000ffL));
			
			   MoveAnchor(_x, _y, _width, _height, u0, v0);
			
			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;

			for (int i = 0; i < _height; i++) {
				Graph.SetColor3((red + (red2 - red) * i / _height), (green + (green2 - green)
						* i / _height), (blue + (blue2 - blue) * i / _height));
				Graph.DRAWLINE(x, y + i, x + _width, y + i);
			}			


		}

		public static void DrawGradient_Horz(int _x, int _y, int _width, int _height, int u0, int v0, final long colorLeft, final long colorRite) {
			
			 int red, green, blue;
			 red = (int) ((colorLeft & 0x00ff0000L) >> 16);
			 green = (int) ((colorLeft & 0x0000ff00L) >> 8);
			 blue = (int) ((colorLeft & 0x000000ffL));
			
			 int red2, green2, blue2;
			 red2 = (int) ((colorRite & 0x00ff0000L) >> 16);
			 green2 = (int) ((colorRite & 0x0000ff00L) >> 8);
			 blue2 = (int) ((colorRite & 0x000000ffL));
			
			   MoveAnchor(_x, _y, _width, _height, u0, v0);
			
			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;

			for (int i = 0; i < _width; i++) {
				Graph.SetColor3((red + (red2 - red) * i / _width), (green + (green2 - green)
						* i / _width), (blue + (blue2 - blue) * i / _width));
				Graph.DRAWLINE(x + i, y, x + i, y + _height);
			}
			
		}
		


		public static void DrawGradient_Virt_Ex(int _x, int _y, int _width, int _height,
				int u0, int v0, final PixelOp colorTop, final PixelOp colorBot) {
			
			int red, green, blue, alpha;
			red = (int) ((colorTop.color & 0x00ff0000L) >> 16);
			green = (int) ((colorTop.color & 0x0000ff00L) >> 8);
			blue = (int) ((colorTop.color & 0x000000ffL));
			alpha = colorTop.value;
			int red2, green2, blue2, alpha2;
			red2 = (int) ((0x00ff0000L & colorBot.color) >> 16);
			green2 = (int) ((0x0000ff00L & colorBot.color) >> 8);
			blue2 = (int) ((colorBot.color & 0x000000ffL));
			alpha2 = colorBot.value;

			final int _dr_red = red2 - red;			
			final int _dr_green = green2 - green;
			final int _dr_blue = blue2 - blue;
			final int _dr_alpha = alpha2 - alpha;

			if( !MoveAnchorCheck(_x, _y, _width, _height, u0, v0))return;

			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;
			final int w = (int) cons.wrapInt_2;
			final int h = (int) cons.wrapInt_3;

			if(colorTop.kind == 0) {	
				for (int i = 0; i < h; i++) {
					Graph.SetColor3((red + (_dr_red) * i / h), (green + (_dr_green)
							* i / h), (blue + (_dr_blue) * i / h));
					Graph.DRAWLINE(x, y + i, x + w, y + i);	
				}
			} else {
				// blended lines go through the shared pixel op
				int color;


				Graph.staticPixelOp.kind = colorTop.kind;
					
				for (int i = 0; i < h; i++) {
					
					Graph.red = red + (_dr_red) * i / h;
					Graph.green = green + (_dr_green) * i / h;
					Graph.blue = blue + (_dr_blue) * i / h;
					Graph.alpha = alpha + (_dr_alpha) * i / h;
					
					Graph.staticPixelOp.value = Graph.alpha;
					color = (Graph.red << 16 | Graph.green << 8 | Graph.blue);
					Graph.staticPixelOp.color = color;
					Graph.SetGeometryPixel(Graph.staticPixelOp);
	
					Graph.DrawLine_Horz_Ex(x, x + w, y + i, true);
				}	
				
				Graph.UnsetImagePixel();
			}

		}
		
		

		public static void DrawGradient_Horz_Ex(int _x, int _y, int _width,
				int _height, int u0, int v0, final PixelOp colorLeft,
				final PixelOp colorRite) {
			int red, green, blue, alpha;
			red = (int) ((colorLeft.color & 0x00ff0000L) >> 16);
			green = (int) ((colorLeft.color & 0x0000ff00L) >> 8);
			blue = (int) ((colorLeft.color & 0x000000ffL));
			alpha = colorLeft.value;
			int red2, green2, blue2, alpha2;
			red2 = (int) ((0x00ff0000L & colorRite.color) >> 16);
			green2 = (int) ((0x0000ff00L & colorRite.color) >> 8);
			blue2 = (int) ((colorRite.color & 0x000000ffL));
			alpha2 = colorRite.value;

			final int _dr_red = red2 - red;
			final int _dr_green = green2 - green;
			final int _dr_blue = blue2 - blue;
			final int _dr_alpha = alpha2 - alpha;
			
			if( !MoveAnchorCheck(_x, _y, _width, _height, u0, v0))return;

			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;
			final int w = (int) cons.wrapInt_2;
			final int h = (int) cons.wrapInt_3;
						
			if(colorLeft.kind == 0) {	
				for (int i = 0; i < w; i++) {
					Graph.SetColor3((red + (_dr_red) * i / w), (green + (_dr_green)
							* i / w), (blue + (_dr_blue) * i / w));
					Graph.DRAWLINE(x + i, y, x + i, y + h);			
				}
			} else {
				// blended lines go through the shared pixel op
				int color;

				
				
				Graph.staticPixelOp.kind = colorLeft.kind;
				
				for (int i = 0; i < w; i++) {
					
					Graph.red = red + (_dr_red) * i / w;
					Graph.green = green + (_dr_green) * i / w;
					Graph.blue = blue + (_dr_blue) * i / w;
					Graph.alpha = alpha + (_dr_alpha) * i / w;
					
					Graph.staticPixelOp.value = Graph.alpha;
					color = (Graph.red << 16 | Graph.green << 8 | Graph.blue);
					Graph.staticPixelOp.color = color;
					Graph.SetGeometryPixel(Graph.staticPixelOp);

					Graph.DrawLine_Virt_Ex(x + i, y, y + h, true);			
				}
				
				Graph.UnsetImagePixel();
			}
			

		}

	
	public static void ToScreenVertex(final stVector3[] v, stScreenVertex[] sv, final int num, final int offx, final int offy) 
	{
		
		for (int i = 0; i < num; i++) {
			sv[i].x = ClbMath.PROJECT_HORZ(v[i].x, v[i].z) + offx;
			sv[i].y = ClbMath.PROJECT_VIRT(v[i].y, v[i].z) + offy;
		}
	}
	
	public static void CoordDeform(stCoordinate[] c, myImage src, int src_idx, int mx, int my, int Mx, int My)
    {
        final int w = myImage.getWidth_Image(src, src_idx);
        final int h = myImage.getHeight_Image(src, src_idx);
        final int mx_ = Graph.FIX(mx)/w;
        final int my_ = Graph.FIX(my)/h;
        final int Mx_ = Graph.FIX(Mx)/w;
        final int My_ = Graph.FIX(My)/h;
        c[1].u = mx_; c[1].v = my_; // Top-Left
        c[0].u = mx_; c[0].v = My_; // Bot-Left
        c[3].u = Mx_; c[3].v = My_; // Bot-Rite
        c[2].u = Mx_; c[2].v = my_; // Top-Rite
    }
	
	

	// averages two RGB colours, result is fully opaque
	static int ALPHA_AVERAGE(int a, int b) {

				return (a + b) >> 1 & 0xff
						|	(((a >> 16) + (b >> 16)) << 15 & 0x00ff0000)
							|	(((a >> 8) + (b >> 8)) << 7 & 0x0000ff00 )									
								| ( 0xff000000);
					
	}
	
	
	static int ALPHA_MAKE(int a, int r, int g) {

		
		return (a & 0x000000ff) << 16 | (r & 0x000000ff) << 8
		| (g & 0x000000ff);

	}
	
	
	// weighted blend of two colours, weights in 1/256 units
	static int ALPHA_RESULT_ALPHA(int a, int b, int alpha1, int alpha2) {

				return (((a & 0x000000ff) ) *  (alpha1)) + (((b & 0x000000ff) ) *  (alpha2)) >> 8 & 0xff
						|	((((((a >> 16) & 0x000000ff) ) * (alpha1)) + (((( b>> 16) & 0x000000ff) ) *  (alpha2))) << 8 & 0x00ff0000 )
							|	( ((((((a >> 8) & 0x000000ff) ) *  (alpha1)) + ((((b >> 8) & 0x000000ff) ) *  (alpha2)))) & 0x0000ff00)									
								| ( 0xff000000);
					
	}
	
	static int FIX(int a) {
		return a << 16;
	}

	static int FIXMULT(int a, int b) {
		return (int) (((long) a * b) >> 16);
	}

	static int LIGHT_MAKE(int r, int g, int b) {
		return r << 16 | g << 8 | b ;
	}
		
	public static long RGB_MAKE(int r, int g, int b) {
	

		return ((r & 255) << 16 | (g & 255) << 8
				| (b & 255) | 0xff000000);				

	}
	
	static int UNFIX(int a) {
		return a >> 16;
	}
		
}
