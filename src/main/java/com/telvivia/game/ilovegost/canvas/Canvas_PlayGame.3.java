package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameEvtAction;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas{

	/*****/
	/* 멤버변수 */
	/*****/
	public int m_CurrentPro;
	public int m_NextPro;
	public int m_Pro_runState;
	public int m_pro_tick;

	public int m_StrikePower;
	public int m_SoundIndex;	/*  SoundInfo  */

	public GameEvtAction gameEvent = new GameEvtAction();

	public GamePlayer m_Player[] = new GamePlayer[2];	/* 게임손님 */
	public int m_step;

	public BACKCARD m_BCard[] = new BACKCARD[12];

	public int m_delay_state_in;	//	상태가 바뀌는데 딜레이타임
	public int m_delay_state_out;

	public int m_NextState;

	public int m_GameFocus;
	public int m_NextGameFocus;
	public int m_GameFocus_runState;
	public int m_GameFocus_tick;
	public int m_GameFocus_delay;
	
	public int m_CardFlashTick;

	public int pushDrawApply;
	
	public boolean bPlayGostop;

	public int gameResult_ex;

	public int EQX;
	public int EQY;

	public int skillDefenceTick;	/* 스킬 실패 사용가능 tick */


	/* 화면 이미지 */
	public myImage imgIcon_shake_bbak;
	public myImage imgIcon_mission;
	public myImage imgIcon_cornerMark;
	public myImage imgNumberScore;
	public myImage imgBtnItem;
	public myImage imgBtnMenu;
	public myImage imgCardArrow;
	public myImage imgSkillDefence;
	public myImage imgUiScore;
	
	/* 임시 화면이미지 */
	public myImage[] imgTemp_play = new myImage[22];

	/*  게임 컨트롤  */
	public void update() {
		tick++;
		if(pushDrawApply > 0 )
			pushDrawApply--;
		
		m_Player[0].Update();
		m_Player[1].Update();
		if( !gameEvent.bAction )
			if( UpdateScript() )
				return;

		runState_tick++;
		if(skillDefenceTick> 0)
			skillDefenceTick--;		

		if( runState == 2 ) {	/* 종료준비중 */
			
			if( Applet.changeScreen_Id == 5 ) {
				changeRunState(0);
				Applet.updateChangeScreen();
			}
			
			if( tick > 3 ) {
				Applet.updateChangeScreen();
			}
			return;
		}		
	
		m_pro_tick++;
		if( m_Pro_runState == 2) {	/* 종료준비중 */
			if( m_pro_tick > 3 ) {
				ChangeProcessState(m_NextPro);
				m_pro_tick = 1;
			}
		}

		if( m_Pro_runState == 1) {	/* 시작 */
			if( m_pro_tick > 3 ) {
				m_Pro_runState = 0;	/* 진행중 */
			}
		}
		
		switch( m_CurrentPro ) {
		case 30:				/* 찬스 미션 성공 */
			{
				UpdateChanceMissionSuccess();
			}
			break;
			
		case 40:				/* 스테이지 정보 출력 */		
			UpdateStageInfo();
			break;
			
		case 41:				/* 카드 돌리기 */
			UpdateCardGive();
			break;
				
		case 50:				/* 플레이 컨트롤 */
			{
				m_GameFocus_tick++;
				if( m_GameFocus_delay > 0 ) {
					m_GameFocus_delay--;
					if( m_GameFocus_delay == 0  )
						ChangeGameFocus(m_NextGameFocus);
				}
				
				switch( m_GameFocus ) {
				case 4:			/* 스킬선택 */
					if( Applet.skillBox.update() ) {
						DelayGameFocus_Out(0, 1);
					}
					break;

				case 0:			/* 기본 */
					
					if( !gameEvent.bGamePause ) {
						GOSTOP_PlayControl();
					}

					if( gameEvent.bAction )
						EVE_Control();	/* 이벤트 예외처리 갱신 */
					break;
				}
			}
			break;

		case 51:				/* 플레이 결과 */
			UpdatePlayResult();			
			break;			
		}
		
		if( m_SoundIndex >= 0 ) {
			if( m_StrikePower > 0 ) {
				m_SoundIndex = 9;
			}

			Sound.SetEf(m_SoundIndex, 1);
			m_SoundIndex = -1;
			m_StrikePower = 0;	
		}

	}

	public void paint(CanvasData canvasData) {

		switch( m_CurrentPro ) {
			case 30:
				PaintChanceMissionSuccess();
				break;
				
			case 40:
				Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
				PaintStageInfo(imgTemp_play);
				break;

			case 41:
				PaintCardGive();
				break;

			case 50:
				DrawPlayLoop();
				break;				

			case 51:
				if( Applet.getActiveCanvasId() != 67)
				{
					if( gameResult_ex ==	2 )	/* 하이레이트 */
					{
						Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
						Applet.highLowBatting.Paint();					
					}
					else
					{
						Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
						PaintPlayResult();
					}
				}
				break;

			default:
				Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
				break;
		}

		if( Applet.gameScript.scriptMode > 0 ) {
			Applet.gameScript.Draw();
			return;
		}
		
	}// end paint
	

	
	/***
	 * 	스크린 체인지 보통 이때 리소스를 부른다. 
	 *
	 ****/
	public boolean screenChange(int cid, int isfreeOwn, int param2)  {
		
		if( cid == 10000 )	
			freeResource(this.screenId, 0);
		
		this.screenId = cid;
		changeRunState(0);	
		
//	재 장전 시간 즉 재시작
		if( isfreeOwn > 0 ) {
			loadResource(this.screenId, param2);
			initData();
			GOSTOP_SetBoardStyle();

			ChangeProcessState(1);
		}
		
		int _sd = screenId;
		Sound.stop(1);
		TouchSetting(0);
		return true;
	}// end screenChange
	
	
	public void changeRunState(int state) {
		runState = state;
		runState_tick = 0;
	}


	/***
	 *	리소스의 해제를 담당한다. 
	 *   
	 ****/

	public boolean freeResource(int cid, int param2) {
		
		Applet.netManager.adControl.HideBannerAd();
			
		
		cons.SAFE_DELETE_IMAGE(imgIcon_shake_bbak);	imgIcon_shake_bbak	= null;
		cons.SAFE_DELETE_IMAGE(imgIcon_mission);	
		imgIcon_mission = null;
		
		cons.SAFE_DELETE_IMAGE(imgIcon_cornerMark);	
		imgIcon_cornerMark = null;
		
		cons.SAFE_DELETE_IMAGE(imgNumberScore);		
		imgNumberScore = null;
		
		cons.SAFE_DELETE_IMAGE(imgBtnMenu);			
		imgBtnMenu = null;
		
		cons.SAFE_DELETE_IMAGE(imgBtnItem);			
		imgBtnItem = null;
		
		cons.SAFE_DELETE_IMAGE(imgCardArrow);			
		imgCardArrow = null;

		/* 사실상 전체적으로 사용되는 카드 */		
		if( Applet.imgCardHang != null ) {
			for( int i = 0; i < 42; i++ ) {
				cons.SAFE_DELETE_IMAGE(Applet.imgCardHang[i]);
				Applet.imgCardHang[i] = null;
			}
			Applet.imgCardHang = null;
		}

		cons.SAFE_DELETE_IMAGE(imgUiScore);
		imgUiScore = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_dirty);
		Applet.imgEff_card_dirty = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_spc_emergency_free);
		Applet.imgEff_spc_emergency_free = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_strike);
		Applet.imgEff_card_strike = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal_finger);		
		Applet.imgHand_normal_finger = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal);		
		Applet.imgHand_normal = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hang);		
		Applet.imgHand_hang = null;
				
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_take);		
		Applet.imgHand_take = null;
				
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hit);		
		Applet.imgHand_hit = null;		

		Applet.TempImageFreeAll();
		TempImageDeleteAll();
		
		CharacterManager.FreeDataAllCharacter();
		if( Sound.getCurPlayingIndex(16) != 35  )
			Sound.play(35, 0, true, 16);
		bPlayGostop = false;
		System.gc();
		return true;
	}// end freeResource
	
	
	/***
	 *	리소스 로더:  각 이미지 로딩 처리 
	 *
	 ****/
	
	public boolean loadResource(int cid, int param2) {
		Applet.MakeBackImage(1,0,0);
		imgIcon_shake_bbak	 = ClbLoader.CreateImage(38, 0 ,0);	
		imgIcon_mission = ClbLoader.CreateImage(14, 0 ,0);
		imgIcon_cornerMark = ClbLoader.CreateImage(37, 0 ,0);
		imgNumberScore = ClbLoader.CreateImage(208, 0 ,0);
		imgBtnItem = ClbLoader.CreateImage(4, 0 ,0);
		imgBtnMenu = ClbLoader.CreateImage(5, 0 ,0);
		imgCardArrow = ClbLoader.CreateImage(8, 0 ,0);
		imgSkillDefence = ClbLoader.CreateImage(436, 0 ,0);
		imgUiScore = ClbLoader.CreateImage(6, 0 ,0);
		
		/* 카드는 여기서 한번만 */
		if( Applet.imgCardHang == null ) {
			Applet.imgCardHang = new myImage[42];
			for( int i = 0; i < 42; i++ )  {
				Applet.imgCardHang[i] = ClbLoader.CreateImage(4800+i, 0, 0);
			}
		}
		
		if( Applet.imgEff_card_dirty == null )
			Applet.imgEff_card_dirty = ClbLoader.CreateImage(12, 0, 0);
		if( Applet.imgEff_spc_emergency_free == null )
			Applet.imgEff_spc_emergency_free = ClbLoader.CreateImage(11, 0, 0);
		if( Applet.imgEff_card_strike == null )
			Applet.imgEff_card_strike = ClbLoader.CreateImage(13, 15, 0);	
		
		if( Applet.imgHand_normal_finger == null )
			Applet.imgHand_normal_finger = ClbLoader.CreateImage(42, 1, 0);		
		if(Applet.imgHand_normal == null )	
			Applet.imgHand_normal = ClbLoader.CreateImage(43, 1, 0);		
		if(Applet.imgHand_hang == null )	
			Applet.imgHand_hang = ClbLoader.CreateImage(45, 1, 0);		
		if(Applet.imgHand_take== null )	
			Applet.imgHand_take = ClbLoader.CreateImage(44, 1, 0);		
		if(Applet.imgHand_hit == null )	
			Applet.imgHand_hit= ClbLoader.CreateImage(46, 1, 0);		
		
		bPlayGostop = true;
		System.gc();
		return true;
	}// end loadResource
	


	public boolean PrepareGamePlay(boolean isReLoadResource, int subParam) {
		if( isReLoadResource ) {
			freeResource(screenId, 0);
			loadResource(screenId, subParam);
		}
		
		initData();		
		GOSTOP_SetBoardStyle();		
		changeRunState(0);
		return true;
	}

	public void StartGamePlay() {
		ChangeProcessState(1);
	}
	

	/* 임시 이미지 제거 */	
	public void TempImageDeleteAll() {
		for( int i = 0 ;i < 22; i++ ) {
			cons.SAFE_DELETE_IMAGE(imgTemp_play[i]);
			imgTemp_play[i] = null;
		}
	}
	
	public void TempImageDelete(int id) {
		cons.SAFE_DELETE_IMAGE(imgTemp_play[id]);
		imgTemp_play[id] = null;
	}
	
	public void changeNextScreenPush(int id, int param1, int param2, int param3) {
		if( Applet.KeyPressCheck(17) ) 
			Sound.SetEf(11, 0);
		else
			Sound.SetEf(1, 0);

		Applet.postScreenPush(id, param1, param2, param3);
		tick = 0;		

	}

	public void changeNextScreenDirect(int id, int param1, int param2, int param3) {
		if( id != 40 ) 
			if( id != 41 ) {
				if( Applet.KeyPressCheck( 17 ) )	
					Sound.SetEf(11, 0);
				else
					Sound.SetEf(1, 0);
			}
		
		Applet.postScreenChange(id, param1, param2, param3);
	}
	

	public void UserChangeCard() { 
		m_CardFlashTick= -1; 
		Sound.SetEf(5, 0);
	}
	
	
	public void SetEGXY(int id)
		{ EQX = m_BCard[id].x; EQY = m_BCard[id].y; }

	
	public void DelayState_Out(int next, int delay) {
		m_delay_state_out = delay;
		m_NextState = next; 
	}
	
	public void DelayState_In(int next, int delay) {
		m_delay_state_in = delay;
		m_NextState = next;
	}
	
	public void DelayGameFocus_Out(int next, int delay) {
		if( m_GameFocus== 1 || m_GameFocus== 2 ) {
			if( m_GameFocus != next ) {
				CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
				CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);
			}
		}
		m_GameFocus_delay = delay;
		m_NextGameFocus = next;
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 2;	/* 종료준비중 */
		TempImageDeleteAll();
		System.gc();
	}
	
	public void DelayGameFocus_In(int next, int delay) {
		m_GameFocus_delay = delay;
		m_NextGameFocus = next;
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 1;	/* 시작 */
		TempImageDeleteAll();
		
		if( next == 1 || next == 2 ) {
			m_step = 0;
			Applet.charViewState_tick = 0;
			imgTemp_play[0] =ClbLoader.CreateImage(422, 0, 0);
			imgTemp_play[1] =ClbLoader.CreateImage(423, 0, 0);			
			imgTemp_play[2] =ClbLoader.CreateImage(35, 0, 0);
			imgTemp_play[3] =ClbLoader.CreateImage(36, 0, 0);
			imgTemp_play[4] =ClbLoader.CreateImage(205, 0, 0);
			imgTemp_play[5] =ClbLoader.CreateImage(612, 0, 0);			
			imgTemp_play[6] =ClbLoader.CreateImage(7, 0, 0);
			imgTemp_play[10]=ClbLoader.CreateImage(m_Player[0].gameCha.cha_kind+5001, 0, 0);
			imgTemp_play[11]=ClbLoader.CreateImage(m_Player[1].gameCha.cha_kind+5001, 0, 0);
		}
		return;
	}	
	
	public void ChangeGameFocus(int focus)	{
		m_GameFocus = focus;
		m_GameFocus_tick = 0;
		TouchSetting(0);
	}
	
	public void ChangeProState_RunState(int state) {
		m_Pro_runState = state;
		m_pro_tick = 0;		
	}

	public void ChangeNextProPush(int next) {
		m_NextPro = next;
		ChangeProState_RunState(2);
	}
	
}
