package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD_PART;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.fbrconfig;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
	public int m_step;
	public int m_pro_tick;
	public int m_Pro_runState;

	public int m_CardCur;
	public int m_NogameCnt;
	public int m_PushCnt;
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BIG_CARD m_BigCard = new BIG_CARD();

	public int stageMulty;
	public int pushPerMulty;
	public int m_DefMoney;

	public int m_Winner;
	public int m_calcStraightWin;

	public int gameResult_ex;
	public int chanceMissionKind;
	public int chanceMissionMulty;
	public int playCnt = 0;

	private myImage pImgBigCard;
	private myImage pImgMyCard;
	private myImage pImgSmallCard;

	public int cardSendMoveState;

	public int g_startIndex;
	public int g_startGiveCnt;
	public int g_startCardCnt;
	public int g_StartCnt;
	public int g_startFlg;

	public void DrawRectBackCard(int ax, int ay, int aa, int aindex, int amode,
			int aalpha, long apixel, long apixel_back, boolean edge,
			boolean rect, long rr_color) {
		DrawBackCard(ax, ay, aa, aindex, amode, aalpha, apixel, apixel_back,
				edge);
		if (rect && aa == 0) {
			Graph.SetColor(rr_color);
			Graph.DrawRect(ax, ay, cons.card_width, cons.card_height, 1, 1);
		}
	}

	public void DrawBigCard(int ax, int ay, int aa, int aindex, int amode,
			int aalpha, long apixel, long apixel_back, boolean edge) {
		if (aa == 0) {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImagePart(pImgMyCard, ax, ay, cons.bigCard_width,
					cons.bigCard_height, cardImgIdx[aindex] % 8
							* cons.bigCard_width, cardImgIdx[aindex] / 8
							* cons.bigCard_height, 0, 0, 0, 1, 1, 0,
					Applet.gPixelOp);
			if (edge) {
				PixelOp.set(Applet.gPixelOp, 1, 60,
						-16777216L);
				Graph.SetGeometryPixel(Applet.gPixelOp);
				Graph.DrawLine_Virt_Ex(ax + cons.bigCard_width_half + 1, ay
						- cons.bigCard_height_half + 2, ay
						+ cons.bigCard_height_half, false);
				Graph.DrawLine_Horz_Ex(ax - cons.bigCard_width_half + 2, ax
						+ cons.bigCard_width_half, ay
						+ cons.bigCard_height_half + 1, false);
				Graph.UnsetImagePixel();
			}
		} else {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImageRotatePart(pImgMyCard, ax, ay, cons.bigCard_width,
					cons.bigCard_height, cardImgIdx[aindex] % 8
							* cons.bigCard_width, cardImgIdx[aindex] / 8
							* cons.bigCard_height, 0, 0, 0, 1, 1, aa, 0, 1,
					Applet.gPixelOp);
		}
	}

	public void DrawBackCard(int ax, int ay, int aa, int aindex, int amode,
			int aalpha, long apixel, long apixel_back, boolean edge) {
		if (aa == 0) {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImagePart(pImgBigCard, ax, ay, cons.card_width,
					cons.card_height, cardImgIdx[aindex] % 8 * cons.card_width,
					cardImgIdx[aindex] / 8 * cons.card_height, 0, 0, 0, 1, 1,
					0, Applet.gPixelOp);
			if (edge) {
				PixelOp.set(Applet.gPixelOp, 1, 60,
						-16777216L);
				Graph.SetGeometryPixel(Applet.gPixelOp);
				Graph.DrawLine_Virt_Ex(ax + cons.card_width_half + 1, ay - cons.card_height_half + 2, ay + cons.card_height_half + 1, false);
				Graph.DrawLine_Horz_Ex(ax - cons.card_width_half + 2, ax + cons.card_width_half + 1, ay + cons.card_height_half + 1, false);
				Graph.UnsetImagePixel();
			}
		} else {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImageRotatePart(pImgBigCard, ax, ay, cons.card_width,
					cons.card_height, cardImgIdx[aindex] % 8 * cons.card_width,
					cardImgIdx[aindex] / 8 * cons.card_height, 0, 0, 0, 1, 1,
					aa, 0, 1, Applet.gPixelOp);
		}
	}

	public void DrawBoardBackCard(int ax, int ay, BACKCARD_PART part,
			int amode, int aalpha, long apixel, long apixel_back, boolean edge) {
		int aindex;
		int aa;
		aindex = part.card;
		aa = part.angle;
		if (aa == 0) {
			DrawBackCard(ax, ay, 0, aindex, amode, aalpha, apixel, apixel_back,
					edge);
		} else {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImageRotatePart(pImgBigCard, ax, ay, cons.card_width,
					cons.card_height, cardImgIdx[aindex] % 8 * cons.card_width,
					cardImgIdx[aindex] / 8 * cons.card_height, 0, 0, 0, 1, 1,
					aa, 0, 1, Applet.gPixelOp);
		}
	}

	public void DrawEatedCard(int ax, int ay, int aindex, int amode,
			int aalpha, long apixel, long apixel_back) {
		Applet.gPixelOp.kind = 0;
		switch (amode) {
		case 1:
			PixelOp.set(Applet.gPixelOp, 3, 64,
					-16777216L);
			break;
		case 2:
			PixelOp.set(Applet.gPixelOp, 4, aalpha,
					apixel);
			break;
		case 6:
			PixelOp.set(Applet.gPixelOp, 5, 1,
					-16777216L);
			break;
		default:
			break;
		}
		Graph.DrawImagePart(pImgSmallCard, ax, ay, cons.smallCard_width,
				cons.smallCard_height, cardImgIdx[aindex] % 8
						* cons.smallCard_width, cardImgIdx[aindex] / 8
						* cons.smallCard_height, 0, 0, 0, 0, 0, 0, Applet.gPixelOp);
	}

	//===================================================
	//							drawFunction 구연관련
	//===================================================
	public void DrawRectNum(myImage aimg, int ax, int ay, int amode,
			int aindex, long bg) {
		if (bg >= 0) {
			Graph.SetColor(bg);
			Graph.FillRect(ax, ay, 9, 9, 0, 0);
		}
		Graph.DrawImagePart(aimg, ax, ay, 7, 7, aindex * 7, 0, 0, amode, 0, 0,
				0, 0, null);
	}

	//===================================================
	//							Game Paint Function
	//===================================================

	public void DrawEatCardRectNum(int ax, int ay, int anum, int aindex) {
		if (Applet.lcd_kind == 0) {
			if (aindex <= 0) {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay, (anum > 9 ? 9 : 0) + 13, 16, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Small, ax - 2, ay + 2, 0, anum,
						2, 0, 0, false);
			} else {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay - 2, (anum > 9 ? 10 : 0) + 12, 16, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Middle, ax - 2, ay, 0, anum, 2,
						0, 0, false);
			}
		} else if (Applet.lcd_kind == 2) {
			if (aindex <= 0) {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay, (anum > 9 ? 18 : 0) + 26, 32, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Small, ax - 4, ay + 4, 0, anum,
						2, 0, 0, false);
			} else {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay - 4, (anum > 9 ? 20 : 0) + 24, 32, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Middle, ax - 4, ay, 0, anum, 2,
						0, 0, false);
			}
		} else {
			if (aindex <= 0) {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay, (anum > 9 ? 13 : 0) + 18, 23, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Small, ax - 2, ay + 2, 0, anum,
						2, 0, 0, false);
			} else {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay - 3, (anum > 9 ? 14 : 0) + 19, 25, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Middle, ax - 3, ay, 0, anum, 2,
						0, 0, false);
			}
		}
	}

	public void DrawCardPopup(int ax, int ay, int atype, int card0, int card1,
			int card2, int card3, int cnt, int align_kind, int mCha_Kind,
			myImage img_face, myImage img_deco, String atext) {
		int comCard[];
		int startx;
		int i;
		comCard = new int[4];
		comCard[0] = card0;
		comCard[1] = card1;
		comCard[2] = card2;
		comCard[3] = card3;
		i = 0;
		// atype carries the popup width
		int w = atype;
		int h = 150;
		// 1: centered, 2: right aligned, otherwise left aligned
		startx = (align_kind == 1 ? ax - (cnt
				* (cons.bigCard_width + 2) >> 1) + cons.bigCard_width_half
				: (align_kind == 2 ? ax + (w >> 1)
						- cons.bigCard_width_half - 12 : ax - (w >> 1)
						+ cons.bigCard_width_half + 12));
		if (atext == null) {
			Applet.DrawPopupBlack(ax, ay, w, h, 1, 1, -1, null, null);
		} else {
			Applet.DrawPopupBlack(ax, ay, w, h, 1, 1, -1, null, atext);
		}
		for (i = 0; i < cnt; i++) {
			if (comCard[i] < 100) {
				Graph.DrawImagePart(pImgMyCard, startx, ay + 10,
						cons.bigCard_width, cons.bigCard_height, cardImgIdx[comCard[i]]
								% 8 * cons.bigCard_width, cardImgIdx[comCard[i]]
								/ 8 * cons.bigCard_height, 0, 0, 0, 1, 1, 0,
						null);
			} else {
				Graph.SetColor(-1);
				Graph.DrawRect(startx, ay + 10, cons.bigCard_width,
						cons.bigCard_height, 1, 1);
			}
			startx += cons.bigCard_width + 5;
		}
	}

	public void UpdateStageInfo() {
		if (m_pro_tick > 100) {
			ChangeProcessState(41);
			return;
		}
	}

	//카드 Throw
	public void InitCardGive() {
		g_startFlg = 2;
		g_startIndex = 0;
		g_startGiveCnt = 0;
		g_StartCnt = 0;
		g_startCardCnt = 4;
	}

	public void UpdateCardGive() {
		int last;
		int i;
		if (g_StartCnt % 2 == 0 && g_startGiveCnt < g_startCardCnt) {
			SetBigCard(PY_GetTurnupCard(), g_startIndex * g_startCardCnt
					+ g_startGiveCnt, g_startFlg, 256);
			m_BigCard.StartAni(m_BigCard.mCnt - 1);
			g_startGiveCnt++;
		}
		g_StartCnt++;
		last = m_BigCard.Update(0);
		if (last != -1) {
			i = 0;
			while (i <= last) {
				if (m_BigCard.bigCard[i].mUser == 2) {
					PY_SendBack_BigCard(m_BigCard.bigCard[i]);
				} else {
					//내 카드가 움직인경우. 카드의 위치와 번호를 알고있는다
					m_Player[m_BigCard.bigCard[i].mUser].m_MyCard[m_BigCard.bigCard[i].mBackLay_index] = (byte) m_BigCard.bigCard[i].mCard_index;
				}
				i++;
			}
		}
		if (g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0) {
			cardSendMoveState = 0;
			if (m_CardCur == 28) {
				ChangeProcessState(50);
				m_BigCard.mCnt = 0;
			} else {
				g_startGiveCnt = 0;
				g_StartCnt = 0;
				g_startFlg++;
				g_startFlg %= 3;
				if (g_startFlg == 2) {
					g_startIndex++;
					g_startCardCnt = 4;
				} else {
					g_startCardCnt = 5;
				}
			}
		}
	}

	public void UpdatePlayResult() {
		if (m_step == 0
				&& gameResult_ex == 2) {
			if (Applet.highLowBatting.Update() > 0) {
				Applet.highLowBatting.Free();
				gameResult_ex = 0;
				TouchSetting(0);
			}
		}

		if (Applet.faceChangeCnt > 0) {
			Applet.faceChangeCnt--;
			if (Applet.faceChangeCnt == 0) {
				CharacterManager.ChangeFace(m_Player[0].gameCha.cha_kind,
						m_Player[0].m_Face);
				CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,
						m_Player[1].m_Face);
			}
		}

		if (m_Pro_runState != 2
				&& m_pro_tick == 3
				&& m_Winner == 0) {
			playCnt++;
			int rate = fbrconfig.getFULL_ADS_RATE_CNT();
			if (playCnt % rate == 3) {
				Applet.netManager.adControl
						.ShowFullAd(1,
								0, 0);
			}
		}
	}

	public void PaintStageInfo(myImage[] imgStageInfo) {
		int centerx, centery;
		int baseY;
		int buyaeduYPos;
		int row_ypos;
		int i;
		int[] result_money;
		String[] reasonStr;
		result_money = new int[4];
		reasonStr = new String[4];
		reasonStr[0] = "밀기배수";
		reasonStr[1] = "나가리배수";
		reasonStr[2] = "연승배수";
		reasonStr[3] = "아이템배수";
		centerx = Graph.lcd_cw;
		centery = Graph.lcd_ch;
		int tick;
		if (m_Pro_runState != 2) {
			tick = (m_pro_tick > 3 ? 3 : m_pro_tick);
			tick = 3 - tick;
			centery += 0 - tick * 200;
		} else {
			tick = (m_pro_tick > 3 ? 3 : m_pro_tick);
			centery += 0 - tick * 200;
		}
		baseY = centery - 205;
		Applet.DrawNoteBook(centerx, centery, 400, 560, 4, 40, -4542050L,
				imgStageInfo[0], Applet.imgNoteBookHold, null);
		Applet.DrawLargyShadowString(centerx - 120, baseY, 0, 2, -16776961L, 0,
				"총배율");
		Applet.DrawLargyShadowString(centerx + 120, baseY, 2, 2, -16776961L, 0,
				stageMulty + "배");
		Applet.DrawLargyShadowString(centerx - 140, centery - 165, 0, 2,
				-16776961L, 0, "점당머니");
		Applet.DrawLargyShadowString(centerx + 140, centery - 165, 2, 2,
				-16776961L, 0, Applet.ConvertMoneyString(m_DefMoney));
		{
			row_ypos = centery - 122;
			for (i = 0; i < 4; i++) {
				long textColor;
				if (i < 3) {
					row_ypos += 40;
					textColor = -16777216L;
				} else {
					row_ypos += 40;
					textColor = -16776961L;
				}
				if (i == 2) {
					if (m_Winner == 0) {
						if (m_calcStraightWin>1) {
							Applet.tempString = m_calcStraightWin + reasonStr[i];
						} else {
							Applet.tempString = reasonStr[i];
						}
					} else {
						Applet.tempString = reasonStr[i];
					}
				} else {
					Applet.tempString = reasonStr[i];
				}
				Applet.DrawLargyShadowString(centerx - 140, row_ypos, 0, 2,
						textColor, 0, Applet.tempString);
				if (i == 0) {
					result_money[i] = ClbUtil.GetDoubleXXCnt(m_PushCnt,
							pushPerMulty, 1);
				} else if (i == 1) {
					result_money[i] = ClbUtil.GetDoubleCnt(m_NogameCnt,
							1);
				} else if (i == 2) {
					result_money[i] = (m_calcStraightWin >= 2 ? m_calcStraightWin
							: 1);
				} else if (i == 3) {
					result_money[i] = m_Player[0].m_itemMulty
							* m_Player[0].itemMulty_cloth;
				}
				Applet.tempString = "x " + result_money[i];
				Applet.DrawLargyShadowString(centerx + 140, row_ypos, 2, 2,
						textColor, textColor, Applet.tempString);
			}
		}
		PixelOp.set(Applet.gPixelOp, 1, 80,
				-16777216L);
		buyaeduYPos = centerx - 130;
		row_ypos = centery + 120;
		PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX,
				-16777216L);
		for (i = 0; i < 4; i++) {
			Graph.DrawImage(imgStageInfo[2], buyaeduYPos, row_ypos, 0, 0, 0, 1,
					1, 0, Applet.gPixelOp);
			Graph.DrawImage(
					imgStageInfo[3],
					buyaeduYPos,
					row_ypos,
					0,
					i,
					0,
					1,
					1,
					0,
					Applet.skillBox.GetStageCnt_Game(i) > 0 ? null : Applet.gPixelOp_2);
			Graph.DrawImage(imgStageInfo[1], buyaeduYPos, row_ypos + 30, i, 0,
					0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_Micro, buyaeduYPos + 33,
					row_ypos - 25, 0, Applet.skillBox.GetStageCnt_Game(i), 2,
					1, 0, false);
			buyaeduYPos += 85;
		}
		Graph.DrawImage(Applet.imgBtnYellowRound, centerx, centery + 230, 0, 0,
				0, 1, 1, 0, null);
		Applet.DrawCommonText(0, centerx, centery + 230, 1, 1);

	}

	public void PaintCardGive() {
		// BackGround
		BC_DrawBack();
		PY_DrawComCard();
		PY_DrawMyCard();
		BC_DrawBackObject();
		DrawThrowCard();
	}

	public void PaintChanceMissionSuccess() {
		int lcd_cw = Graph.lcd_cw;
		int lcd_ch = Graph.lcd_ch;
		int stateLevel;
		if (m_Pro_runState != 2) {
			stateLevel = (m_pro_tick > 3 ? 3 : m_pro_tick);
			stateLevel = 3 - stateLevel;
		} else {
			stateLevel = (m_pro_tick > 3 ? 3 : m_pro_tick);
		}
		Graph.CopyImageFrameBuffer(lcd_cw, lcd_ch, 1, 1, 0);
		Applet.DrawQuestCard(lcd_cw, lcd_ch, 400, 240 - stateLevel
				* 40, 1, 1, 0, null, "찬스 성공");
		if (stateLevel==0){
			Applet.DrawLargyShadowString(lcd_cw, lcd_ch - 20, 1, 1, -1L, -16777216L, cons.missionChanceStr[chanceMissionKind]);
			Applet.tempString = "( x"+chanceMissionMulty+"배 )";
			Applet.DrawLargyShadowString(lcd_cw, lcd_ch + 20, 1, 1, -256L, -16777216L, Applet.tempString);
		}
	}
}
