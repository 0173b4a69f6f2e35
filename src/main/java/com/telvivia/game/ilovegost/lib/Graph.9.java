package com.telvivia.game.ilovegost.lib;

import android.graphics.Bitmap;
import com.telvivia.game.ilovegost.cons;

// Triangle rasterising routines, the textured horizontal span drawing with its per-pixel
// blend modes, and the centred gradient rectangle helper. The fixed-point helpers, blend
// functions and line/gradient primitives used here are declared in other parts of this class.
public class Graph {

	public static int ALPHA_MAX = 256;

    static int pitchHalf = 0;
    public static int gClip_y = 0;
    public static int gClip_ey = 0;
    public static int[] backBuffer = null;
    static int fixTemp = 0;
	static boolean bRowImage = false;
	static int pixel_flag = 0;
	static int newColor;
	static int alpha = 0;
	static int newColor_alpha = 0;
	static int fixClip_x = 0;
	static int fixClip_ex = 0;
	static int tmPixel_index = 0;
	static int tmOrigColor = 0;
	static int tmAlphaValue = 0;
	static int ratioClip = 0;
	static int tmWidth;
	static int tmHeight;
	static Bitmap staticBitmap;
	static short[] tmRowPixels = null;
	static short[] tmRowAlphaCh = null;
	static int[] tmRowPalette = null;
	static int lineWidth = 0;
	static int uWidth = 0;
	static int vWidth = 0;
	static int tmRetColor = 0;
	static int du = 0;
	static int dv = 0;
	static int curU = 0;
	static int curV = 0;

    public static void CalcTriangle(stScreenVertex pointA, stScreenVertex pointB, stScreenVertex pointC) {
        int xA = pointA.x; int xB = pointB.x; int xC = pointC.x;
        int yA = pointA.y; int yB = pointB.y; int yC = pointC.y;
        // sort so that A is the top, C the middle and B the bottom vertex
        if (yC < yA) { int t = yC; yC = yA; yA = t; t = xC; xC = xA; xA = t; }
        if (yB < yA) { int t = yB; yB = yA; yA = t; t = xB; xB = xA; xA = t; }
        if (yC >= yB) { int t = yC; yC = yB; yB = t; t = xC; xC = xB; xB = t; }
        // 높이가 0인 직선형의 삼각형을 그림
        if ((yA == yC) || (yC == yB) || (yB == yA)) {
            if ((yA == yC)) {
                if (xA < xC) { DrawTriangle(xB, yB, xC, yC, xA, yC); }
                else { DrawTriangle(xB, yB, xA, yC, xC, yC); }
            } else if ((yC == yB)) {
                if (xC < xB) { DrawTriangle(xA, yA, xC, yC, xB, yC); }
                else { DrawTriangle(xA, yA, xB, yC, xC, yC); }
            }
            return;
        }
        // split at the height of the middle vertex
        int pys = UNFIX(FIXMULT(FIX(xB - xA), FIXDIV(FIX(yC - yA), FIX(yB - yA)))) + xA;
        if (pys < xC) {
            DrawTriangle(xA, yA, pys, yC, xC, yC);
            DrawTriangle(xB, yB, xC, yC + 1, pys, yC);
        } else {
            DrawTriangle(xA, yA, xC, yC, pys, yC);
            DrawTriangle(xB, yB, xC, yC + 1, pys, yC);
        }
    }

	public static void CalcTriangleTexture(stScreenVertex pointA, stScreenVertex pointB, stScreenVertex pointC,
										   stCoordinate texturePointA, stCoordinate texturePointB, stCoordinate texturePointC) {
        int xA = pointA.x; int xB = pointB.x; int xC = pointC.x; int yA = pointA.y; int yB   = pointB.y; int yC = pointC.y;
        int uA = texturePointA.u; int uB = texturePointB.u; int uC = texturePointC.u; int vA = texturePointA.v; int vB = texturePointB.v; int vC = texturePointC.v;
        int l1, l2, l3, l4;
        // sort so that A is the top, C the middle and B the bottom vertex
        if (yC < yA) { l1 = yC; yC = yA; yA = l1; l2 = vC; vC = vA; vA = l2; l3 = xC; xC = xA; xA = l3; l4 = uC; uC = uA; uA = l4; }
        if (yB < yA) { l1 = yB; yB = yA; yA = l1; l2 = vB; vB = vA; vA = l2; l3 = xB; xB = xA; xA = l3; l4 = uB; uB = uA; uA = l4; }
        if (yC >= yB) { l1 = yC; yC = yB; yB = l1; l2 = vC; vC = vB; vB = l2; l3 = xC; xC = xB; xB  = l3; l4 = uC; uC = uB; uB = l4; }
        if ((yA == yC) || (yC == yB) || (yB == yA)) { //수평선으로 되는 경우
            if ((yA == yC)) {
                if (xA > xC) { DrawTriangleTM(xB, yB, uB, vB, xA, yA, uA, vA, xC, yC, uC, vC); }
                else { DrawTriangleTM(xB, yB, uB, vB, xC, yC, uC, vC, xA, yA, uA, vA); }
            } else {
                if ((yC == yB)) {
                    if (xC < xB) { DrawTriangleTM(xA, yA, uA, vA, xC, yC, uC, vC, xB, yB, uB, vB); }
                    else { DrawTriangleTM(xA, yA, uA, vA, xB, yB, uB, vB, xC, yC, uC, vC); }
                }
            }
            return;
        }
        // split at the height of the middle vertex
        int nGitiFactor = UNFIX(FIXMULT(FIX(xB - xA), FIXDIV(FIX(yC - yA), FIX(yB - yA)))) + xA;
        int xG = nGitiFactor;
        int uG = (FIXMULT((uB - uA), FIXDIV(FIX(yC - yA), FIX(yB - yA))) + uA);
        int vG = (FIXMULT((vB - vA), FIXDIV(FIX(yC - yA), FIX(yB - yA))) + vA);
        if (xG < xC) {
            DrawTriangleTM(xA, yA, uA, vA, xG, yC, uG, vG, xC, yC, uC, vC);
            DrawTriangleTM(xB, yB, uB, vB, xC, yC, uC, vC, xG, yC, uG, vG);
        } else {
            DrawTriangleTM(xA, yA, uA, vA, xC, yC, uC, vC, xG, yC, uG, vG);
            DrawTriangleTM(xB, yB, uB, vB, xG, yC, uG, vG, xC, yC, uC, vC);
        }
    }

    public static void DrawTriangle(int xa, int ya, int xb, int yb, int xc, int yc) {
        int ystart = ya; int yend = yb; if (yend == ystart) return;
        int xrate1 = FIX(xb - xa) / (yend - ystart); int xrate2 = FIX(xc - xa) / (yend - ystart); int x1 = FIX(xa);
        if (ystart < yend) { int x2 = x1; for (int y = ystart; y <= yend; y++) { DrawLine_Horz_Ex(UNFIX(x1), UNFIX(x2), y, false); x1 += xrate1; x2 += xrate2; } }
        else { int x2 = x1; for (int y = ystart; y >= yend; y--) { DrawLine_Horz_Ex(UNFIX(x1), UNFIX(x2), y, false); x1 -= xrate1; x2 -= xrate2; } }
    }

    // Draws a textured triangle from the apex (xa, ya) towards the flat edge at yb.
    static void DrawTriangleTM(int xa, int ya, int ua, int va, int xb, int yb, int ub, int vb, int xc, int yc, int uc, int vc) {
        int height = (yb > ya) ? (yb - ya) : (ya - yb); if (height == 0) return;
        int xrate1 = FIX(xb - xa) / height; int xrate2 = FIX(xc - xa) / height;
        int urate1 = (ub - ua) / height; int urate2 = (uc - ua) / height;
        int vrate1 = (vb - va) / height; int vrate2 = (vc - va) / height;
        int x1 = FIX(xa); int x2 = x1; int u1 = ua; int u2 = ua; int v1 = va; int v2 = va;
        if (ya < yb) {
            for (int y = ya; y <= yb; y++) {
                DrawHLineTM(x1, x2, u1, u2, v1, v2, y);
                x1 += xrate1; x2 += xrate2; u1 += urate1; u2 += urate2; v1 += vrate1; v2 += vrate2;
            }
        } else {
            for (int y = ya; y >= yb; y--) {
                DrawHLineTM(x1, x2, u1, u2, v1, v2, y);
                x1 += xrate1; x2 += xrate2; u1 += urate1; u2 += urate2; v1 += vrate1; v2 += vrate2;
            }
        }
    }

	static void DrawHLineTM(int x0, int x1, int u0, int u1, int v0, int v1, int y) {
		if ((y < gClip_y) || (y >= gClip_ey)) { return; }
		if ((x0 < fixClip_x) && (x1 < fixClip_x)) { return; }
		if ((x0 >= fixClip_ex) && (x1 >= fixClip_ex)) { return; }

		// order the span so that x0 is the left end
		if (x0 > x1) {
			fixTemp = x0; x0 = x1; x1 = fixTemp;
			fixTemp = u0; u0 = u1; u1 = fixTemp;
			fixTemp = v0; v0 = v1; v1 = fixTemp;
		}

		lineWidth = x1 - x0;
		uWidth = u1 - u0;
		vWidth = v1 - v0;

		if (x0 < fixClip_x) {
			ratioClip = FIXDIV(fixClip_x - x0, lineWidth);
			u0 += FIXMULT(uWidth, ratioClip);
			v0 += FIXMULT(vWidth, ratioClip);
			x0 = fixClip_x;
		}
		if (x1 >= fixClip_ex) {
			ratioClip = FIXDIV(x1 - fixClip_ex, lineWidth);
			u1 -= FIXMULT(uWidth, ratioClip);
			v1 -= FIXMULT(vWidth, ratioClip);
			x1 = fixClip_ex;
		}

		lineWidth = (x1 - x0);
		uWidth = u1 - u0;
		vWidth = v1 - v0;
		if (UNFIX(lineWidth) == 0) { return; }
		du = FIXDIV(uWidth, lineWidth);
		dv = FIXDIV(vWidth, lineWidth);
		curU = u0;
		curV = v0;

		if (!bRowImage) {
			int xCur = x0 >> 16;
			for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
				DRAWIMAGE_NOANC(staticBitmap, xCur, y, 1, 1, curU >> 16, curV >> 16);
				curU += du;
				curV += dv;
				xCur++;
			}
		} else {
			int offset = y * pitchHalf + UNFIX(x0);
			switch (pixel_flag) {
				case 0:
					for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
						tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
						if (tmPixel_index != 0xFF) { backBuffer[offset] = tmRowPalette[tmPixel_index]; }
						curU += du;
						curV += dv;
						offset++;
					}
					break;
				case 1:
					if (tmRowAlphaCh == null) {
						for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
							tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
							if (tmPixel_index != 0xFF) {
								if (newColor == 0) {
									backBuffer[offset] = ALPHA_RESULT(tmRowPalette[tmPixel_index], backBuffer[offset]);
								} else {
									tmRetColor = ALPHA_AVERAGE(newColor, tmRowPalette[tmPixel_index]);
									backBuffer[offset] = ALPHA_RESULT(tmRetColor, backBuffer[offset]);
								}
							}
							curU += du;
							curV += dv;
							offset++;
						}
					} else {
						for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
							tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
							if (tmPixel_index != 0xFF) {
								tmOrigColor = (tmRowAlphaCh[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)] * alpha) >> 8;
								if (tmOrigColor > 0) {
									backBuffer[offset] = ALPHA_CH_256_RESULT(tmRowPalette[tmPixel_index], backBuffer[offset], tmOrigColor, ALPHA_MAX - tmOrigColor);
								}
							}
							curU += du;
							curV += dv;
							offset++;
						}
					}
					break;
				case 2:
					if (tmRowAlphaCh == null) {
						for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
							tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
							if (tmPixel_index != 0xFF) {
								tmRetColor = tmRowPalette[tmPixel_index];
								if (tmRetColor != 0) {
									backBuffer[offset] = LIGHT_RESULT(tmRetColor, backBuffer[offset]);
								}
							}
							curU += du;
							curV += dv;
							offset++;
						}
					} else {
						for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
							tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
							if (tmPixel_index != 0xFF) {
								tmAlphaValue = (((tmRowAlphaCh[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)] * alpha) >> 8));
								if (tmAlphaValue > 0) {
									backBuffer[offset] = LIGHT_CH_256_RESULT(tmRowPalette[tmPixel_index], backBuffer[offset], tmAlphaValue);
								}
							}
							curU += du;
							curV += dv;
							offset++;
						}
					}
					break;
				case 3:
					for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
						tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
						if (tmPixel_index != 0xFF) {
							tmRetColor = tmRowPalette[tmPixel_index];
							backBuffer[offset] = SUB_RESULT(tmRetColor);
						}
						curU += du;
						curV += dv;
						offset++;
					}
					break;
				case 4:
					for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
						tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
						if (tmPixel_index != 0xFF) {
							tmRetColor = tmRowPalette[tmPixel_index];
							backBuffer[offset] = ADD_RESULT(tmRetColor);
						}
						curU += du;
						curV += dv;
						offset++;
					}
					break;
				case 5:
					for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
						tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
						if (tmPixel_index != 0xFF) {
							tmOrigColor = ALPHA_AVERAGE(tmRowPalette[tmPixel_index], backBuffer[offset]);
							backBuffer[offset] = FASTSUB_RESULT(tmOrigColor);
						}
						curU += du;
						curV += dv;
						offset++;
					}
					break;
				case 6:
					for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
						tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
						if (tmPixel_index != 0xFF) {
							tmOrigColor = tmRowPalette[tmPixel_index];
							tmRetColor = ((tmOrigColor >> 16) & 0xFF) + ((tmOrigColor >> 8) & 0xFF) + (tmOrigColor & 0xFF);
							tmRetColor /= 3;
							
							tmRetColor = (tmRetColor << 16) | ((tmRetColor << 8) | tmRetColor);
					
							if (alpha == ALPHA_MAX) {
								backBuffer[offset] = tmRetColor;
							} else {
								backBuffer[offset] = ALPHA_RESULT(tmRetColor + newColor_alpha, tmOrigColor);
							}
						}
						curU += du;
						curV += dv;
						offset++;
					}
					break;
				case 7:
					for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
						tmPixel_index = tmRowPixels[UNFIX(curV * tmHeight) * tmWidth + UNFIX(curU * tmWidth)];
						if (tmPixel_index != 0xFF) {
							tmOrigColor = backBuffer[offset];
							backBuffer[offset] = ALPHA_RESULT_NOCOLOR(tmOrigColor) + newColor_alpha;
						}
						curU += du;
						curV += dv;
						offset++;
					}
					break;
			}
		}
	}

	public static void DrawGradientRectCenter(int x, int y, int w, int h, int anc_x, int anc_y, long col1, long col2, long col3, int gra_plane, int bound) {
		MoveAnchor(x, y, w, h, anc_x, anc_y);
		int newX = cons.wrapInt_x;
		int newY = cons.wrapInt_y;
		// 2: vertical gradient, 3: horizontal gradient
		if (gra_plane == 2) {
			DrawGradient_Virt(newX, newY, w, bound, 0, 0, col2, col1);
			DrawGradient_Virt(newX, newY+bound, w, h-bound, 0, 0, col1, col3);
		} else if (gra_plane == 3) {
			DrawGradient_Horz(newX, newY, bound, h, 0, 0, col2, col1);
			DrawGradient_Horz(newX+bound, newY, w-bound, h, 0, 0, col1, col3);
		}
		
	}

}
