package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
	
	public int m_step;
	public int m_Pro_runState;
	public int m_pro_tick;
	
	public int m_PushCnt;
	public int pushPerMulty;
	public int pushMaxNum;
	
	
	public int gameResult_ex;
	
	public int m_NogameCnt;
	public int m_sexyBatMulty;
	
	public int m_Winner;
	public long m_TurnMoney;
	
	
	public int m_calcStraightWin;
	public int[] m_Mission = new int[13];
	
	// 자동찬스 미션
	public int chanceMissionMulty;
	public int bChanceSuccess = -1;
	
	// 섹시베팅
	public boolean bSexyBatCan;
	
	// 플레이게임
	public myImage[] imgTemp_play = new myImage[22];
	
	public GamePlayer[] m_Player = new GamePlayer[2];
	
	public void PaintPlayResult()
	{
		GamePlayer nowPlayer = m_Player[m_Winner];
		
		
		int lcd_cw, lcd_ch;
		
		lcd_cw = Graph.lcd_cw;
		lcd_ch = Graph.lcd_ch;
		
		
		
		boolean bCanPush;
		
		bCanPush = false;
		if( Applet.playMode < 3 && m_Winner == 0 && m_Player[1].gameCha.charInfo.GetMoneyCount_Game() > 0 )
		{
			if( m_PushCnt < pushMaxNum )
				bCanPush = true;
		}	
		
		
		
		// GAME RESULT 그려주기. 
		if( m_Pro_runState == 2 )
			;
		else
			;
		
	
		// 배경.
		Graph.DrawImage( imgTemp_play[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null );
		
		if( gameResult_ex == 2 )
		{
			// 하이로우중심배팅
			Applet.highLowBatting.Paint();
			return;
		}
		
		
		
		
		// 싸울 상대
		Graph.DrawImage( imgTemp_play[1], 20, 5, 0, (m_Winner==0?1:0), 0, 0, 0, 0, null );
		
		
		// 상대 캐릭터
		int _x, _y;
		_x = Graph.lcd_w + 0;
		_y = Graph.lcd_ch;
		
		{
			byte cha_kind = m_Player[1].gameCha.cha_kind;
			
			Graph.SetClip(0, 0, Graph.lcd_w, Graph.lcd_ch);
			Applet.DrawCharacterStripByMode(_x - 140 - CharacterManager.drawFaceOffset[cha_kind*2], _y - 210 + CharacterManager.drawFaceOffset[cha_kind*2+1], 100, cha_kind, true, null);
			
			Graph.ResetClip();
			
			
			Applet.DrawMoney22HorzVirt( m_Player[1].gameCha.charInfo.GetMoneyCount_Game(), Graph.lcd_w-20, Graph.lcd_ch-120, 30, 2, 2, -2, Applet.imgNumber_Middle, Applet.imgMoneyUnit );
		}
		
		// 돈.
		Graph.DrawImage( imgTemp_play[6], lcd_cw, lcd_ch, 0, 0, 0, 1, 1, 0, null );
		// 이것은 턴 돈
		Applet.DrawMoney22HorzVirt(m_TurnMoney, lcd_cw, lcd_ch+20, 50, 1, 1, -2, Applet.imgNumber_Large, Applet.imgMoneyUnitLargy);
		
		
		{
			int cha_kind = m_Player[0].gameCha.cha_kind;
			
			Graph.SetClip(0, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_ch);
			byte specialCloth = CharacterManager.defaultHeroData.GetSpecialCloth_Game();
			if( Applet.gameData[15] == 0 || specialCloth < 0 || specialCloth >= 7 )
			{
				Applet.DrawCharacterStripByMode( 120 - CharacterManager.drawFaceOffset[0], Graph.lcd_h - 170 + CharacterManager.drawFaceOffset[1], 100, CharacterManager.defaultHeroIndex, true, null );				
			}
			else
			{
				Applet.womanRoom.DrawCharacter( 120 + CharacterManager.drawFaceSpecialClothOffset[specialCloth*2], Graph.lcd_h-170 + CharacterManager.drawFaceSpecialClothOffset[specialCloth*2+1], null );
			}
			Graph.ResetClip();

			Applet.DrawMoney22HorzVirt( m_Player[0].gameCha.charInfo.GetMoneyCount_Game(), 10, Graph.lcd_h-10-115, 30, 0, 2, -2, Applet.imgNumber_Middle, Applet.imgMoneyUnit );			
		}
		
		if( Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) )
		{
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnReward, 380, Graph.lcd_ch-70, 0, 1, 0, 1, 1, 0, null, 1, 0, Applet.moveParam, 0 );
		}
		
		
		
		
		// 버튼 그리기.
		int btn_x;
		int btn_y;
		
		int[] btnPosTx = { Graph.lcd_w-80, Graph.lcd_ch+130-10,
						   Graph.lcd_w-80, Graph.lcd_ch+200-15,
						   Graph.lcd_w-80, Graph.lcd_ch+270-20,
						   Graph.lcd_cw - 130, Graph.lcd_ch - 80,
							Graph.lcd_cw - 110, Graph.lcd_ch - 190,
							
							Graph.lcd_cw, Graph.lcd_ch+180
							};
		
		
		for( int i = 0; i < 6; i++ )
		{
			btn_x = btnPosTx[ i*2 ];
			btn_y = btnPosTx[ i*2 + 1];
			
			switch( i )
			{
			case 0:
			{
				int _scaleTick = 100;
				if( Applet.move_tick < 0 && Applet.moveValue == 15 )
					_scaleTick = 100 + (-Applet.move_tick * 2);				
				Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
			}
				break;
			case 1:
			{
				if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0 && CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0  )
				{
					int _scaleTick = 100;
					if( Applet.move_tick < 0 && Applet.moveValue == 12 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
					
					if( bCanPush == true )
						Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y, 0, 2, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
					else
						Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y-4, 0, 3, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
					

					// 밀기아이템 갯수 그려주기.
					if( Applet.skillBox.GetPushItem_Game() > 0 )
					{
						PixelOp.set( Applet.gPixelOp, 6, 220, 0xff000000 );
						Graph.DrawImage( Applet.imgCircleMark, btn_x + 45, btn_y - 25, 0, 0, 0, 1, 1, 0, (bCanPush==true?Applet.gPixelOp:null));
						
						Graph.DrawNum( Applet.imgNumber_Micro, btn_x + 45+1, btn_y-25-4, 0, Applet.skillBox.GetPushItem_Game(), 1, 1, -1, false );
					}
				}
					
				break;
			}
			case 2:
				
				if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0 && CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0  )
				{
					int _scaleTick = 100;
					if( Applet.move_tick < 0 && Applet.moveValue == 14 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
					
					Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y, 0, 1, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
				}
				break;
				
			case 3:
			{	
				int _scaleTick = 100;
					if( Applet.move_tick < 0 && Applet.moveValue == 11 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
					
					
					Graph.DrawImageScale( imgTemp_play[3], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
		}
				break;
			case 4:
			{
				
				if( GameNetConnect.bander_kind == 3 || m_Winner != 0 || bSexyBatCan == false )
					break;
				
				if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0 || CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0 )
					break;
				
				int _scaleTick = 100;
				if( Applet.move_tick < 0 && Applet.moveValue == 10 )
					_scaleTick = 100 + (-Applet.move_tick * 2);
				
				Graph.DrawImageScale( imgTemp_play[4], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
				
			}
			break;
			case 5:
			{
				int _scaleTick = 100;
				
				{	
					if( Applet.move_tick < 0 && Applet.moveValue == 11 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
				}
				
				Graph.DrawImageScale( imgTemp_play[5], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
				
			}			
			break;
			}
		}
		
		
		
		
		
		
		
		// 규칙표 들어감.
		if( gameResult_ex == 1 )
		{
			int[] buf = {
					-125, -220,
					0, -220,
					125, -220,
					
					-125, -170,
					0, -170,
					125, -170,
					
					-125, -120,
					0, -120,
					125, -120,
					
					-125, -70,
					0, -70,
					125, -70,
					
					-125, -20,
					0, -20
					};
			
			_x = lcd_cw;
			_y = lcd_ch-50;
			
			Applet.DrawNoteBook( _x, _y, Graph.lcd_w, Graph.lcd_h, 1, 0, 0, Applet.imgTemp[10], Applet.imgNoteBookHold, Applet.imgNoteBookBtnClr );
			
			
			
			for( int i = 0; i < 14; i++ )
			{
				int _mulVal = 0;
				int kind = 1;
				int _addSpaceVal = (int)(Applet.ratio_lcd*15);
				
				switch( i )
				{
				case 0:
					if( (nowPlayer.m_PEndFlag1 & 0x10) != 0 )
					{
						_mulVal = 2;
					}		
					break;
				case 1:
					if( nowPlayer.m_MungFlag != 0 )
					{
						_mulVal = 2;
					}					
					break;	
				case 2:
					if( (nowPlayer.m_PEndFlag1 & 1) != 0 )
					{
						_mulVal = 2;
					}					
					break;	
				case 3:
					if( (nowPlayer.m_PEndFlag1 & 0x100) != 0 )
					{
						_mulVal = 2;
					}	
					break;	
				case 4:
					if( nowPlayer.m_GoCnt < 3 )
					{
						_mulVal = nowPlayer.m_GoCnt;
						kind = 2;
					}
					else
					{
						_mulVal = ClbUtil.GetDoubleCnt( nowPlayer.m_GoCnt-2, 1 );
						kind = 1;
					}
					break;	
				case 5:
					if( m_PushCnt > 0 )
					{
						_mulVal = ClbUtil.GetDoubleXXCnt( m_PushCnt, pushPerMulty, 1 );	
						kind = 1;
					}					
					break;	
				case 6:
					if( m_calcStraightWin > 2 )
					{
						_mulVal = m_calcStraightWin -1;
						kind = 1;
					}	
					break;	
				case 7:
					if( nowPlayer.m_ShakeCnt > 0 )
					{
						_mulVal = ClbUtil.GetDoubleCnt( nowPlayer.m_ShakeCnt, 1 );	
						kind = 1;
					}	
					break;	
				case 8:
					if( m_Mission[7] == m_Winner )
					{
						_mulVal = m_Mission[4];	
						kind = 1;
					}	
					break;	
				case 9:
					if( bChanceSuccess >= 0 )
					{
						_mulVal = chanceMissionMulty;	
						kind = 1;
					}	
					break;	
				case 10:
					if( m_NogameCnt > 0 )
					{
						_mulVal = ClbUtil.GetDoubleCnt( m_NogameCnt, 1 );	
						kind = 1;
					}		
					_addSpaceVal = (int)(Applet.ratio_lcd*15);
					break;
				case 11:
					// 섹시독
					_mulVal = m_sexyBatMulty;	
					kind = 1;					
					break;
					
				case 12:
					// 의상
					_mulVal = nowPlayer.itemMulty_cloth;	
					if( _mulVal <= 1 )
						_mulVal = 0;					
					break;	
					
				case 13:
					// 두수패
					_mulVal = nowPlayer.m_itemMulty;	
					if( _mulVal <= 1 )
						_mulVal = 0;					
					break;	
				}
				
				
				int _dx = (int)(_x + Applet.ratio_lcd * buf[i*2+0]);
				int _dy = (int)(_y + Applet.ratio_lcd * (buf[i*2+1]+15));
				
				if( _mulVal == 1 && ( i == 11 || i == 12 || i == 13 ) )
				{
					Graph.DrawImage( imgTemp_play[8], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( imgTemp_play[13], _dx, _dy, i, 0, 0, 1, 1, 0, null );
				}
				else if( _mulVal == 0 )
				{
					Graph.DrawImage( imgTemp_play[8], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( imgTemp_play[13], _dx, _dy, i, 0, 0, 1, 1, 0, null );
				}
				else
				{
					int gap = (ClbUtil.NumberCount( _mulVal )-1)*10;
					Graph.DrawImage( imgTemp_play[9], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( imgTemp_play[8], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					
					if( i == 4 )
					{
						Graph.DrawImage( imgTemp_play[14], _dx-gap, _dy, i, 0, 0, 1, 1, 0, null );
						Graph.DrawImage( imgTemp_play[11], _dx-10-gap, _dy, nowPlayer.m_GoCnt, 0, 0, 2, 1, 0, null );
					}
					else
					{
						Graph.DrawImage( imgTemp_play[14], _dx-10-gap, _dy, i, 0, 0, 1, 1, 0, null );
					}
					
					if( kind == 1 )
						Graph.DrawImage( imgTemp_play[11], _dx+_addSpaceVal-gap, _dy, 10, 0, 0, 0, 1, 0, null );
					else if( kind == 2 )
						Graph.DrawImage( imgTemp_play[11], _dx+_addSpaceVal-gap, _dy, 11, 0, 0, 0, 1, 0, null );
					
					Graph.DrawNum( imgTemp_play[11], _dx+_addSpaceVal+15-gap, _dy, 0, _mulVal, 0, 1, 0, false );
				}
			}
			
			Graph.SetColor( 0xffbab19e );
			Graph.FillRect_Ex( _x-200, _y+50, 400, 2, 0, 0, 0, null );
		
			DrawResultSimple( _x-170, _y+100, imgTemp_play[11], imgTemp_play[12] );
			
			Graph.SetColor( 0xffbab19e );
			Graph.FillRect_Ex( _x-200, _y+130, 400, 2, 0, 0, 0, null );
			
			Applet.DrawMoney22HorzVirt( m_TurnMoney, _x, _y+200, 50, 1, 1, -2, Applet.imgNumber_Large, Applet.imgMoneyUnitLargy );
		}
		// 밀기아이템 구매.
		else if( gameResult_ex == 3 )
		{		
			int _mx = 90;
			
			_x = lcd_cw;
			_y = lcd_ch-140;
			
			
			
			int[] _buf = { _x-_mx, _x+60, _x+_mx+60 };
			
					Graph.DrawImageScale( imgTemp_play[15], _x, _y, 0, 0, 0, 100, 100, 1, 0, 0, 0, null );
					
					int moveTick;
					for( int i = 0; i < 3; i++ )
					{
						moveTick = 100;
						if( Applet.move_tick < 0 && Applet.moveValue == 10 && i == Applet.store_value )
							moveTick = 100 + (-Applet.move_tick );
						
						if( i == 0 )
							Graph.DrawImageScale( imgTemp_play[17], _buf[i], _y + 120,	0, 0, 0, moveTick, moveTick, 1, 1, 0, 0, null );	
						else
						{
							Graph.DrawImageScale( imgTemp_play[18], _buf[i], _y + 120,	0, 2, 0, moveTick, moveTick, 1, 1, 0, 0, null );	
							Graph.DrawImageScale( imgTemp_play[16], _buf[i], _y + 120,	0, 0, 0, moveTick, moveTick, 1, 1, 0, 0, null );
							
							Graph.DrawNum( Applet.imgNumber_Small, _buf[i]+30, _y+100, 0, SkillBox.CNT_BUY_PUSH[i], 2, 1, 0, true );
						}
						
						Applet.DrawCashMoney(SkillBox.PUSH_CASH_MONEY[i],	_buf[i], _y + 180,	1, 1, -2, 11, Applet.imgNumber_Micro);
					}
					Graph.DrawImage( Applet.imgBtnClr_small, _x+215, _y+5, 0, 0, 0, 1, 1, 0, null );		
					
					if( m_pro_tick < 200 )	
					{
						
						if( m_Winner != 0 )
						{
							Applet.tempString = String.format( "상대방이 승리했습니다." );
							Applet.infoString = String.format( "밀기아이템으로 밀기를 할수 있습니다." );
						}
						else
						{
							Applet.tempString = String.format( "기본 3번밀기를 모두 사용했습니다." );
							Applet.infoString = String.format( "밀기아이템으로 밀기를 더 하실수 있습니다." );
						}
						
						PixelOp.set( Applet.gPixelOp, 1, 200, 0xff000000 );
						Graph.FillRect_Ex( 0, 0, Graph.lcd_w, 60, 0, 0, 0, Applet.gPixelOp );
						
						Applet.DrawShadowString( Graph.lcd_cw, 25, 1, 2, 0xffffffff, 0, Applet.tempString );
						Applet.DrawShadowString( Graph.lcd_cw, 50, 1, 2, 0xffffffff, 0, Applet.infoString );
					}					
		}		
		
		
		
		
		//현재 턴 배팅금 안내
		{
			// 알람창.
			int _tick;
			
			switch( m_step )
			{
			case 1:
				if( m_Pro_runState == 2 )
				{
					_tick= m_pro_tick;
					if( _tick > 3 )
						_tick = 3;
				}
				else
				{
					_tick = m_pro_tick;
					if( _tick > 3 )
						_tick = 3;
						
					_tick = 3 - _tick;
				}
				
				Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, (int)(Applet.ratio_lcd*400), (int)(Applet.ratio_lcd*(200-(_tick*50))), 1, 1, 0, 7, 200, null );
				
				
				if( _tick == 0 )
				{
					Graph.SetColor(0xffffffff);
					
					if( m_Winner == 0 )
					{
						// 플레이어가 이김..
						
						Applet.infoString = String.format( "다음판 밀기 %d 배", ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty,1 )  );
						
						Applet.DrawLargyShadowString( lcd_cw, lcd_ch, 1, 1, 0xffffffff, 0xff000000, Applet.infoString );
					}
					else
					{
						Applet.DrawLargyShadowString( lcd_cw, lcd_ch-15, 1, 1, 0xffffffff, 0xff000000, "상대방이 밀기를 했습니다" );
						Applet.infoString = String.format( "다음판 밀기 %d 배", ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty,1 )  );		
						
						Applet.DrawLargyShadowString( lcd_cw, lcd_ch + 15, 1, 1, 0xffffffff, 0xff000000,  Applet.infoString );
					}
				}
				break;
			}		
		}		
	}
	
}
