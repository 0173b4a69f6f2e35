package com.telvivia.game.ilovegost.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class Graph {
    public static final long COLOR_WHITE = 4294967295L;
    public static final long COLOR_BLACK = 4278190080L;
    public static final long COLOR_RED = 4294901760L;
    public static final long COLOR_GREEN = 4278255360L;
    public static final long COLOR_BLUE = 4278190335L;
    public static final long COLOR_PURPLE = 4294902015L;
    public static final long COLOR_YELLOW = 4294967040L;
    public static final long COLOR_DARK_GRAY = 4283782485L;
    public static final long COLOR_LIGHT_GRAY = 4289374890L;
    public static final long COLOR_SKY = 4278255615L;
    public static Bitmap imgBitmap;
    public static Paint paint;
    public static Canvas imgCanvas;
    public static Canvas surfaceCanvas;
    static Typeface curFont;
    static int curFontStyle;
    static int curFontHeight;
    public static int[] backBuffer;
    public static int lcd_w;
    public static int lcd_h;
    public static int lcd_cw;
    public static int lcd_ch;
    public static int real_lcd_w;
    public static int real_lcd_h;
    public static int cutoutHeight;
    public static int gClip_x;
    public static int gClip_ex;
    public static int gClip_y;
    public static int gClip_ey;
    public static int gClip_w;
    public static int gClip_h;
    static int imgBufClip_x;
    static int imgBufClip_y;
    static int imgBufClip_w;
    static int imgBufClip_h;
    static int fixClip_x;
    static int fixClip_ex;
    static int fixClip_y;
    static int fixClip_ey;
    static int fixClip_w;
    static int fixClip_h;
    static int pitch;
    static int pitchHalf;
    static int pixelBit;
    static Bitmap staticBitmap;
    public static int ALPHA_MAX = 256;
    static int curU;
    static int curV;
    static int du;
    static int dv;
    static int uWidth;
    static int vWidth;
    static int drawImageKind;
    static int ratioClip;
    static int red;
    static int green;
    static int blue;
    static int[] tmRowPalette;
    static short[] tmRowPixels;
    static int tmPitch;
    static int tmHeight;
    static int tmWidth;
    static int tm_r;
    static int tm_g;
    static int tm_b;
    static int tm_rb;
    static int lineWidth;
    static Rect staticDrawRect = new Rect();
    static Rect staticDrawRect_2 = new Rect();
    static RectF staticDrawRectF = new RectF();
    static Deform_RSP staticDeform = new Deform_RSP();
    static CMatrix cMatrix = new CMatrix();
    static int fixTemp;

    public static final int UseClipRectReplace() {
        if (Build.VERSION.SDK_INT >= 26) {
            return 0;//clip through save() and Region.Op.INTERSECT
        } else
            return 1;//clip through Region.Op.REPLACE
    }

    static final int FIXDIV(int n, int d) {
        return (int) (((long) n << FP_SHIFT) / d);
    }

    static final int FP_SCALE = 65536;
    static final int FP_SHIFT = 16;
    static PixelOp staticPixelOp = new PixelOp();
    static PixelOp staticPixelOp_2 = new PixelOp();
    static int pixel_flag;
    static boolean bRowImage;
    static int copyColor;
    static int calc_r;
    static int calc_g;
    static int calc_b;
    static int alpha;
    static int alpha2;
    public static Canvas gg;
    static int newColor;
    static int newColor_alpha;
    static int tmOrigColor, tmRetColor, tmAlphaValue, tmPixel_index;
    static Activity context;
    public static SurfaceHolder surface;
    static ImgData staticImgData;
    static ImgDataPack staticImgPackData;
    static myImage staticImage;
    static PaletteCvt staticPalCvt;
    static short[] tmRowAlphaCh;
    static RowData staticRowData;

    ///////////////////////////////////////////////////////////////////geom///////////////////////////////////////////////////////////

    static stVector3 tempVec3 = new stVector3();
    static stMatrix43 tempMat43 = new stMatrix43();
    static stMatrix43 retMat43 = new stMatrix43();
    static stVector3 screenVec3[] = new stVector3[4];
    static stScreenVertex screenVert[] = new stScreenVertex[4];
    static stVector3 calcVec3[] = new stVector3[4];
    static stCoordinate coord4[] = new stCoordinate[4];

    static final int ALPHA_RESULT(int src, int dest) {
        return	(((((dest>>16)&0xFF)*alpha2+((src>>16)&0xFF)*alpha)<<8)&0xFF0000)|
                (((((dest>>8)&0xFF)*alpha2+((src>>8)&0xFF)*alpha))&0xFF00)|
                (((((dest)&0xFF)*alpha2+((src)&0xFF)*alpha)>>8)&0xFF)|
                0xFF000000;
    }

    static final int ALPHA_RESULT_NOCOLOR(int src) {
        return	(((((src>>16)&0xFF)*alpha2)<<8)&0xFF0000)|
                (((((src>>8)&0xFF)*alpha2))&0xFF00)|
                ((((src&0xFF)*alpha2)>>8)&0xFF)|
                0xFF000000;
    }

    static final int LIGHT_RESULT(int src, int dest) {
        tm_r = (int) ((dest >> 16) & 0xFF);
        tm_g = (int) ((dest >> 8) & 0xFF);
        tm_b = (int) ((dest) & 0xFF);
        tm_r += (red + ((src >> 16) & 0xFF)) * alpha >> 8;
        tm_g += (green + ((src >> 8) & 0xFF)) * alpha >> 8;
        tm_b += (blue + ((src) & 0xFF)) * alpha >> 8;
        if (tm_r > 255) tm_r = 255;
        if (tm_g > 255) tm_g = 255;
        if (tm_b > 255) tm_b = 255;
        return (0xFF000000 | (tm_r << 16) | (tm_g << 8) | (tm_b));

    }

    static final int LIGHT_RESULT_NOCOLOR(int src) {
        tm_r = (int) ((src >> 16) & 0xFF);
        tm_g = (int) ((src >> 8) & 0xFF);
        tm_b = (int) ((src) & 0xFF);
        tm_r += (red + tm_r) * alpha >> 8;
        tm_g += (green + tm_g) * alpha >> 8;
        tm_b += (blue + tm_b) * alpha >> 8;
        if (tm_r > 255) tm_r = 255;
        if (tm_g > 255) tm_g = 255;
        if (tm_b > 255) tm_b = 255;
        return (0xFF000000 | (tm_r << 16) | (tm_g << 8) | (tm_b));
    }

    static final int ADD_RESULT(int src) {
        calc_r = (int) tm_r + (int) ((src >> 16) & 0xFF);
        calc_g = (int) tm_g + (int) ((src >> 8) & 0xFF);
        calc_b = (int) tm_b + (int) ((src) & 0xFF);
        if (calc_r > 255) calc_r = 255;
        if (calc_g > 255) calc_g = 255;
        if (calc_b > 255) calc_b = 255;
        return (0xFF000000 | (calc_r << 16) | (calc_g << 8) | (calc_b));

    }

    static final int SUB_RESULT(int src) {
        calc_r = (int) ((src >> 16) & 0xFF) - (int) tm_r;
        if (calc_r < 0) calc_r = 0;
        calc_b = (int) ((src) & 0xFF) - (int) tm_b;
        if (calc_b < 0) calc_b = 0;
        calc_g = (int) ((src >> 8) & 0xFF) - (int) tm_g;
        if (calc_g < 0) calc_g = 0;
        return (0xFF000000 | (calc_r << 16) | (calc_g << 8) | (calc_b));
    }

    static final int FASTSUB_RESULT(int src) {
        return (0xFF000000 | (((src & 0xFF0000) >> alpha) & 0xFF0000) | (((src & 0xFF00) >> alpha) & 0xFF00) | (((src & 0xFF) >> alpha) & 0xFF));
    }

    static final int ALPHA_CH_256_RESULT(int src, int dest, int alpha1, int alpha2) {
        if (newColor == 0) {
            tm_b = (((dest) & 0xFF) * alpha2 + ((src) & 0xFF) * alpha1) >> 8;
            tm_g = ((((dest >> 8) & 0xFF) * alpha2 + ((src >> 8) & 0xFF) * alpha1)) >> 8;
            tm_r = ((((dest >> 16) & 0xFF) * alpha2 + ((src >> 16) & 0xFF) * alpha1)) >> 8;
        } else {
            int newSrc = ALPHA_AVERAGE(newColor, src);
            tm_b = (((dest) & 0xFF) * alpha2 + ((newSrc) & 0xFF) * alpha1) >> 8;
            tm_g = ((((dest >> 8) & 0xFF) * alpha2 + ((newSrc >> 8) & 0xFF) * alpha1)) >> 8;
            tm_r = ((((dest >> 16) & 0xFF) * alpha2 + ((newSrc >> 16) & 0xFF) * alpha1)) >> 8;
        }
        return 0xFF000000 | (tm_r << 16) | (tm_g << 8) | tm_b;
    }

    static final int LIGHT_CH_256_RESULT(int src, int dest, int ch_alpha) {
        tm_r = (int) ((dest >> 16) & 0xFF);
        tm_g = (int) ((dest >> 8) & 0xFF);
        tm_b = (int) ((dest) & 0xFF);
        tm_r += (red + ((src >> 16) & 0xFF)) * ch_alpha >> 8;
        tm_g += (green + ((src >> 8) & 0xFF)) * ch_alpha >> 8;
        tm_b += (blue + ((src) & 0xFF)) * ch_alpha >> 8;
        if (tm_r > 255) tm_r = 255;
        if (tm_g > 255) tm_g = 255;
        if (tm_b > 255) tm_b = 255;
        return (0xFF000000 | (tm_r << 16) | (tm_g << 8) | (tm_b));
    }

    static final int CHANNEL_MULTY_DOWN(int src_c, int a) {
        int new_r = (((src_c >> 16) & 0xFF) * a);
        int new_g = (((src_c >> 8) & 0xFF) * a);
        int new_b = ((src_c & 0xFF) * a);
        new_r = UNFIX(new_r);
        new_g = UNFIX(new_g);
        new_b = UNFIX(new_b);
        return ((new_r << 16) | (new_g << 8) | new_b);
    }

    public static void initialize(Activity context1, SurfaceHolder surface_) {
        context = context1;
        surface = surface_;

        ApplyScreenSizeRatio();
        imgBitmap = Bitmap.createBitmap(lcd_w, lcd_h, cons.BITMAP_FORMAT);

        imgCanvas = new Canvas(imgBitmap);
        paint = new Paint();
        paint.setAlpha(255);
        paint.setAntiAlias(false);
        setBackbuf_bitmap(imgBitmap, imgCanvas);
        SetClip(0, 0, lcd_w, lcd_h);
        SetImgBufferClip(0, 0, lcd_w, lcd_h);
        for (int i = 0; i < 4; i++) {
            screenVec3[i] = new stVector3();
            screenVert[i] = new stScreenVertex();
            calcVec3[i] = new stVector3();
            coord4[i] = new stCoordinate();
        }
    }

    public static void ApplyScreenSizeRatio() {
        if (context == null) {
            return;
        }

        Point point = new Point();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (display == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = context.getWindowManager();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            real_lcd_w = metrics.widthPixels;
            real_lcd_h = metrics.heightPixels;
            if (!(context.getWindow() == null || context.getWindow().getDecorView() == null)) {
                Rect r = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                real_lcd_h -= r.top;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                display.getRealSize(point);
                real_lcd_w = point.x;
                real_lcd_h = point.y;
            } catch (Exception e) {
                real_lcd_w = display.getWidth();  // deprecated
                real_lcd_h = display.getHeight();  // deprecated
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                display.getSize(point);
                real_lcd_w = point.x;
                real_lcd_h = point.y;
            } catch (Exception e) {
                real_lcd_w = display.getWidth();  // deprecated
                real_lcd_h = display.getHeight();  // deprecated
            }
        } else {
            real_lcd_w = display.getWidth();  // deprecated
            real_lcd_h = display.getHeight();  // deprecated
        }
        Applet.screen_ratio_x = 480.0f / (float) real_lcd_w;
        Applet.screen_ratio_y = 800.0f / (float) real_lcd_h;

        Log.i("lcd_w-->", "" + real_lcd_w);
        Log.i("lcd_h-->", "" + real_lcd_h);
        Log.i("lcd_ratio_w-->", "" + Applet.screen_ratio_x);
        Log.i("lcd_ratio_h-->", "" + Applet.screen_ratio_y);
        lcd_w = 480;
        lcd_h = 800;
        surface.setFixedSize(lcd_w, lcd_h);

        lcd_cw = lcd_w >> 1;
        lcd_ch = lcd_h >> 1;
        pitch = lcd_w << 2;
        pitchHalf = lcd_w;
        pixelBit = 4;
    }

    public static void setGraphics(Canvas g) {
        gg = g;
        paint.setAlpha(255);
    }

    public static void setBackbuf_bitmap(Bitmap bitmap, Canvas gg) {
        setGraphics(gg);
        SetClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static void StartDrawImgBuffer() {
        setGraphics(imgCanvas);
    }

    public static void EndDrawImgBuffer() {
        gg = surfaceCanvas;
    }

    public static void SetImgBufferClip(int x, int y, int w, int h) {
        imgBufClip_x = x;
        imgBufClip_y = y;
        imgBufClip_w = w;
        imgBufClip_h = h;
    }

    public static void CopyImageFrameBufferFull(int use_new_clip) {
        gg.drawBitmap(imgBitmap, 0, 0, paint);
    }

    public static void CopyImageFrameBuffer(int x, int y, int anchorX, int anchorY, int use_new_clip) {
        if (anchorX != 0) {
            if (anchorX == 1) {
                anchorX = imgBufClip_w >> 1;
            } else if (anchorX == 2) {
                anchorX = imgBufClip_w;
            }
            x -= anchorX;
        }
        if (anchorY != 0) {
            if (anchorY == 1) {
                anchorY = imgBufClip_h >> 1;
                y -= anchorY;
            } else if (anchorY != 2) {
                y -= anchorY;
            } else {
                anchorY = imgBufClip_h;
                y -= anchorY;
            }
        }
        paint.setAlpha(255);
        gg.drawBitmap(imgBitmap, x, y, paint);
    }

    public static void ClearScreen(int color) {
        Graph.SetColor(color);
        paint.setColor(copyColor);
        paint.setStyle(Paint.Style.FILL);
        gg.drawRect(0, 0, lcd_w, lcd_h, paint);
    }

    public static void FlushBackbuf() {
        if (surfaceCanvas != null) {
            surface.unlockCanvasAndPost(surfaceCanvas);
        }
    }

    public static void SetColor(int new_color) {
        copyColor = new_color | 0xFF000000;
        paint.setColor(copyColor);
    }

    public static void SetColor(long new_color) {
        copyColor = (int) new_color;
        paint.setColor(copyColor);
    }

    public static void SetColor3(int r, int g, int b) {
        copyColor = ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF) | 0xFF000000;
        paint.setColor(copyColor);
    }

    public static void SetFont(Typeface new_font) {
        if (new_font != null) {
            paint.setTypeface(new_font);
            curFont = new_font;
        }
    }

    public static void SetFontStyle(int style) {
        if (((style & 1) != 0)
                && ((style & 2) != 0)
                && ((style & 4) != 0)
                && ((style & 8) != 0))
            curFontStyle = style;
    }

    public static void setFontAlignment(int anchorX, int anchorY) {
        if (anchorX == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if (anchorX == 1) {
            paint.setTextAlign(Paint.Align.CENTER);
        } else if (anchorX == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
        }
    }

    public static void ResetClip() {
        if (UseClipRectReplace() == 1) {
            fixClip_x = 0;
            gClip_x = 0;
            fixClip_y = 0;
            gClip_y = 0;
            gClip_w = lcd_w;
            gClip_ex = gClip_w;
            gClip_ey = gClip_h = lcd_h;
            fixClip_w = FIX(lcd_w);
            fixClip_ex = fixClip_w;
            fixClip_h = FIX(lcd_h);
            fixClip_ey = fixClip_h;

            if (Graph.gg != null) {
                gg.clipRect(gClip_x, gClip_y, gClip_ex, gClip_ey, Region.Op.REPLACE);
            }
        } else {
            fixClip_x = 0;
            gClip_x = 0;
            fixClip_y = 0;
            gClip_y = 0;
            gClip_w = lcd_w;
            gClip_ex = gClip_w;
            gClip_ey = gClip_h = lcd_h;
            fixClip_w = FIX(lcd_w);
            fixClip_ex = fixClip_w;
            fixClip_h = FIX(lcd_h);
            fixClip_ey = fixClip_h;

            if (Graph.gg != null) {
                if (gg.getSaveCount() > 1) {
                    Graph.gg.restore();
                }
            }
        }
    }

    public static void SetClip(int gClip_x_, int gClip_y_, int gClip_w_, int gClip_h_) {
        int gClip_ex_, gClip_ey_;
        if (gClip_x_ < 0) {
            gClip_w_ += gClip_x_;
            gClip_x_ = 0;
        }
        if (gClip_y_ < 0) {
            gClip_h_ += gClip_y_;
            gClip_y_ = 0;
        }
        gClip_ex_ = gClip_x_ + gClip_w_;
        if (gClip_ex_ > lcd_w) gClip_ex_ = lcd_w;
        gClip_ey_ = gClip_y_ + gClip_h_;
        if (gClip_ey_ > lcd_h) gClip_ey_ = lcd_h;

        Graph.gClip_x = gClip_x_;
        Graph.gClip_y = gClip_y_;
        gClip_ex = gClip_ex_;
        gClip_ey = gClip_ey_;

        gClip_w = gClip_ex_ - gClip_x_;
        gClip_h = gClip_ey_ - gClip_y_;

        fixClip_x = FIX(gClip_x_);
        fixClip_y = FIX(gClip_y_);
        fixClip_ex = FIX(gClip_ex_);
        fixClip_ey = FIX(gClip_ey_);

        fixClip_w = fixClip_ex - fixClip_x;
        fixClip_h = fixClip_ey - fixClip_y;

        if (Graph.gg != null) {
            if (UseClipRectReplace() == 1) {
                gg.clipRect(Graph.gClip_x, Graph.gClip_y, gClip_ex, gClip_ey, Region.Op.REPLACE);
            } else {
                gg.save();
                gg.clipRect(Graph.gClip_x, Graph.gClip_y, gClip_ex, gClip_ey, Region.Op.INTERSECT);
            }
        }
    }


    public static void SetClip(int p_anchor, int p_anchor2, int p_clip_width, int p_clip_height, int p_clip_pos_x, int p_clip_pos_y) {
        MoveAnchor(p_anchor, p_anchor2, p_clip_width, p_clip_height, p_clip_pos_x, p_clip_pos_y);
        SetClip(cons.wrapInt_x, cons.wrapInt_y, p_clip_width, p_clip_height);
    }

    public static boolean CheckDrawPixel() {
        if ((alpha <= 0) && ((pixel_flag == 1) || (pixel_flag == 3)))
            return false;
        else
            return true;
    }


}
