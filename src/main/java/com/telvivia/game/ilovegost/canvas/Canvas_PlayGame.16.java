package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {
	private static int EAT_CARD_GAP_Y;
	public static short BLANKET_RANGE_X = 480;
	public int m_PlayState;
	public int m_CurPlayer;
	public int gameProStep;
	public int dumy_x;
	public int dumy_y;
	public int m_CardCur;
	public byte[] m_GameCard = new byte[52];
	public int[] QY = new int[30];
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public int myCardBottomOffset;
	public int hasCardPosX;
	public int hasCardPosY;
	private myImage pImgMyCard;
	public GamePlayer pPy;
	public int skillDefenceTick;
	public myImage imgSkillDefence;
	public myImage imgIcon_mission;
	public myImage imgIcon_cornerMark;
	private static short[] EAT_CARD_OFF_X = { 5, 105, 105, 295 };
	private static short[] EAT_CARD_OFF_WIDTH = { 80, 170, 170, 165 };
	private static short[] EAT_CARD_INIT_GAP_X = { 10, 10, 10, 10 };
	private static short[] EAT_CARD_SHRINK_CNT = { 2, 5, 5, 10 };
	private static short CARD_GAP_X = 3;
	private static short CARD_GAP_Y = 3;
	private static int CARD_START_X = 5;

	public void PY_DrawEatCard(int playerIdx, int baseY) {
		GamePlayer player = m_Player[playerIdx];
		int gwangCount = player.GetCardCount(5);
		long tintColor;
		int blinkAlpha;
		int effectParam;
		int emergencyValue;
		// gwang cards
		if (gwangCount > 0) {
			int gapX = cons.smallCard_width - EAT_CARD_INIT_GAP_X[0];
			if (gwangCount > EAT_CARD_SHRINK_CNT[0]) {
				gapX = EAT_CARD_OFF_WIDTH[0] / (gwangCount + 1);
			}
			int y = baseY + cons.smallCard_height_half + (playerIdx == 0 ? -5 : -10);
			int mode;
			if (gwangCount == 2 && player.m_Emergency[4] != 0) {
				effectParam = player.m_Emergency[4];
				if (effectParam > 11) {
					blinkAlpha = cons.ABS(8 - tick % 16) << 3;
					tintColor = -65536L;
					mode = 2;
					emergencyValue = effectParam;
					effectParam = 0;
				} else if (effectParam > 0) {
					emergencyValue = effectParam;
					tintColor = -65536L;
					blinkAlpha = 0;
					mode = 4;
				} else if (effectParam < 0) {
					tintColor = -65536L;
					blinkAlpha = 0;
					mode = 5;
					emergencyValue = effectParam;
					effectParam = 8 - effectParam;
				} else {
					emergencyValue = effectParam;
					effectParam = 0;
					blinkAlpha = 0;
					tintColor = 0L;
					mode = 0;
				}
			} else {
				effectParam = 0;
				emergencyValue = 0;
				blinkAlpha = 0;
				tintColor = 0L;
				mode = 0;
			}
			int x = EAT_CARD_OFF_X[0];
			for (int k = 0; k < 5 && player.m_GetCard_gwang[k] != 100; k++) {
				DrawEatedCard(x, y, player.m_GetCard_gwang[k], mode, blinkAlpha, tintColor, effectParam);
				if (mode == 4) {
					PixelOp.set(Applet.gPixelOp, 2, 80, -1L);
					Graph.FillRect_Ex(x, y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
				} else if (mode == 5) {
					PixelOp.set(Applet.gPixelOp, 2, -emergencyValue * 30, -1L);
					Graph.DrawImage(Applet.imgEff_spc_emergency_free, x + cons.smallCard_width_half,
							y + cons.smallCard_height_half, emergencyValue + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
				}
				x += gapX;
			}
		} else {
			emergencyValue = 0;
			blinkAlpha = 0;
			tintColor = 0L;
			effectParam = 0;
		}
		// yeol cards
		int yeolCount = player.GetCardCount(6);
		if (yeolCount > 0) {
			int defaultGap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[1];
			int gapX = yeolCount > EAT_CARD_SHRINK_CNT[1] ? EAT_CARD_OFF_WIDTH[1] / (yeolCount + 1) : defaultGap;
			int y;
			int mode;
			if (player.GetCardCount(0) == 2 && player.m_Emergency[0] != 0) {
				emergencyValue = player.m_Emergency[0];
				if (emergencyValue > 11) {
					blinkAlpha = cons.ABS(8 - tick % 16) << 3;
					y = baseY;
					tintColor = 16711680L;
					mode = 2;
				} else if (emergencyValue > 0) {
					y = playerIdx == 0 ? baseY - cons.smallCard_height : baseY + cons.smallCard_height;
					tintColor = 16711680L;
					mode = 4;
					effectParam = emergencyValue;
				} else if (emergencyValue >= 0) {
					y = baseY;
					mode = 0;
				} else {
					effectParam = 8 - emergencyValue;
					y = playerIdx == 0 ? baseY - cons.smallCard_height : baseY + cons.smallCard_height;
					tintColor = 16711680L;
					mode = 5;
				}
			} else {
				y = baseY;
				mode = 0;
			}
			int x = EAT_CARD_OFF_X[1];
			for (int k = 0; k < 9 && player.m_Sort_GetCard_10[k] != 100; k++) {
				byte card = player.m_Sort_GetCard_10[k];
				if (CardValue[card] != 11) {
					DrawEatedCard(x, y, card, 0, 0, 0L, 0L);
				} else {
					DrawEatedCard(x, y, card, mode, blinkAlpha, tintColor, effectParam);
					if (mode == 4) {
						PixelOp.set(Applet.gPixelOp, 2, 80, -1L);
						Graph.FillRect_Ex(x, y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0,
								Applet.gPixelOp);
					} else if (mode == 5) {
						PixelOp.set(Applet.gPixelOp, 2, -emergencyValue * 30, 0L);
						Graph.DrawImage(Applet.imgEff_spc_emergency_free, x + cons.smallCard_width_half,
								y + cons.smallCard_height_half, emergencyValue + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
					}
				}
				x += gapX;
			}
		}
		// pee cards, laid out in two rows
		int peeCount = player.GetPeeCardCount();
		if (peeCount > 0) {
			int defaultGap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[3];
			int gapX = peeCount > EAT_CARD_SHRINK_CNT[3] ? EAT_CARD_OFF_WIDTH[3] / ((peeCount >> 1) + 1) : defaultGap;
			int x = EAT_CARD_OFF_X[3];
			int y = baseY;
			for (int k = 0; k < 28 && player.m_GetCard_pee[k] != 100; k++) {
				if (peeCount <= EAT_CARD_SHRINK_CNT[3]) {
					if (k == EAT_CARD_SHRINK_CNT[3] >> 1) {
						x = EAT_CARD_OFF_X[3];
						y += EAT_CARD_GAP_Y;
					}
				} else if (k == peeCount >> 1) {
					x = EAT_CARD_OFF_X[3];
					y += EAT_CARD_GAP_Y;
				}
				DrawEatedCard(x, y, player.m_GetCard_pee[k], 0, 0, 0L, 0L);
				x += gapX;
			}
			DrawEatCardRectNum(x - gapX + cons.smallCard_width, y, player.GetCardCount(8), player.uiNumberChange[6]);
			if (playerIdx == 0 && skillDefenceTick > 0) {
				if (skillDefenceTick > 14) {
					PixelOp.set(Applet.gPixelOp, 4, (8 - cons.ABS(22 - skillDefenceTick)) * 30, -1L);
				} else if (skillDefenceTick < 10) {
					PixelOp.set(Applet.gPixelOp, 1, skillDefenceTick * 25, -16777216L);
				} else {
					Applet.gPixelOp.kind = 0;
				}
				Graph.DrawImage(imgSkillDefence, EAT_CARD_OFF_X[3] + (gapX * peeCount >> 1), baseY + 20, 0, 0, 0, 1, 1, 0,
						Applet.gPixelOp);
			}
		}
		// tti cards
		int ttiCount = player.GetCardCount(7);
		if (ttiCount > 0) {
			int defaultGap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[2];
			int gapX = ttiCount > EAT_CARD_SHRINK_CNT[2] ? EAT_CARD_OFF_WIDTH[2] / (ttiCount + 1) : defaultGap;
			int y = baseY + EAT_CARD_GAP_Y;
			int emergency1;
			int mode1;
			if (player.GetCardCount(1) == 2 && player.m_Emergency[1] != 0) {
				emergency1 = player.m_Emergency[1];
				if (emergency1 < 0) {
					effectParam = 8 - emergency1;
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					mode1 = -1;
				} else if (emergency1 > 0 && emergency1 <= 11) {
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					effectParam = emergency1;
					mode1 = 1;
				} else {
					mode1 = 2;
				}
			} else {
				mode1 = 0;
				emergency1 = 0;
			}
			int emergency2;
			int mode2;
			if (player.GetCardCount(2) == 2 && player.m_Emergency[2] != 0) {
				emergency2 = player.m_Emergency[2];
				if (emergency2 < 0) {
					effectParam = 8 - emergency2;
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					mode2 = -1;
				} else if (emergency2 > 0 && emergency2 <= 11) {
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					effectParam = emergency2;
					mode2 = 1;
				} else {
					mode2 = 2;
				}
			} else {
				mode2 = 0;
				emergency2 = 0;
			}
			int emergency3;
			int mode3;
			if (player.GetCardCount(3) == 2 && player.m_Emergency[3] != 0) {
				emergency3 = player.m_Emergency[3];
				if (emergency3 < 0) {
					effectParam = 8 - emergency3;
					y = playerIdx == 0 ? y - cons.smallCard_height : y + cons.smallCard_height;
					mode3 = -1;
				} else if (emergency3 > 0 && emergency3 <= 11) {
					y = playerIdx == 0 ? y - cons.smallCard_height : y + cons.smallCard_height;
					effectParam = emergency3;
					mode3 = 1;
				} else {
					mode3 = 2;
				}
			} else {
				mode3 = 0;
				emergency3 = 0;
			}
			int blink = cons.ABS(8 - tick % 16) << 3;
			int x = EAT_CARD_OFF_X[2];
			for (int k = 0; k < 10 && player.m_Sort_GetCard_tti[k] != 100; k++) {
				byte card = player.m_Sort_GetCard_tti[k];
				int overlay;
				if (CardValue[card] == 8 && mode1 != 0) {
					DrawEatedCard(x, y, card, 2, blink, -256L, effectParam);
					if (mode1 != 2) {
						emergencyValue = emergency1;
						overlay = 1;
					} else {
						overlay = 0;
					}
				} else if (CardValue[card] == 7 && mode2 != 0) {
					DrawEatedCard(x, y, card, 2, blink, -256L, effectParam);
					if (mode2 != 2) {
						emergencyValue = emergency2;
						overlay = 1;
					} else {
						overlay = 0;
					}
				} else if (CardValue[card] == 6 && mode3 != 0) {
					DrawEatedCard(x, y, card, 2, blink, -256L, effectParam);
					if (mode3 != 2) {
						emergencyValue = emergency3;
						overlay = 1;
					} else {
						overlay = 0;
					}
				} else {
					DrawEatedCard(x, y, card, 0, 0, 0L, 0L);
					overlay = 0;
				}
				if (overlay > 0) {
					if (emergencyValue > 0) {
						PixelOp.set(Applet.gPixelOp, 2, 80, -1L);
						Graph.FillRect_Ex(x, y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0,
								Applet.gPixelOp);
					} else {
						PixelOp.set(Applet.gPixelOp, 2, -emergencyValue * 30, 0L);
						Graph.DrawImage(Applet.imgEff_spc_emergency_free, x + cons.smallCard_width_half,
								y + cons.smallCard_height_half, emergencyValue + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
					}
				}
				x += gapX;
			}
		}
	}

	public void PY_DrawMyCard() {
		final GamePlayer player = this.m_Player[0];
		this.pPy = player;
		this.PY_DrawEatCard(0, this.QY[7] + 2);
		int x = this.hasCardPosX + cons.bigCard_width_half;
		int y = this.hasCardPosY + cons.bigCard_height_half;
		final int stepX = cons.bigCard_width + CARD_GAP_X;
		Applet.lcd_value = 22;
		Applet.lcd_value2 = 17;
		Applet.lcd_value3 = 125;
		// the player is choosing a card to play
		boolean selecting = false;
		if (this.m_CurPlayer == 0) {
			switch (this.m_PlayState) {
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 51:
					selecting = true;
					break;
				default:
					break;
			}
		}
		if (selecting) {
			for (int i = 0; i < 10; ++i, x += stepX) {
				if (i == 5) {
					x = this.hasCardPosX + cons.bigCard_width_half;
					y += cons.bigCard_height + CARD_GAP_Y;
				}
				if (player.m_TFCard[i] == 0) {
					final byte card = player.m_MyCard[i];
					if (card != 100) {
						// marks a card whose month is already on the floor
						boolean matchesFloor = false;
						if (card < 48) {
							for (int k = 0; k < 12; ++k) {
								if (this.m_BCard[k].backCard[0].card / 4 == card / 4) {
									matchesFloor = true;
									break;
								}
							}
						}
						byte numCard = player.NumCard[i];
						if (numCard == 4 && player.CountFamilyCardMyCard(card) >= 3) {
							numCard = 0;
						}
						final int drawY = y + this.myCardBottomOffset;
						this.DrawBigCard(x, drawY, 0, card, numCard != 4 ? 0 : 1, 0, 0L, 0L, false);
						if (matchesFloor) {
							Graph.DrawImageScale(this.imgIcon_cornerMark, x - cons.bigCard_width_half - 1,
									drawY - cons.bigCard_height_half, 0, 0, 0, 75, 75, 0, 0, 0, 0, null);
						}
						final int mission = this.CheckMissionCard(card);
						if (mission > 0 && (mission & 2) != 0) {
							Graph.DrawImage(this.imgIcon_mission, x + cons.bigCard_width_half,
									drawY - cons.bigCard_height_half, 0, 0, 0, 2, 0, 0, null);
						}
					}
				}
			}
			return;
		}
		for (int i = 0; i < 10; ++i, x += stepX) {
			final byte card = player.m_MyCard[i];
			if (card != 100) {
				if (i == 5) {
					x = this.hasCardPosX + cons.bigCard_width_half;
					y += cons.bigCard_height + CARD_GAP_Y;
				}
				if (player.m_TFCard[i] == 0) {
					this.DrawBigCard(x, y, 0, card, 0, 0, 0L, 0L, false);
					final int mission = this.CheckMissionCard(card);
					if (mission > 0 && (mission & 2) != 0) {
						Graph.DrawImage(this.imgIcon_mission, x + cons.bigCard_width_half, y - cons.bigCard_height_half, 0,
								0, 0, 2, 0, 0, null);
					}
				}
			}
		}
	}

	public void PY_DrawComHasCard(final int reveal, final int revealFrame) {
		final int backSrcX = cardImgIdx[53] % 8 * cons.bigCard_width;
		final GamePlayer player = this.m_Player[1];
		int x = Canvas_PlayGame.CARD_START_X + cons.bigCard_width_half;
		final int stepX = (Canvas_PlayGame.BLANKET_RANGE_X - cons.bigCard_width_half) / 10;
		if (this.m_CurPlayer != 1 && this.gameProStep != 0) {
			if (reveal > 0) {
				// the opponent's hand slides in face up
				final int slideY = -((revealFrame > 3 ? 0 : 4 - revealFrame) * 20);
				PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				for (int j = 0; j < 10; ++j) {
					if (j != player.m_SelC && player.m_TFCard[j] == 0 && player.m_MyCard[j] != 100) {
						Graph.DrawImagePart(this.pImgMyCard, x, slideY, cons.bigCard_width, cons.bigCard_height,
								cardImgIdx[player.m_MyCard[j]] % 8 * cons.bigCard_width,
								cardImgIdx[player.m_MyCard[j]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null);
					}
					x += stepX;
				}
				if (player.m_SelC != 10 && player.m_MyCard[player.m_SelC] != 100 && player.m_TFCard[player.m_SelC] == 0) {
					Graph.DrawImagePart(this.pImgMyCard, Canvas_PlayGame.CARD_START_X + cons.bigCard_width_half + player.m_SelC * stepX, slideY,
							cons.bigCard_width, cons.bigCard_height,
							cardImgIdx[player.m_MyCard[player.m_SelC]] % 8 * cons.bigCard_width,
							cardImgIdx[player.m_MyCard[player.m_SelC]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null);
				}
				final int shift = (60 - this.m_CardCur) / 2;
				this.DrawBackCard(this.dumy_x - shift + 1, this.dumy_y - shift + 1, 0, this.m_GameCard[this.m_CardCur], 0, 0, 0L, 0L, false);
			}
		}
		else {
			// only the bottom strip of each card back is visible
			int stripHeight;
			if (this.gameProStep == 0) {
				stripHeight = 15;
			}
			else if (this.m_PlayState == 14) {
				stripHeight = 6;
			}
			else if (this.m_PlayState == 13) {
				stripHeight = 3;
			}
			else {
				stripHeight = 9;
			}
			final int srcY = cardImgIdx[53] / 8 * cons.bigCard_height + cons.bigCard_height - stripHeight;
			if (this.gameProStep == 0) {
				for (int i = 0; i < 10; ++i) {
					if (player.m_MyCard[i] != 100) {
						if (player.m_TFCard[i] == 0) {
							Graph.DrawImagePart(this.pImgMyCard, x, 0, cons.bigCard_width, stripHeight, backSrcX, srcY, 0, 0, 0, 1, 0, 0,
									null);
						}
						x += stepX;
					}
				}
			}
			else {
				switch (this.m_PlayState) {
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24: {
						PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp);
						for (int i = 0; i < 10; ++i) {
							if (i != player.m_SelC && player.m_TFCard[i] == 0 && player.m_MyCard[i] != 100) {
								Graph.DrawImagePart(this.pImgMyCard, x, 0, cons.bigCard_width, stripHeight, backSrcX, srcY, 0, 0, 0, 1,
										0, 0, null);
							}
							x += stepX;
						}
						if (player.m_SelC != 10 && player.m_MyCard[player.m_SelC] != 100
								&& player.m_TFCard[player.m_SelC] == 0) {
							Graph.DrawImagePart(this.pImgMyCard,
									Canvas_PlayGame.CARD_START_X + cons.bigCard_width_half + player.m_SelC * stepX, 0,
									cons.bigCard_width, stripHeight + 4, backSrcX, srcY - 3, 0, 0, 0, 1, 0, 0, null);
						}
						break;
					}
					default:
						break;
				}
			}
		}
	}

	public void PY_DrawComCard() {
		this.PY_DrawEatCard(1, this.QY[6] + 2);
		this.PY_DrawComHasCard(0, 0);
	}
}
