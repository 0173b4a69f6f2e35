package com.telvivia.game.ilovegost.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import com.telvivia.game.ilovegost.cons;

public class Graph {
    public static int gClip_x = 0;
    public static int gClip_y = 0;
    public static int gClip_ex;
    public static int gClip_ey;
    public static Canvas gg;
    public static Paint paint;
    static Rect staticDrawRect = new Rect();
    static Rect staticDrawRect_2 = new Rect();
    static RectF staticDrawRectF = new RectF();

    static CMatrix cMatrix = new CMatrix();

    public static void MoveAnchor(int x, int y, int w, int h, int anchorID_x, int anchorID_y) {
        switch (anchorID_x) {
            case 0: {
                break;
            }
            case 1: {
                x -= w >> 1;
                break;
            }
            case 2: {
                x -= w;
                break;
            }
            default: {
                x -= anchorID_x;
                break;
            }
        }
        switch (anchorID_y) {
            case 0: {
                break;
            }
            case 1: {
                y -= h >> 1;
                break;
            }
            case 2: {
                y -= h;
                break;
            }
            default: {
                y -= anchorID_y;
                break;
            }
        }

        cons.wrapInt_x = x;
        cons.wrapInt_y = y;
    }

    public static void MoveAnchor_x(int x, int w, int anchorID_x) {
        switch (anchorID_x) {
            case 0: {
                break;
            }
            case 1: {
                x -= w >> 1;
                break;
            }
            case 2: {
                x -= w;
                break;
            }
            default: {
                x -= anchorID_x;
                break;
            }
        }
        cons.wrapInt_x = x;
    }

    public static void MoveAnchor_y(int y, int h, int anchorID_y) {
        switch (anchorID_y) {
            case 0: {                //Ｔｏｐ
                break;
            }
            case 1: {                //中央
                y -= h >> 1;
                break;
            }
            case 2: {                //Ｂｏｔｔｏｍ
                y -= h;
                break;
            }
            default: {
                y -= anchorID_y;
                break;
            }
        }
        cons.wrapInt_y = y;
    }

    public static boolean ClipCheck(int x, int y, int w, int h) {
        if (x < gClip_x) {
            w -= (gClip_x - x);
            x += (gClip_x - x);
        }

        if ((x + w) > gClip_ex) {
            w -= ((x + w) - gClip_ex);
        }
        if (y < gClip_y) {
            h -= (gClip_y - y);
            y += (gClip_y - y);
        }
        if ((y + h) > gClip_ey) {
            h -= ((y + h) - gClip_ey);
        }

        cons.wrapInt_x = x;
        cons.wrapInt_y = y;
        cons.wrapInt_2 = w;
        cons.wrapInt_3 = h;

        return !(x > gClip_ex) & ((y <= gClip_ey)) & (w > 0) & (h > 0);
    }

    public static boolean ClipCheck_Scale(int x, int y, int w, int h) {
        if (x < gClip_x) {
            x += (gClip_x - x);
        }

        if ((x + w) > gClip_ex) {
            w -= ((x + w) - gClip_ex);
        }
        if (y < gClip_y) {
            y += (gClip_y - y);
        }
        if ((y + h) > gClip_ey) {
            h -= ((y + h) - gClip_ey);
        }

        cons.wrapInt_x = x;
        cons.wrapInt_y = y;
        cons.wrapInt_2 = w;
        cons.wrapInt_3 = h;

        return !(x < gClip_x) & !(y < gClip_y) & (w > 0) & (h > 0);
    }

    public static boolean MoveAnchorCheck(int x, int y, int w, int h,
                                          int anchorID_x, int anchorID_y) {
        MoveAnchor(x, y, w, h, anchorID_x, anchorID_y);
        return ClipCheck(cons.wrapInt_x, cons.wrapInt_y, w, h);
    }


    static int pixel_flag;
    static int alpha;
    static int red, green, blue;
    static int newColor;
    static int newColor_alpha;
    static int alpha2;
    public static int ALPHA_MAX = 256;

    public static void SetImagePixel(PixelOp pat) {
        if (cMatrix.applyFilterKind > 0) {
            cMatrix.reset();
        }
        if (pat == null) {
            return;
        }
        pat.color |= 0xffffffffff000000L;
        switch (pat.kind) {
            case 1: {
                cMatrix.setAlpha(pat.value, pat.color);
                break;
            }
            case 2: {
                cMatrix.setLighting(pat.value, pat.color);
                break;
            }
            case 3: {
                cMatrix.setDark(pat.value, pat.color);
                break;
            }
            case 4: {
                cMatrix.setBrightness(pat.value, pat.color);
                break;
            }
            case 5: {
                cMatrix.setDark_fast(pat.value);
                break;
            }
            case 6: {
                cMatrix.setGray(pat.value);
                break;
            }
            case 7: {
                cMatrix.setShadow(pat.value, pat.color);
                break;
            }
        }
    }

    public static void SetGeometryPixel(PixelOp op) {
        cMatrix.reset();
        if (op == null) {
            return;
        }
        op.color |= 0xffffffffff000000L;
        switch (op.kind) {
            case 0: {
                SetColor(op.color);
                break;
            }
            case 1: {
                cMatrix.setAlpha_geo(op.value, op.color);
                break;
            }
            case 2: {
                cMatrix.setLighting_geo(op.value, op.color);
                break;
            }
            case 3: {
                cMatrix.setDark_geo(op.value, op.color);
                break;
            }
            case 4: {
                cMatrix.setLighting_geo(op.value, op.color);
                break;
            }
            case 5: {
                cMatrix.setDark_fast_geo(op.value);
                break;
            }
            case 6: {
                cMatrix.setGray_geo(op.value);
                break;
            }
        }
    }

    public static void UnsetImagePixel() {
        cMatrix.reset();
    }


    public static boolean SetPixelFlg(PixelOp pat) {
        if (pat == null) {
            pixel_flag = 0;
            return true;
        }
        return SetPixelFlg(pat.kind, pat.value, pat.color);
    }

    public static boolean SetPixelFlg(int op, int param, long param_color_argb) {
        pixel_flag = op;
        alpha = param;
        red = ((int) (param_color_argb >> 16) & 0xff);
        green = ((int) (param_color_argb >> 8) & 0xff);
        blue = ((int) (param_color_argb) & 0xff);
        return ApplyPixelFlg();
    }

    public static boolean ApplyPixelFlg() {
        switch (pixel_flag) {
            case 0: {            //通常描画(色、半透明)
                SetColor3(red, green, blue);
                break;
            }
            case 1: {            //半透明描画(不透明度は指定)
                if (alpha <= 0) {
                    return false;
                }
                if (alpha > ALPHA_MAX) {
                    alpha = ALPHA_MAX;
                }
                alpha2 = (ALPHA_MAX - alpha);
                newColor = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
                newColor_alpha = (((red * alpha) << 8) & 0xFF0000) | ((green * alpha) & 0xFF00) | (((blue * alpha) >> 8) & 0xFF);
                break;
            }
            case 2: {            //光源描画(各色付加)
                if (alpha <= 0) {
                    return false;
                }
                if (alpha > ALPHA_MAX) {
                    alpha = ALPHA_MAX;
                }
                alpha2 = (ALPHA_MAX - alpha);

                red = ((red * alpha) >> 8);
                green = ((green * alpha) >> 8);
                blue = ((blue * alpha) >> 8);
                if (red > 255) {
                    red = 255;
                }
                if (green > 255) {
                    green = 255;
                }
                if (blue > 255) {
                    blue = 255;
                }
                newColor = LIGHT_MAKE(red, green, blue);
                break;
            }
            case 3:
            case 4: {
                if (alpha > ALPHA_MAX) {
                    alpha = ALPHA_MAX;
                }
                newColor = ALPHA_MAKE(red, green, blue);
                break;
            }
            case 5: {            //暗くする
                if (alpha <= 0) {
                    return false;
                }
                if (alpha > 5) {
                    alpha = 5;
                }
                break;
            }
            case 6: {        //色を単一化する。
                if ((alpha) > ALPHA_MAX) {
                    alpha = ALPHA_MAX;
                }

                alpha2 = (ALPHA_MAX - alpha);
                newColor = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
                newColor_alpha = (((red * alpha) << 8) & 0xFF0000) | ((green * alpha) & 0xFF00) | (((blue * alpha) >> 8) & 0xFF);
                break;
            }
            case 7: {    //影
                if (alpha <= 0) {
                    return false;
                }
                if (alpha > ALPHA_MAX) {
                    alpha = ALPHA_MAX;
                }

                alpha2 = (ALPHA_MAX - alpha);
                newColor = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
                newColor_alpha = (((red * alpha) << 8) & 0xFF0000) | ((green * alpha) & 0xFF00) | (((blue * alpha) >> 8) & 0xFF);
                break;
            }
        }
        return true;
    }


    //反転・回転なし
    static void DRAWIMAGE(Bitmap image, int draw_x, int draw_y, int draw_w, int draw_h, int sx, int sy, int anchor_w, int anchor_h) {
        MoveAnchor(draw_x, draw_y, draw_w, draw_h, anchor_w, anchor_h);
        draw_x = cons.wrapInt_x;
        draw_y = cons.wrapInt_y;
        staticDrawRect.left = sx;
        staticDrawRect.top = sy;
        staticDrawRect.right = sx + draw_w;
        staticDrawRect.bottom = sy + draw_h;
        staticDrawRect_2.left = draw_x;
        staticDrawRect_2.top = draw_y;
        staticDrawRect_2.right = draw_x + draw_w;
        staticDrawRect_2.bottom = draw_y + draw_h;
        gg.drawBitmap(image, staticDrawRect, staticDrawRect_2, paint);
    }

    static void DRAWIMAGE_NOANC(Bitmap image, int sx, int sy, int draw_w, int draw_h, int draw_x, int draw_y) {
        staticDrawRect.left = draw_x;
        staticDrawRect.top = draw_y;
        staticDrawRect.right = draw_x + draw_w;
        staticDrawRect.bottom = draw_y + draw_h;
        staticDrawRect_2.left = sx;
        staticDrawRect_2.top = sy;
        staticDrawRect_2.right = sx + draw_w;
        staticDrawRect_2.bottom = sy + draw_h;
        gg.drawBitmap(image, staticDrawRect, staticDrawRect_2, paint);
    }

    public static void DRAWIMAGE(Bitmap image, int draw_x, int draw_y, int anchor_x, int anchor_y) {
        if (image == null) {
            return;
        }
        MoveAnchor(draw_x, draw_y, image.getWidth(), image.getHeight(), anchor_x, anchor_y);
        draw_x = cons.wrapInt_x;
        draw_y = cons.wrapInt_y;
        gg.drawBitmap(image, draw_x, draw_y, paint);
    }

    static void DRAWIMAGE(Bitmap image, int draw_x, int draw_y) {
        gg.drawBitmap(image, draw_x, draw_y, paint);

    }

    static void PUTPIXEL(int x, int y) {
        gg.drawPoint(x, y, paint);
    }

    static void FILLRECT(int sx, int sy, int ex, int ey) {
        paint.setStyle(Paint.Style.FILL);
        gg.drawRect(sx, sy, ex, ey, paint);
    }

    static void DRAWRECT(int sx, int sy, int ex, int ey) {
        paint.setStyle(Paint.Style.STROKE);
        gg.drawRect(sx, sy, ex, ey, paint);
    }

    static void FILLRECT_ROUND(int sx, int sy, int ex, int ey, int radius, int radius_y) {
        staticDrawRectF.left = sx;
        staticDrawRectF.top = sy;
        staticDrawRectF.right = ex;
        staticDrawRectF.bottom = ey;

        paint.setStyle(Paint.Style.FILL);
        gg.drawRoundRect(staticDrawRectF, radius, radius_y, paint);
    }

    static void DRAWRECT_ROUND(int sx, int sy, int ex, int ey, int radius, int radius_y) {
        staticDrawRectF.left = sx;
        staticDrawRectF.top = sy;
        staticDrawRectF.right = ex;
        staticDrawRectF.bottom = ey;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawRoundRect(staticDrawRectF, radius, radius_y, paint);
    }

    static void DRAWLINE(int x1, int y1, int x2, int y2) {
        gg.drawLine(x1, y1, x2, y2, paint);
    }

    public static void DRAWSTRING(int x, int y, String string) {
        y -= ClbTextData.useFontIndex;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        gg.drawText(string, x, y, paint);
        paint.setAntiAlias(false);
    }

    public static void DRAWSTRING(int x, int y, int g_anc, int y_anc, String string) {
        setFontAlignment(g_anc, y_anc);
        DRAWSTRING(x, y, string);
    }

    public static void DRAWSTRING_STROKE(int x, int y, String string, int size, long color_font, long color_flame) {
        y -= ClbTextData.useFontIndex;

        paint.setAntiAlias(true);
        paint.setColor((int) color_flame);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        gg.drawText(string, x, y, paint);

        paint.setColor((int) color_font);
        paint.setStyle(Paint.Style.FILL);
        gg.drawText(string, x, y, paint);

        paint.setAntiAlias(false);
    }

    public static void DRAWSTRING_STROKE(int x, int y, int g_anc, int y_anc, String string, int size, long color_font, long color_flame) {
        setFontAlignment(g_anc, y_anc);
        DRAWSTRING_STROKE(x, y, string, size, color_font, color_flame);
    }

    public static void DrawPixel(int x, int y) {
        gg.drawPoint(x, y, paint);
    }


    public static void DrawPixel_Ex(int x, int y) {
        gg.drawPoint(x, y, paint);
    }

    public static void DrawLine(int x1, int y1, int x2, int y2) {
        gg.drawLine(x1, y1, x2, y2, paint);
    }

    public static void DrawLine_Ex(int x1, int y1, int x2, int y2) {
        gg.drawLine(x1, y1, x2, y2, paint);
    }

    public static void DrawLine_Horz_Ex(int x1, int x2, int y, boolean f) {
        gg.drawLine(x1, y, x2, y, paint);
    }

    public static void DrawLine_Virt_Ex(int x, int y1, int y2, boolean f) {
        gg.drawLine(x, y1, x, y2, paint);
    }

    public static void DrawDotLine_Horz(int x1, int x2, int y, int lineWidth, int lineSpace) {
        for (; x1 < x2; x1 += lineSpace) {
            DRAWLINE(x1, y, x1 + lineWidth, y);
        }
    }

    public static void DrawDotLine_Virt(int x, int y1, int y2, int lineWidth, int lineSpace) {
        final int len = y2 - y1;
        for (int k = 0; k < len; k += 1) {
            if ((k % len) < lineWidth) {
                PUTPIXEL(x, y1 + k);
            }
        }
    }

    public static void DrawCrossLine(int x, int y, int jumpw) {
        x -= (jumpw >> 1);
        y -= (jumpw >> 1);
        DrawLine(x, y + (jumpw >> 1), x + jumpw - 1, y + (jumpw >> 1));//横線
        DrawLine(x + (jumpw >> 1), y, x + (jumpw >> 1), y + jumpw - 1);//縦線
    }

    public static void DrawPolyLine(int[] pos, int num, boolean closing) {
        int i;

        for (i = 1; i < num; i++) {
            DrawLine(pos[((i - 1) * 2) + 0], pos[((i - 1) * 2) + 1], pos[((i - 0) * 2) + 0], pos[((i - 0) * 2) + 1]);
        }
        if (closing) {
            // 最後の頂点から最初の頂点へ閉じる
            DrawLine(pos[(i - 1) * 2], pos[((i - 1) * 2) + 1], pos[0], pos[1]);
        }
    }

    public static void DrawPolyLine_Ex(int[] pos, int num, boolean closing) {
        int i;

        for (i = 1; i < num; i++) {
            DrawLine_Ex(pos[((i - 1) * 2) + 0], pos[((i - 1) * 2) + 1], pos[((i - 0) * 2) + 0], pos[((i - 0) * 2) + 1]);
        }
        if (closing) {
            // 最後の頂点から最初の頂点へ閉じる
            DrawLine_Ex(pos[(i - 1) * 2], pos[((i - 1) * 2) + 1], pos[0], pos[1]);
        }
    }

    public static void DrawCircle(int x, int y, int radius) {
        staticDrawRectF.left = x - radius;
        staticDrawRectF.top = y - radius;
        staticDrawRectF.right = x + radius;
        staticDrawRectF.bottom = y + radius;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawArc(staticDrawRectF, 0f, 360f, true, paint);
    }

    public static void DrawEllipse(int x, int y, int u, int v) {
        staticDrawRectF.left = x;
        staticDrawRectF.top = y;
        staticDrawRectF.right = x + u;
        staticDrawRectF.bottom = y + v;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawArc(staticDrawRectF, 0f, 360f, false, paint);
    }

    public static void DrawArc(int x, int y, int radius, int startRad, int endRad) {
        staticDrawRectF.left = x - radius;
        staticDrawRectF.top = y - radius;
        staticDrawRectF.right = x + radius;
        staticDrawRectF.bottom = y + radius;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawArc(staticDrawRectF, (float) startRad, (float) endRad, true, paint);
    }

    public static void FillArc(int x, int y, int radius, int startRad, int endRad) {
        staticDrawRectF.left = x - radius;
        staticDrawRectF.top = y - radius;
        staticDrawRectF.right = x + radius;
        staticDrawRectF.bottom = y + radius;
        paint.setStyle(Paint.Style.FILL);
        gg.drawArc(staticDrawRectF, (float) startRad, (float) endRad, true, paint);
    }

    public static void DrawCircle_Ex(int x, int y, int radius) {
        DrawCircle(x, y, radius);
    }

    public static void DrawEllipse_Ex(int x, int y, int u, int v, int anc_u, int anc_v) {
        MoveAnchor(x, y, u, v, anc_u, anc_v);
        DrawEllipse(cons.wrapInt_x, cons.wrapInt_y, u, v);
    }

    public static void DrawArc_Ex(int x, int y, int radius, int startRad, int endRad) {
        DrawArc(x, y, radius, startRad, endRad);
    }

    public static void CopyPixel(int x, int y) {
        gg.drawPoint(x, y, paint);
    }

    public static void DrawRect(int x, int y, int w, int h, int anchor_x, int anchor_y) {
        MoveAnchor(x, y, w, h, anchor_x, anchor_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        DRAWRECT(x, y, x + w, y + h);
    }

    public static void FillRect(int x, int y, int w, int h, int anchor_x, int anchor_y) {
        MoveAnchor(x, y, w, h, anchor_x, anchor_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        FILLRECT(x, y, x + w, y + h);
    }

}
