/*
 * Runs a small fixed queue of up to three in-game events, such as popups, animations, warnings and
 * a number roulette, that pause or overlay play. Set fills the next free slot: it loads images or
 * animation containers and plays sound and voice, though some kinds only make a sound and are
 * never queued. Run is called each frame and moves every slot through run states 1 (entering), 0
 * (running), 2 (leaving) and 3 (end at once), freeing slots as they finish. InputKey and ForceExit
 * push slots into states 2 or 3 early. Draw paints each slot by kind, and Free compacts the queue
 * and recomputes the pause flags; init must run first because it allocates the slots.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.KeyAniManager;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class GameEvtAction {
	/**
	 * Kind codes run from 0 to 41 with no gaps, and that order matters: Set, ForceExit, ImgRelease
	 * and Draw test ranges such as EVEACT_GWANG_3..EVEACT_GWANG_5 or EVEACT_GODORY..EVEACT_CHODAN
	 * and use offsets from the first kind of a group, so inserting or reordering kinds changes
	 * which resources and voices are chosen.
	 */
	public static final int EVEACT_NONE		= 0;
	public static final int EVEACT_HEADING	= 1;
	public static final int EVEACT_MISSION	= 2;
	public static final int EVEACT_FIRST_GO	= 3;
	public static final int EVEACT_GO		= 4;
	public static final int EVEACT_STOP		= 5;
	public static final int EVEACT_SHAKE	= 6;
	public static final int EVEACT_CARD_4	= 7;
	public static final int EVEACT_NINECARD_COM = 8;	// 9장 완성
	public static final int EVEACT_WARN_GODORY= 9;	// 고돌에 걸릴수 있으니 주의.
	public static final int EVEACT_WARNING_CHUNG = 10;	// 쪽됨 주의.
	public static final int EVEACT_WARNING_HONG = 11;	// 쪽됨 주의.
	public static final int EVEACT_WARNING_CHO	 = 12;	// 쪽됨 주의.
	public static final int EVEACT_WARNING_GWANG = 13;	// 쪽됨 주의.
	public static final int EVEACT_TAKE_PEE		 = 14;	// 피땄습니다.
	public static final int EVEACT_TAKE_PEE_NOT	 = 15;	// 피 못땄음. 먹이감 없음.
	public static final int EVEACT_TAKE_PEE_LACK = 16;	// 피 못땄음. 남은 피가 없음.

	public static final int EVEACT_TAKE_CARD		= 17;	// 멍박 땄다.
	public static final int EVEACT_TAKE_CARD_NOT	= 18;	// 멍박 못땄음.
	public static final int EVEACT_FORCE_GOPAK 		= 19;

	public static final int EVEACT_ROULETTE_PLUS	= 20;	// 룰렛 +
	public static final int EVEACT_ROULETTE_MULTY	= 21;	// 룰렛 x
	
	public static final int EVEACT_GWANG_3			= 22;	// 광3 팝업
	public static final int EVEACT_GWANG_4			= 23;	// 광4 팝업
	public static final int EVEACT_GWANG_5			= 24;	// 광5 팝업
	
	public static final int EVEACT_GODORY			= 25;	// 고돌 팝업
	public static final int EVEACT_CHUNGDAN			= 26;	// 청단 팝업
	public static final int EVEACT_HONGDAN			= 27;	// 홍단 팝업
	public static final int EVEACT_CHODAN			= 28;	// 초단 팝업
	public static final int EVEACT_EQUALHIT			= 29;	// 자뻑 팝업
	public static final int EVEACT_KISS				= 30;	// 폭탄 키스방 
	public static final int EVEACT_BBAK				= 31;	// 뻑 팝업.
	public static final int EVEACT_BBAK_FIRST		= 32;	// 첫번째뻑 팝업.
	public static final int EVEACT_BBAK_STRITE		= 33;	// 여러번 뻑 팝업.
	public static final int EVEACT_BBAK_3			= 34;	// 연속으로 3번 뻑 팝업.
	public static final int EVEACT_ALL_THREE		= 35;	// 이시방에 다 없어 지움.
	public static final int EVEACT_BOMB				= 36;	// 폭탄 내고 같은 카드 내는 시방
	public static final int EVEACT_EAT_BBAK			= 37;	// 상대방 뻑 카드 먹을때 이펙트? 
	
	public static final int EVEACT_MISSION_CLEAR	= 38;	// 미션 클리어 
	public static final int EVEACT_MISSION_CHANCE	= 39;	// 찬스 미션당첨..
	public static final int EVEACT_NAGARY			= 40;	// 나가리.
	public static final int EVEACT_STAGEINFO		= 41;	// 스테이지 결과보고를 백그라운드에서.
	public static final int EVEACT_MAXNUMBER		= 42;
	
	/**
	 * Capacity of eventPart; once eventCnt reaches it, Set drops new events without loading or
	 * playing anything.
	 */
	public static final int GAME_EVENT_MAXNUM	= 3;
	public EvtActionPart[] eventPart;
	/**
	 * Slots 0..eventCnt-1 are live in arrival order, and Free shifts later slots down so there are
	 * no gaps.
	 */
	public int eventCnt;
	/**
	 * Stays true while any live slot has its own bGamePause set; Free recomputes it after each
	 * removal.
	 */
	public boolean bGamePause;	// 보통 멈춤.
	/**
	 * Set turns this on and Free turns it off only when the last slot goes, and Run does nothing
	 * while it is false.
	 */
	public boolean bAction;		// 부가적인멈춤.
	
	/**
	 * Must be called before Set, Run or Draw, because those index eventPart directly.
	 */
	public void init() {
		eventPart = new EvtActionPart[GAME_EVENT_MAXNUM];
		for(int i = 0 ; i < GAME_EVENT_MAXNUM ; ++i)
			eventPart[i] = new EvtActionPart();
		
		bGamePause = false;
		bAction = false;
		eventCnt = 0;
		
		// Each slot has two animation-container references and five image references, the same
		// bounds ImgRelease walks when it deletes them.
		for(int i = 0 ; i < GAME_EVENT_MAXNUM ; ++i) {
			eventPart[i].aniContainer[0] = null;
			eventPart[i].aniContainer[1] = null;
			for(int j = 0 ; j < 5 ; ++j)
				eventPart[i].ppImg[j] = null;
		}
	}

	/**
	 * A roulette's mEventParam is a scroll offset in pixels; each value takes 140 pixels, so the
	 * five entries repeat every 700.
	 */
	public static final int ROULETTE_ITEM_ONE_HEIGHT	= 140;
	public static final int ROULETTE_ITEM_ARRAY_MAXNUM	= 5;
	/**
	 * Values in strip order: an aligned offset of k*140 shows entry k mod 5.
	 */
	public static final int[] rouletteItemArray = {2,3,4,5,6};
	/**
	 * Written by Run with the value the roulette stops on, just before that slot starts leaving.
	 */
	public int restoreVal;	// 리턴받기위해.
	
	// runState: 0 진행, 1 등장, 2 퇴장, 3 즉시 종료
	public boolean InputKey(ClbCanvas canvas, int flag) {
		if ( flag == 0 )	return false;
		
		for ( int i = 0 ; i < eventCnt ; ++i ) {
			if ( eventPart[i].runState != 2
				&& eventPart[i].runState != 1) {
				switch(eventPart[i].mEventKind) {
				// GO and STOP end at once (state 3) instead of playing the leave phase.
				case GameEvtAction.EVEACT_STOP:
				case GameEvtAction.EVEACT_GO:
					if(eventPart[i].mTick > eventPart[i].skipOutTick) {
						ChangeRunState(i, 3);
					}
					break; 
				case GameEvtAction.EVEACT_ROULETTE_PLUS:
				case GameEvtAction.EVEACT_ROULETTE_MULTY: {
					// Only the local user (user 0) can stop a roulette; this sets the same phase
					// flag that Run sets on its random timeout, switching it to slow-down.
					if (eventPart[i].mEventUser == 0)
						eventPart[i].mEventParam_2 = 1;	// 스톱.  
					break;
				}
				case GameEvtAction.EVEACT_GWANG_3:
				case GameEvtAction.EVEACT_GWANG_4:
				case GameEvtAction.EVEACT_GWANG_5:
				case GameEvtAction.EVEACT_GODORY:
				case GameEvtAction.EVEACT_CHUNGDAN:
				case GameEvtAction.EVEACT_HONGDAN:
				case GameEvtAction.EVEACT_CHODAN:
				case GameEvtAction.EVEACT_EQUALHIT:
				case GameEvtAction.EVEACT_KISS:
				case GameEvtAction.EVEACT_BBAK:
				case GameEvtAction.EVEACT_BBAK_FIRST:
				case GameEvtAction.EVEACT_BBAK_STRITE:
				case GameEvtAction.EVEACT_BBAK_3:
				case GameEvtAction.EVEACT_ALL_THREE:
				case GameEvtAction.EVEACT_BOMB: {
					if (eventPart[i].mTick > eventPart[i].skipOutTick) {
						ChangeRunState(i, 3);
					}	
					break;
				}
				case GameEvtAction.EVEACT_MISSION_CLEAR:
				case GameEvtAction.EVEACT_MISSION_CHANCE:
				case GameEvtAction.EVEACT_NAGARY: {
					if (eventPart[i].mTick > eventPart[i].skipOutTick) {
						ChangeRunState(i, 3);
					}
					break;
				}
				// These kinds never reach a slot because Set returns before queuing them, so they
				// have nothing to skip.
				case GameEvtAction.EVEACT_TAKE_PEE:
					break;
				case GameEvtAction.EVEACT_TAKE_PEE_NOT:
					break;
				case GameEvtAction.EVEACT_TAKE_PEE_LACK:
					break;
				case GameEvtAction.EVEACT_TAKE_CARD:
					break;
				case GameEvtAction.EVEACT_TAKE_CARD_NOT:
					break;
				// Other kinds, such as MISSION, SHAKE, CARD_4, the warnings, FIRST_GO, FORCE_GOPAK
				// and STAGEINFO, leave through state 2 so their exit slide plays, and
				// ChangeRunState plays the exit sound for some of them.
				default:
					if(eventPart[i].mTick > eventPart[i].skipOutTick) {
						ChangeRunState(i, 2);
					}
					break;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * mPlayer is the current player, not necessarily mEventUser, and its character style picks the
	 * voice. The meaning of the three params depends on the kind: BBAK, BOMB, EQUALHIT and KISS
	 * use mEventParam and mEventParam_2 as a screen position in Draw; a roulette uses all three as
	 * scroll offset, phase flag and aligned-tick counter; TAKE_CARD passes mEventParam to
	 * GetCardCount.
	 */
	public void Set(ClbCanvas canvas, int mEventUser, int mEventKind, int mEventParam, int mEventParam_2, int mEventParam_3)	{
		Canvas_PlayGame	canv = (Canvas_PlayGame)canvas;
		GamePlayer	mPlayer = canv.m_Player[canv.m_CurPlayer];
		EvtActionPart	item;
	
		if ( mEventKind == EVEACT_HEADING ) {	// 해딩은 이벤트로 쌓지 않고 소리만 낸다.
			Sound.VibrationSet(20, 600);
	
			Applet.SetVoiceSound(mPlayer.gameCha.m_style, 52, 3, 0,0);	// 헤딩주의!
			// The effect chosen depends on whether the local user raised it while player 0 has
			// called go at least once.
			if (mEventUser == 0 && canv.m_Player[0].m_GoCnt > 0 ) {	// 내가 go하고, 상대편이 헤딩했을 때..
				Sound.SetEf(28, 0);
			} else {
				Sound.SetEf(27, 0);
			}
			return;
		}
	
		// Voice only: m_ThreeFlag above 1 becomes 1, otherwise 0.
		if ( mEventKind == EVEACT_EAT_BBAK ) {
			Applet.SetVoiceSound(mPlayer.gameCha.m_style, 3, mPlayer.m_ThreeFlag>1?1:0, mPlayer.m_PeeCnt, mPlayer.m_VScore);
			return;
		}
	
		// These kinds only play a voice and are never queued; PEE_NOT, PEE_LACK and TAKE_CARD_NOT
		// make no sound at all.
		if ( mEventKind==EVEACT_TAKE_PEE || mEventKind==EVEACT_TAKE_PEE_NOT
			|| mEventKind==EVEACT_TAKE_PEE_LACK || mEventKind==EVEACT_TAKE_CARD
			|| mEventKind==EVEACT_TAKE_CARD_NOT ) {
			if ( mEventKind==EVEACT_TAKE_PEE ) {
				// Plays only if the other player has a count above zero for card group 8.
				if ( mPlayer.OtherPlayer.GetCardCount(8) > 0 )		// 피가 없는 경우엔 보여주지 않는다.
					Applet.SetVoiceSound(mPlayer.gameCha.m_style, 4, mEventParam, 0,0);
			} else if ( mEventKind == EVEACT_TAKE_CARD ) {
				if (mPlayer.OtherPlayer.GetCardCount(mEventParam) > 0)	// 상대에게 해당 카드가 없는 경우엔 보여주지 않는다.
					Applet.SetVoiceSound(mPlayer.gameCha.m_style, 5, 1, mEventParam, 0);
			}
			return;
		}
	
		// Full queue: the event is dropped silently.
		if ( eventCnt >= GAME_EVENT_MAXNUM ) return;
		item = eventPart[eventCnt];
		item.mEventKind = mEventKind;
		item.mEventUser = mEventUser;
		item.mEventParam = mEventParam;
		item.mEventParam_2 = mEventParam_2;
		item.mEventParam_3 = mEventParam_3;
	
		item.mTick = 0;
		// Every queued event starts in state 1 (entering); ChangeRunState also clears mTick.
		ChangeRunState(eventCnt, 1);
		bAction = true;
	
		// HEADING has already returned above, so every event that gets this far sets both pause
		// flags.
		if (mEventKind!=EVEACT_HEADING) {		// 해딩은 멈추지 않고 순간에 밴감만 그려준다.
			bGamePause = true;
			item.bGamePause = true;
		} else {
			item.bGamePause = false;
		}
		// 60 ticks is the default life, and the cases below may change it. skipOutTick is not
		// reset here, so a kind that doesn't set it keeps whatever value this slot object already
		// holds.
		item.maxTick = 60;
	
		switch(mEventKind) {
			// ppImg[0..2] are the three images DrawMissionPopup reads as mImg[0..2].
			case EVEACT_MISSION: { // 미션 달성시..
				item.maxTick = 80;
	
				item.skipOutTick = 5;
	
				item.ppImg[0] = ClbLoader.CreateImage(602,0,0);
				item.ppImg[1] = ClbLoader.CreateImage(413,0,0);
				item.ppImg[2] = ClbLoader.CreateImage(204,0,0);
	
				Sound.SetEf(18, 0);
	
				break;
			}
			// maxTick equals skipOutTick, so the earliest moment input can skip it is also the
			// tick when Run ends it.
			case EVEACT_FORCE_GOPAK:  {
				item.skipOutTick = 20;
				item.maxTick = 20;
	
				// (m_CurPlayer+1)%2 picks the other of the two players, whose style and score are
				// passed to the voice.
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 17, canv.m_Player[(canv.m_CurPlayer+1)%2].gameCha.m_style, 0, canv.m_Player[(canv.m_CurPlayer+1)%2].m_VScore);
				break;
			}
			// Draw has no case for this kind, so it only holds the pause for about 10 ticks and
			// plays a sound.
			case EVEACT_FIRST_GO: { //3장 Go로 인한 고 멈춤.
				item.maxTick = 10;
				Sound.SetEf(20, 0);
				break;
			}
			case EVEACT_GO: { // Go
				item.skipOutTick = 15;
	
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 1, mPlayer.m_GoCnt, (int)canv.m_TurnScore, canv.m_Player[(canv.m_CurPlayer+1)%2].m_VScore);
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10412);
				// The animation resource id moves up by go count minus one; for example, a third
				// go uses the base id plus 2.
				if(mPlayer.m_GoCnt > 1)	item.aniContainer[0].res_id_List[0] += (mPlayer.m_GoCnt - 1);
				// Sets the raising user's character to motion 0, face 1 and flip 1 for the strip
				// Draw paints; ImgRelease later frees character data for player 1's character.
				CharacterManager.ChangeMotion(canv.m_Player[item.mEventUser].gameCha.cha_kind, 0, 0);
				CharacterManager.GetGameCharByIndex(canv.m_Player[item.mEventUser].gameCha.cha_kind).draw_state = 0;
				CharacterManager.ChangeFace(canv.m_Player[item.mEventUser].gameCha.cha_kind, 1); 
				CharacterManager.ChangeFlip(canv.m_Player[item.mEventUser].gameCha.cha_kind, 1);
				break;
			}
			case EVEACT_STOP: {	// STOP
				item.skipOutTick = 15;
	
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 0, mPlayer.m_GoCnt, canv.m_TurnMoney , mEventUser);
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10413);
	
				CharacterManager.ChangeMotion(canv.m_Player[item.mEventUser].gameCha.cha_kind, 0, 0);
				CharacterManager.GetGameCharByIndex(canv.m_Player[item.mEventUser].gameCha.cha_kind).draw_state = 0;
				CharacterManager.ChangeFace(canv.m_Player[item.mEventUser].gameCha.cha_kind, 1); 
				CharacterManager.ChangeFlip(canv.m_Player[item.mEventUser].gameCha.cha_kind, 1);
	
				break;
			}
			// ppImg[1] is the image Draw rotates back and forth; ppImg[0] is passed to
			// DrawCardPopup but is not loaded here.
			case EVEACT_SHAKE: {	//흔들이..
				item.maxTick = 40;
				item.skipOutTick = 10;
	
				item.ppImg[1] = ClbLoader.CreateImage(438,0,0);
				Sound.SetEf(14, 0);
	
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 13, 0, 0,0);
				break;
			}
			case EVEACT_CARD_4: { // 4장 이상 내면 흥분..
				item.maxTick = 60;
				item.skipOutTick = 10;
	
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 12, 0, 0,0);
				break;
			}
			// ppImg[0] holds one frame per warning, and Draw picks frame mEventKind -
			// EVEACT_WARN_GODORY (0..4).
			case EVEACT_WARN_GODORY: 
			case EVEACT_WARNING_CHUNG:
			case EVEACT_WARNING_HONG:
			case EVEACT_WARNING_CHO:
			case EVEACT_WARNING_GWANG: { // 고돌,쪽됨.. 될수있으니 주의.
				item.maxTick = 11;
				item.skipOutTick = 5;
	
				item.ppImg[0] = ClbLoader.CreateImage(9,255,0);
				Sound.SetEf(21, 0);
	
				break;
			}
			case EVEACT_MISSION_CLEAR: {
				item.skipOutTick = 10;
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10401);
				Sound.SetEf(19, 0);
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 53, 2, 0,0);
				break;
			}
			case EVEACT_MISSION_CHANCE: {
				item.skipOutTick = 10;
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10402);
				Sound.SetEf(19, 0);
				break;
			}
			case EVEACT_GWANG_3: 
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5: {
				item.skipOutTick = 10;
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10414);
				item.aniContainer[1] = ClbLoader.CreateAniContainer(10415);
				// The second container's id moves up by 0, 1 or 2 for GWANG_3, GWANG_4 and
				// GWANG_5.
				item.aniContainer[1].res_id_List[0] += mEventKind - GameEvtAction.EVEACT_GWANG_3;
	
				// Hero skill cloth is loaded only when gameData[15] is nonzero, the local user
				// raised the event and the hero has that skill. skill_no is 4, 5 or 6 here and
				// 0..3 in the GODORY group, so the two groups never share a number.
				if (Applet.gameData[15] != 0 && item.mEventUser == 0) {
					int	skill_no = mEventKind + 4 - EVEACT_GWANG_3; 
					int op = CharacterManager.defaultHeroData.GetClothSkill_Game(skill_no);
					if (op != 0) {
						Applet.womanRoom.LoadHeroSkillCloth(skill_no);
						Applet.womanRoom.scSpecialMotion.curMotion = 1;
						Applet.womanRoom.scSpecialMotion.tick = 0;
					}
				}
	
				// The voice argument mEventKind + 3 - EVEACT_GWANG_3 is 3, 4 or 5.
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 10, mEventKind + 3 - EVEACT_GWANG_3, mPlayer.m_VScore, canv.m_Player[(canv.m_CurPlayer+1)%2].m_VScore);
				break;
			}
			case EVEACT_GODORY: 
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN: 
			case EVEACT_CHODAN: {
				item.skipOutTick = 10;
				// Animation id and voice id both move up by 0..3 across GODORY, CHUNGDAN, HONGDAN
				// and CHODAN.
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10403+ mEventKind-GameEvtAction.EVEACT_GODORY);
				if (Applet.gameData[15] != 0 && item.mEventUser == 0) {
					int	skill_no = mEventKind + 0 - EVEACT_GODORY; 
					int op = CharacterManager.defaultHeroData.GetClothSkill_Game(skill_no);
					if (op != 0) {
						Applet.womanRoom.LoadHeroSkillCloth(skill_no);
						Applet.womanRoom.scSpecialMotion.curMotion = 1;
						Applet.womanRoom.scSpecialMotion.tick = 0;
					}
				}
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 6 + mEventKind-GameEvtAction.EVEACT_GODORY, 0, 0,0);
				break;
			}
			case EVEACT_EQUALHIT: {
				item.skipOutTick = 10;
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10409);
				Sound.SetEf(17, 10);
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 53, 2, 0,0);
				break;
			}
			case EVEACT_KISS: {
				item.skipOutTick = 10;
				
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10408);
				Sound.SetEf(16, 10);
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 53, 2, 0,0);
				break;
			}
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3: {
				item.skipOutTick = 10;
				
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10400);
				// Plain BBAK uses the base animation; FIRST, STRITE and _3 add 1, 2 and 3.
				if (mEventKind > EVEACT_BBAK) {
					item.aniContainer[0].res_id_List[0] += mEventKind - EVEACT_BBAK;
				}

				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 2, mEventKind, mPlayer.m_PeeCnt, mPlayer.m_VScore);
				break;
			}
			case EVEACT_ALL_THREE: {
				item.skipOutTick = 10;
				
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10407);
				Sound.SetEf(13, 10);
				Applet.SetVoiceSound(mPlayer.gameCha.m_style, 53, 2, 0,0);
				break;
			}
			case EVEACT_BOMB: {
				item.skipOutTick = 10;
				
				item.aniContainer[0] = ClbLoader.CreateAniContainer(10410);
				Sound.SetEf(15, 0);
				break;
			}
			// skipOutTick 1 lets a press close the stage report almost at once. The four images
			// are handed to PaintStageInfo in Draw.
			case EVEACT_STAGEINFO: {	
				ClbUtil.GetDoubleXXCnt(canv.m_PushCnt, canv.pushPerMulty, 1);
				ClbUtil.GetDoubleCnt(canv.m_NogameCnt, 1);
				item.maxTick = 60;
				item.skipOutTick = 1;
				item.ppImg[0] = ClbLoader.CreateImage(610,0,0);
				item.ppImg[1] = ClbLoader.CreateImage(1214,0,0);
				item.ppImg[2] = ClbLoader.CreateImage(417,0,0);
				item.ppImg[3] = ClbLoader.CreateImage(1201,255,0);
				Sound.SetEf(4, 0);
				break;
			}
			// The roulette kinds, NAGARY and any other kind without a case get no resources here
			// and keep the 60-tick default.
			default:
				break;
		}
	
		// The count moves up only after the slot is filled, so Run and Draw never see a half-set
		// slot.
		++eventCnt;
	}
	
	/**
	 * Every state starts counting from 0 because mTick is reset here. Entering state 2 plays an
	 * exit sound only for STAGEINFO, MISSION and SHAKE.
	 */
	public void ChangeRunState(int i, int runState)	{
		eventPart[i].runState = runState;
		eventPart[i].mTick = 0;
		if(runState == 2 && (eventPart[i].mEventKind == EVEACT_STAGEINFO
				|| eventPart[i].mEventKind == EVEACT_MISSION || eventPart[i].mEventKind == EVEACT_SHAKE))	// 미션,흔들기
			Sound.SetEf(2, 0);
	}
	
	/**
	 * Sends every slot not already leaving to an end. GO, STOP, the range GWANG_3..BOMB (kinds 22
	 * to 36) and MISSION_CLEAR, MISSION_CHANCE and NAGARY end at once; all others, including the
	 * roulette, get state 2. The next Run call frees them.
	 */
	public void ForceExit() {
		for (int i = 0; i < eventCnt; ++i) {
			if ( eventPart[i].runState != 2 ) {
				if (eventPart[i].mEventKind == EVEACT_GO || eventPart[i].mEventKind == EVEACT_STOP) {	// go,stop
					ChangeRunState(i, 3);
				}
				else if (eventPart[i].mEventKind >= EVEACT_GWANG_3 && eventPart[i].mEventKind<=EVEACT_BOMB
					|| eventPart[i].mEventKind==EVEACT_MISSION_CLEAR
					|| eventPart[i].mEventKind==EVEACT_MISSION_CHANCE || eventPart[i].mEventKind==EVEACT_NAGARY) {
					ChangeRunState(i, 3);
				} else 
					ChangeRunState(i, 2);
			}
		}
	}
	
	/**
	 * Goes from back to front because each Free shifts later slots down; going forward by index
	 * would skip the slot moved into the freed index.
	 */
	public void FreeAll() {
		for(int i = eventCnt - 1 ; i >= 0 ; --i) {
			Free(i);
		}
	}
	
	/**
	 * Releases slot num's resources, then closes the gap. When at most one slot was live, it
	 * clears the count and both flags, and the slot is not shifted.
	 */
	public void Free(int num) {
		ImgRelease(num);
		if(eventCnt <= 1) {
			eventCnt = 0;
			bAction = false;
			bGamePause = false;
			return;
		}
	
		for(int i = num ; i < eventCnt - 1 ; ++i) {
			eventPart[i].copy(eventPart[i+1]);
		}
		--eventCnt;
		
		// Rebuilds the queue pause as the OR of the remaining slots' own flags.
		if (bGamePause) {
			bGamePause = false;	// 체크.
			for (int i = 0; i < eventCnt; ++i)	bGamePause |= eventPart[i].bGamePause;
		}
	}
	
	public void ImgReleaseAll() {
		for(int i = 0 ; i < eventCnt ; ++i) {
			ImgRelease(i);
		}
	}
	
	/**
	 * References are set to null after deletion so a reused slot does not delete them twice. For
	 * GO and STOP it always frees player 1's character data, whichever user raised the event. For
	 * the GWANG and GODORY groups it releases the hero skill cloth, whether or not Set loaded one.
	 */
	public void ImgRelease(int i) {
		EvtActionPart	item;
		item = eventPart[i];
		for(int j = 0 ; j < 2 ; ++j){
			cons.SAFE_DELETE_ANICONTAINER(item.aniContainer[j]);
			item.aniContainer[j] = null;
		}
		for(int j = 0 ; j < 5 ; ++j) {
			cons.SAFE_DELETE_IMAGE(item.ppImg[j]);
			item.ppImg[j] = null;
		}
		if (item.mEventKind == EVEACT_GO || item.mEventKind == EVEACT_STOP) CharacterManager.FreeData(((Canvas_PlayGame)Applet.canvas_play).m_Player[1].gameCha.cha_kind);
		else if (item.mEventKind >= EVEACT_GWANG_3 && item.mEventKind <= EVEACT_GWANG_5
			|| item.mEventKind >= EVEACT_GODORY && item.mEventKind <= EVEACT_CHODAN)	Applet.womanRoom.FreeHeroSkillCloth();
	}
	
	/**
	 * Advances all slots by one frame and returns true if any slot was freed or finished leaving.
	 * When Free runs inside the loop, the slot shifted into index i is not visited until the next
	 * call.
	 */
	public boolean Run(ClbCanvas canvas, int flag) {
		Canvas_PlayGame	canv = (Canvas_PlayGame)canvas;
		EvtActionPart	item;
		int		ret = 0;
		if (!bAction)	return false;
		for(int i = 0 ; i < eventCnt ; ++i) {
			item = eventPart[i];
			item.mTick++;
			if ( item.runState == 3 ) { // 아웃단계 삭제.
				Free(i);
				ret = 1;
			} else if ( item.runState == 2 ) {
				// Leaving lasts until mTick reaches 4. When MISSION, STAGEINFO or the mission
				// popups finish leaving, touch handling is reset through TouchSetting(0).
				if(item.mTick > 3) {
					Free(i);
					if ( item.mEventKind==EVEACT_STAGEINFO || item.mEventKind==EVEACT_MISSION 
						|| item.mEventKind==EVEACT_MISSION_CLEAR || item.mEventKind==EVEACT_MISSION_CHANCE ) {
						canv.TouchSetting(0);
					}
					ret = 1;
				}
				continue;
			} else if ( item.runState == 1 ) {
				// Entering lasts until mTick reaches 4, and mTick is not reset, so the running
				// phase keeps counting from the time the slot was queued.
				if(item.mTick > 3) {
					item.runState = 0;
				}
			} else {
				// On tick 5 the touch screen is reset and a single full-screen button with code 16
				// is registered for this popup.
				if(item.mTick == 5) {
					TouchScreen.init();
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
				}
			}
	
			switch(item.mEventKind) {
				case EVEACT_MISSION:
				case EVEACT_SHAKE:
				case EVEACT_CARD_4:
				case EVEACT_WARN_GODORY:
				case EVEACT_WARNING_CHUNG:
				case EVEACT_WARNING_HONG:
				case EVEACT_WARNING_CHO:
				case EVEACT_WARNING_GWANG:
				case EVEACT_STAGEINFO: {
					// These kinds leave through state 2 once past maxTick; for example, a warning
					// with maxTick 11 starts leaving at tick 12.
					if(item.mTick > item.maxTick) {
						ChangeRunState(i, 2);
					}
					break;
				}
				case EVEACT_FIRST_GO:
				case EVEACT_GO:
				case EVEACT_STOP:
				case EVEACT_FORCE_GOPAK:
				case EVEACT_GWANG_3:
				case EVEACT_GWANG_4:
				case EVEACT_GWANG_5:
				case EVEACT_GODORY:
				case EVEACT_CHUNGDAN:
				case EVEACT_HONGDAN:
				case EVEACT_CHODAN:
				case EVEACT_EQUALHIT:
				case EVEACT_KISS:
				case EVEACT_BBAK:
				case EVEACT_BBAK_FIRST:
				case EVEACT_BBAK_STRITE:
				case EVEACT_BBAK_3:
				case EVEACT_ALL_THREE:
				case EVEACT_BOMB: 
				case EVEACT_MISSION_CLEAR:
				case EVEACT_MISSION_CHANCE:
				case EVEACT_NAGARY: {
					// These kinds end at once after maxTick; Draw may end them sooner when their
					// animation container reports it is done.
					if(item.mTick > item.maxTick) ChangeRunState(i, 3);
					break;
				}
				case EVEACT_ROULETTE_PLUS:
				case EVEACT_ROULETTE_MULTY: {
					// Spin phase: the offset grows 70 per tick until a random limit of
					// ClbUtil.Rand(20)+20 ticks, drawn fresh each tick. Slow phase: the offset
					// grows 10 per tick until it is a multiple of 140. It then stays put while
					// mEventParam_3 counts, and after 31 aligned ticks the value is taken.
					if ( item.runState == 0 ) {
						if (item.mEventParam_2 == 0) {	// 일정수치 이전까지는 무한으로 돌아가고...(자동유도 스톱)
							item.mEventParam += 70;
							if (item.mTick > ClbUtil.Rand(20)+20) {	// 랜덤으로 중단
								item.mEventParam_2 = 1;	// 일시정지  
							}
						} else {
							if (item.mEventParam % 140 == 0) {	// 140pixcel 단위마다 1씩증가.
								++item.mEventParam_3;
								if (item.mEventParam_3 > 30) {
									// For example, offset 980: 980 % 700 = 280, 280 / 140 = 2, so
									// restoreVal = rouletteItemArray[2] = 4.
									int	temp = item.mEventParam%(140*ROULETTE_ITEM_ARRAY_MAXNUM);
									restoreVal = rouletteItemArray[temp/ROULETTE_ITEM_ONE_HEIGHT];
									ChangeRunState(i, 2);
								} else {
									if (item.mEventParam_3 == 1) {
										Sound.SetEf(20, 0);
									}
								}
							} else {
								item.mEventParam += 10;
							}
						}
					}
					break;
				}
				// Any kind with no case here, such as EVEACT_NONE, is freed after 3 ticks.
				default:
					if(item.mTick > 3) {
						Free(i);
						ret = 1;
					}
					break;
			}
		}
	
		return (ret==1?true:false);
	}
	
	/**
	 * Slot 0's kind decides whether the whole screen is dimmed first. Then every live slot is
	 * painted in queue order, so later slots appear on top. x and y are shared across the loop, so
	 * a slot that sets them changes the start values for slots drawn after it.
	 */
	public void Draw(ClbCanvas canvas)	{
		Canvas_PlayGame	canv = (Canvas_PlayGame)canvas;
		int	x, y;
		int	tempa;
	
		x = canv.ST_BNx;
		y = Graph.lcd_ch;
	
		switch(eventPart[0].mEventKind) {
			case EVEACT_GO:
			case EVEACT_STOP:
			case EVEACT_SHAKE:
			case EVEACT_CARD_4:
			case EVEACT_BOMB:
			case EVEACT_ROULETTE_PLUS:
			case EVEACT_ROULETTE_MULTY:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_EQUALHIT: 
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_MISSION_CHANCE:
			case EVEACT_NAGARY: {
				PixelOp.set(Applet.gPixelOp, 1, 80, -16777216L);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				break;
			}
			default:
				break;
		}
	
		for(int i = 0 ; i < eventCnt ; ++i) {
			EvtActionPart	ev = eventPart[i];
			switch(eventPart[i].mEventKind) {
				case EVEACT_MISSION: {
					DrawMissionPopup(ev.ppImg, ev.runState, ev.mTick);
					break;
				}
				case EVEACT_GO:
				case EVEACT_STOP: {
					if (ev.aniContainer[0] != null) {
						byte	kind = canv.m_Player[ev.mEventUser].gameCha.cha_kind;
						GameCharInfo charInfo = CharacterManager.character[kind].charInfo;
						int temp;

						// The character strip slides in from the right by (5 - min(tick,5)) * 60
						// pixels: 300 at tick 0 and 0 from tick 5.
						temp = (ev.aniContainer[0].tick > 5) ? 5 : ev.aniContainer[0].tick;
						temp = 5 - temp;
						CharacterManager.DrawStrip(kind, Graph.lcd_cw + temp*60, Graph.lcd_h, 100, charInfo.GetStripCount_Game(), 3, true, null);

						if ( ev.aniContainer[0].wrapList_mid2 != null ) {
							AniContainer.Update(ev.aniContainer[0]);
							// A positive result from the painter is taken as the animation having
							// finished, and the slot ends at once.
							if ( KeyAniManager.Paint_OP_Container_Ani(ev.aniContainer[0], ev.aniContainer[0].tick, x, y + 150, 0, 100, 100,	0, 0, 0, 0, 0L) > 0 )
								ChangeRunState(i, 3);
						}
					}
					// While entering or running, a 55-pixel band at the top shows canv.storeScore.
					if ( ev.runState == 0 || ev.runState == 1 ) {
						if ( ev.mEventKind==EVEACT_GO || ev.mEventKind==EVEACT_STOP ) {	// go,stop
							PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, 55, 0, 0, 0, Applet.gPixelOp);
							Applet.DrawMoneyAndUnit(canv.storeScore, 20, 50, 0, 2, 255, -5, Applet.imgNumber_Large, Applet.imgMoneyUnit);
						}
					}
					break;
				}
				case EVEACT_SHAKE: {
					x = canv.dumy_x;
					y = Graph.lcd_ch - 20;

					// lcd_kind sets the slide step and popup width by writing the shared
					// Applet.lcd_value fields.
					if (Applet.lcd_kind == 0) {
						Applet.lcd_value = 55;
						Applet.lcd_value2 = 200;
					} else if (Applet.lcd_kind == 2) {
						Applet.lcd_value = 110;
						Applet.lcd_value2 = 400;
					} else {
						Applet.lcd_value = 80;
						Applet.lcd_value2 = 300;
					}

					// Slide offset: entering uses 4 - mTick (3, 2, 1) and leaving uses mTick (1,
					// 2, 3), so on lcd_kind 0 the popup starts 165 pixels low and rises by 55 per
					// tick.
					if (ev.runState != 0) {
						tempa = ev.runState == 1 ? 4 - ev.mTick : ev.mTick;
						y += tempa * Applet.lcd_value;
					}

					Graph.SetClip(0, canv.BLANKET_RANGE_Y[0], Graph.lcd_w, canv.BLANKET_RANGE_Y[1]);
					canv.DrawCardPopup(x, y, Applet.lcd_value2, canv.m_Player[ev.mEventUser].m_ChoCard[1], canv.m_Player[ev.mEventUser].m_ChoCard[2]
							, canv.m_Player[ev.mEventUser].m_ChoCard[3], -1, 3, 1, ev.mTick, ev.ppImg[0], null, cons.titleNameStr[7]);

					// After tick 4 the rotation argument cycles -30, 0, 30 as mTick % 3 steps
					// through 0, 1, 2.
					if (ev.mTick > 4) {
						tempa = ev.mTick % 3 - 1;
						tempa *= 30;
					} else
						tempa = 0;

					// The offsets for lcd_kind 2 are twice those for lcd_kind 0, and the other
					// screens use values between them.
					if (Applet.lcd_kind == 0) {
						Graph.DrawImageRotate(ev.ppImg[1], x - 79, y - 67, 0, 0, 0, 1, 0, tempa, 0, 0, null);
					} else if (Applet.lcd_kind == 2) {
						Graph.DrawImageRotate(ev.ppImg[1], x - 158, y - 134, 0, 0, 0, 1, 0, tempa, 0, 0, null);
					} else {
						Graph.DrawImageRotate(ev.ppImg[1], x - 118, y - 100, 0, 0, 0, 1, 0, tempa, 0, 0, null);
					}
					Graph.ResetClip();
					break;
				}
				// Same slide as SHAKE with taller steps, and four of the user's m_ChoCard entries
				// instead of three.
				case EVEACT_CARD_4: {
					x = canv.dumy_x;
					y = Graph.lcd_ch - 30;

					if (Applet.lcd_kind == 0) {
						Applet.lcd_value = 55;
						Applet.lcd_value2 = 230;
					} else if (Applet.lcd_kind == 2) {
						Applet.lcd_value = 110;
						Applet.lcd_value2 = 460;
					} else {
						Applet.lcd_value = 80;
						Applet.lcd_value2 = 340;
					}

					if (ev.runState != 0) {
						tempa = ev.runState == 1 ? 4 - ev.mTick : ev.mTick;
						y += tempa * Applet.lcd_value;
					}

					Graph.SetClip(0, canv.BLANKET_RANGE_Y[0], Graph.lcd_w, canv.BLANKET_RANGE_Y[1]);
					canv.DrawCardPopup(x, y, Applet.lcd_value2, canv.m_Player[ev.mEventUser].m_ChoCard[0], canv.m_Player[ev.mEventUser].m_ChoCard[1]
							, canv.m_Player[ev.mEventUser].m_ChoCard[2], canv.m_Player[ev.mEventUser].m_ChoCard[3], 4, 1, ev.mTick, ev.ppImg[0],
							null, cons.titleNameStr[1]);
					Graph.ResetClip();
					break;
				}
				case EVEACT_WARN_GODORY: 
				case EVEACT_WARNING_CHUNG:
				case EVEACT_WARNING_HONG:
				case EVEACT_WARNING_CHO:
				case EVEACT_WARNING_GWANG: {
					x = 40;
					if(ev.mEventUser == 0) {
						y = canv.QY[2] + 6;
					} else {
						y = canv.QY[1] + 40;
					}
	
					// Blink: with t = mTick - 3, the value 4 - |4 - t % 8| rises and falls between
					// 0 and 4 every 8 ticks and is scaled by 40. For example, t = 2 gives 80 and t
					// = 4 gives 160.
					if ( ev.runState == 0 ) {
						int abs;
						tempa = ev.mTick - 3;
						abs = (8/2) - cons.ABS((8/2) - (tempa%8));		// 8틱 주기로 깜빡임
						abs *= 40;
						PixelOp.set(Applet.gPixelOp, 4, abs, -1L);
						Graph.DrawImage(ev.ppImg[0], 40, y, 0, ev.mEventKind-EVEACT_WARN_GODORY, 0, 1, 2, 0, Applet.gPixelOp);	// 74,24
					} else {
						// Entering grows the visible height by 24 scaled pixels per tick, and
						// leaving shrinks it with 3 - mTick.
						if ( ev.runState == 1 )	tempa = ev.mTick;
						else	tempa = 3 - ev.mTick;
						PixelOp.set(Applet.gPixelOp, 0, 0, -16777216L);
						Graph.DrawImagePart(ev.ppImg[0], x, y, (int )(74 * Applet.ratio_lcd), (int )(24 * tempa * Applet.ratio_lcd), 0, 0, 0, ev.mEventKind - EVEACT_WARN_GODORY, 0, 1, 2, 0, Applet.gPixelOp);	// 74,24
					}
					break;
				}
				case EVEACT_ROULETTE_PLUS:
				case EVEACT_ROULETTE_MULTY: {		// 룰렛.
					x = canv.dumy_x;
					y = Graph.lcd_ch;
					if ( ev.runState == 0 ) {
						Graph.DrawImage(ev.ppImg[0], x, y, 0, 0, 0, 1, 1, 0, null);
	
						if(Applet.lcd_kind == 0)	Graph.SetClip(x-22, y-23, 42, 63);
						else if(Applet.lcd_kind == 2)	Graph.SetClip(x-42, y-42, 81, 123);
						else	Graph.SetClip(x-64, y-100, 120, 186);
	
						// The offset mod 700 is split into item index and pixel offset within the
						// item. The current item is drawn at y + tempa and the next one 140 pixels
						// above it. For example, offset 980 gives index 2 and offset 0, showing 4
						// at y and 5 at y - 140.
						tempa = ev.mEventParam % (ROULETTE_ITEM_ONE_HEIGHT * ROULETTE_ITEM_ARRAY_MAXNUM);
						int	temp = tempa/ROULETTE_ITEM_ONE_HEIGHT;
						tempa = tempa%ROULETTE_ITEM_ONE_HEIGHT;
						for (int i1 = 0; i1 < 2; ++i1) {
							int	val = rouletteItemArray[(temp + i1+ROULETTE_ITEM_ARRAY_MAXNUM)%ROULETTE_ITEM_ARRAY_MAXNUM];
	
							Graph.DrawNum(ev.ppImg[1], x, y + tempa - i1*ROULETTE_ITEM_ONE_HEIGHT, 0, val, 0, 1, 42, false);
	
							// A different frame of ppImg[1] marks a plus roulette or a multiply
							// roulette.
							if ( ev.mEventKind == EVEACT_ROULETTE_PLUS)
								Graph.DrawImage(ev.ppImg[1], x, y + tempa - i1*ROULETTE_ITEM_ONE_HEIGHT, 11, 0, 0, 2, 1, 0, null);
							else
								Graph.DrawImage(ev.ppImg[1], x, y + tempa - i1*ROULETTE_ITEM_ONE_HEIGHT, 10, 0, 0, 2, 1, 0, null);
						}
	
						Graph.ResetClip();
					} else {
						// While entering or leaving, the roulette frame is scaled vertically in 25
						// percent steps: 25, 50, 75 on entry and 75, 50, 25 on exit.
						if ( ev.runState == 1 )	tempa = ev.mTick*100/4;
						else	tempa = 100 - ev.mTick*100/4;
						Graph.DrawImageScale(ev.ppImg[0], x, y, 0, 0, 0, 100, tempa, 1, 1, 0, 0, null);
					}
					break;
				}
				case EVEACT_GWANG_3:
				case EVEACT_GWANG_4:
				case EVEACT_GWANG_5:
				case EVEACT_GODORY:
				case EVEACT_CHUNGDAN:
				case EVEACT_HONGDAN:
				case EVEACT_CHODAN:
				case EVEACT_ALL_THREE:	
				case EVEACT_BBAK:
				case EVEACT_BBAK_FIRST:
				case EVEACT_BBAK_STRITE:
				case EVEACT_BBAK_3:
				case EVEACT_EQUALHIT:
				case EVEACT_KISS: 
				case EVEACT_BOMB: 
				case EVEACT_MISSION_CLEAR:
				case EVEACT_MISSION_CHANCE:
				case EVEACT_NAGARY:{
					// Anchor point by kind: EQUALHIT, KISS, BBAK and BOMB use the position given
					// to Set, with small upward offsets. MISSION_CLEAR, MISSION_CHANCE and NAGARY
					// keep whatever x and y hold at this point.
					switch (ev.mEventKind) {
						case EVEACT_GWANG_3:
						case EVEACT_GWANG_4:
						case EVEACT_GWANG_5:
							x = canv.dumy_x;
							y = canv.dumy_y - 100;
							break;
						case EVEACT_GODORY:
						case EVEACT_CHUNGDAN:
						case EVEACT_HONGDAN:
						case EVEACT_CHODAN:
							x = canv.dumy_x;
							y = canv.dumy_y;
							break;
						case EVEACT_EQUALHIT:
						case EVEACT_KISS:
							x = ev.mEventParam;
							y = ev.mEventParam_2;
							break;
						case EVEACT_BBAK:
						case EVEACT_BBAK_FIRST:
						case EVEACT_BBAK_STRITE:
						case EVEACT_BBAK_3:
							x = ev.mEventParam;
							y = ev.mEventParam_2 - 50;
							break;
						case EVEACT_ALL_THREE:
							x = Graph.lcd_cw;
							y = Graph.lcd_ch;
							break;
						case EVEACT_BOMB:
							x = ev.mEventParam;
							y = ev.mEventParam_2 - 20;
							break;
						case EVEACT_MISSION_CLEAR:
						case EVEACT_MISSION_CHANCE:
						case EVEACT_NAGARY:
							break;
						default:
							break;
					}

					if ( ev.aniContainer[0] != null && ev.aniContainer[0].wrapList_mid2!=null ) {
						AniContainer.Update(ev.aniContainer[0]);
						if ( KeyAniManager.Paint_OP_Container_Ani(ev.aniContainer[0], ev.aniContainer[0].tick, x, y, 0, 100, 100, 0, 0, 0, 0, -16777216L) > 0 )
							ChangeRunState(i, 3);
					}

					// Cards fly in for three, four or five gwang. One card appears every 5 ticks,
					// up to 3, 4 or 5 cards. Each card drops 25 pixels and grows from height scale
					// 50 to 150 over its first 5 ticks. Fan spacing is 30, 20 or 15, and the whole
					// row rises up to 30 pixels. Entries equal to 100 in GwangCardIndex are
					// skipped.
					if (ev.runState == 0 && ev.mEventKind >= EVEACT_GWANG_3 && ev.mEventKind <= EVEACT_GWANG_5) {	// 광 카드 날아가는 이펙트
						if (ev.aniContainer[0] != null && ev.aniContainer[0].tick > 5) {
							tempa = ev.aniContainer[0].tick / 5;
							if (tempa > ev.mEventKind + 3 - EVEACT_GWANG_3) tempa = ev.mEventKind + 3 - EVEACT_GWANG_3; // 3,4,5
							int step = 60 / (ev.mEventKind+2-EVEACT_GWANG_3);	// 삼광 30, 사광 20, 오광 15
							for (int j = 0; j < tempa; ++j) {
								int zz = ev.aniContainer[0].tick - (j+1) * 5;	// 5, 10, 15회로 나뉨.
								if (zz > 5) zz = 5;
								zz = 5-zz;
								byte	temp = Canvas_PlayGame.GwangCardIndex[j];
								if (temp  == 100) continue;
								int rise;
								if ( ev.aniContainer[0].tick > 30)	rise = 30;
								else	rise = ev.aniContainer[0].tick;

								Graph.DrawImageRotateZoomPart(Applet.imgMyCard, (x - 90) + j*step*3, y+50 + zz*5 - rise, cons.bigCard_width, cons.bigCard_height
										, Canvas_PlayGame.cardImgIdx[temp] % 8 * cons.bigCard_width
										, Canvas_PlayGame.cardImgIdx[temp] / 8 * cons.bigCard_height, 0, 0, 0
										, 150, (150-zz*20), 1, 2, (330+j*step)%360, 0, 0, null);
							}
						}
						// The second container is painted 50 pixels lower, starting after the
						// first container passes tick 10.
						if ( ev.aniContainer[1] != null && ev.aniContainer[1].wrapList_mid2!= null && ev.aniContainer[0].tick > 10) {
							AniContainer.Update(ev.aniContainer[1]);
							KeyAniManager.Paint_OP_Container_Ani(ev.aniContainer[1], ev.aniContainer[1].tick, x, y + 50, 0, 100, 100, 0, 0, 0, 0, -16777216L);
						}
					}
					Graph.ResetClip();

					// The hero slides in from the left: cx = min(mTick,10)*30 - 150 moves from
					// -150 to 150. Each draw also advances the special motion's tick.
					if (Applet.gameData[15] != 0 && ev.mEventUser == 0
							&& (ev.mEventKind >= EVEACT_GWANG_3 && ev.mEventKind <= EVEACT_GWANG_5
									|| ev.mEventKind >= EVEACT_GODORY && ev.mEventKind <= EVEACT_CHODAN)) {
						int cx = ev.mTick > 10 ? 10 : ev.mTick;
						cx = cx*30-150;
						if (Applet.womanRoom.scSpecialMotion != null) {
							Applet.womanRoom.scSpecialMotion.tick++;
							Applet.womanRoom.DrawCharacter(cx, Graph.lcd_h+200, null);
						}
					}
					if (ev.runState == 0 || ev.runState == 1) {
						// The plain BBAK kind is outside this range. The amount is 5, 10 or 20
						// times m_DefMoney for FIRST, STRITE and _3; for example, m_DefMoney 100
						// with STRITE shows 1000.
						if (ev.mEventKind >= EVEACT_BBAK_FIRST && ev.mEventKind <= EVEACT_BBAK_3) {	// 뻑 금액 표시
							if (ev.mTick > 10) {
								int	taikai = 20;
								if (ev.mEventKind == EVEACT_BBAK_FIRST) taikai = 5;
								else if (ev.mEventKind == EVEACT_BBAK_STRITE) taikai = 10;
								else if (ev.mEventKind == EVEACT_BBAK_3) taikai = 20;

								taikai *= canv.m_DefMoney;

								PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
								Graph.FillRect_Ex(0, canv.BLANKET_RANGE_Y[0], Graph.lcd_w, 55, 0, 0, 0, Applet.gPixelOp);

								Applet.DrawMoneyAndUnit(taikai, 20, canv.BLANKET_RANGE_Y[0]+45, 0, 2, 255, -5, Applet.imgNumber_Large, Applet.imgMoneyUnit);
							}
						}
					}
					break;
				}
				// The play screen is redrawn under the stage report, because this kind skips the
				// dim overlay.
				case EVEACT_STAGEINFO: {
					canv.DrawMainLoop();
					canv.PaintStageInfo(ev.ppImg);
					break;
				}
				default:
					break;
				}
			}
		}

	/**
	 * The notebook opens from height 200 to 500 over the first 5 ticks, or closes while leaving.
	 * Contents are drawn only when it is fully open (tempa 0), so a leaving popup shows only the
	 * shrinking frame after its first leave tick. mImg[1] is the backdrop, mImg[0] the title and
	 * mImg[2] the digit strip.
	 */
	public void DrawMissionPopup(myImage[] mImg, int runstate, int mTick) {
		int			x, y, m;
		int			tempa;
	
		Canvas_PlayGame	canv = (Canvas_PlayGame)Applet.canvas_play;
	
		if ( runstate != 2 )	tempa = 5 - (mTick>5?5:mTick);
		else	tempa = mTick>5?5:mTick;
		y = Graph.lcd_ch - 170;
		Applet.DrawNoteBook(Graph.lcd_cw, Graph.lcd_ch, 360, 500-tempa*60, 0, 40
				, (255<<24)+(186<<16)+(177<<8)+(158<<0), null, Applet.imgNoteBookHold, null);

		if ( tempa != 0 )	return;
	
		Graph.DrawImageScale(mImg[1], Graph.lcd_cw, y+2, 0, 0, 0, 105, 100, 1, 1, 0, 0, null);
		Graph.DrawImage(mImg[0], Graph.lcd_cw - 10, y, 0, 0, 0, 1, 1, 0, null);
	
		// m_Mission[4] is the multiplier digit, and m_Mission[0..2] are the three card ids drawn
		// below it 90 pixels apart.
		tempa = canv.m_Mission[4];
		Graph.DrawImage(mImg[2], Graph.lcd_cw + 110, y, 10, 0, 0, 2, 1, 0, null); // ~&
		Graph.DrawImage(mImg[2], Graph.lcd_cw + 110, y, tempa, 0, 0, 0, 1, 0, null);	// 쌍피
	
		x = Graph.lcd_cw-90;
		for(m = 0 ; m < 3 ; ++m) {
			// The card sheet has 8 columns: cardImgIdx % 8 gives the column and / 8 gives the row,
			// each in big-card units.
			Graph.DrawImagePart(Applet.imgMyCard, x, y + 100, cons.bigCard_width, cons.bigCard_height
					, Canvas_PlayGame.cardImgIdx[canv.m_Mission[m]]%8*cons.bigCard_width
					, Canvas_PlayGame.cardImgIdx[canv.m_Mission[m]]/8*cons.bigCard_height, 0, 0, 0, 1, 1, 0, null);
			x += 90;
		}
	
		// A second row appears only when the chance multiplier is above 1, captioned with
		// missionChanceStr[chanceMissionKind].
		if(canv.chanceMissionMulty > 1) {
			y = Graph.lcd_ch + 50;
			Graph.DrawImageScale(mImg[1], Graph.lcd_cw, y+2, 0, 0, 0, 105, 100, 1, 1, 0, 0, null);
			Graph.DrawImage(mImg[0], Graph.lcd_cw - 10, y, 0, 0, 0, 1, 1, 0, null);
	
			Graph.DrawImage(mImg[2], Graph.lcd_cw + 110, y, 10, 0, 0, 2, 1, 0, null); // ~&
			Graph.DrawImage(mImg[2], Graph.lcd_cw + 110, y, canv.chanceMissionMulty, 0, 0, 0, 1, 0, null);	// 쌍피
	
			Applet.DrawLargyShadowString(Graph.lcd_cw, y+85, 1, 1, -16777216L, 0L, cons.missionChanceStr[canv.chanceMissionKind]);
		}
	}
}
