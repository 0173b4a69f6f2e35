package com.telvivia.game.ilovegost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

	public static ClbCanvas canvas_play = null;

	public static void DrawBannerBottom() {
	}

	public static void DrawSpeechSelBar(int nState, int nBar, int nPosY, int nCharType, int nBarCnt, int nSelPage,
			PixelOp op, String str) {
	}

	public static void DrawWoodCommonListBar(int width, int height, int alpha, int anchor, int x) {
		DrawWoodCommonListBar(width, height, alpha, anchor, x, 0, imgWoodCommonListBar, null);
	}

	public static void DrawWoodCommonListBar(int width, int height, int alpha, int anchor, int x,
			myImage imgWoodListBar) {
		DrawWoodCommonListBar(width, height, alpha, anchor, x, 0, imgWoodListBar, null);
	}
	public static myImage imgWoodCommonPopup;
	public static myImage imgWoodCommonListBar;
	// Draws the top and bottom pieces, then fills the middle with 50px strips.
	public static void DrawWoodCommonPopup(int width, int height, int alpha, int anchor, int x, int nPalette) {
		int nImageWid = myImage.getWidth_Image(imgWoodCommonPopup, 0);
		Graph.MoveAnchor(width, height, nImageWid, alpha, anchor, x);
		int nX = cons.wrapInt_x;
		int nY = cons.wrapInt_y;
		int nDrawHei = nY + alpha;

		Graph.DrawImagePart(imgWoodCommonPopup, nX, nY, nImageWid, 110, 0, 0, 0, nPalette, 0, 0, 0,
				0, null);
		Graph.DrawImagePart(imgWoodCommonPopup, nX, nDrawHei, nImageWid, 160, 0, 93, 0, nPalette, 0, 0,
				2, 0, null);

		nDrawHei -= 93;
		nY += 110;
		for (; nY < nDrawHei;) {
			if (nY + 50 < nDrawHei) {
				Graph.DrawImagePart(imgWoodCommonPopup, nX, nY, nImageWid, 50, 0, 110, 0, nPalette, 0,
						0, 0, 0, null);
			} else {
				Graph.DrawImagePart(imgWoodCommonPopup, nX, nY, nImageWid, nDrawHei - nY, 0, 110, 0, nPalette, 0,
						0, 0, 0, null);
				break;
			}
			nY += 50;
		}

	}

	// Draws the top and bottom pieces, then fills the middle with 30px strips.
	public static void DrawWoodCommonListBar(int width, int height, int alpha, int anchor, int x,
			int nPalette, myImage imgWoodListBar, PixelOp op) {
		int nImageWid = myImage.getWidth_Image(imgWoodListBar, 0);
		Graph.MoveAnchor(width, height, nImageWid, alpha, anchor, x);
		int nX = cons.wrapInt_x;
		int nY = cons.wrapInt_y;
		int nDrawHei = nY + alpha;
		Graph.DrawImagePart(imgWoodListBar, nX, nY, nImageWid, 20, 0, 0, 0, nPalette, 0, 0, 0,
				0, op);
		Graph.DrawImagePart(imgWoodListBar, nX, nDrawHei, nImageWid, 20, 0, 50, 0, nPalette, 0, 0,
				2, 0, op);
		nDrawHei -= 20;
		nY += 20;
		for (; nY < nDrawHei;) {
			if (nY + 30 < nDrawHei) {
				Graph.DrawImagePart(imgWoodListBar, nX, nY, nImageWid, 30, 0, 20, 0, nPalette, 0, 0, 0,
						0, op);
			} else {
				Graph.DrawImagePart(imgWoodListBar, nX, nY, nImageWid, nDrawHei - nY, 0, 20, 0, nPalette, 0,
						0, 0, 0, op);
				break;
			}
			nY += 30;
		}

	}

	public static void PaintGameGlobal() {
	}

	public static void SetCDataIndex(int nIndex, int nValue) {
		cData[nIndex] = (byte) nValue;
	}

	public static void SetCDataIndex2_Game(int nIndex, short nValue) {
		ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, nIndex, nValue);
	}

	public static void SetCDataIndex_Game(int nIndex, int nValue) {
		ClbUtil.SetPackCipherByArrayIndex(testValue, cData, nIndex, nValue);
	}
	public static byte[] testValue;
	public static byte GetCDataIndex(int nIndex) {
		return cData[nIndex];
	}
	public static byte[] cData = new byte[30];
	public static short GetCDataIndex2_Game(int nIndex) {
		return ClbUtil.GetUnpackCipherByArrayIndex2(Applet.testValue, Applet.cData, nIndex);
	}
	public static byte GetCDataIndex_Game(int nIndex) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.cData, nIndex);
	}

	// Targets 0-2 use per-target voice sets 200 ids apart; target 3 uses its own set.
	public static void SetVoiceSound(int nSpeechTarget, int nSpeechKind, int nSpeechDataMple, long dwSpeechDelay,
			int nSpeechDelayBound) {
		switch (nSpeechKind) {

		case 0:
		{
			GamePlayer pPlay = ((Canvas_PlayGame) canvas_play).m_Player[((Canvas_PlayGame) canvas_play).m_CurPlayer];
			int ef[] = new int[15];
			int nIdx = 0;
			switch (nSpeechTarget) {
			case 0:
			case 1:
			case 2: {
				int nBias = nSpeechTarget * 200;
				ef[nIdx++] = 600 + nBias;
				ef[nIdx++] = 601 + ClbUtil.Rand(2) + nBias;
			}
				break;
			case 3: {
				ef[nIdx++] = 200;
				ef[nIdx++] = 201 + ClbUtil.Rand(2);
			}
				break;
			default:
				break;
			}

			if (pPlay.m_ShakeCnt > 0) {
				ef[nIdx++] = 236;
			}

			if ((pPlay.m_PEndFlag1 & 0x100) != 0) {
				ef[nIdx++] = 237;
			}

			if ((pPlay.m_PEndFlag1 & 1) != 0) {
				ef[nIdx++] = 238;
			}

			if ((pPlay.m_PEndFlag1 & 0x10) != 0) {
				ef[nIdx++] = 239;
			}

			if (pPlay.m_MungFlag != 0) {
				ef[nIdx++] = 240;
			}

			Sound.SetBufEf_array(ef, nIdx, 11);
			break;
		}
		case 1:
		{
			int ef[] = new int[15];
			int nIdx = 0;
			switch (nSpeechTarget) {
			case 0:
			case 1:
			case 2: {
				int nRand;
				int nBias = nSpeechTarget * 200;
				ef[nIdx++] = 603 + nSpeechDataMple - 1 + nBias;

				if (nSpeechDataMple < 3) {
					ef[nIdx++] = 612 + ClbUtil.Rand(4) + nBias;
				} else {
					if (dwSpeechDelay > 1000) {
						nRand = ClbUtil.Rand(100);
						if (nRand < 50) {
							ef[nIdx++] = 616 + ClbUtil.Rand(4) + nBias;
						} else {
							ef[nIdx++] = 655 + ClbUtil.Rand(2) + nBias;
						}
					} else {
						ef[nIdx++] = 616 + ClbUtil.Rand(4) + nBias;
					}
				}
			}
				break;

			case 3: {
				int nRand;
				ef[nIdx++] = 203 + nSpeechDataMple - 1;

				if (nSpeechDataMple == 1) {
					ef[nIdx++] = 212 + ClbUtil.Rand(3);
				} else {
					if (nSpeechDataMple < 5) {
						if (dwSpeechDelay > 1000) {
							nRand = ClbUtil.Rand(100);
							if (nRand < 50) {
								ef[nIdx++] = 215 + ClbUtil.Rand(7);
							} else {
								ef[nIdx++] = 278 + ClbUtil.Rand(2);
							}
						} else {
							ef[nIdx++] = 215 + ClbUtil.Rand(7);
						}
					} else {
						nRand = ClbUtil.Rand(100);
						if (nRand < 50) {
							ef[nIdx++] = 222 + ClbUtil.Rand(4);
						} else {
							ef[nIdx++] = 278 + ClbUtil.Rand(2);
						}
					}
				}
			}
				break;

			default:
				break;
			}

			Sound.SetBufEf_array(ef, nIdx, 11);
			break;
		}
		case 2:
		{
			{
				int ef[] = new int[20];
				int nIdx = 0;

				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					ef[nIdx++] = 620 + nBias;
					if (dwSpeechDelay < 2) {
						ef[nIdx++] = 645 + ClbUtil.Rand(2) + nBias;
					} else {
						ef[nIdx++] = 645 + ClbUtil.Rand(4) + nBias;
					}
				}
					break;

				case 3: {
					int nBias;

					if (dwSpeechDelay < 2) {
						nBias = 226;
					} else {
						nBias = 227;
					}

					ef[nIdx++] = nBias;
					if (dwSpeechDelay < 2) {
						ef[nIdx++] = 266 + ClbUtil.Rand(4);
					} else {
						ef[nIdx++] = 266 + ClbUtil.Rand(4);
					}
				}
					break;

				default:
					break;
				}

				Sound.SetBufEf_array(ef, nIdx, 11);
			}
			break;
		}
		case 3:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(649 + ClbUtil.Rand_2(1, 4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(271 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 4:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(623 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(243 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 5:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(623 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(243 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 6:
		case 7:
		case 8:
		case 9:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(1400 + nSpeechKind - 6, 10);
				}
					break;

				case 3: {
					Sound.SetEf(1400 + nSpeechKind - 6, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 10:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(1404 + nSpeechDataMple - 3, 10);
				}
					break;

				case 3: {
					Sound.SetEf(1404 + nSpeechDataMple - 3, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 11:
		{
			{
				if (dwSpeechDelay <= nSpeechDelayBound) {
					Sound.SetEf(229, 10);
				} else {
					Sound.SetEf(228, 10);
				}
			}
			break;
		}

		case 12:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(621 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(230, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 13:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(622 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(236, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 15:
		{
			{
				int nSpeechID;

				if (nSpeechTarget >= 3 && nSpeechDataMple > 5 && ClbUtil.Rand(10) < nSpeechDataMple) {
					nSpeechID = 233;
				} else if (nSpeechTarget < 3) {
					nSpeechID = 231;
				} else {
					nSpeechID = 232;
				}
				Sound.SetEf(nSpeechID, 10);
			}
			break;
		}
		case 16:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(625 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(625, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 17:
		{
			{
				{
					switch (nSpeechTarget) {
					case 0:
					case 1:
					case 2: {
						Sound.SetEf(1407, 10);
					}
						break;

					case 3: {
						Sound.SetEf(1407, 10);
					}
						break;

					default:
						break;
					}
				}
			}
			break;
		}
		case 30:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(649 + ClbUtil.Rand(4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(271 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 31:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(641 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(246, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 32:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(639 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(234, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 33:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(640 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(235, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 34:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					if (nSpeechDataMple == CharacterManager.SS_KIND_BREAST) {
						nBias += 635;
						Sound.SetEf(nBias, 10);
					} else if (nSpeechDataMple == CharacterManager.SS_KIND_LEG) {
						nBias += 636;
						Sound.SetEf(nBias, 10);
					} else {
						int nRand = ClbUtil.Rand(100);
						if (nRand < 80) {
							Sound.SetEf(630 + ClbUtil.Rand(5) + nBias, 10);
						} else {
							Sound.SetEf(643 + ClbUtil.Rand(2) + nBias, 10);
						}
					}
				}
					break;

				case 3: {
					if (nSpeechDataMple == CharacterManager.SS_KIND_BREAST) {
						Sound.SetEf(258, 10);
					} else if (nSpeechDataMple == CharacterManager.SS_KIND_LEG) {
						Sound.SetEf(259, 10);
					} else {
						int nRand = ClbUtil.Rand(100);
						if (nRand < 80) {
							Sound.SetEf(251 + ClbUtil.Rand(7), 10);
						} else {
							Sound.SetEf(264 + ClbUtil.Rand(2), 10);
						}
					}
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 36:

		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(637 + nBias, 10);
				}
					break;

				case 3: {
					if (nSpeechDataMple == 0) {
						Sound.SetEf(261, 10);
					} else {
						int nRand = ClbUtil.Rand(100);
						if (nRand < 50) {
							Sound.SetEf(260, 10);
						} else {
							Sound.SetEf(261, 10);
						}
					}
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 37:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(642 + nBias, 10);
				}
					break;

				case 3: {
					int nRand = ClbUtil.Rand(100);
					if (nRand < 50) {
						Sound.SetEf(262, 10);
					} else {
						Sound.SetEf(263, 10);
					}
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 38:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(638 + nBias, 10);
				}
					break;

				case 3: {
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 39:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(642 + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(263, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 50:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(645 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(266 + ClbUtil.Rand(3), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 51:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(643 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(264 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 52:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(645 + ClbUtil.Rand(4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(266 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 53:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(649 + ClbUtil.Rand(4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(271 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 54:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(653 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(276 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 56:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(655 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(278 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 57:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(657 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(280 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		default:
			break;
		}
	}

	public static int CheckButton(ClbCanvas c, int nTPX, int nTPY) {
		return 0;
	}
	
	public static void TouchSetting(ClbCanvas c, int nTPX, int nTPY) {
	}
	
	public void SetScreenSize() {

	}
	public static void SoundCB() {
		
	}
}
