package com.telvivia.game.ilovegost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

	public static myImage imgNumber_Small;
	
	public static String tempString;
	
	
	/**
	 * 모든것을 다 다시 살리는 가격
	 */
	public static long AllinReLiveMoney()
	{
		long money = (long) CharacterManager.chargingMoney[0][0];

		if ( money < 1000000)
		{
			money = 1000000;
		}
		else if ( money > 1000000000000L)
		{
			money = 1000000000000L;
		}
		
		return money;
	}
	
	
	/**
	 * 돈을 단위 문자열로 변환 (만냥, 억, 조, 경, 해)
	 */
	public static String ConvertMoneyString(long money)
	{
		
		int arrayList[] = new int[5];
		String str[] = {"만냥", "억", "조", "경", "해"};
		String ret = "";
		
		
		
		int i = 0;
		for ( ; i < 5 ; ++i)
		{
			if (money != 0) {
				arrayList[i] = (int) (money % 10000);
				money = money / 10000;
			}
			else 
			{
				break;
			}
		}
		
		if ( arrayList[0] > 0)
		{
			ret = arrayList[0] + str[0];
		}
		
		if (arrayList[4] > 0 ) {
			ret = arrayList[4] + str[4] + " " + arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + ret;
		}else if ( arrayList[3] > 0 ) {
			ret = arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + ret;
		}else if (arrayList[2] > 0) {
			ret = arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + ret;
		}else if (arrayList[1] > 0) {
			ret = arrayList[1] + str[1] + " " + ret;
		}
		
		if (ret.length() < 2)
		{
			return "0 냥";
		}
		
		
		
		return ret;
	}
	
	
	/**
	 * 돈 그리기.
	 * @param money
	 * @param x
	 * @param y
	 * @param anchor
	 * @param frame
	 * @param convert
	 * @param color
	 * @param startUnit
	 * @param imageNumber
	 * @param imageUnit
	 * @return     : x축 길이 
	 */
	
	
	public static int DrawMoneyString(long money, int x, int y, int anchor, int frame, int convert, long color,
	        int startUnit, myImage imageNumber, myImage imageUnit) {
	    int[] arrayList = new int[5];
	
	    int unitCount = 0;
	
	    long rest = money;
	    for (int i = 0; (i < 5) && (rest != 0L); i++) {
	        arrayList[i] = (int) (rest % 10000L);
	        rest /= 10000L;
	        unitCount++;
	    }
	
	    int result = 0;  
	
	    if ((convert == 0) || (convert == 1) || (convert == 3)) {
	        int len = 0;
	        byte[] unit = new byte[5];
	        int UNIT_OFFSET = 0;
	        if (convert == 1)
	            UNIT_OFFSET = 2;
	        else {
	            UNIT_OFFSET = 0;
	        }
	        if (money > 0L) {
	            for (int i = unitCount - 1; i >= 0; i--) {
	                if (arrayList[i] > 0) {
	                    if ((startUnit & 1 << i) != 0) {
	                        unit[i] = (byte) ClbUtil.NumberCount(arrayList[i]);
	                        len += Graph.GetNumberWidth(imageNumber, arrayList[i], 0, false) + myImage.getWidth_Image(imageUnit, i + 0) + 6;
	                    }
	    }
	}
} else {
	unit[0] = 1;
	len += Graph.GetNumberWidth(imageNumber, arrayList[unitCount], 0, false) + myImage.getWidth_Image(imageUnit, 0) + 6 + 0;
}
	
if (anchor == 1)
	x -= len >> 1;
else if (anchor == 2) {
	x -= len;
}

int u = 0;
for (int i = 4; i >= 0; i--)
	if (unit[i] != 0) {
	switch (i) {
case 0:
	u = 0;
	break;
case 1:
	u = 1;
	break;
case 2:
	u = 2;
	break;
case 3:
	u = 3;
	break;
case 4:
	u = 4;
}
	
	Graph.DrawNum(imageNumber, x, y + UNIT_OFFSET, 0, arrayList[i], 0, frame, 0, false);
	int nw = Graph.GetNumberWidth(imageNumber, arrayList[i], 0, false);
	Graph.DrawImage(imageUnit, x + nw, y, u, 0, 0, 0, frame, 0, null);
	
	x += nw + myImage.getWidth_Image(imageUnit, u) + 6;
	
	result += nw + myImage.getWidth_Image(imageUnit, u) + 6;
	}
}
	
	else if ((convert == 2) || (convert == 4) || (convert == 5)) {
		String strMoney = "";
		
		String str[] = {"만냥", "억", "조", "경", "해"};
		
		if (arrayList[0] > 0 ) { strMoney +=  (int ) arrayList[0] + str[0]; }
		
		if ( arrayList[4] > 0) {
			tempString =  arrayList[4] + str[4] + " " + arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + strMoney;
		} else if (arrayList[3] > 0) {
			tempString =  arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + strMoney;
		} else if ( arrayList[2] > 0) {
			tempString =  arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " "  + strMoney;
		} else if ( arrayList[1] > 0) {
	        tempString =  arrayList[1] + str[1] +  " " + strMoney;
	    } else {
	        tempString = strMoney;
	    }
		
		Graph.SetColor(color);
		
		if ( convert == 4) {
			ClbTextData.SetFont(4);
		}else if ( convert == 5) {
			ClbTextData.SetFont(1);
		}
		
		ClbTextData.DrawString(tempString, x, y, anchor, frame, 0, -1, 0);
	
		result = ClbTextData.GetStringWidth(tempString);
		
		ClbTextData.SetFont(3);
		
		
		
	}

return result;
}
	
	/**
	 * 돈 그림 ( 돈 + 단위 )
	 * @param money
	 * @param x
	 * @param y
	 * @param anchor
	 * @param frame
	 * @param startUnit
	 * @param unitGap
	 * @param imageNumber
	 * @param imageUnit
	 * @return
	 */
	public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int frame, int startUnit, int unitGap, myImage imageNumber, myImage imageUnit) {
	    int[] arrayList = new int[5];
	    byte unitCount = 0;
	
	    long rest = money;
	    while ((unitCount < 5) && (rest != 0L)) {
	        arrayList[unitCount] = (int) (rest % 10000L);
	        rest /= 10000L;
	        unitCount++;
	}
	
		int len = 0;
		byte[] unit = new byte[5];
		
		if (money > 0L) {
		    for (int i = unitCount - 1; i >= 0; i--)
		        if (arrayList[i] > 0) {
		            if ((startUnit & 1 << i) != 0) {
		                unit[i] = (byte) ClbUtil.NumberCount(arrayList[i]);
		                len += Graph.GetNumberWidth(imageNumber, arrayList[i], unitGap, false) + myImage.getWidth_Image(imageUnit, i + 0) + 5;
	                }
	            }
	    } else {
	        unit[0] = 1;
	        len += Graph.GetNumberWidth(imageNumber, arrayList[unitCount], unitGap, false) + myImage.getWidth_Image(imageUnit, 0) + 5 + 0;
	    }
	
	    if (anchor == 1)
	        x -= len >> 1;
	    else if (anchor == 2) {
	        x -= len;
	    }
	
	    int u = 0;
	    int result = 0;
	    for (int i = 4; i >= 0; i--) {
	        if (unit[i] == 0) continue;
	        switch (i) {
	        case 0:
	            u = 0;
	            break;
	        case 1:
	            u = 1;
	            break;
	        case 2:
	            u = 2;
	            break;
	        case 3:
	            u = 3;
	            break;
	        case 4:
	            u = 4;
	        }
	
	        Graph.DrawNum(imageNumber, x, y, 0, arrayList[i], 0, frame, unitGap, false);
	        int nw = Graph.GetNumberWidth(imageNumber, arrayList[i], unitGap, false);
	        Graph.DrawImage(imageUnit, x + nw + unitGap, y, u, 0, 0, 0, frame, 0, null);
	
	        x += nw + myImage.getWidth_Image(imageUnit, u) + unitGap + 5;
	        result += nw + myImage.getWidth_Image(imageUnit, u) + unitGap + 5;
	    }
	    return result;
}
	
	/**
	 * 지정한 단위(0:만 미만 ~ 4:경)의 네 자리만 그림
	 */
	public static void DrawMoneyPerUnit(long money, int x, int y, int UNIT, myImage imageNumber, int frame) {
		switch (UNIT) {
		case 0 :
			Graph.DrawNum(imageNumber, x, y, 0, (int) (money % 10000), 2, 2, frame, false);
		break;
		case 1 :
			if ( money >= 10000) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 10000 % 10000), 2, 2, frame, false);
			}
		break;
		case 2:
			if ( money >= 100000000) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 100000000 % 10000), 2, 2, frame, false);
			}
		break;
		case 3:
			if ( money >= 1000000000000L) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 1000000000000L % 10000), 2, 2, frame, false);
			}
		break;
		case 4:
			if ( money >= 10000000000000000L) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 10000000000000000L % 10000), 2, 2, frame, false);
			}
		break;
	}
	}
	
	
	/**
	 * 돈 2단 그림
	 * @param money
	 * @param x
	 * @param y
	 * @param gap
	 * @param anchor
	 * @param frame
	 * @param unitGap
	 * @param imageNumber
	 * @param imageUnit
	 */
	public static void DrawMoney22HorzVirt(long money, int x, int y, int gap, int anchor, int frame, int unitGap, myImage imageNumber, myImage imageUnit) {

	    if (money < 100000000L) {
	        DrawMoneyAndUnit(money, x, y, anchor, frame, 3, unitGap, imageNumber, imageUnit);
	        return;
	}
	
		if ( frame == 1) {
			y += (gap >> 1);
		}
		
		if ( money >= 10000000000000000L) {  
			
			DrawMoneyAndUnit(money, x, y - gap, anchor, frame, 24, -2, imageNumber, imageUnit);
			DrawMoneyAndUnit(money, x, y, anchor, frame, 6, -2, imageNumber, imageUnit);
		
		} else {
		
			DrawMoneyAndUnit(money, x, y - gap, anchor, frame, 12, -2, imageNumber, imageUnit);
			DrawMoneyAndUnit(money, x, y, anchor, frame, 3, -2, imageNumber, imageUnit);
		}
	}
	
	
	
	
	
	/**
	 * 돈 x 개수 한정 그리기
	 * @param money
	 * @param x
	 * @param y
	 * @param anchor
	 * @param frame
	 * @param unitGap
	 * @param limitUnit
	 * @param licmitCount
	 * @param first
	 * @param imageNumber
	 * @param imageUnit
	 */
	public static void DrawMoneyLimitUnit(long money, int x, int y, int anchor, int frame, int unitGap, int limitUnit, int licmitCount, boolean first, myImage imageNumber, myImage imageUnit) {
	    int unitcount = ClbUtil.CountNumberByCnt(money, 10000);
		
	    if (unitcount <= licmitCount) {
	        DrawMoneyAndUnit(money, x, y, anchor, frame, 16777215, unitGap, imageNumber, imageUnit);
	        return;
	    }
	
	    int state = 0;
	    int count = licmitCount;
	
		if ( first) {
			for (int i = unitcount - 1; count > 0; count--, i--) {
				state |= (1 << i);
}
} else {
	for (int i = 0; count > 0; count--, i++)
		state |= (1 << i);
}
	
	DrawMoneyAndUnit(money, x, y, anchor, frame, state, unitGap, imageNumber, imageUnit);
}
	
	
	
	/**
	 * 돈 세로 그림.
	 * @param money
	 * @param x
	 * @param y
	 * @param gap
	 * @param frame
	 * @param anchor
	 * @param unitGap
	 * @param imageNumber
	 * @param imageUnit
	 */
	public static void DrawMoneyVirtical(long money, int x, int y, int gap, int frame, int anchor, int unitGap, myImage imageNumber, myImage imageUnit) {
	
		int unit = ClbUtil.CountNumberByCnt(money, 10000);
		
		int toolCount = unit;
		
		if ( (money % 10000) == 0)
		{
			toolCount = unit - 1;
		}
		
		if ( toolCount > 1)
		{
			Graph.MoveAnchor_y(y, (unit - 1) * gap, anchor);
			y = cons.wrapInt_y;
		}
	
		
		for (int i = unit - 1; i >= 0; i--)
	{
		DrawMoneyAndUnit(money, x, y, frame, 1, 1 << i, unitGap, imageNumber, imageUnit);

			y += gap;
	}
}
	
	
	
 	
 	
 	public static void DrawMoneyVirt3(long money, int x, int y, int gap) {
		if (money >= 100000000)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 2, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

	if (money >= 10000)
		Graph.DrawNum(imgNumber_Small, x, y - gap, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

	Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
	}

	public static void DrawMoneyVirt4(long money, int x, int y, int gap) {
		if (money >= 1000000000000L)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 3, 0, (int) (money / 1000000000000L % 10000), 2, 2, 12, false);
		
		if (money >= 100000000)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 2, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

	if (money >= 10000)
		Graph.DrawNum(imgNumber_Small, x, y - gap, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

	Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
	}

	public static void DrawMoneyVirt45(long money, int x, int y, int gap) {
		if (money >= 10000000000000000L)
	{
			money /= 10000;
			}

			if (money >= 1000000000000L)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 3, 0, (int) (money / 1000000000000L % 10000), 2, 2, 12, false);

	if (money >= 100000000)
		Graph.DrawNum(imgNumber_Small, x, y - gap * 2, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

	if (money >= 10000)
		Graph.DrawNum(imgNumber_Small, x, y - gap, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

	Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
		}

		
		public static void DrawMoneyHorzVirt4(long money, int x, int y, int dx, int dy) {
			if (money >= 1000000000000L)
		Graph.DrawNum(imgNumber_Small, x - dx, y - dy, 0, (int) (money / 1000000000000L % 10000), 2, 2, 12, false);

		if (money >= 100000000)
			Graph.DrawNum(imgNumber_Small, x, y - dy, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

		if (money >= 10000)
			Graph.DrawNum(imgNumber_Small, x - dx, y, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

		Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
		}


		 public static void DrawMoneyVirt3(long money, int x, int y, int gap, myImage image, int font)
		 {
			 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
			 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
			 
			 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		 }
		
		
		
		 public static void DrawMoneyVirt4(long money, int x, int y, int gap, myImage image, int font) {
		 if ( money >=  1000000000000L) {  Graph.DrawNum(image, x, y - gap * 3, 0, (int ) (money / 1000000000000L % 10000), 2, 2, font, false); }
		 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
		 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
		 
		 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		 } 
		
		public static void DrawMoneyVirt5(long money, int x, int y, int gap, myImage image, int font) {
		 if ( money >= 10000000000000000L) { Graph.DrawNum(image, x, y - gap * 4, 0, (int) (money / 10000000000000000L % 10000), 2, 2, font, false); }
		 if ( money >=  1000000000000L) {  Graph.DrawNum(image, x, y - gap * 3, 0, (int ) (money / 1000000000000L % 10000), 2, 2, font, false); }
		 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
		 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
		 
		 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		 } 
		 
		public static void DrawMoneyVirt45(long money, int x, int y, int gap, myImage image, int font) {
		if ( money >= 10000000000000000L) { money /= 10000; }
		
		if ( money >=  1000000000000L) {  Graph.DrawNum(image, x, y - gap * 3, 0, (int ) (money / 1000000000000L % 10000), 2, 2, font, false); }
		 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
		 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
		 
		 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		} 
		
		
		/**
		 * 캐쉬 그리기
		 * @param cash : 금액
		 * @param x
		 * @param y
		 * @param anchor
		 * @param frame
		 * @param gap  
		 * @param unit : 단위
		 * @param image
		 */
		public static 	void DrawCashMoney(int cash, int x, int y, int anchor, int frame, int gap, int unit, myImage image) {
			int width = Graph.GetNumberWidth(image, cash, gap, false);
			Graph.MoveAnchor_x(x, width + myImage.getWidth_Image(image, unit), anchor);
			x = cons.wrapInt_x;
			Graph.DrawNum(image, x, y, 0, cash, 0, frame, gap, false);
			Graph.DrawImage(image, x + width, y, unit, 0, 0, 0, frame, 0, null);
}
		
		
		
		public static void DrawLine3Color (int sx, int sy, int ex, int ey, int dir, long cl1, long cl2, long cl3)
		{
			if (dir == 0)
			{
				Graph.SetColor(cl1);
				Graph.DrawLine(sx, sy, ex, ey);
				
				Graph.SetColor(cl2);
				Graph.DrawLine(sx, sy + 1, ex, ey + 1);
				
				Graph.SetColor(cl3);
				Graph.DrawLine(sx, sy + 2, ex, ey + 2);
			}
			else
			{
				Graph.SetColor(cl1);
				Graph.DrawLine(sx, sy, ex, ey);
				
				Graph.SetColor(cl2);
				Graph.DrawLine(sx + 1, sy, ex + 1, ey);
				
				Graph.SetColor(cl3);
				Graph.DrawLine(sx + 2, sy, ex + 2, ey);
			}
}


		/**
		 * 페이지 그리기 외각 추가하기 
		 * @param left_top
		 * @param right_top
		 * @param left_down
		 * @param right_down
		 * @param bg_menu_page_corner_decorate
		 * @param image
		 * @param p
		 */
		public static void DrawPageCornerDecorate (boolean left_top, boolean right_top, boolean left_down, boolean right_down, myImage bg_menu_page_corner_decorate, myImage image, PixelOp p)
		{
			
			if ( left_top) { Graph.DrawImage( bg_menu_page_corner_decorate, 0, 0, 0, 0, 0, 0, 0, 0, p); }
			
			if ( right_top) { Graph.DrawImage(bg_menu_page_corner_decorate, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1, p); }
			
			if ( left_down) { Graph.DrawImage(bg_menu_page_corner_decorate, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2, p); }
			
			if ( right_down) { Graph.DrawImage(bg_menu_page_corner_decorate, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6, p); }
		}
		
		
		/**
		 * 퀘스트 카드 그리기 (검은 팝업)
		 * @param x
		 * @param y
		 * @param width
		 * @param height
		 * @param dx
		 * @param dy
		 * @param pointGap
		 * @param imgdialogue_quest
		 * @param talk
		 */
		public static void DrawQuestCard( int x, int y, int width, int height, int dx, int dy, int pointGap, myImage imgdialogue_quest, String talk) {
			
			DrawPopupBlack( x, y, width, height, dx, dy, pointGap, imgdialogue_quest, talk);
		}
		
		
	
	
}
