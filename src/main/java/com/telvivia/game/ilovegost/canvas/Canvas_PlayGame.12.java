package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CLICKCARD;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
//***************************	Variable	***************************/	
//**************************************************************************************/
	public int		keyStore;
	
	public int		m_tick_state;
	public int		m_delay_state_out;
	public boolean bViewBoard;
	public int		m_GameFocus;
//**************************************************************************************/
	public int		m_GameFocus_tick;
	public int 	m_PlayState;	//State
//**************************************************************************************/
	public int		m_CurPlayer;	//Internal Use
	
	public int		m_PickupCount;

	public int		powerItemApply;
	public long	m_TurnMoney;
	public long	m_TurnScore;
	public int		m_TakePeeCnt;

	public int		dumy_x;
	public int		selectCardStore;
	public long	storeScore;

	public int		m_CardCur;	
	public byte	m_GameCard[]=new byte[52];	
	public int		m_Mission[]=new int[13];
	public int storeCardCnt = 0;
	public int storeCards[] = new int[52];

//***************************	Resource 	***************************/
//**************************************************************************************/	
	public myImage imgTemp_play[] = new myImage[22];

//***************************	Entity	***************************/
	public GamePlayer  m_Player[]=new GamePlayer[2];	
	public BACKCARD	m_BCard[] = new BACKCARD[12];
	public int			clickCardCnt=0;
	public CLICKCARD 	clickCards[] =  new CLICKCARD[52];
	public BIG_CARD	m_BigCard=new BIG_CARD();
	public static	short	BLANKET_RANGE_Y[] = {102, 377, 102, 219};
	public static	short	BLANKET_POS_Y[] = {0 ,102, 479, 581};
	public static	short	BLANKET_RANGE_X = 480;

	public int CountSpecialCardBackCard(int eveSkill){
		BACKCARD m_BCard[] = this.m_BCard;
		int special = 11;
		int i,j;
		int cntNum = 0;

		switch( eveSkill ){
			case 0:
				case 1:
				case 2:
				case 3:
					// card value counted for skills 0..3
					if( eveSkill == 1 ) special = 8;
					else if( eveSkill == 2 ) special = 7;
					else if( eveSkill == 3 ) special = 6;
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card] == special ){
								cntNum++;
							}
						}
					}
					break;
				case 4:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( m_BCard[i].backCard[j].card == 32 ||
									m_BCard[i].backCard[j].card == 41 ||
									(47 <= m_BCard[i].backCard[j].card && m_BCard[i].backCard[j].card < 52) ){
								cntNum++;
							}
						}
					}
					break;
				case 5:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card] > 100 ){
								cntNum++;
							}
						}
					}
					break;
				case 6:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card]== 10 || CardValue[m_BCard[i].backCard[j].card]== 11 ){
								cntNum++;
							}
						}
					}
					break;
				case 7:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card] >= 5 && CardValue[m_BCard[i].backCard[j].card] < 10 ){
								cntNum++;;
							}
						}
					}
					break;
				case 8:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card]< 5 ){
								cntNum++;;
							}
						}
					}
					break;
				case 9:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							cntNum++;;
						}
					}
					break;
				default:
					break;
			}
		return cntNum;
	}

	public int CountBBak() {
		int BBak = 0;
		int i;
		BACKCARD m_BCard[] = this.m_BCard;
		for( i = 0; i<12; i++ ) {
			if(m_BCard[i].backCard[2].card != 100) BBak++;
		}
		return BBak;
	}
	
	public int CountMissionCardBackCard(int type){
				int i,j;
				int cntNum = 0;
				BACKCARD m_BCard[] = this.m_BCard;
				int m_Mission[] = this.m_Mission;

				switch( type ) {
					case 0:
						for( i = 0; i<12; i++ ){
							for( j = 0 ;j<8 ;j++ ){
						    if( m_BCard[i].backCard[j].card == m_Mission[0]
								|| m_BCard[i].backCard[j].card == m_Mission[1]
								|| m_BCard[i].backCard[j].card == m_Mission[2] ){
								cntNum++;
							}
						}
					}
				}
		return cntNum;
		}

		public int CountMissionCardStackCard(int type){
			int i;
			int cntNum = 0;
			int m_Mission[] = this.m_Mission;

			switch( type ) {
				case 0:
					for( i = m_CardCur; i<Applet.cardMaxCount; i++ ) {
						if (m_GameCard[i] == m_Mission[0] || m_GameCard[i] == m_Mission[1] || m_GameCard[i] == m_Mission[2]) {
							cntNum++;
						}
					}
							break;
			}
			return cntNum;
		}

		public int IndexBBak_BackCard(int val_BBak){
				int i;
				int cntNum = 0;
				int retIndex = -1;
				BACKCARD m_BCard[] = this.m_BCard;
				for( i = 0; i<12; i++ ){
					if(m_BCard[i].backCard[2].card != 100){
					if(val_BBak == cntNum){
						return i;
					}
					cntNum++;
					}
				}
				return retIndex;
		}

		public int ChangeStackCardIndex( int index1, int index2 ){
			if( index1 < m_CardCur || index1 >= Applet.cardMaxCount
				 || index2 < m_CardCur || index2 >= Applet.cardMaxCount ) return 0;
			byte temp = 0;
			temp = m_GameCard[index1];
			m_GameCard[index1] = m_GameCard[index2];
			m_GameCard[index2] = (byte) temp;
			return 1;
		}

		public int PY_GetBloodCard(int cntCard){
			GamePlayer m_Player[] = this.m_Player;
			int tempCount = 0;
			tempCount = 0;
			m_TakePeeCnt = cntCard;
			while( cntCard > 0 ){
				tempCount = (cntCard < 4)? cntCard : 4;
				if( m_CurPlayer != 0){
				m_Player[0].GetBloodCard(tempCount, m_Player[1]);
			}else{
				m_Player[1].GetBloodCard(tempCount, m_Player[0]);
			}
				cntCard -= tempCount;
			}
			return tempCount;
		}

		public int PY_TakeCard(int state){
			return m_Player[m_CurPlayer].TakeCard(state);
		}

		public void PY_AddMoney(int player, long addMoney){
			m_Player[player].gameCha.charInfo.AddMoney(addMoney);
		}

		public boolean PY_SubMoney(int player, long subMoney){
			return m_Player[player].gameCha.charInfo.AddMoney(-subMoney);
		}

		public void PY_SubtractMoney(long money) {
			long myMoney = 0;
			myMoney = m_Player[(m_CurPlayer==0)?1:0].gameCha.charInfo.GetMoneyCount_Game();
			if( PY_SubMoney( (m_CurPlayer!=0)?0:1,  money ) ){
				PY_AddMoney(m_CurPlayer, money);
				m_TurnMoney = money;
			} else{
				PY_AddMoney( m_CurPlayer, myMoney);
				m_TurnMoney = myMoney;
			}
			m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
		}
		
		public void PY_PushSubtractMoney(long money) {
			PY_SubMoney(m_CurPlayer, money);
			PY_AddMoney((m_CurPlayer==0)?1:0, money);
			
		}

		public void BC_UiCardMoveSort(){
			int i;
			int blank_column = -1;
			BACKCARD m_BCard[] = this.m_BCard;
			for( i = 11; i>=7; i-- ){
				if(m_BCard[i].backCard[0].card != 100){
				for( blank_column = 0; blank_column < 7; blank_column++ ){

					if(m_BCard[blank_column].backCard[0].card == 100){
						for(int j =0;j<8;j++){
						m_BCard[blank_column].backCard[j].copy(m_BCard[i].backCard[j]);
						m_BCard[i].backCard[j].card = 100;
						}
					}
				}
			}
		}
		}

		public void BC_BackCardLineup(){
			int	i, k;
			int	zj1, zj2, zj3;
			BACKCARD m_BCard[] = this.m_BCard;
			for( i = 0; i<12; i++ ){
				zj1 = zj2 = zj3 = 0;
				if(m_BCard[i].backCard[0].card < 48 ){
					for( k = i+1; k<12; k++ ){
						if(m_BCard[i].backCard[0].card / 4 == m_BCard[k].backCard[0].card/ 4 ){
							if( zj1 == 0 ){
								zj1 = k;
							}
							else if( zj2 == 0 ){
								zj2 = k;
							}
							else{
								zj3 = k;
							}
						}

					}
					if( zj1 != 0 ){
						m_BCard[i].backCard[1].card = m_BCard[zj1].backCard[0].card;
						m_BCard[zj1].backCard[0].card = 100;
					}
					if( zj2 != 0){
						m_BCard[i].backCard[2].card = m_BCard[zj2].backCard[0].card;
						m_BCard[zj2].backCard[0].card = 100;
					}
					if( zj3 != 0){
						m_BCard[i].backCard[3].card = m_BCard[zj3].backCard[0].card;
						m_BCard[zj3].backCard[0].card = 100;
					}

				}
			}
		}

		public void DrawPlayerCardView(int player) {
	    // cards slide in from the left during the first ticks
	    int elipsis = -((3 - ((tick > 3 ) ? 3 : tick)) * 200);
	    PixelOp.set(Applet.gPixelOp, 1, 220, -0x1000000);
	    Graph.FillRect_Ex(0, BLANKET_RANGE_Y[0], BLANKET_RANGE_X, BLANKET_RANGE_Y[1], 0, 0, 0, Applet.gPixelOp);
	    
	    for( int i=0; i<clickCardCnt; i++ ){
	      if(clickCards[i].cardIdx == storeCards[0] || clickCards[i].cardIdx == storeCards[1]){
	        Graph.SetColor(0xffffffff);
	        Graph.FillRect(clickCards[i].x , clickCards[i].y, cons.card_width + 6, cons.card_height + 6, 1, 1);
	      }
	      DrawBackCard(clickCards[i].x + elipsis, clickCards[i].y  , 0,
	        clickCards[i].cardIdx, 0, 0, 0, 0, false);
	    }
	  }
		
	public void SetPlayerCardView(int player)
    {
		      int	_x = cons.card_width, _y = cons.card_height_half + BLANKET_RANGE_Y[0] + 10; int offest_x = _x+5; int offest_y = cons.card_height + 10; 
		      int i;
		      GamePlayer m_Player[]=this.m_Player;
		      
		      clickCardCnt = 0;
		    	  for(i=0;i<5;i++){
		    	if( m_Player[player].m_GetCard_gwang[i]==100 )break;
		    	if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
		    	clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
		    	clickCards[clickCardCnt].cardCat = 0;
		    	clickCards[clickCardCnt++].cardIdx = m_Player[player].m_GetCard_gwang[i];
		    	_x +=offest_x;
		    	  }
		    	  _x += cons.card_width_half;

		    	  for(i=0;i<9;i++){
		    		  if( m_Player[player].m_Sort_GetCard_10[i]==100 )break;
	    	if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
	    	clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
	    	clickCards[clickCardCnt].cardCat = 1;
	    	clickCards[clickCardCnt++].cardIdx = m_Player[player].m_Sort_GetCard_10[i];
	    	_x +=offest_x;
		    	  }
		    	  _x += cons.card_width_half;

		      for(i=0;i<10;i++){
		    	if( m_Player[player].m_Sort_GetCard_tti[i]==100 )break;
		    	if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
		    	clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
		    	clickCards[clickCardCnt].cardCat = 2;
		    	clickCards[clickCardCnt++].cardIdx = m_Player[player].m_Sort_GetCard_tti[i];
		    	_x +=offest_x;
		    	  }
		    	 _x += cons.card_width_half;


		      for(i=0;i<28;i++){
		    	  if( m_Player[player].m_GetCard_pee[i]==100 )break;
		    	  if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
		    	  clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
		    	  clickCards[clickCardCnt].cardCat = 3;
		    	  clickCards[clickCardCnt++].cardIdx = m_Player[player].m_GetCard_pee[i];
		    	  _x +=offest_x;
		      }
		      _x += cons.card_width_half;
              tick = 0;
             storeCardCnt = 0;
             ClbUtil.memset(storeCards,-1,0,3);
  }

	public void	DrawPlayLoop(){
		switch( m_GameFocus ){
		case	4:
			DrawPlay();
				Applet.skillBox.paint(m_GameFocus_tick,0);
			break;
		case	1:
		case	2:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw ,Graph.lcd_ch ,1,1, 0);


			DrawUserCard( m_GameFocus - 1 );
			break;
		case	0:

			DrawPlay();
			break;		
		}
	}
	
	public void DrawMainLoop(){
		
		BC_DrawBack();
		
		BC_DrawUi();	
		
		PY_DrawComCard();
			
		PY_DrawMyCard();
		BC_DrawBackObject();
		
		DrawThrowCard();
	}
	
	public void DrawPlay()
	{
		DrawMainLoop();
		
		switch(m_PlayState){
		case 6:
		case 10:
		case 0x5f:
		case 0x68:
			if(m_PickupCount>=0){
				DrawPickupCard();
		}
			break;
		case 0x28:
		case 0x29:
			if(m_PickupCount>=0){
				DrawPickupCard();
			}
			break;
		case 50:
		case 51:
		case 52:
		case 53:
			if(bViewBoard==false){
				DrawOneOfTwoMessage();
			}
			break;
		}
	
		
		if(powerItemApply != -1){
			PowerItemDraw();
		}
		
		EVE_Draw();
		
		
		if(m_BigCard.throwHand_tick>0){
			m_BigCard.throwHand_cur_x += cons.UNFIX( m_BigCard.throwHand_vec2.x*6 );
			m_BigCard.throwHand_cur_y += cons.UNFIX( m_BigCard.throwHand_vec2.y*6 );
			Applet.DrawPlayerHand(m_BigCard.throwHand_cur_x,m_BigCard.throwHand_cur_y, 5, m_CurPlayer, 100, 2,8 * m_BigCard.throwHand_tick);
			m_BigCard.throwHand_tick--;
			
		}

	}
	public void	DrawOneOfTwoMessage()
	{

		int	pos_x, pos_y,imageIdx;
		pos_x = 0; pos_y = 0;
		boolean flicker = false;
		if ((m_delay_state_out%2 == 0))	{
			flicker = true;
	  }

		PixelOp.set(Applet.gPixelOp,((byte)1),((byte)50),0xFF000000);
		Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,Applet.gPixelOp);
		
		Graph.DrawImage(imgTemp_play[0],dumy_x , Graph.lcd_h - 120 -50,  0, 0, 0, 1, 1, 0,null);
		
		pos_y = 0;
		
		pos_x = Graph.lcd_cw;
		if( m_PlayState == 50 ){
			pos_y = Graph.lcd_ch;
			pos_x -= (int)(Applet.ratio_lcd*20) + (( tick%10 < 5 )?( tick%10<<1 ):0);
			int pos_x2 = Graph.lcd_cw + (int)(Applet.ratio_lcd*20) + (( tick%10 >= 5 )? (( tick%10-5 )<<1 ):0);
			if( GameNetConnect.bander_kind == 3){
			if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
				//왼쪽플레이어 이미지
				Graph.DrawImage(imgTemp_play[3],pos_x , pos_y -90 ,0, 0, 0, 2, 1, 0,null);
				Graph.DrawImage(imgTemp_play[2],pos_x - 85 , pos_y -100 ,0, 0,0, 1, 1, 0,null);			
			}
			if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
				Graph.DrawImage(imgTemp_play[3],pos_x2 , pos_y -90 ,0, 1,0, 0, 1, 0,null);
				Graph.DrawImage(imgTemp_play[2],pos_x2 +95 , pos_y -100 ,0, 1,0, 1, 1, 0,null);
		}
			}else{

				if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
					//왼쪽플레이어 이미지
					Graph.DrawImage(imgTemp_play[3],pos_x , pos_y -90 ,0, 0, 0, 2, 1, 0,null);
					Graph.DrawImage(imgTemp_play[1],pos_x + 30 , pos_y - 30 ,0, 0,0, 2, 2, 0,null);
					Graph.DrawImage(imgTemp_play[2],pos_x - 80 , pos_y + 10 ,0, 0,0, 1, 1, 0,null);			
				}
				if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
							Graph.DrawImage(imgTemp_play[3],pos_x2 , pos_y -90 ,0, 1,0, 0, 1, 0,null);
							Graph.DrawImage(imgTemp_play[1],pos_x2 + 10 , pos_y - 30 ,0, 1,0, 0, 2, 0,null);
							Graph.DrawImage(imgTemp_play[2],pos_x2 + 90 , pos_y + 10 ,0, 1,0, 1, 1, 0,null);
				
			}
		}

			if (m_delay_state_out == 0 )
			{
				PixelOp.set(Applet.gPixelOp,1,240, 0xff000000);
				Graph.FillRect_Ex(0, BLANKET_POS_Y[3]-30, Graph.lcd_w, 40, 0, 0, 0, Applet.gPixelOp);  
				Applet.DrawMoneyAndUnit(storeScore,Graph.lcd_cw,BLANKET_POS_Y[3] + 5 ,1,2,0xffff,-2,Applet.imgNumber_Middle,Applet.imgMoneyUnit);
				
			}
			
		}
		else
		{
			pos_y = Graph.lcd_ch - 50;
			imageIdx = 1;
			pos_x = Graph.lcd_cw -120 - (((tick%10<5)?(tick%10):0)<<1);
			int pos_x2 = Graph.lcd_cw + (120 ) + (((tick%10>=5)?(tick%10-5):0)<<1);
			if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
				Graph.DrawImage(imgTemp_play[imageIdx],pos_x , pos_y ,0, 0,0, 1, 1, 0,null);
				
			}
			if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
			Graph.DrawImage(imgTemp_play[imageIdx],pos_x2 , pos_y ,0, 1,0, 1, 1, 0,null);
			}
			if(m_PlayState == 53){
				if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
				Graph.DrawImage(imgTemp_play[2],pos_x + 20 , pos_y ,0, 0,0, 1, 1, 0,null);
				}
				if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
				Graph.DrawImage(imgTemp_play[2],pos_x2 - 20 , pos_y ,1, 0,0, 1, 1, 0,null);
				}
			}else{
				//둘중에 하나의 카드를 선택하여 주십시요. 
				if(m_delay_state_out==0)	{
				DrawBigCard(pos_x + 25, pos_y-5,0,m_Player[m_CurPlayer].m_ChoCard[0],0,0,0,0,true);
				DrawBigCard(pos_x2 - 25, pos_y-5, 0,m_Player[m_CurPlayer].m_ChoCard[1],0,0,0,0,true);
			}else if( flicker ){//선택한놈 보여주기
				if( keyStore == 14 ){
					DrawBigCard(pos_x + 25, pos_y-5,0,selectCardStore,0,0,0,0,true);
				}else{
					DrawBigCard(pos_x2 - 25, pos_y-5, 0,selectCardStore,0,0,0,0,true);;
				}
			}
		}
		}
		
	}
}
