/*
 * Holds three leaderboards (held money, biggest win and win count), each with up to 30 label and
 * score rows, plus the player's own rank and score per board. It draws them as a notebook panel
 * that slides in and out, with three tabs. Start loads the images and resets state. Update
 * advances tick once per call and returns 1 once closing has been asked for. InputProcess switches
 * tabs or starts closing, and Paint uses tick for the slide animation. Free releases the images so
 * that the next Start reloads them.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class GameRank 
{
	static public final byte PERSON_MAXNUMBER = 30;
	static public final byte RANK_MAXNUMBER = 3;

	/**
	 * Number of valid rows per board; Paint stops drawing at this count, and boards with 0 are
	 * skipped by the rank checks below.
	 */
	public byte personCnt[] = new byte[RANK_MAXNUMBER];
	public long rank_score[][] = new long[RANK_MAXNUMBER][];
	public String rank_phone[][] = new String[RANK_MAXNUMBER][];
	public int menuTap;//3가지 중에 하나..

	public int my_order[] = new int[RANK_MAXNUMBER];
	public long my_score[] = new long[RANK_MAXNUMBER];;	
	public long myCurrectScore[] = new long[RANK_MAXNUMBER];

	

	myImage imgTitle;
	myImage imgBestIcon;
	myImage imgTab;
	
	/**
	 * 1 after Start, 2 once the close key is pressed; Paint reverses its slide direction on 2.
	 */
	public int runState;
	public int tick;

	/**
	 * Allocates 30 score slots and 30 label slots for each of the three boards.
	 */
	public GameRank()
	{
		for(int i=0;i<RANK_MAXNUMBER;i++)
		{
			rank_score[i] = new long[PERSON_MAXNUMBER];
			rank_phone[i] = new String[PERSON_MAXNUMBER];
		}
	}

	/**
	 * Nulling imgTitle matters because Start loads images only when it is null.
	 */
	public boolean Free() {
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;
		cons.SAFE_DELETE_IMAGE(imgBestIcon);
		imgBestIcon = null;
		cons.SAFE_DELETE_IMAGE(imgTab);
		imgTab = null;
		return true;
	}

	public boolean TouchClick(int down_x, int down_y)
	{

		return true;
	}
	

		public int list_contents_height;
		public int list_start_y;
		/**
		 * Slide offset is 150 px per step. While open, the steps are 5 minus tick, floored at 0:
		 * tick 2 puts the panel 450 px right, and tick 5 or more puts it in place. While closing,
		 * the steps are tick, capped at 5, so the panel moves out.
		 */
		public void Paint()
		{
			int screen_w = Graph.lcd_cw;
			int screen_h = Graph.lcd_ch;
			int note_x_pos = screen_w;
			int note_y_pos = screen_h;
			int note_anma_x=5;

			if(runState==2)
			{
				//닫힐 때는 밖으로 밀려남
				if(tick<=note_anma_x)
					note_anma_x = tick;
			}
			else
			{
				if(tick>note_anma_x)
					note_anma_x = 0;
				else
					note_anma_x = note_anma_x-tick;
			}

			note_x_pos+= note_anma_x*150;
			Applet.DrawNoteBook(note_x_pos,note_y_pos,Graph.lcd_w,Graph.lcd_h,2,-1,-0x454e62,imgTitle,Applet.imgNoteBookHold,Applet.imgNoteBookBtnClr);//제목
			// Draws three tabs 135 px apart, centred on the panel at -135, 0 and +135.
			int tab_x =note_x_pos - 135; 
			int i=0;
	     	for( i =0;i<3;i++)
			{
				Applet.DrawImageScaleByMoveTick(imgTab,tab_x,Graph.lcd_h,0,(i==menuTap?1:0),0,1,2,0,null,10,menuTap,i,2);
				Applet.DrawLargyShadowString(tab_x,Graph.lcd_h-16,1,1,0xffffffff,0xff000000,rank_name[i]);
				tab_x+=135;
			}

			Graph.SetClip( 0, screen_h -265, Graph.lcd_w, 505);	

			PixelOp.set( Applet.gPixelOp,1,120,0xff000000 );
			PixelOp.set( Applet.gPixelOp_2,1,80,0xff000000 );
			// Rows start at list_start_y and move with the touch drag offset, which Start limits
			// to between -1200 and 0.
			int print_y = list_start_y+TouchScreen.mTouchArea[0].touchDragMove.y;
				ClbTextData.SetFont(3);
				Graph.SetColor(0xff222222);

			for ( i = 0; i < PERSON_MAXNUMBER; i++ )
			{		
				if ( i >= personCnt[menuTap] )
					break;
		        
				// The first three rows get an icon whose frame is the row index.
				if(i<3)//상위 3명 아이콘
					Graph.DrawImage( imgBestIcon,note_x_pos-193,print_y-5,i,0,0,1,1,0,null);

				Applet.tempString = (i+1)+". "+rank_phone[menuTap][i];

				ClbTextData.DrawString_Simple(Applet.tempString, note_x_pos-200, print_y,0,1);
				// Both money tabs use the money formatter, and the win tab appends "승" to the raw
				// count.
				switch(menuTap)
				{
				case 0://보유금액
					Applet.tempString = Applet.ConvertMoneyString(rank_score[menuTap][i]);
					break;
				case 1://대박금액
					Applet.tempString = Applet.ConvertMoneyString(rank_score[menuTap][i]);
					break;
				case 2: //승수
					Applet.tempString = rank_score[menuTap][i]+"승";
					break;
				}
				ClbTextData.DrawString_Simple(Applet.tempString, note_x_pos-20, print_y,1,1);
				Graph.DrawLine(note_x_pos-200, print_y+16, note_x_pos+200, print_y+16);   

				print_y+=list_contents_height;
			}
			Graph.ResetClip();
			
			TouchScreen.mTouchArea[0].DrawScrollBar(0,0,1,true,true);

			Applet.DrawLargyListBar(note_x_pos, screen_h+240, 436, 50, 1, 0, 0, Applet.imgListBar,null);
			// Bottom bar shows the player's rank and score for the current tab.
			switch(menuTap)
			{
			case 0://보유금액
				Applet.infoString = Applet.ConvertMoneyString(my_score[menuTap]);
				break;
			case 1://대박금액
				Applet.infoString = Applet.ConvertMoneyString(my_score[menuTap]);
				break;
			case 2: //승수
				Applet.infoString = my_score[menuTap]+"승";
				break;
			}
			Applet.tempString= my_order[menuTap]+"등 ( "+Applet.infoString+" )";
			Graph.SetColor(0xffffffff);

			ClbTextData.DrawString_Simple(Applet.tempString, note_x_pos, screen_h+268, 1, 1);

		}


		public int state = -1;
		/**
		 * Resets the tab, tick and run state. The images are created only once until Free clears
		 * them. The scroll limit is 24 rows of 50 px.
		 */
		public boolean Start()
		{
			menuTap = 0;
			tick=0;
			state=-1;
			runState=1;

			if( imgTitle == null )
			{
				imgTitle = ClbLoader.CreateImage( 604 ,0,0);
				imgBestIcon = ClbLoader.CreateImage( 803 ,255,0);
				imgTab = ClbLoader.CreateImage( 1208,15,0);
			}

			list_contents_height=50;
			list_start_y=Graph.lcd_ch-230;
			
			TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height*24);
			TouchScreen.mTouchArea[0].minmax_height.y = 0;
			
			return true;
		}

		/**
		 * True once any part of the last update stamp is nonzero.
		 */
		public boolean IsConnectRank()
		{
			return update_month!=0||update_day!=0||update_hour!=0||update_min!=0;

		}
		/**
		 * Key 0 and the first five ticks are ignored, which covers the slide-in. Key 17 starts
		 * closing and resets tick so the slide-out begins at 0. Key 10 takes the tab from
		 * TouchScreen.paramStore and clears the drag state so the new list starts at the top.
		 */
		public boolean InputProcess(int key)
		{
			if ( key==0)
				return false;
			if(tick<5)
				return false;

			if ( Applet.KeyPressCheck(17) )
			{		
				runState =2;
				tick=0;
				Sound.SetEf(2,0);
				return true;
			}
			else if ( Applet.KeyPressCheck(10) )
			{
				menuTap = TouchScreen.paramStore;
				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();

				Sound.SetEf(0,0);
				return true;
			}
			return true;
		}


		/**
		 * Returns 1 on the first call after closing is requested, and 0 otherwise.
		 */
		public int Update()
		{	
			tick++;
			
			if(runState==2)
				return 1;
			return 0;
		    
		}
		

		
		/**
		 * Tab labels; their indexes match menuTap and the three constants below.
		 */
		public static final String[] rank_name = {"보유금액",	"대박금액",		"승수"};
		public static final byte RANK_MAX_HAS_MONEY	=0;
		public static final byte RANK_MAX_TURN_MONEY =1;
		public static final byte RANK_WIN_CNT =2;
		
		
		public byte update_month,update_day,update_hour,update_min;//마지막 업데이트 날짜	


		/**
		 * True when, on every board that has entries, the player's order is at most best_rank;
		 * with all boards empty it returns true. Orders {3,7,2} with a limit of 5 give false.
		 */
		public boolean CheckRankInnerAtLimit(int best_rank)//리미트 등수 넘었나요?
		{
				for(int i=0;i<3;i++)
				{
					if(personCnt[i]>0)
					{
						if(my_order[i]>best_rank)
							return false;
					}
				}
			
			return true;
			
		}
		
		
		/**
		 * Smallest player order among boards with entries, or 1000 when every board is empty;
		 * orders {3,7,2} give 2.
		 */
		public int GetBestGoodRank()
		{
			int best_idx = 1000;
			for(int i=0;i<3;i++)
			{
				if(personCnt[i]>0&&my_order[i]<best_idx)
				{
					best_idx=this.my_order[i];
				}
			}
			return best_idx;
			
		}
		
}
