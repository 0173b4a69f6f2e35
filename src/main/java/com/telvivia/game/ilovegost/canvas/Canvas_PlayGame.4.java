package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameChar;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {
	public int m_CurPlayer;
	public int m_CurrentPro, m_BeforePro, m_PlayState, m_GameForceStop;
	public int m_Winner;
	public int m_step, stageMulty, pushPerMulty, m_PushCnt, m_calcStraightWin, m_NogameCnt;
	public int result_step;
	public int bChanceSuccess = -1;
	public myImage imgTemp_play[] = new myImage[22];
	public GamePlayer m_Player[] = new GamePlayer[2];
	public int m_GameResultMoneyArr[] = new int[3];

	public void ChangeProcessState(int pro) {
		if (m_CurrentPro == 51) {
			Applet.netManager.adControl.HideBannerAd();
			CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
			CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);
			Applet.womanRoom.FreeHeroSkillCloth();
		}

		m_BeforePro = m_CurrentPro;
		m_CurrentPro = pro;
		m_step = 0;
		ChangeProState_RunState(1);
		TempImageDeleteAll();

		switch (m_CurrentPro) {
		case 1:
			GOSTOP_StageInit();
			ChangeProcessState(40);
			Applet.MakeBackImage(1, 0, 0);
			break;
		case 40:
			stageMulty = 1;

			stageMulty = ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
			stageMulty *= (m_calcStraightWin < 2) ? 1 : m_calcStraightWin;
			stageMulty *= ClbUtil.GetDoubleCnt(m_NogameCnt, 1);

			imgTemp_play[0] = ClbLoader.CreateImage(610, 0, 0);
			imgTemp_play[1] = ClbLoader.CreateImage(1214, 0, 0);
			imgTemp_play[2] = ClbLoader.CreateImage(417, 0, 0);
			imgTemp_play[3] = ClbLoader.CreateImage(1201, 0xff, 0);
			Sound.SetEf(4, 0);
			break;
		case 51:

			if (m_CurPlayer == 1 && m_Player[m_CurPlayer].GetCardCount(8) >= 10) {

				if (m_Player[(m_CurPlayer + 1) % 2].GetCardRelativeIndex(6, 32) > -1) {
					int cnt = m_Player[(m_CurPlayer + 1) % 2].GetCardCount(8);
					if (cnt > 0 && cnt < 8) {
						m_Player[(m_CurPlayer + 1) % 2].SetGetCard(32, 1);
						m_Player[(m_CurPlayer + 1) % 2].CardDelete_Kind(6, 32);
					}
				}
			}
			Applet.netManager.adControl.ShowBannerAll();
			Applet.bPlaying = false;
			Applet.faceChangeCnt = 0;
			result_step = 0;
			CalcGameResult();

			GameChar winCha = m_Player[0].gameCha;
			GameChar loseCha = m_Player[1].gameCha;
			if (loseCha.charInfo.GetMoneyCount_Game() <= 0 && Applet.playMode < 3) {
				CharacterManager.defaultHeroData.m_Level++;
				byte l_playCount = Applet.GetCDataIndex_Game(5 + Applet.playMode);
				Applet.SetCDataIndex_Game(5 + Applet.playMode, l_playCount + 1);
				Applet.SetCDataIndex_Game(10, 0);
			}

			m_GameForceStop = 0;

			if (m_Winner == 0 && m_Player[0].m_TotalScore >= 7) {
				System.arraycopy(m_GameResultMoneyArr, 0, m_GameResultMoneyArr, 1, 2);
				m_GameResultMoneyArr[0] = m_Player[0].m_VScore;

			}
			Applet.SaveFile(2, 0, 0);
			Applet.SaveFile(6, 0, 0);

			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			if (Applet.playMode < 3)
				Applet.SaveFile(3, loseCha.cha_kind, 0);
			int winnerIndex, loserIndex;

			if (loseCha.charInfo.GetMoneyCount_Game() <= 0 || (winCha.charInfo.GetMoneyCount_Game() > 0 && m_Winner == 0)) {
				winnerIndex = 1;
				loserIndex = 2;
			} else {
				winnerIndex = 2;
				loserIndex = 1;
			}
			m_Player[0].m_Face = winnerIndex;
			m_Player[1].m_Face = loserIndex;

			byte myCloth = CharacterManager.defaultHeroData.GetSpecialCloth_Game();
			if (Applet.gameData[15] != 0 && myCloth >= 0 && myCloth < 7)
				Applet.womanRoom.LoadHeroSkillCloth((byte) myCloth);
			else {
				CharacterManager.ChangeMotion(m_Player[0].gameCha.cha_kind, 0, 0);
				CharacterManager.ChangeFace(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face);
				CharacterManager.GetGameCharByIndex(m_Player[0].gameCha.cha_kind).draw_state = 0;
			}

			CharacterManager.ChangeMotion(m_Player[1].gameCha.cha_kind, 0, 0);
			CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face);
			CharacterManager.GetGameCharByIndex(m_Player[1].gameCha.cha_kind).draw_state = 0;
			CharacterManager.ChangeFlip(m_Player[1].gameCha.cha_kind, 1);

			imgTemp_play[0] = ClbLoader.CreateImage(1812, 0, 0);
			imgTemp_play[1] = ClbLoader.CreateImage(15, 15, 0);

			imgTemp_play[2] = ClbLoader.CreateImage(32, 15, 0);
			imgTemp_play[3] = ClbLoader.CreateImage(33, 0, 0);

			imgTemp_play[4] = ClbLoader.CreateImage(34, 0, 0);

			imgTemp_play[5] = ClbLoader.CreateImage(1005, 0, 0);

			imgTemp_play[6] = ClbLoader.CreateImage(39, 0, 0);

			imgTemp_play[8] = ClbLoader.CreateImage(40, 0, 0);

			imgTemp_play[9] = ClbLoader.CreateImage(41, 0, 0);
			imgTemp_play[10] = ClbLoader.CreateImage(611, 0, 0);
			imgTemp_play[11] = ClbLoader.CreateImage(206, 0, 0);
			imgTemp_play[12] = ClbLoader.CreateImage(421, 0, 0);
			imgTemp_play[13] = ClbLoader.CreateImage(615, 0, 0);
			imgTemp_play[14] = ClbLoader.CreateImage(616, 0, 0);
			imgTemp_play[15] = ClbLoader.CreateImage(406, 0, 0);
			imgTemp_play[16] = ClbLoader.CreateImage(1219, 0, 0);
			imgTemp_play[17] = ClbLoader.CreateImage(1220, 0, 0);
			imgTemp_play[18] = ClbLoader.CreateImage(1204, 0xff, 0);
			Sound.SetEf(2, 0);
			break;
		case 30:
			bChanceSuccess = 0;
			Sound.SetEf(19, 0);
			break;
		case 41:
			Applet.SetVoiceSound(m_Player[m_CurPlayer].gameCha.m_style, 15, stageMulty, 0,
					0);
			break;
		}
		TouchSetting(0);
	}

	public void ChangePlayState_Check(int state) {
		if (state < 0)
			return;

		if (state != m_PlayState)
			ChangePlayState(state);
	}
}
