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

/**
 * All state is static and shared by every caller, including the scratch rectangles, the scratch
 * colour channels and the cons.wrapInt_* outputs. Drawing calls must therefore not run on more
 * than one thread at once, and must not be interleaved with one another partway through a call.
 */
public class Graph {
    /**
     * As long literals these ARGB values stay positive. SetColor(long) keeps only their low 32
     * bits, which gives the usual int colour with the alpha byte intact.
     */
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
    /**
     * Offscreen target created in initialize at the logical size. imgCanvas draws into it, and the
     * CopyImageFrameBuffer methods blit it onto gg.
     */
    public static Bitmap imgBitmap;
    public static Paint paint;
    public static Canvas imgCanvas;
    /**
     * Canvas that EndDrawImgBuffer makes current again and FlushBackbuf posts. FlushBackbuf posts
     * it only when it is non-null.
     */
    public static Canvas surfaceCanvas;
    static Typeface curFont;
    static int curFontStyle;
    static int curFontHeight;
    /**
     * Software target for the row-image rasterisers. It holds one int colour per pixel in
     * row-major order, so pixel (x, y) is at index y * pitchHalf + x.
     */
    public static int[] backBuffer;
    /**
     * Logical screen size, set to 480 by 800 by ApplyScreenSizeRatio whatever the physical display
     * is. Every clip, anchor and buffer size is measured in these units.
     */
    public static int lcd_w;
    public static int lcd_h;
    /**
     * Half of lcd_w and lcd_h, computed with a right shift, which gives 240 and 400.
     */
    public static int lcd_cw;
    public static int lcd_ch;
    /**
     * Physical display size measured in ApplyScreenSizeRatio. On API 28 and later the height
     * excludes the top inset of the visible window frame.
     */
    public static int real_lcd_w;
    public static int real_lcd_h;
    public static int cutoutHeight;
    /**
     * Current clip in whole pixels. x and y are the top-left corner, ex and ey are the exclusive
     * right and bottom edges, and w and h are their differences. SetClip and ResetClip keep all
     * six consistent.
     */
    public static int gClip_x;
    public static int gClip_ex;
    public static int gClip_y;
    public static int gClip_ey;
    public static int gClip_w;
    public static int gClip_h;
    /**
     * Extent of the offscreen image. CopyImageFrameBuffer uses it to resolve its centre and
     * right/bottom anchors.
     */
    static int imgBufClip_x;
    static int imgBufClip_y;
    static int imgBufClip_w;
    static int imgBufClip_h;
    /**
     * The same clip edges in 16.16 fixed point, so DrawHLineTM can compare them directly with its
     * fixed-point span ends.
     */
    static int fixClip_x;
    static int fixClip_ex;
    static int fixClip_y;
    static int fixClip_ey;
    static int fixClip_w;
    static int fixClip_h;
    /**
     * Back-buffer row size in bytes, lcd_w * 4 = 1920. pitchHalf is the row size in int entries
     * (480), which is the value the software loops actually index with.
     */
    static int pitch;
    static int pitchHalf;
    static int pixelBit;
    static Bitmap staticBitmap;
    /**
     * Full opacity on the 0..256 weight scale used by the blend helpers. After ApplyPixelFlg,
     * alpha + alpha2 equals this value in the translucent modes.
     */
    public static int ALPHA_MAX = 256;
    /**
     * Scratch for DrawHLineTM: the current texture position, the per-pixel steps and the span
     * widths, all in 16.16.
     */
    static int curU;
    static int curV;
    static int du;
    static int dv;
    static int uWidth;
    static int vWidth;
    static int drawImageKind;
    static int ratioClip;
    /**
     * Tint channels of the current pixel op. ApplyPixelFlg case 2 rescales them in place by alpha,
     * so they hold the raw tint only right after SetPixelFlg.
     */
    static int red;
    static int green;
    static int blue;
    /**
     * Texture inputs for the row-image triangle path: palette, pixel indices, optional alpha
     * channel and image size. DrawImage_Deform or DrawScaleImage loads them before DrawHLineTM
     * reads them.
     */
    static int[] tmRowPalette;
    static short[] tmRowPixels;
    static int tmPitch;
    static int tmHeight;
    static int tmWidth;
    /**
     * Scratch channels shared by several helpers. LIGHT_* and ALPHA_CH_256_RESULT overwrite them
     * for every pixel, while the add and subtract modes preload them as a constant amount that
     * ADD_RESULT and SUB_RESULT only read, so those two uses must not be mixed within one loop.
     */
    static int tm_r;
    static int tm_g;
    static int tm_b;
    static int tm_rb;
    static int lineWidth;
    /**
     * Reused source and destination rectangles for drawBitmap calls, so no allocation happens per
     * draw. Their contents are valid only within one call.
     */
    static Rect staticDrawRect = new Rect();
    static Rect staticDrawRect_2 = new Rect();
    static RectF staticDrawRectF = new RectF();
    static Deform_RSP staticDeform = new Deform_RSP();
    static CMatrix cMatrix = new CMatrix();
    static int fixTemp;

    /**
     * Chooses the clip strategy from the platform level. It returns 0 on API 26 and later, where
     * clips are pushed with save(), intersected, and later popped by ResetClip. It returns 1 below
     * that, where each clip replaces the previous one outright.
     */
    public static final int UseClipRectReplace() {
        if (Build.VERSION.SDK_INT >= 26) {
            return 0;//clip through save() and Region.Op.INTERSECT
        } else
            return 1;//clip through Region.Op.REPLACE
    }

    /**
     * 16.16 fixed-point division; shifting the numerator up inside a long keeps the fraction.
     * Example: FIXDIV(FIX(1), FIX(4)) = (65536 << 16) / 262144 = 16384, which is 0.25. A zero
     * divisor throws ArithmeticException.
     */
    static final int FIXDIV(int n, int d) {
        return (int) (((long) n << FP_SHIFT) / d);
    }

    /**
     * One in 16.16 fixed point, and the matching shift used by FIX, UNFIX and FIXMULT.
     */
    static final int FP_SCALE = 65536;
    static final int FP_SHIFT = 16;
    static PixelOp staticPixelOp = new PixelOp();
    static PixelOp staticPixelOp_2 = new PixelOp();
    /**
     * Current blend mode from SetPixelFlg, as the rasteriser switches treat it: 0 plain copy, 1
     * translucent, 2 additive light, 3 subtract, 4 add, 5 shift-darken, 6 grey, 7 shadow.
     */
    static int pixel_flag;
    /**
     * Selects DrawHLineTM's source. False samples staticBitmap through Canvas; true samples the
     * palette data held in the tm* fields.
     */
    static boolean bRowImage;
    /**
     * Last ARGB colour set through the SetColor methods. DrawRowData_nonScale restores the paint
     * to it after drawing point by point.
     */
    static int copyColor;
    static int calc_r;
    static int calc_g;
    static int calc_b;
    /**
     * Global opacity or strength of the pixel op. Modes 1, 2 and 7 keep it in 1..256, and mode 5
     * uses it as a shift count of 1..5. alpha2 is the complementary weight, 256 - alpha.
     */
    static int alpha;
    static int alpha2;
    /**
     * Canvas that all Canvas-based drawing goes to. setGraphics sets it, and StartDrawImgBuffer
     * and EndDrawImgBuffer switch it.
     */
    public static Canvas gg;
    /**
     * Tint as 0xRRGGBB with no alpha byte. The blend loops treat zero as no tint, so a pure black
     * tint behaves the same as none.
     */
    static int newColor;
    /**
     * Tint premultiplied by alpha / 256 in each channel. It is added to a backdrop already scaled
     * by alpha2, which finishes a blend without a second multiply.
     */
    static int newColor_alpha;
    /**
     * Per-pixel scratch shared by the texture and blend loops; the values mean something only
     * inside one loop iteration.
     */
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
    /**
     * Four-entry scratch arrays for quads. initialize fills them with objects, so the deform,
     * polygon and texture routines must not run before it. Every projection overwrites screenVert.
     */
    static stVector3 screenVec3[] = new stVector3[4];
    static stScreenVertex screenVert[] = new stScreenVertex[4];
    static stVector3 calcVec3[] = new stVector3[4];
    static stCoordinate coord4[] = new stCoordinate[4];

    /**
     * Blends src over dest in each channel as (dest * alpha2 + src * alpha) >> 8, with both
     * weights set by ApplyPixelFlg, and always returns an opaque colour. Example: with alpha 64
     * and alpha2 192, red src 200 over dest 100 gives (19200 + 12800) >> 8 = 125. Each channel sum
     * stays below 65536, so the shifts and masks pick out the scaled byte without carrying between
     * channels.
     */
    static final int ALPHA_RESULT(int src, int dest) {
        return	(((((dest>>16)&0xFF)*alpha2+((src>>16)&0xFF)*alpha)<<8)&0xFF0000)|
                (((((dest>>8)&0xFF)*alpha2+((src>>8)&0xFF)*alpha))&0xFF00)|
                (((((dest)&0xFF)*alpha2+((src)&0xFF)*alpha)>>8)&0xFF)|
                0xFF000000;
    }

    /**
     * Scales every channel of src by alpha2 / 256 and makes it opaque. The shadow mode then adds
     * newColor_alpha; because the two weights sum to 256, each channel sum stays within 255, so
     * the plain addition cannot carry into the next channel.
     */
    static final int ALPHA_RESULT_NOCOLOR(int src) {
        return	(((((src>>16)&0xFF)*alpha2)<<8)&0xFF0000)|
                (((((src>>8)&0xFF)*alpha2))&0xFF00)|
                ((((src&0xFF)*alpha2)>>8)&0xFF)|
                0xFF000000;
    }

    /**
     * Additive light: each dest channel gains (light + src) * alpha >> 8 and is clamped at 255.
     * Here light means red, green and blue, already prescaled by alpha in ApplyPixelFlg case 2.
     * Example: dest 100, light 32, src 128 and alpha 128 give 100 + (160 * 128 >> 8) = 180. It
     * writes tm_r, tm_g and tm_b as scratch.
     */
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

    /**
     * Brightens like LIGHT_RESULT but uses src as its own backdrop, so the pixel gains (light +
     * itself) * alpha / 256, capped at 255.
     */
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

    /**
     * Adds the preloaded amounts tm_r, tm_g and tm_b to the source colour, clamping each channel
     * at 255. The result replaces the backdrop instead of mixing with it, so only the brightened
     * source pixel shows.
     */
    static final int ADD_RESULT(int src) {
        calc_r = (int) tm_r + (int) ((src >> 16) & 0xFF);
        calc_g = (int) tm_g + (int) ((src >> 8) & 0xFF);
        calc_b = (int) tm_b + (int) ((src) & 0xFF);
        if (calc_r > 255) calc_r = 255;
        if (calc_g > 255) calc_g = 255;
        if (calc_b > 255) calc_b = 255;
        return (0xFF000000 | (calc_r << 16) | (calc_g << 8) | (calc_b));

    }

    /**
     * Subtracts the preloaded tm_r, tm_g and tm_b from the source colour, clamping at 0. Like
     * ADD_RESULT, it replaces the backdrop with a darkened copy of the source. Example: source red
     * 40 minus 64 gives 0.
     */
    static final int SUB_RESULT(int src) {
        calc_r = (int) ((src >> 16) & 0xFF) - (int) tm_r;
        if (calc_r < 0) calc_r = 0;
        calc_b = (int) ((src) & 0xFF) - (int) tm_b;
        if (calc_b < 0) calc_b = 0;
        calc_g = (int) ((src >> 8) & 0xFF) - (int) tm_g;
        if (calc_g < 0) calc_g = 0;
        return (0xFF000000 | (calc_r << 16) | (calc_g << 8) | (calc_b));
    }

    /**
     * Darkens by shifting each channel right by alpha bits, which ApplyPixelFlg case 5 limits to
     * 1..5. Masking after the shift drops bits that slid into the next lower channel. Example:
     * alpha 1 turns red 200 into 100.
     */
    static final int FASTSUB_RESULT(int src) {
        return (0xFF000000 | (((src & 0xFF0000) >> alpha) & 0xFF0000) | (((src & 0xFF00) >> alpha) & 0xFF00) | (((src & 0xFF) >> alpha) & 0xFF));
    }

    /**
     * Blends with per-pixel weights. alpha1 is the alpha-channel value times the global alpha, and
     * alpha2 is 256 minus that. When a tint is set, the source is first averaged with it, so the
     * tint counts for half of the source colour. The parameter alpha2 hides the field of the same
     * name.
     */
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

    /**
     * Additive light like LIGHT_RESULT, but weighted by the per-pixel value ch_alpha instead of
     * the global alpha, and clamped at 255 in each channel.
     */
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

    /**
     * Multiplies each channel by the 16.16 weight a and truncates, leaving out the alpha byte so
     * that four weighted corners can be summed. Example: a = 0x8000, one half, turns red 200 into
     * 100.
     */
    static final int CHANNEL_MULTY_DOWN(int src_c, int a) {
        int new_r = (((src_c >> 16) & 0xFF) * a);
        int new_g = (((src_c >> 8) & 0xFF) * a);
        int new_b = ((src_c & 0xFF) * a);
        new_r = UNFIX(new_r);
        new_g = UNFIX(new_g);
        new_b = UNFIX(new_b);
        return ((new_r << 16) | (new_g << 8) | new_b);
    }

    /**
     * Must run before any drawing. It stores the activity and surface that ApplyScreenSizeRatio
     * needs, then builds the logical-size offscreen bitmap, its canvas and the shared Paint.
     * Anti-aliasing stays off for shapes and bitmaps; the text methods switch it on only around
     * each draw.
     */
    public static void initialize(Activity context1, SurfaceHolder surface_) {
        context = context1;
        surface = surface_;

        // Sets lcd_w and lcd_h, which the bitmap below needs. With a null context it returns early
        // and leaves them at whatever they held, so a real activity must be passed.
        ApplyScreenSizeRatio();
        imgBitmap = Bitmap.createBitmap(lcd_w, lcd_h, cons.BITMAP_FORMAT);

        imgCanvas = new Canvas(imgBitmap);
        paint = new Paint();
        paint.setAlpha(255);
        paint.setAntiAlias(false);
        // Makes the offscreen canvas current and clips it to the bitmap. The image-buffer extent
        // is then set to the same full area.
        setBackbuf_bitmap(imgBitmap, imgCanvas);
        SetClip(0, 0, lcd_w, lcd_h);
        SetImgBufferClip(0, 0, lcd_w, lcd_h);
        // Fills the shared vertex and coordinate scratch arrays, which the projection and triangle
        // code write into instead of allocating.
        for (int i = 0; i < 4; i++) {
            screenVec3[i] = new stVector3();
            screenVert[i] = new stScreenVertex();
            calcVec3[i] = new stVector3();
            coord4[i] = new stCoordinate();
        }
    }

    /**
     * Measures the physical display with the best call the platform level offers and derives the
     * physical-to-logical ratios. It then fixes the logical canvas at 480x800 and asks the surface
     * for a buffer of that size, which the system scales to the view.
     */
    public static void ApplyScreenSizeRatio() {
        if (context == null) {
            return;
        }

        Point point = new Point();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (display == null) {
            return;
        }

        // API 28 and later: getRealMetrics reports the whole display, so the top of the visible
        // window frame is subtracted to get the height available below it.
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
            // API 19 to 27 read the full size with getRealSize, and API 13 to 18 with getSize.
            // Both fall back to the older width and height getters if the call throws.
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
            // Below API 13 only the older width and height getters are available.
            real_lcd_w = display.getWidth();  // deprecated
            real_lcd_h = display.getHeight();  // deprecated
        }
        // Logical units per physical pixel. For example, a 1080-wide display gives 480 / 1080 ≈
        // 0.444, and a 1920-high one gives 800 / 1920 ≈ 0.417.
        Applet.screen_ratio_x = 480.0f / (float) real_lcd_w;
        Applet.screen_ratio_y = 800.0f / (float) real_lcd_h;

        Log.i("lcd_w-->", "" + real_lcd_w);
        Log.i("lcd_h-->", "" + real_lcd_h);
        Log.i("lcd_ratio_w-->", "" + Applet.screen_ratio_x);
        Log.i("lcd_ratio_h-->", "" + Applet.screen_ratio_y);
        // The logical size is fixed regardless of the display; every clip, anchor and buffer
        // calculation uses these values.
        lcd_w = 480;
        lcd_h = 800;
        surface.setFixedSize(lcd_w, lcd_h);

        // Derived values: a centre of 240 by 400, a row pitch of 1920 bytes, 480 ints per
        // back-buffer row and 4 bytes per pixel.
        lcd_cw = lcd_w >> 1;
        lcd_ch = lcd_h >> 1;
        pitch = lcd_w << 2;
        pitchHalf = lcd_w;
        pixelBit = 4;
    }

    /**
     * Switches the drawing target and restores full paint alpha. Other paint state, such as
     * colour, style and text alignment, carries over to the new canvas.
     */
    public static void setGraphics(Canvas g) {
        gg = g;
        paint.setAlpha(255);
    }

    /**
     * Makes gg current and clips to the bitmap's size, which SetClip clamps to the logical screen.
     */
    public static void setBackbuf_bitmap(Bitmap bitmap, Canvas gg) {
        setGraphics(gg);
        SetClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Redirects drawing into the offscreen image until EndDrawImgBuffer switches back. No clip is
     * changed, so the canvas keeps whatever clip it already had.
     */
    public static void StartDrawImgBuffer() {
        setGraphics(imgCanvas);
    }

    public static void EndDrawImgBuffer() {
        gg = surfaceCanvas;
    }

    /**
     * Records only the offscreen image's extent for later anchoring; it does not clip any canvas.
     */
    public static void SetImgBufferClip(int x, int y, int w, int h) {
        imgBufClip_x = x;
        imgBufClip_y = y;
        imgBufClip_w = w;
        imgBufClip_h = h;
    }

    /**
     * Blits the entire offscreen image at the origin of the current canvas, using the current
     * paint.
     */
    public static void CopyImageFrameBufferFull(int use_new_clip) {
        gg.drawBitmap(imgBitmap, 0, 0, paint);
    }

    /**
     * Blits the offscreen image with its anchor resolved against imgBufClip_w and imgBufClip_h. An
     * anchor of 0 leaves the coordinate as is, 1 centres, 2 aligns right or bottom, and any other
     * value is subtracted as a pixel offset. Example: anchorX 1 with a 480-wide buffer moves x
     * left by 240.
     */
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
        // Paint alpha is forced to full so that a previous translucent draw does not fade the
        // blit.
        paint.setAlpha(255);
        gg.drawBitmap(imgBitmap, x, y, paint);
    }

    /**
     * Fills the whole logical screen, within the current clip, with an opaque colour. The paint is
     * left in fill style with this colour.
     */
    public static void ClearScreen(int color) {
        Graph.SetColor(color);
        paint.setColor(copyColor);
        paint.setStyle(Paint.Style.FILL);
        gg.drawRect(0, 0, lcd_w, lcd_h, paint);
    }

    /**
     * Posts the locked surface canvas to the screen. unlockCanvasAndPost needs the canvas that
     * lockCanvas on the same holder returned, so surfaceCanvas must come from that lock.
     */
    public static void FlushBackbuf() {
        if (surfaceCanvas != null) {
            surface.unlockCanvasAndPost(surfaceCanvas);
        }
    }

    /**
     * Takes 0xRRGGBB and forces full opacity, so any alpha byte in the argument is ignored.
     */
    public static void SetColor(int new_color) {
        copyColor = new_color | 0xFF000000;
        paint.setColor(copyColor);
    }

    /**
     * Takes a full ARGB value and keeps its low 32 bits unchanged, so the argument's alpha byte is
     * honoured.
     */
    public static void SetColor(long new_color) {
        copyColor = (int) new_color;
        paint.setColor(copyColor);
    }

    /**
     * Builds an opaque colour from separate channels, masking each to 8 bits, so 256 becomes 0.
     */
    public static void SetColor3(int r, int g, int b) {
        copyColor = ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF) | 0xFF000000;
        paint.setColor(copyColor);
    }

    /**
     * A null typeface is ignored and the previous one stays in effect.
     */
    public static void SetFont(Typeface new_font) {
        if (new_font != null) {
            paint.setTypeface(new_font);
            curFont = new_font;
        }
    }

    /**
     * Stores the style only when bits 1, 2, 4 and 8 are all set; any other value leaves
     * curFontStyle as it was.
     */
    public static void SetFontStyle(int style) {
        if (((style & 1) != 0)
                && ((style & 2) != 0)
                && ((style & 4) != 0)
                && ((style & 8) != 0))
            curFontStyle = style;
    }

    /**
     * Only the horizontal anchor has an effect. Values 0, 1 and 2 map to left, centre and right
     * alignment, and other values keep the current alignment. The setting persists on the shared
     * paint for later text.
     */
    public static void setFontAlignment(int anchorX, int anchorY) {
        if (anchorX == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if (anchorX == 1) {
            paint.setTextAlign(Paint.Align.CENTER);
        } else if (anchorX == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
        }
    }

    /**
     * Returns the clip fields to the full logical screen and undoes the canvas clip. In replace
     * mode the full rectangle is applied directly. In save mode one saved level is popped, which
     * undoes the most recent SetClip, so each SetClip must be matched by one ResetClip.
     */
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
                // A save count of 1 means nothing was pushed, and Canvas.restore without a
                // matching save would throw.
                if (gg.getSaveCount() > 1) {
                    Graph.gg.restore();
                }
            }
        }
    }

    /**
     * Clips drawing to a rectangle inside the logical screen. A negative origin is moved to 0 and
     * the size shrunk by the same amount, and edges beyond lcd_w or lcd_h are cut. Example: x -10
     * with w 100 becomes x 0 with right edge 90. Integer and 16.16 copies of the edges are stored
     * before the canvas is clipped.
     */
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

        // Replace mode sets the clip outright. Save mode pushes a canvas state and intersects, so
        // the new clip can only shrink the existing one. A wider clip therefore takes effect only
        // after ResetClip has popped the narrower one.
        if (Graph.gg != null) {
            if (UseClipRectReplace() == 1) {
                gg.clipRect(Graph.gClip_x, Graph.gClip_y, gClip_ex, gClip_ey, Region.Op.REPLACE);
            } else {
                gg.save();
                gg.clipRect(Graph.gClip_x, Graph.gClip_y, gClip_ex, gClip_ey, Region.Op.INTERSECT);
            }
        }
    }


    /**
     * The first two arguments are the position and the last two are the anchor codes, as
     * MoveAnchor receives them. The anchored top-left then becomes the clip origin.
     */
    public static void SetClip(int p_anchor, int p_anchor2, int p_clip_width, int p_clip_height, int p_clip_pos_x, int p_clip_pos_y) {
        MoveAnchor(p_anchor, p_anchor2, p_clip_width, p_clip_height, p_clip_pos_x, p_clip_pos_y);
        SetClip(cons.wrapInt_x, cons.wrapInt_y, p_clip_width, p_clip_height);
    }

    /**
     * Reports whether a translucent or subtract pixel op would still have a visible effect; both
     * need a positive alpha.
     */
    public static boolean CheckDrawPixel() {
        if ((alpha <= 0) && ((pixel_flag == 1) || (pixel_flag == 3)))
            return false;
        else
            return true;
    }


    /**
     * Converts an anchored point into a top-left corner and returns it through cons.wrapInt_x and
     * wrapInt_y. Codes are 0 for top/left, 1 for centre, 2 for right/bottom, and any other value
     * is a pixel offset. Example: x 100 with w 40 gives 100, 80 and 60 for codes 0, 1 and 2, and
     * 90 for code 10.
     */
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

    /**
     * Horizontal half of MoveAnchor; it writes only cons.wrapInt_x.
     */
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

    /**
     * Vertical half of MoveAnchor; it writes only cons.wrapInt_y.
     */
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

    /**
     * Intersects a rectangle with the clip and returns the visible part through cons.wrapInt_x,
     * wrapInt_y, wrapInt_2 (width) and wrapInt_3 (height). Example: with a clip of 0..480, x -20
     * and w 100 give x 0 and w 80. The result is true only when something is left, so callers skip
     * drawing on false.
     */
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

        // The non-short-circuit & evaluates every test. A w or h of zero or less means the
        // rectangle lies wholly outside the clip.
        return !(x > gClip_ex) & ((y <= gClip_ey)) & (w > 0) & (h > 0);
    }

    /**
     * Variant for scaled drawing: pulling x or y up to the clip edge does not shrink the size, so
     * the caller must work out how much was cut from the difference between the old and new
     * origins. Only overflow past the right and bottom edges reduces w and h. Example: x -20 with
     * w 100 yields x 0 and w still 100; DrawScaleImage then skips 20 columns and copies 80.
     */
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

        // After the adjustment above, both position tests always pass, so only a non-positive size
        // makes the result false.
        return !(x < gClip_x) & !(y < gClip_y) & (w > 0) & (h > 0);
    }

    /**
     * Anchors using the full size, then clips. On true, the visible rectangle is in
     * cons.wrapInt_x, wrapInt_y, wrapInt_2 and wrapInt_3.
     */
    public static boolean MoveAnchorCheck(int x, int y, int w, int h,
                                          int anchorID_x, int anchorID_y) {
        MoveAnchor(x, y, w, h, anchorID_x, anchorID_y);
        return ClipCheck(cons.wrapInt_x, cons.wrapInt_y, w, h);
    }

    /**
     * Loads an image filter into cMatrix for bitmap drawing. Kinds 1 to 7 map to the filter
     * setters, and 0 or any other kind leaves the filter cleared. The colour is OR-ed in place on
     * the caller's PixelOp, forcing the alpha byte and every upper bit on.
     */
    public static void SetImagePixel(PixelOp pat) {
        // A previous filter is cleared first, so kinds without a setter draw unfiltered.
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

    /**
     * Geometry counterpart of SetImagePixel. It always clears cMatrix; kind 0 then sets the plain
     * paint colour and kinds 1 to 6 load a geometry filter, with kinds 2 and 4 both using the
     * lighting setter. Like SetImagePixel, it sets the alpha bits on the caller's colour in place.
     */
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

    /**
     * Clears whatever filter SetImagePixel or SetGeometryPixel loaded. The shape and image methods
     * call it after each draw.
     */
    public static void UnsetImagePixel() {
        cMatrix.reset();
    }


    /**
     * A null op means plain drawing and always succeeds; the colour fields keep their old values.
     */
    public static boolean SetPixelFlg(PixelOp pat) {
        if (pat == null) {
            pixel_flag = 0;
            return true;
        }
        return SetPixelFlg(pat.kind, pat.value, pat.color);
    }

    /**
     * Stores the mode, the strength and the tint channels, taken from bits 16–23, 8–15 and 0–7 of
     * the ARGB value, then derives the blend constants. A false result means the op would have no
     * effect and the caller should draw nothing.
     */
    public static boolean SetPixelFlg(int op, int param, long param_color_argb) {
        pixel_flag = op;
        alpha = param;
        red = ((int) (param_color_argb >> 16) & 0xff);
        green = ((int) (param_color_argb >> 8) & 0xff);
        blue = ((int) (param_color_argb) & 0xff);
        return ApplyPixelFlg();
    }

    /**
     * Prepares the constants that each mode's per-pixel code reads. Modes 1, 2, 5 and 7 reject
     * alpha of 0 or less. Modes 1, 2, 3, 4, 6 and 7 clamp alpha to 256, and mode 5 clamps it to 5.
     * Modes outside 0..7 are accepted unchanged.
     */
    public static boolean ApplyPixelFlg() {
        switch (pixel_flag) {
            case 0: {            //通常描画(色、半透明)
                // Plain mode: the tint becomes the opaque paint colour.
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
                // Tint premultiplied by alpha: each channel becomes (c * alpha) >> 8, placed in
                // its byte. Example: red 255 at alpha 128 gives 32640; shifted and masked this
                // becomes 0x7F0000, which is red 127.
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

                // The light colour is scaled by alpha here, and LIGHT_RESULT scales (light + src)
                // by alpha again, so the tint ends up weighted by alpha squared. Calling
                // ApplyPixelFlg twice without SetPixelFlg in between scales it twice.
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
                // Add and subtract modes only record the tint here. The drawing routines turn it
                // into the per-channel amounts tm_r, tm_g and tm_b before their loops.
                newColor = ALPHA_MAKE(red, green, blue);
                break;
            }
            case 5: {            //暗くする
                if (alpha <= 0) {
                    return false;
                }
                // Mode 5 uses alpha as FASTSUB_RESULT's right-shift count, capped at 5, which
                // turns a channel of 255 into 7.
                if (alpha > 5) {
                    alpha = 5;
                }
                break;
            }
            // Grey mode does not reject alpha 0, so it still draws at zero. The rasterisers blend
            // the premultiplied tint with the grey.
            case 6: {        //色を単一化する。
                if ((alpha) > ALPHA_MAX) {
                    alpha = ALPHA_MAX;
                }

                alpha2 = (ALPHA_MAX - alpha);
                newColor = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
                newColor_alpha = (((red * alpha) << 8) & 0xFF0000) | ((green * alpha) & 0xFF00) | (((blue * alpha) >> 8) & 0xFF);
                break;
            }
            // Shadow mode: the backdrop keeps alpha2 / 256 of itself and gains the tint
            // premultiplied by alpha.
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
        // Anchors using the drawn size, then copies the draw_w x draw_h area at (sx, sy) of the
        // image to the same size on screen, so no scaling occurs.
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

    /**
     * Despite the names, draw_x and draw_y pick the source pixel while sx and sy give the screen
     * position. DrawHLineTM uses it this way to copy one texel, and no anchor is applied.
     */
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

    /**
     * Draws a whole bitmap anchored by its own size; a null bitmap is ignored.
     */
    public static void DRAWIMAGE(Bitmap image, int draw_x, int draw_y, int anchor_x, int anchor_y) {
        if (image == null) {
            return;
        }
        MoveAnchor(draw_x, draw_y, image.getWidth(), image.getHeight(), anchor_x, anchor_y);
        draw_x = cons.wrapInt_x;
        draw_y = cons.wrapInt_y;
        gg.drawBitmap(image, draw_x, draw_y, paint);
    }

    /**
     * Draws a whole bitmap with its top-left at the given point and no anchor.
     */
    static void DRAWIMAGE(Bitmap image, int draw_x, int draw_y) {
        gg.drawBitmap(image, draw_x, draw_y, paint);

    }

    static void PUTPIXEL(int x, int y) {
        gg.drawPoint(x, y, paint);
    }

    /**
     * Fills between the corners (sx, sy) and (ex, ey); the fill style stays set on the shared
     * paint afterwards.
     */
    static void FILLRECT(int sx, int sy, int ex, int ey) {
        paint.setStyle(Paint.Style.FILL);
        gg.drawRect(sx, sy, ex, ey, paint);
    }

    /**
     * Outlines between the corners; the stroke style stays set on the shared paint afterwards.
     */
    static void DRAWRECT(int sx, int sy, int ex, int ey) {
        paint.setStyle(Paint.Style.STROKE);
        gg.drawRect(sx, sy, ex, ey, paint);
    }

    /**
     * Fills a rounded rectangle with corner radius radius in x and radius_y in y, reusing the
     * shared RectF.
     */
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

    /**
     * Draws a straight line with the current paint; clipping is left to the canvas.
     */
    static void DRAWLINE(int x1, int y1, int x2, int y2) {
        gg.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Draws text with its baseline raised by ClbTextData.useFontIndex, using the current
     * alignment. Anti-aliasing is enabled only for the text and switched off again afterwards, so
     * later shapes keep hard edges.
     */
    public static void DRAWSTRING(int x, int y, String string) {
        y -= ClbTextData.useFontIndex;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        gg.drawText(string, x, y, paint);
        paint.setAntiAlias(false);
    }

    /**
     * Sets the horizontal alignment from g_anc, then draws. The alignment stays set for later
     * text.
     */
    public static void DRAWSTRING(int x, int y, int g_anc, int y_anc, String string) {
        setFontAlignment(g_anc, y_anc);
        DRAWSTRING(x, y, string);
    }

    /**
     * Draws the outline in the stroke colour first, then fills the glyphs on top; the fill covers
     * the inner half of the stroke, so the visible rim is about half of size. Afterwards the paint
     * is left with the font colour, fill style and this stroke width, and copyColor is not
     * restored.
     */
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

    /**
     * Draws one point with the current paint; DrawPixel_Ex and CopyPixel below do the same.
     */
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

    /**
     * Draws a horizontal line on row y between x1 and x2. The triangle fillers draw one of these
     * per row.
     */
    public static void DrawLine_Horz_Ex(int x1, int x2, int y, boolean f) {
        gg.drawLine(x1, y, x2, y, paint);
    }

    public static void DrawLine_Virt_Ex(int x, int y1, int y2, boolean f) {
        gg.drawLine(x, y1, x, y2, paint);
    }

    /**
     * Draws dashes lineWidth long, one every lineSpace pixels, starting at x1. Example: x1 0, x2
     * 10, width 2 and space 4 draw dashes at 0, 4 and 8. lineSpace must be positive for the loop
     * to advance, and the last dash can extend past x2.
     */
    public static void DrawDotLine_Horz(int x1, int x2, int y, int lineWidth, int lineSpace) {
        for (; x1 < x2; x1 += lineSpace) {
            DRAWLINE(x1, y, x1 + lineWidth, y);
        }
    }

    /**
     * Draws a single point wherever k % lineSpace < lineWidth along y1..y2-1. Example: space 4 and
     * width 1 mark y1, y1+4 and y1+8. lineSpace must be nonzero.
     */
    public static void DrawDotLine_Virt(int x, int y1, int y2, int lineWidth, int lineSpace) {
        final int len = y2 - y1;
        for (int k = 0; k < len; k += 1) {
            if ((k % lineSpace) < lineWidth) {
                PUTPIXEL(x, y1 + k);
            }
        }
    }

    /**
     * Draws a plus sign centred on (x, y) and jumpw pixels across. Example: x 100 with jumpw 10
     * gives a horizontal line from 95 to 104 and a vertical line at x 100.
     */
    public static void DrawCrossLine(int x, int y, int jumpw) {
        x -= (jumpw >> 1);
        y -= (jumpw >> 1);
        DrawLine(x, y + (jumpw >> 1), x + jumpw - 1, y + (jumpw >> 1));//横線
        DrawLine(x + (jumpw >> 1), y, x + (jumpw >> 1), y + jumpw - 1);//縦線
    }

    /**
     * pos holds num x/y pairs. After the loop i equals num, so the closing segment runs from the
     * last vertex back to the first.
     */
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

    /**
     * Same as DrawPolyLine, but each segment goes through DrawLine_Ex.
     */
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

    /**
     * Draws an outline circle as a full 360-degree arc inside the radius's bounding square.
     */
    public static void DrawCircle(int x, int y, int radius) {
        staticDrawRectF.left = x - radius;
        staticDrawRectF.top = y - radius;
        staticDrawRectF.right = x + radius;
        staticDrawRectF.bottom = y + radius;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawArc(staticDrawRectF, 0f, 360f, false, paint);
    }

    /**
     * Here (x, y) is the top-left of the bounding box and u, v are its width and height, unlike
     * DrawCircle, which is centred.
     */
    public static void DrawEllipse(int x, int y, int u, int v) {
        staticDrawRectF.left = x;
        staticDrawRectF.top = y;
        staticDrawRectF.right = x + u;
        staticDrawRectF.bottom = y + v;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawArc(staticDrawRectF, 0f, 360f, false, paint);
    }

    /**
     * startRad and endRad are degrees, and Canvas.drawArc reads the second as a sweep, not an end
     * angle, so start 90 with end 180 sweeps from 90 to 270. Including the centre gives a
     * pie-slice outline.
     */
    public static void DrawArc(int x, int y, int radius, int startRad, int endRad) {
        staticDrawRectF.left = x - radius;
        staticDrawRectF.top = y - radius;
        staticDrawRectF.right = x + radius;
        staticDrawRectF.bottom = y + radius;
        paint.setStyle(Paint.Style.STROKE);
        gg.drawArc(staticDrawRectF, (float) startRad, (float) endRad, true, paint);
    }

    /**
     * Draws a filled pie slice, with the angles read as in DrawArc.
     */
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

    /**
     * Anchors the ellipse's bounding box with the given codes before drawing.
     */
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

    /**
     * Draws an anchored outline rectangle whose far corner is (x + w, y + h).
     */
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
	
	//------------------------------------------------------------
	// Rect, Round Rect
	//------------------------------------------------------------
	public static void DrawFillRect(int x,int y,int w,int h,int hAlign,int vAlign, long FillColor,long LineColor)
	{
		// Fills, then outlines, the same anchored box, so the border is drawn on top. The paint
		// keeps LineColor afterwards.
		MoveAnchor(x,y,w,h,hAlign,vAlign);
		
		int x1 = cons.wrapInt_x;
		int y1 = cons.wrapInt_y;
		int x2 = x1 + w;
		int y2 = y1 + h;		
		
		SetColor(FillColor);
		FILLRECT(x1,y1,x2,y2);
		SetColor(LineColor);
		DRAWRECT(x1,y1,x2,y2);
	}
	
	/**
	 * Draws an anchored rounded outline with equal x and y radii.
	 */
	public static void DrawRoundRect(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR)
	{
		MoveAnchor(x,y,w,h,hAlign,vAlign);
		
		int x1 = cons.wrapInt_x;
		int y1 = cons.wrapInt_y;
		int x2 = x1+w;
		int y2 = y1+h;		
		DRAWRECT_ROUND(x1,y1,x2,y2,iArcR,iArcR);
	}
	
	public static void FillRoundRect(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR)
	{
		MoveAnchor(x,y,w,h,hAlign,vAlign);
		
		int x1 = cons.wrapInt_x;
		int y1 = cons.wrapInt_y;
		int x2 = x1+w;
		int y2 = y1+h;		
		FILLRECT_ROUND(x1,y1,x2,y2,iArcR,iArcR);
	}
	
	/**
	 * Each helper anchors the box itself, so both land on the same rectangle. The fill goes first
	 * so the border stays visible.
	 */
	public static void DrawFillRoundRect(int x,int y,int w,int h,int hAlign,int vAlign,int iArcR, long FillColor,long LineColor)
	{
		SetColor(FillColor);
		FillRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
		SetColor(LineColor);
		DrawRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
	}	
	
	
	/**
	 * Applies the pixel op, draws sharp corners when iArcR is zero or negative, and clears the
	 * filter afterwards.
	 */
	public static void DrawRect_Ex(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR,int layer, PixelOp fnPixelOP)
	{
		SetGeometryPixel(fnPixelOP);
		if(iArcR<=0)DrawRect(x,y,w,h,hAlign,vAlign);
		else DrawRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
		UnsetImagePixel();
	}

	public static void FillRect_Ex(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR,PixelOp fnPixelOP)
	{
		SetGeometryPixel(fnPixelOP);
		if(iArcR<=0)FillRect(x,y,w,h,hAlign,vAlign);		
		else FillRoundRect(x,y,w,h,hAlign,vAlign,iArcR);
		
	
		UnsetImagePixel();
	}

	/**
	 * Fills first, then outlines, each with its own pixel op.
	 */
	public static void DrawFillRect_Ex(int x,int y,int w,int h,int hAlign,int vAlign, int iArcR, 
										int layer, PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{

		FillRect_Ex(x,y,w,h,hAlign,vAlign,iArcR,fnFillPixelOP);
		DrawRect_Ex(x,y,w,h,hAlign,vAlign,iArcR,layer, fnDrawPixelOP);
		

	}	

	//------------------------------------------------------------
	// Rect_Deform
	//------------------------------------------------------------	
	public static void DrawRect_Deform_Ex(int x,int y, stVector3[] pVert, PixelOp fnPixelOP)
	{
		// Projects the four vertices with ToScreenVertex, offset by (x, y), into the shared
		// screenVert array, then joins them in the order 0-1-2-3-0.
		SetGeometryPixel(fnPixelOP);
		
		ToScreenVertex(pVert, screenVert, 4, x, y);

		final int i0 = 0;
		final int i1 = 1;
		final int i2 = 2;
		final int i3 = 3;
		x = screenVert[i0].x;
		int x2 = screenVert[i1].x;
		int x3 = screenVert[i2].x;
		int x4 = screenVert[i3].x;

		y = screenVert[i0].y;
		int y2 = screenVert[i1].y;
		int y3 = screenVert[i2].y;
		int y4 = screenVert[i3].y;

		DrawLine_Ex(x,y,x2,y2);
		DrawLine_Ex(x2,y2,x3,y3);
		DrawLine_Ex(x3,y3,x4,y4);
		DrawLine_Ex(x4,y4,x,y);
		
		UnsetImagePixel();
		
		
	}
	
	/**
	 * Fills the projected quad as triangles 0-3-2 and 0-2-1, split along the diagonal from vertex
	 * 0 to vertex 2. This covers the quad when that diagonal lies inside it.
	 */
	public static void FillRect_Deform_Ex(int x,int y, stVector3[] pVert, PixelOp fnPixelOP)
	{
		
		SetGeometryPixel(fnPixelOP);

		ToScreenVertex(pVert, screenVert, 4, x, y);
		
		final int i0 = 0;
		final int i1 = 1;
		final int i2 = 2;
		final int i3 = 3;

		CalcTriangle(screenVert[i0],screenVert[i3],screenVert[i2]);
		CalcTriangle(screenVert[i0],screenVert[i2],screenVert[i1]);
		
		UnsetImagePixel();
	}

	/**
	 * Fills first, then draws the outline on top.
	 */
	public static void DrawFillRect_Deform_Ex(int x,int y, stVector3[] pVert, 
		PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{

		FillRect_Deform_Ex(x,y,pVert,fnFillPixelOP);
		DrawRect_Deform_Ex(x,y,pVert,fnDrawPixelOP);
	}

	
	//------------------------------------------------------------
	// Rect_Rotate
	//------------------------------------------------------------
	public static void DrawRect_Rotate_Ex(int x,int y, stScreenVertex[] screenVert, PixelOp fnPixelOP)
	{
		
		SetGeometryPixel(fnPixelOP);
		

		// Adds the offset into the caller's vertex array in place, so drawing the same array again
		// shifts it again.
		for(int i=0; i<4; ++i)
		{
			screenVert[i].x+=x;
			screenVert[i].y+=y;
		}

		x = screenVert[0].x;
		int x2 = screenVert[1].x;
		int x3 = screenVert[2].x;
		int x4 = screenVert[3].x;
		
		y = screenVert[0].y;
		int y2 = screenVert[1].y;
		int y3 = screenVert[2].y;
		int y4 = screenVert[3].y;
		
		
		DrawLine_Ex(x,y,x2,y2);
		DrawLine_Ex(x2,y2,x3,y3);
		DrawLine_Ex(x3,y3,x4,y4);
		DrawLine_Ex(x4,y4,x,y);

		
		UnsetImagePixel();
		
	}
	
	/**
	 * Offsets the caller's screen vertices in place, then fills triangles 0-3-2 and 0-2-1.
	 */
	public static void FillRect_Rotate_Ex(int x,int y, stScreenVertex[] screenVert, PixelOp fnPixelOP)
	{
		
		SetGeometryPixel(fnPixelOP);
		
		for(int i=0; i<4; ++i)
		{
			screenVert[i].x+=x;
			screenVert[i].y+=y;
		}
		
		final int i0 = 0;
		final int i1 = 1;
		final int i2 = 2;
		final int i3 = 3;
		
		CalcTriangle(screenVert[i0],screenVert[i3],screenVert[i2]);
		CalcTriangle(screenVert[i0],screenVert[i2],screenVert[i1]);
		
		UnsetImagePixel();
	}

	/**
	 * The fill has already added (x, y) to the shared vertices, so the outline is drawn with a
	 * zero offset to avoid shifting them twice.
	 */
	public static void DrawFillRect_Rotate_Ex(int x,int y, stScreenVertex[] screenVert, 
		PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{

		FillRect_Rotate_Ex(x,y,screenVert,fnFillPixelOP);
		DrawRect_Rotate_Ex(0,0,screenVert,fnDrawPixelOP);
	}	

	
	//------------------------------------------------------------
	// Poly Draw (deform)
	//------------------------------------------------------------
	public static void DrawFillPoly_Deform(int x, int y,stVector3[] pVert, int vCount, PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{
		// Fills first, then draws the outline on top; each call projects the vertices afresh from
		// pVert.
		FillPoly_Deform(x, y, pVert, vCount, fnFillPixelOP);
		DrawPoly_Deform(x, y, pVert, vCount, fnDrawPixelOP);
	}
	
	/**
	 * Projects the vertices and joins them as a closed outline. It returns without drawing unless
	 * vCount is between 2 and 9.
	 */
	public static void DrawPoly_Deform(int x, int y, stVector3[] pVert, int vCount, PixelOp fnPixelOP)
	{
		
		int i;
		int[] tempx = new int[10];
		int[] tempy = new int[10];
		
		
		if((vCount<2) || (vCount>=10)) return;
		
		SetGeometryPixel(fnPixelOP);

		ToScreenVertex(pVert, screenVert, vCount, x, y);

		for(i=0; i<vCount; i++){
			tempx[i] = screenVert[i].x ;
			tempy[i] = screenVert[i].y;
		}

		for(i=1; i<vCount; i++)
			DrawLine(tempx[i-1],tempy[i-1],tempx[i],tempy[i]);
		
		// Closing edge from the first vertex to the last.
		DrawLine(tempx[0],tempy[0],tempx[vCount-1],tempy[vCount-1]);
		UnsetImagePixel();
	}

	/**
	 * Fills only triangles and quads; other counts return before the pixel op is set. A quad uses
	 * triangles 0-3-2 and 0-2-1, and a triangle uses 0-2-1.
	 */
	public static void FillPoly_Deform(int x, int y, stVector3[] pVert, int vCount, PixelOp fnPixelOP)
	{
		int i,minx,miny;

		if((vCount!=3) && (vCount!=4) ) return;
		
		SetGeometryPixel(fnPixelOP);

		ToScreenVertex(pVert, screenVert, vCount, x, y);


		minx = miny = 100000;
		x=y=-100000;
		for(i=0; i<4; ++i){
			if(screenVert[i].x<minx) minx = screenVert[i].x;
			if(screenVert[i].y<miny) miny = screenVert[i].y;
			if(screenVert[i].x>x) x = screenVert[i].x;
			if(screenVert[i].y>y) y = screenVert[i].y;
		}
		
		
		
		if(vCount==4){
			CalcTriangle(screenVert[0],screenVert[3],screenVert[2]);
			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
		
		else if(vCount==3){

			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
		
		
		UnsetImagePixel();
	}
	//------------------------------------------------------------
	// Poly Draw (rotate)
	//------------------------------------------------------------
	public static void DrawPoly_Rotate(int fromX, int fromY,stScreenVertex[] screenVert, int vCount, int PivotX, int PivotY, int RotateDegree, PixelOp fnPixelOP)
	{
		// Rotates the caller's vertices in place about the pivot with ClbMath.RotateVertex, then
		// offsets them, so the array stays changed for later calls.
		ClbMath.RotateVertex(screenVert, vCount, PivotX, PivotY, RotateDegree);
		
		for(int i=0; i<vCount; ++i)
		{
			screenVert[i].x+=fromX;
			screenVert[i].y+=fromY;
		}
		
		DrawPoly(screenVert, vCount, fnPixelOP);
	}
	
	public static void FillPoly_Rotate(int fromX, int fromY,stScreenVertex[] screenVert, int vCount, int PivotX, int PivotY, int RotateDegree, PixelOp fnPixelOP)
	{
		ClbMath.RotateVertex(screenVert, vCount, PivotX, PivotY, RotateDegree);
		
		for(int i=0; i<vCount; ++i)
		{
			screenVert[i].x+=fromX;
			screenVert[i].y+=fromY;
		}
		
		
		FillPoly(screenVert, vCount, fnPixelOP);
	}	
	
	/**
	 * FillPoly_Rotate has already rotated and offset the vertices, so the outline uses DrawPoly on
	 * them directly instead of rotating them again.
	 */
	public static void DrawFillPoly_Rotate(int fromX, int fromY,stScreenVertex[] screenVert, int vCount, int PivotX, int PivotY, int RotateDegree, 
		PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{
		FillPoly_Rotate(fromX,fromY,screenVert,vCount,PivotX, PivotY, RotateDegree,fnFillPixelOP);
		DrawPoly(screenVert, vCount, fnDrawPixelOP);
	}
	
	/**
	 * Draws a closed outline of already-placed screen vertices, returning without drawing unless
	 * vCount is between 2 and 9.
	 */
	public static void DrawPoly(stScreenVertex[] screenVert, int vCount, PixelOp fnPixelOP)
	{
		int i;
		int[] tempx = new int[10];
		int[] tempy = new int[10];
		
		
		if((vCount<2) || (vCount>=10)) return;
		
		SetGeometryPixel(fnPixelOP);
		
		for(i=0; i<vCount; i++)
		{
			tempx[i] = screenVert[i].x ;
			tempy[i] = screenVert[i].y;
		}
		
		for(i=1; i<vCount; i++)
			DrawLine(tempx[i-1],tempy[i-1],tempx[i],tempy[i]);
		
		DrawLine(tempx[0],tempy[0],tempx[vCount-1],tempy[vCount-1]);
		UnsetImagePixel();
	}
	
	/**
	 * Fills a triangle or quad of already-placed vertices, using the same split as
	 * FillPoly_Deform.
	 */
	public static void FillPoly(stScreenVertex[] screenVert, int vCount, PixelOp fnPixelOP)
	{
		int i,minx,miny;
		int x,y;
		
		if((vCount!=3) && (vCount!=4) ) return;
		
		SetGeometryPixel(fnPixelOP);

		minx = miny = 100000;
		x=y=-100000;
		for(i=0; i<4; ++i){
			if(screenVert[i].x<minx) minx = screenVert[i].x;
			if(screenVert[i].y<miny) miny = screenVert[i].y;
			if(screenVert[i].x>x) x = screenVert[i].x;
			if(screenVert[i].y>y) y = screenVert[i].y;
		}

		if(vCount==4){
			CalcTriangle(screenVert[0],screenVert[3],screenVert[2]);
			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
		
		else if(vCount==3){

			CalcTriangle(screenVert[0],screenVert[2],screenVert[1]);
		}
			
		UnsetImagePixel();
	}	
	
	/**
	 * Fills first, then draws the outline on top.
	 */
	public static void DrawFillPoly(stScreenVertex[] screenVert, int vCount, PixelOp fnFillPixelOP, PixelOp fnDrawPixelOP)
	{
		FillPoly(screenVert, vCount, fnFillPixelOP);
		DrawPoly(screenVert, vCount, fnDrawPixelOP);
	}	
	

	
	
	
	//------------------------------------------------------------
	// Number
	//------------------------------------------------------------
	public static int GetNumberWidth(myImage Img, int abs_n, int Gap, boolean isSign){
		// Sums the digit glyph widths from the pack's partData, where digit d's width is entry d *
		// 4 + 2, plus Gap after each glyph. The do-while counts zero as one digit. Example: 305
		// with Gap 2 gives width(3) + width(0) + width(5) + 6. Img must be an ImgDataPack.
		int n =0;
		int Width = 0;
		
		n = cons.ABS(abs_n);
		
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			Width += pack.partData[(n%10)*4+2];
			if( Gap != 0) Width += Gap;
		} while((n/=10)>0);
		
		// The sign glyph is part 11, whose width sits at 11 * 4 + 2 = 46; zero gets no sign.
		if( isSign && abs_n != 0 )
		{
			ImgDataPack pack = (ImgDataPack) Img;			
			Width += pack.partData[46];
			if( Gap != 0 ) Width += Gap;
		}
		
		return Width;
	}	
	
	/**
	 * Long version of the width sum, for values beyond int range.
	 */
	public static int GetNumberWidth(myImage Img, long abs_n, int Gap, boolean isSign){
		long n =0;
		int Width = 0;
		
		n = (long)cons.ABS(abs_n);
		
		do{
			ImgDataPack pack = (ImgDataPack) Img;
			Width += pack.partData[(int) (n%10)*4+2];
			if( Gap != 0) Width += Gap; 
		} while((n/=10)>0);
		
		if( isSign && abs_n != 0 )
		{
			ImgDataPack pack = (ImgDataPack) Img;			
			Width += pack.partData[46];
			if( Gap != 0 ) Width += Gap;
		}
		
		return Width;
	}	
	
	
	
		
	/**
	 * Works like GetNumberWidth but adds the width of image part limitedValue, plus Gap, as a
	 * thousands separator. A null image gives 0, and the sign width is added even for zero.
	 */
	public static int GetNumberWidthSplit(myImage Img, int abs_n, int Gap, boolean isSign, int limitedValue){
		int n =0;
		int Width = 0;
		int wardCount = 0;
		if(Img != null ){
			n = cons.ABS(abs_n);
			
			do
			{
				ImgDataPack pack = (ImgDataPack) Img;
				Width += pack.partData[(n%10)*4+2] + Gap;
				wardCount++;
				
				// separator after every third digit
				if( (wardCount % 3)==0){
					// n >= 10 means more digits remain, so no separator is placed before the
					// leading group. Example: 1234567 gets separators after its 3rd and 6th digits
					// from the right, while 123456 gets one only after the 3rd.
					if(n >= 10){
						Width += myImage.getWidth_Image(Img, limitedValue) + Gap;
					}
				}
				
			} while((n/=10)>0);

			if( isSign)
			{
				ImgDataPack pack = (ImgDataPack) Img;			
				Width += pack.partData[46];
				if( Gap != 0 ) Width += Gap;
			}			
		}
		
		return Width;
	}	
	
	/**
	 * Long version of the separator-aware width.
	 */
	public static int GetNumberWidthSplit(myImage Img, long abs_n, int Gap, boolean isSign, int limitedValue){
		long n =0;
		int Width = 0;
		int wardCount = 0;

		if(Img != null ){
			n = (long)cons.ABS(abs_n);
			
			do{
				ImgDataPack pack = (ImgDataPack) Img;
				Width += pack.partData[(int) (n%10)*4+2] + Gap;
				wardCount++;
				
				// separator after every third digit, unless it is the last one
				if( (wardCount % 3)==0){
					if(n >= 10){
						Width += myImage.getWidth_Image(Img, limitedValue) + Gap;	
					}
				}
				n/=10;
			} while((n)>0);

			if( isSign)
			{
				ImgDataPack pack = (ImgDataPack) Img;			
				Width += pack.partData[46];
				if( Gap != 0 ) Width += Gap;
			}			
		}
		return Width;
	}	

	
	
	/**
	 * Draws n using digit glyphs from an image pack. A first pass measures the total width, then x
	 * is moved to the right edge: hAlign 0 adds the full width, 1 adds half, and 2 adds nothing.
	 * vAlign 2 and 1 raise y by the full or half height of part 0. idx is passed to DrawImage as
	 * its part id.
	 */
	public static void DrawNum(myImage Img, int x,int y, int idx, int n, int hAlign,int vAlign, int Gap, boolean isSign){		
		int nTemp = 0;
		int TotalWidth;
		int TotalHeight;
		
		if( Img == null ) return;
		
		nTemp = cons.ABS(n);
		TotalWidth = 0;
		TotalHeight = myImage.getHeight_Image(Img, 0);
		
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[(nTemp%10)*4+2];
			if( Gap != 0 ) TotalWidth += Gap;
		} while((nTemp/=10)>0);
		
		if(isSign && n != 0)
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[46];
			if( Gap != 0 ) TotalWidth += Gap;
		}
		
		
		if(hAlign==0) x += TotalWidth;
		else if(hAlign==1) x += TotalWidth>>1;
		
		if(vAlign==2) y -= TotalHeight;
		else if(vAlign==1) y -= TotalHeight>>1;
		
		// digits are drawn from the right edge towards the left
		nTemp = cons.ABS(n);
		// Each digit is right-anchored at x, and x then steps left by the digit's width plus Gap.
		// Example: with Gap 0, two digits 10 wide, x 100 and hAlign 0, x becomes 120, the last
		// digit covers 110..120 and the first covers 100..110.
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			DrawImage(Img, x, y, (nTemp%10), idx, 0, 2, 0, 0, null);
			x -= pack.partData[(nTemp%10)*4+2];
			if( Gap != 0 ) x -= Gap;
			
			
		} while((nTemp/=10)!=0);
		
		
		// Draws sign glyph 11 for a positive value or 12 for a negative one, to the left of the
		// digits.
		if( isSign && n!=0)
		{
			if( n >= 0 ) DrawImage(Img, x, y, 11, idx, 0, 2, 0, 0, null);				
			else DrawImage(Img, x, y, 12, idx, 0, 2, 0, 0, null);
			
		}
		
	}
	
	/**
	 * Long version of DrawNum, with the same layout.
	 */
	public static void DrawNum(myImage Img, int x,int y, int idx, long n, int hAlign,int vAlign, int Gap, boolean isSign){		
		long nTemp = 0L;
		int TotalWidth;
		int TotalHeight;
		
		if( Img == null ) return;
		
		nTemp = (long)cons.ABS(n);
		TotalWidth = 0;
		TotalHeight = myImage.getHeight_Image(Img, 0);
		
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[(int) (nTemp%10)*4+2];
			if( Gap != 0 ) TotalWidth += Gap;
		} while((nTemp/=10)>0);
		
		if(isSign && n != 0)
		{
			ImgDataPack pack = (ImgDataPack) Img;
			TotalWidth += pack.partData[46];
			if( Gap != 0 ) TotalWidth += Gap;
		}
		
		
		if(hAlign==0) x += TotalWidth;
		else if(hAlign==1) x += TotalWidth>>1;
		
		if(vAlign==2) y -= TotalHeight;
		else if(vAlign==1) y -= TotalHeight>>1;
		
		// digits are drawn from the right edge towards the left
		nTemp = (long)cons.ABS(n);
		do
		{
			ImgDataPack pack = (ImgDataPack) Img;
			DrawImage(Img, x, y, (int) (nTemp%10), idx, 0, 2, 0, 0, null);
			x -= pack.partData[(int) (nTemp%10)*4+2];
			if( Gap != 0 ) x -= Gap;
			
			
		} while((nTemp/=10)!=0);
		
		
		if( isSign && n!=0)
		{
			if( n >= 0 ) DrawImage(Img, x, y, 11, idx, 0, 2, 0, 0, null);				
			else DrawImage(Img, x, y, 12, idx, 0, 2, 0, 0, null);
			
		}
		
	}
	
	
	
	/**
	 * Dispatches on the image kind. Palette kinds 1 and 3 load SetPixelFlg and draw in software
	 * through DrawRowData_nonScale; bitmap kinds 0 and 2 load a filter and draw through Canvas.
	 * For bitmaps, alpha 0 means a plain anchored copy, and any other value is passed on as
	 * DrawImage_nonScale's mirror/rotate code; for row data it becomes the transform argument.
	 * partid 0xff means part 0.
	 */
	public static void DrawImage(myImage img,int x, int y, int imgid, int partid,int flip,int alignhorizon, int alignvertical,int alpha,PixelOp drawflg)
	{	
		
		if(null == img) return;
		
		
		drawImageKind = img.img_kind;
		switch(img.img_kind)
		{
		case 3:
		case 1:
			
			// A false result means the pixel op would be invisible, so nothing is drawn.
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff)partid=0;
	    	// A single row image has its palette picked by partid; a row pack additionally picks
	    	// its image by imgid.
	    	if(img.img_kind == 1)
	    	{
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	// flip lands in DrawRowData_nonScale's alpha-channel slot, so it selects which alpha
	    	// channel is used.
	    	DrawRowData_nonScale(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,partid,flip,alignhorizon,alignvertical,alpha);
			
			break;
		case 0:
		case 2:
			// The filter applies only to the bitmap draw below, and UnsetImagePixel clears it at
			// the end of this branch.
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
		    	   staticImgData = (ImgData) img;
			       // Missing or out-of-range parts return quietly.
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       if(alpha == 0)
			       {
			    	   DRAWIMAGE(staticImgData.imgs[partid], x, y, alignhorizon, alignvertical);
			       }
			       else
			       {
			    	   DrawImage_nonScale(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(), 0,0,alignhorizon, alignvertical,alpha);
			       }
			   } else { //image pack: partData holds x, y, width, height per part
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       // imgid indexes four-entry part records, so the first entry of its record must
			       // exist.
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       if(alpha == 0)
			       {
			    	   // The pack's part record supplies the source rectangle: x at imgid * 4, y
			    	   // at +1, width at +2 and height at +3.
			    	   DRAWIMAGE(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical);
	           }
			       else
			       {
			    	   DrawImage_nonScale(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical,alpha);
			       }
			   }
			   UnsetImagePixel();
			break;
		}
	}
	/**
	 * Same dispatch as DrawImage, but draws a w x h window at (offx, offy); for packs the offset
	 * is relative to the part's own origin in partData.
	 */
	public static void DrawImagePart(myImage img,int x, int y,int w,int h, int offx, int offy, int imgid,int partid,int flip,int alignhorizon, int alignvertical,int alpha,PixelOp drawflg)
	{
		if(null == img) return;
		
		
		drawImageKind = img.img_kind;
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
		if(partid == 0xff)partid=0;
		    	if(img.img_kind == 1)
		    	{
		    		RowData rowdata = (RowData)img;
		    		staticRowData = rowdata;
		    		staticPalCvt = staticRowData.palCvt_mid2[partid];
		    	}
		    	else
		    	{
				    RowDataPack rowdatapack = (RowDataPack)img;
		    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
		    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
		    	}
		    	
		    	DrawRowData_nonScale(staticRowData,x,y,w,h,offx,offy,partid,flip,alignhorizon,alignvertical,alpha);
			
			break;
		case 0:
		case 2:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       if(alpha == 0)
			       {
			    	   DRAWIMAGE(staticImgData.imgs[partid], x, y,w,h, offx,offy,alignhorizon, alignvertical);
			       }
			       else
			       {
			    	   DrawImage_nonScale(staticImgData.imgs[partid], x, y,w,h, offx,offy,alignhorizon, alignvertical,alpha);
			       }
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       if(alpha == 0)
	           {
	        	   DRAWIMAGE(staticImgPackData.imgs[partid], x, y, w,h, offx + staticImgPackData.partData[(imgid<<2)], offy + staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical);
	           }
			       else
			       {
			    	   DrawImage_nonScale(staticImgPackData.imgs[partid], x, y, w,h, offx + staticImgPackData.partData[(imgid<<2)], offy + staticImgPackData.partData[(imgid << 2) + 1], alignhorizon, alignvertical,alpha);
			       }
			   }
			   UnsetImagePixel();
			break;
		}
	}
	
	/**
	 * Scales an image to fit a box, with scale percentages computed as box size * 100 / image size
	 * and truncated. Example: a 64-wide part in a 96-wide box gives 150. A zero image size would
	 * divide by zero. An unscaled result falls back to DrawImage.
	 */
	public static void DrawImageScaleRange(myImage img,int x, int y,int imgid, int partid, int flip,int boxwidth, int boxheight,int alignhorizon, int alignvertical,int alpha,int anchor, PixelOp drawflg)
	{
		
		if(null == img)return;
		
		int width   = myImage.getWidth_Image(img,partid);
		int height  = myImage.getHeight_Image(img,partid);
		int scaleW = boxwidth*100 / width;
		int scaleH = boxheight*100 / height;
		
		if(scaleW == 100 && scaleH == 100)
		{
			DrawImage(img,x,y,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff || partid < 0)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	// For row data, alpha becomes DrawScaleImage's transform code and anchor becomes its
	    	// pixFlag, which CopyZoomImage uses as the bilinear blend switch.
	    	DrawScaleImage(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,0,partid,flip,scaleW,scaleH,alignhorizon,alignvertical,alpha,anchor);
			
			break;
		default:
			SetImagePixel(drawflg);
			if (partid == 0xff || partid < 0) {
				partid = 0;                    //if part == 0xff->part = 0
			}
			if (img.img_kind == 0) { //single image
				staticImgData = (ImgData) img;
				if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
				if (staticImgData.imgs[partid] == null) return;
				
				DrawImage_Scale(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(), 0,0,scaleW, scaleH,alignhorizon, alignvertical,alpha);
			} else { //image pack
				staticImgPackData = (ImgDataPack) img;
				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
				if (staticImgPackData.imgs[partid] == null) return;
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= (imgid<<2)) return;
				
				DrawImage_Scale(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], scaleW,  scaleH,alignhorizon,  alignvertical,alpha);
			}
			UnsetImagePixel();
			break;
		}
	}
	
	
	/**
	 * Draws at explicit percentages. 100/100 falls back to DrawImage; otherwise row data goes
	 * through DrawScaleImage and bitmaps through DrawImage_Scale.
	 */
	public static void DrawImageScale(myImage img,int x, int y,int imgid, int partid, int flip,int scaleX, int scaleY,int alignhorizon, int alignvertical,int alpha,int anchor, PixelOp drawflg)
	{
		if(null == img)return;
		
		
		if(scaleX == 100 && scaleY == 100)
		{
			DrawImage(img,x,y,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
			if(partid == 0xff)partid=0;
			if(img.img_kind == 1)
			{
				RowData rowdata = (RowData)img;
				staticRowData = rowdata;
				staticPalCvt = staticRowData.palCvt_mid2[partid];
			}
			else
			{
				RowDataPack rowdatapack = (RowDataPack)img;
				staticRowData = rowdatapack.rowData_array_mid2[imgid];
				staticPalCvt = rowdatapack.palCvt_mid2[partid];
			}
	    	
	    	DrawScaleImage(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,0,partid,flip,scaleX,scaleY,alignhorizon,alignvertical,alpha,anchor);
			
			break;
		default:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       DrawImage_Scale(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(), 0,0,scaleX, scaleY,alignhorizon, alignvertical,alpha);
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       DrawImage_Scale(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid << 2)], staticImgPackData.partData[(imgid << 2) + 1], scaleX,  scaleY,alignhorizon,  alignvertical,alpha);
			   }
			   UnsetImagePixel();
			break;
		}
	}
	
	/**
	 * Scaled version of DrawImagePart; 100/100 falls back to it.
	 */
	public static void DrawImageScalePart(myImage img,int x, int y,int w,int h, int offx, int offy, int imgid, int partid, int flip,int scaleX, int scaleY,int alignhorizon, int alignvertical,int alpha,int anchor, PixelOp drawflg)
	{
		
		if(null == img)return;
		
		
		if(scaleX == 100 && scaleY == 100)
		{
			DrawImagePart(img,x,y,w,h,offx,offy,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	DrawScaleImage(staticRowData,x,y,w,h,offx,offy,imgid,partid,flip,scaleX,scaleY,alignhorizon,alignvertical,alpha,anchor);
			break;
		default:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
			       DrawImage_Scale(staticImgData.imgs[partid], x, y, w,h,offx,offy,scaleX, scaleY,alignhorizon, alignvertical,alpha);
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
			       DrawImage_Scale(staticImgPackData.imgs[partid], x, y, w,h,offx+ staticImgPackData.partData[(imgid<<2)], offy+ staticImgPackData.partData[(imgid<<2) + 1],scaleX, scaleY,alignhorizon, alignvertical,alpha);
			   }
			   UnsetImagePixel();
			break;
		}
	}
	
	
	/**
	 * Rotates by nRotateIdx degrees, and zero falls back to DrawImage. Row data goes through
	 * DrawRotateImage with alpha as its transform mode; bitmaps go through DrawImage_Rotate or,
	 * for packs, DrawImagePart_Rotate.
	 */
	public static void DrawImageRotate(myImage img,int x, int y,int imgid, int partid, int flip,int alignhorizon, int alignvertical,int nRotateIdx,int alpha,int anchor, PixelOp drawflg)
	{
		if(null == img)return;
		if(nRotateIdx == 0)
		{
			DrawImage(img,x,y,imgid,partid,flip,alignhorizon,alignvertical,alpha,drawflg);
			return;
		}
		switch(img.img_kind)
		{
		case 3:
		case 1:
			if(false == SetPixelFlg(drawflg))return;
		
	    	if(partid == 0xff)partid=0;
	    	if(img.img_kind == 1)
	    	{
	    		RowData rowdata = (RowData)img;
	    		staticRowData = rowdata;
	    		staticPalCvt = staticRowData.palCvt_mid2[partid];
	    	}
	    	else
	    	{
			    RowDataPack rowdatapack = (RowDataPack)img;
	    		staticRowData = rowdatapack.rowData_array_mid2[imgid];
	    		staticPalCvt = rowdatapack.palCvt_mid2[partid];
	    	}
	    	
	    	// By argument order, partid fills DrawRotateImage's dh slot and flip its alpha-channel
	    	// index alph.
	    	DrawRotateImage(staticRowData,x,y,staticRowData.width,staticRowData.height,0,0,0,partid,flip,alignhorizon,alignvertical,nRotateIdx,alpha,anchor);
			
			break;
		default:
			SetImagePixel(drawflg);
		       if (partid == 0xff || partid < 0) {
				   partid = 0;                    //if part == 0xff->part = 0
			       }
		       if (img.img_kind == 0) { //single image
			       staticImgData = (ImgData) img;
			       if (staticImgData.imgs == null || staticImgData.imgs.length <= partid) return;
			       if (staticImgData.imgs[partid] == null) return;
					DrawImage_Rotate(staticImgData.imgs[partid], x, y, staticImgData.imgs[partid].getWidth(), staticImgData.imgs[partid].getHeight(),alignhorizon, alignvertical,nRotateIdx,alpha);
			   } else { //image pack
			       staticImgPackData = (ImgDataPack) img;
			       if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= partid) return;
			       if (staticImgPackData.imgs[partid] == null) return;
			       if (staticImgPackData.partData == null) return;
			       if (staticImgPackData.partData.length <= (imgid<<2)) return;
					DrawImagePart_Rotate(staticImgPackData.imgs[partid], x, y, staticImgPackData.partData[(imgid<<2) + 2], staticImgPackData.partData[(imgid << 2) + 3], staticImgPackData.partData[(imgid<<2)], staticImgPackData.partData[(imgid << 2) + 1],alignhorizon, alignvertical,nRotateIdx,alpha);
			   }
			   UnsetImagePixel();
			break;
		}
	}

//----------------------------------------------------------------------------------------------------------
	public static void DrawNum_Ex(myImage pImage,int leftx,int y,int part,int num,int nAlignX,int nAlignY,int nScaleX,int nScaleY,int nDistance,boolean bSymbol,int nRotateRate,PixelOp drawflg){
		// Draws a number right to left like DrawNum, but the pixel op is checked once up front and
		// every glyph is drawn with it. At 100% the glyphs go through DrawImage; otherwise they go
		// through DrawImageScale, with widths, gaps and height scaled by the percentages.
		if(null == pImage)return;
		
		int dispNumSum = 0;
		int number = cons.ABS(num);
		
		if(false == SetPixelFlg(drawflg))return;
		
		int RenderHeight = 0;
		if(nScaleX ==100 && nScaleY ==100){
			RenderHeight = myImage.getHeight_Image(pImage,0);		
			do{
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += PackData.partData[(4*(number%10)) + 2];
				
				if(nDistance!=0)
					dispNumSum += nDistance;
					
				number/=10;
			}
			while( number > 0 );
			
			// parts 11 and 12 are the plus and minus signs
			if(bSymbol == true && num != 0 ){
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += PackData.partData[(4*11)+2];
				
				if(nDistance!=0)
					dispNumSum += nDistance;
			}
			
			if(nAlignX == 0)							leftx += dispNumSum;
			else if(nAlignX == 1)	leftx += dispNumSum>>1;
			
			if(nAlignY == 2)				y -= RenderHeight;
			else if(nAlignY == 1)	y -= RenderHeight>>1;

			number = cons.ABS(num);
			do{
				int loop = number%10;
				
				DrawImage(pImage,leftx,y,loop,part,0,2,0,0,drawflg);
				
				ImgDataPack PackData = ((ImgDataPack)pImage);
				leftx -= PackData.partData[(4*loop)+2];
				
				if(nDistance!=0)
					leftx -= nDistance;
				number/=10;
			}
			while( number != 0 );
			
			if(bSymbol == true && num != 0){
				if(num > 0)	DrawImage(pImage,leftx,y,11,part,0,2,0,0,drawflg);
				else				DrawImage(pImage,leftx,y,12,part,0,2,0,0,drawflg);
			}
			
		}
		else{
			// Scaled widths use integer percent arithmetic per glyph. Example: a 20-pixel digit at
			// 150% advances 30 pixels, and a gap of 3 at 150% adds 4.
			RenderHeight = (nScaleY*(myImage.getHeight_Image(pImage,0)))/100;	
			do{
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += (nScaleX*PackData.partData[(4*(number%10)) + 2])/100;
				
				number/=10;
				
				if(nDistance!=0)
					dispNumSum += (nScaleX*nDistance)/100;
			}
			while( number > 0 );
			
			if(bSymbol == true && num != 0 ){
				ImgDataPack PackData = ((ImgDataPack)pImage);
				dispNumSum += (nScaleX* PackData.partData[(4*11)+2])/100;
				
				if(nDistance!=0)
					dispNumSum += (nScaleX*nDistance)/100;
			}
			
			if(nAlignX == 0)							leftx += dispNumSum;
			else if(nAlignX == 1)	leftx += dispNumSum>>1;
			
			if(nAlignY == 2)				y -= RenderHeight;
			else if(nAlignY == 1)	y -= RenderHeight>>1;

			number = cons.ABS(num);
			do{
				int loop = number%10;
				
				// Draws a right-anchored scaled digit, with horizontal alignment 2, vertical
				// alignment 0, alpha 0 and anchor 0.
				DrawImageScale(pImage,leftx,y,loop,part,0,nScaleX,nScaleY,2,0,0,0,drawflg);
				
				ImgDataPack PackData = ((ImgDataPack)pImage);
				leftx -= (nScaleX*PackData.partData[(4*loop)+2])/100;
				
				if(nDistance!=0)
					leftx -= (nDistance*nScaleX)/100;
				number/=10;
			}
			while( number!= 0 );
			
			if(bSymbol == true && num != 0){
				if(num > 0)		DrawImageScale(pImage,leftx,y,11,part,0,nScaleX,nScaleY,2,0,0,0,drawflg);
				else					DrawImageScale(pImage,leftx,y,12,part,0,nScaleX,nScaleY,2,0,0,0,drawflg);
			}		
		}
	}
//----------------------------------------------------------------------------------------------------------	

	
	// ================================================
    
	public static void DrawImageRotatePart(myImage img,int x,int y,int width,int height,int mx,int my,int index,
			int pall,int clip_w,int align_index_x,int align_index_y,int degree,int Op,int rate,PixelOp op)
	{
		// Draws a rotated window of an image, and degree 0 falls back to DrawImagePart, which
		// receives clip_w as its flip and Op as its alpha. For bitmaps, pall picks the image (0xff
		// or a negative value means 0) and the window origin is offset by the part record. Row
		// data goes through DrawRotateImage with clip_w as its alpha-channel index and Op as its
		// transform mode.
		if (img == null)	return;
		
		if (degree == 0) {
			DrawImagePart(img,x,y,width,height,mx,my,index,pall,clip_w,align_index_x,align_index_y,Op,op);
			return;
		}
		
		// kinds 1 and 3 hold row (palette) data, the others hold bitmaps
		if ((img.img_kind != 1) && (img.img_kind != 3)){
			Graph.SetImagePixel(op);		// data set
		
			int i = 0;
			if (pall != 0xff) {
				if (pall >= 0) i = pall;
			}
		
			if (img.img_kind == 0) {
				staticImgData = (ImgData)img;
				
				if (staticImgData.imgs == null || staticImgData.imgs.length <= i) return;
				if (staticImgData.imgs[i] == null) return;
				
				/* 360°回転　*/
				Graph.DrawImagePart_Rotate(staticImgData.imgs[i],x, y, width, height, mx,my,align_index_x,align_index_y, degree, Op);
			}
			else {
				staticImgPackData = (ImgDataPack)img;
				
				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= i) return;
				if (staticImgPackData.imgs[i] == null) return;
				
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= index*4) return;
			
				int px = mx + staticImgPackData.partData[index*4+0];
				int py = my + staticImgPackData.partData[index*4+1];
		
				/* 360°回転　*/
				Graph.DrawImagePart_Rotate(staticImgPackData.imgs[i],x, y, width, height, px,py,align_index_x,align_index_y, degree, Op);
			}

			Graph.UnsetImagePixel();		// data delete
		}
		else {
			if (SetPixelFlg(op) == false)	return;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			/* 360°回転　*/
			Graph.DrawRotateImage(staticRowData,x, y, width, height, mx,my,index,pall,clip_w,align_index_x,align_index_y, degree, Op,rate);
		}
	}
	
	/**
	 * Draws a rotated and zoomed whole image; 100/100 falls back to DrawImageRotate. Bitmaps go
	 * through DrawImagePart_RotateZoom with the x and y percentages in its scale and deg
	 * parameters. Row data goes through DrawRotateZoomImage, which receives pall as alph and
	 * clip_w as num, the alpha-channel index that CopyRotateZoomImage reads.
	 */
	public static void DrawImageRotateZoom(myImage img,int x,int y,int index,
			int pall,int clip_w,int scale_rate_x,int scale_rate_y,int align_index_x,int align_index_y,int degree,int Op,int rate,PixelOp op)
	{
		if (scale_rate_x == 100 && scale_rate_y == 100) {
			DrawImageRotate(img,x,y,index,pall,clip_w,align_index_x,align_index_y,degree,Op,rate,op);
			return;
		}
		
		if (img == null)	return;
		
		if (img.img_kind != 1 && img.img_kind != 3){
			Graph.SetImagePixel(op);			// data set
		
			int i = 0;
			if (pall != 0xff) {
				if (pall >= 0) i = pall;
			}

			if (img.img_kind == 0) {
				staticImgData = (ImgData)img;

				if (staticImgData.imgs == null || staticImgData.imgs.length <= i) return;
				if (staticImgData.imgs[i] == null) return;

				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgData.imgs[i],x, y, staticImgData.imgs[i].getWidth(), staticImgData.imgs[i].getHeight(), 0,0,scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
			else {
				staticImgPackData = (ImgDataPack)img;

				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= i) return;
				if (staticImgPackData.imgs[i] == null) return;
				
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= index*4) return;
			
				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgPackData.imgs[i],x, y, staticImgPackData.partData[index*4+2], staticImgPackData.partData[index*4+3], staticImgPackData.partData[index*4+0],staticImgPackData.partData[index*4+1],scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
		
			Graph.UnsetImagePixel();		// data delete
		}
		else {
			if (SetPixelFlg(op) == false)	return;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			/* 360°回転　*/
			Graph.DrawRotateZoomImage(staticRowData,x, y, staticRowData.width, staticRowData.height, 0, 0,0,pall,clip_w,scale_rate_x, scale_rate_y,align_index_x,align_index_y, degree, Op,rate);
		}
	}
	
	/**
	 * Window version of DrawImageRotateZoom; 100/100 falls back to DrawImageRotatePart, and packs
	 * add the part origin to (mx, my).
	 */
	public static void DrawImageRotateZoomPart(myImage img,int x,int y,int width,int height,int mx,int my,int index,
			int pall,int clip_w,int scale_rate_x,int scale_rate_y,int align_index_x,int align_index_y,int degree,int Op,int rate,PixelOp op)
	{
		if (scale_rate_x == 100 && scale_rate_y == 100) {
			DrawImageRotatePart(img,x,y,width,height,mx,my,index,pall,clip_w,align_index_x,align_index_y,degree,Op,rate,op);
			return;
		}
		
		if (img == null)	return;
		
		if (img.img_kind != 1 && img.img_kind != 3){
			Graph.SetImagePixel(op);			// data set
		
			int i = 0;
			if (pall != 0xff) {
				if (pall >= 0) i = pall;
			}

			if (img.img_kind == 0) {
				staticImgData = (ImgData)img;

				if (staticImgData.imgs == null || staticImgData.imgs.length <= i) return;
				if (staticImgData.imgs[i] == null) return;

				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgData.imgs[i],x, y, width, height, mx,my,scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
			else {
				staticImgPackData = (ImgDataPack)img;

				if (staticImgPackData.imgs == null || staticImgPackData.imgs.length <= i) return;
				if (staticImgPackData.imgs[i] == null) return;
				
				if (staticImgPackData.partData == null) return;
				if (staticImgPackData.partData.length <= index*4) return;
			
				int px = mx + staticImgPackData.partData[index*4+0];
				int py = my + staticImgPackData.partData[index*4+1];
		
				/* 360°回転　*/
				Graph.DrawImagePart_RotateZoom(staticImgPackData.imgs[i],x, y, width, height, px,py,scale_rate_x,scale_rate_y,align_index_x,align_index_y, degree, Op);
			}
		
			Graph.UnsetImagePixel();		// data delete
		}
		else {
			if (SetPixelFlg(op) == false)	return;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			/* 360°回転　*/
			Graph.DrawRotateZoomImage(staticRowData,x, y, width, height, mx,my,index,pall,clip_w,scale_rate_x, scale_rate_y, align_index_x,align_index_y, degree, Op,rate);
		}
	}
	
	/**
	 * Maps an image onto a projected quad. Bitmap kinds load a filter and sample staticBitmap. Row
	 * kinds load SetPixelFlg and copy the palette, indices, optional alpha channel Op and size
	 * into the tm* fields for DrawHLineTM. coord_array gives each corner's texture position, and
	 * img must not be null.
	 */
	public static void DrawImage_Deform(myImage img,int x,int y,int index,
										int pall,int Op,stVector3[] vec,stCoordinate[] coord_array,PixelOp op)
	{
		if (img.img_kind != 1 && img.img_kind != 3) {
			bRowImage = false;
			
			Graph.SetImagePixel(op);			// data set
			
			// The projection fills the shared screenVert array before the triangles read it.
			ToScreenVertex(vec,screenVert,4,x,y);
			
			if (img.img_kind == 0)
				staticBitmap = ((ImgData)img).imgs[pall == 0xff ? 0 : pall];
			else
				staticBitmap = ((ImgDataPack)img).imgs[pall == 0xff ? 0 : pall];
		}
		else {
			bRowImage = true;
			if (SetPixelFlg(op) == false)	return;
			
			ToScreenVertex(vec,screenVert,4,x,y);
			
			drawImageKind = img.img_kind;
			
			if (pall == 0xff) pall = 0;
			
			if (img.img_kind == 1) {
				staticRowData = (RowData)img;
				staticPalCvt = staticRowData.palCvt_mid2[pall];
			}
			else {
				RowDataPack rdp = (RowDataPack)img;
				staticRowData = rdp.rowData_array_mid2[index];
				staticPalCvt = rdp.palCvt_mid2[pall];
			}
			
			tmWidth = staticRowData.width;
			tmHeight = staticRowData.height;
			
			tmRowPalette = staticPalCvt.data_memid;
			tmRowPixels = staticRowData.data_mid;
			
			tmRowAlphaCh = null;
			
			if (staticRowData.alphaCount > 0 && Op < staticRowData.alphaCount) {
				tmRowAlphaCh = staticRowData.alphaCh_mid2[Op];
			}
			
			// Add and subtract modes need their constant amounts preset, because DrawHLineTM only
			// reads tm_r, tm_g and tm_b. Without a tint, all three channels use alpha.
			if (pixel_flag == 4) {
				if (Graph.newColor == 0) {
					tm_r = tm_g = tm_b = Graph.alpha;
				}
				else {
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}
			}
			else if (pixel_flag == 3) {
				if (Graph.newColor == 0) {
					tm_r = tm_g = tm_b = Graph.alpha;
				}
				else {
					tm_r = (red * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
				}
			}
		}

		// the quad is drawn as two textured triangles
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],coord_array[0],coord_array[3],coord_array[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],coord_array[0],coord_array[2],coord_array[1]);

		// Row images load no filter, so only the bitmap path clears one.
		if (bRowImage == false)			Graph.UnsetImagePixel();		// data delete	
	}
	
	/**
	 * Builds a screen quad from ClbMath.VertexFlip in 16.16, converts it to whole pixels offset by
	 * (x, y), and maps the full texture onto it with default corner coordinates. The caller must
	 * already have loaded the tm* texture fields and bRowImage, as DrawScaleImage does.
	 */
	public static void DrawRectTexture(int x,int y,int offsetX,int offsetY,int width,int height,int vx1,int vy1,int vx2,int vy2,int vz)
	{
		ClbMath.VertexFlip(screenVec3, offsetX, offsetY, vx1, vy1, vx2, vy2, vz);
		
		for (int i=0;i<4;i++) {
			screenVert[i].x = UNFIX(screenVec3[i].x);
			screenVert[i].y = UNFIX(screenVec3[i].y);

			screenVert[i].x += x;
			screenVert[i].y += y;
		}
		
		ClbMath.set_DefaultCoordinate(coord4);
		
		if (Graph.pixel_flag == 4) {
			if (Graph.newColor == 0) {
				tm_r = tm_g = tm_b = Graph.alpha;
			}
			else {
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}
		}
		else if (Graph.pixel_flag == 3) {
			if (Graph.newColor == 0) {
				tm_r = tm_g = tm_b = Graph.alpha;
			}
			else {
				tm_r = (red * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
			}
		}
		
		CalcTriangleTexture(screenVert[0],screenVert[3],screenVert[2],coord4[0],coord4[3],coord4[2]);
		CalcTriangleTexture(screenVert[0],screenVert[2],screenVert[1],coord4[0],coord4[2],coord4[1]);
	}
	
    // ================================================
	
	static void DrawImage_nonScale(
			Bitmap bitmap, 
			int xx, int yy, 
			int width, int height, 
			int part_x, 
			int part_y,
			int align_index_x, 
			int align_index_y, 
			int degree)
	{
		// The canvas state is saved so the mirror or rotation applies to this draw only.
		// Transforms pivot on the requested point before alignment, so with code 1 and no
		// alignment, an image 40 wide at x 100 lands on 60..100.
		gg.save();
		
		// 1/2: mirror on one axis, 3/5: rotate by 90/270, 4/6: mirror on both axes
		switch (degree) {
		case 1:
			gg.scale(-1.0f, 1.0f, xx, yy);
			break;
		case 2:
			gg.scale(1.0f, -1.0f, xx, yy);
			break;
		case 4:
			gg.scale(-1.0f, -1.0f, xx, yy);
			break;
		case 3:
			gg.rotate(90.0f, xx, yy);
			break;
		case 5:
			gg.rotate(270.0f, xx, yy);
			break;
		case 6:
			gg.scale(-1.0f, -1.0f, xx, yy);
			break;
		}
		
		// align: 0 none, 1 center/middle, 2 right/bottom, otherwise a pixel offset
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}

        staticDrawRect.left   = part_x;
        staticDrawRect.top    = part_y;
        staticDrawRect.right  = part_x + width;
        staticDrawRect.bottom = part_y + height;
	
		staticDrawRect_2.left   = xx;
        staticDrawRect_2.top    = yy;
        staticDrawRect_2.right  = xx + width;
        staticDrawRect_2.bottom = yy + height;
		
		// Draws the source window at (part_x, part_y) at the same size into the aligned rectangle,
		// then undoes the canvas transform.
		gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);

		gg.restore();
	}
	
	/**
	 * Combines a mirror/rotate code with percentage scaling in one canvas scale about (xx, yy).
	 * rate_y starts at -1, so code 2 keeps a vertical flip, codes 4 and 6 add a horizontal flip to
	 * it, and codes 0, 1, 3 and 5 reset it to 1. Example: code 1 at 200% horizontal gives rate_x
	 * -2.
	 */
	static void DrawImage_Scale(
			Bitmap bitmap, 
			int xx, int yy, 
			int width, int height, 
			int part_x, 
			int part_y,
			int scale_rate_x, 
			int scale_rate_y,
			int align_index_x, 
			int align_index_y, 
			int degree)
	{
		float rate_x = 1.0f, rate_y = -1.0f;
		float angle = 0.0f;
		
		switch (degree) {
		case 1:
			rate_x *= -1;
			rate_y = 1;
			break;
		case 2:
			rate_x *= 1;
			rate_y *= 1;
			break;
		case 4:
			rate_x *= -1;
			break;
		case 3:
			rate_y = 1;
			angle = 90;
			break;
		case 5:
			rate_y = 1;
			angle = 270;
			break;
		case 6:
			rate_x *= -1;
			break;
		default:
			rate_y = 1;
			break;
		}
		
		rate_x *= (float)scale_rate_x/100.0f;
		rate_y *= (float)scale_rate_y/100.0f;
		
		Graph.gg.save();
		
		// Scaling happens about the unaligned point, and the alignment is then applied in unscaled
		// pixels, so a centred image stays centred. Example: a width of 40 centred at 200% spans
		// xx-40..xx+40.
		Graph.gg.scale(rate_x,rate_y, xx, yy);
		
		if (angle != 0)	Graph.gg.rotate(angle, xx, yy);
			
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}

        staticDrawRect.left   = part_x;
        staticDrawRect.top    = part_y;
        staticDrawRect.right  = part_x + width;
        staticDrawRect.bottom = part_y + height;
	
		staticDrawRect_2.left   = xx;
        staticDrawRect_2.top    = yy;
        staticDrawRect_2.right  = xx + width;
        staticDrawRect_2.bottom = yy + height;
		
		Graph.gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);
		
		Graph.gg.restore();
	}
	
	/**
	 * Rotates a whole bitmap by angle degrees about the requested point, after the optional mirror
	 * selected by degree. Codes 3 and 5 also add their 90 or 270 through ang. The alignment shift
	 * happens after the canvas transform, so it is measured in the rotated frame.
	 */
	static void DrawImage_Rotate(
			Bitmap bitmap, 
			int xx, int yy, 
			int width, int height, 
			int align_index_x, 
			int align_index_y, 
			int angle, 
			int degree)
	{
		// 描画位置を中心に回転させる
		float cax = xx;
		float cay = yy;
		
		int ang = 0;
		
		gg.save();
		
		switch (degree) {
		case 1:
			ang = 0;
			gg.scale(-1.0f, 1.0f, cax, cay);
			break;
		case 2:
			ang = 0;
			gg.scale(1.0f, -1.0f, cax, cay);
			break;
		case 4:
			ang = 0;
			gg.scale(-1.0f, -1.0f, cax, cay);
			break;
		case 3:
			ang = 90;
			gg.rotate(90.0f, cax, cay);
			break;
		case 5:
			ang = 270;
			gg.rotate(270.0f, cax, cay);
			break;
		case 6:
			ang = 0;
			gg.scale(-1.0f, -1.0f, cax, cay);
			break;
		}
		
		gg.rotate(ang+angle, cax, cay);
		
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}
		
		// drawBitmap with a position uses the bitmap's own size, so width and height serve only
		// the alignment.
		gg.drawBitmap(bitmap, xx,yy, paint);
		
		gg.restore();
	}
	
	/**
	 * Windowed version of DrawImage_Rotate: the width x height window at px/py in the bitmap is
	 * drawn unscaled.
	 */
	static void DrawImagePart_Rotate(
			Bitmap bitmap, 
			int xx, int yy,
			int width, int height, 
			int px, int py,
			int align_index_x, 
			int align_index_y, 
			int angle, 
			int degree)
	{
		// 描画位置を中心に回転させる
		float cax = xx;
		float cay = yy;
		
		int ang = 0;
		
		gg.save();
		
		switch (degree) {
		case 1:
			gg.scale(-1.0f, 1.0f, cax,cay);
			ang = 0;
			break;
		case 2:
			gg.scale(1.0f, -1.0f, cax,cay);
			ang = 0;
			break;
		case 4:
			gg.scale(-1.0f, -1.0f, cax,cay);
			ang = 0;
			break;
		case 3:
			gg.rotate(90.0f, cax,cay);
			ang = 90;
			break;
		case 5:
			gg.rotate(270.0f, cax,cay);
			ang = 270;
			break;
		case 6:
			gg.scale(-1.0f, -1.0f, cax,cay);
			ang = 0;
			break;
		}
		
		gg.rotate(ang+angle, cax,cay);
		
		if (align_index_x != 0) {
			if (align_index_x == 1)		xx -= (width>>1);
			else if (align_index_x == 2)	xx -= width;
			else xx -= align_index_x;
		}
		if (align_index_y != 0) {
			if (align_index_y == 1)		yy -= (height>>1);
			else if (align_index_y == 2)	yy -= height;
			else yy -= align_index_y;
		}
        
        staticDrawRect.left   = px;
        staticDrawRect.top    = py;
        staticDrawRect.right  = px + width;
        staticDrawRect.bottom = py + height;
	
		staticDrawRect_2.left   = xx;
        staticDrawRect_2.top    = yy;
        staticDrawRect_2.right  = xx + width;
        staticDrawRect_2.bottom = yy + height;
		
		gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);
		
		gg.restore();
	}

    /**
     * scale and deg are the horizontal and vertical percentages, since callers pass the x and y
     * rates into them. The transform code sets the mirror signs and an extra 90 or 270 degrees;
     * the canvas is then scaled and rotated about (left, top) before the anchor shift and the
     * window copy.
     */
    static void DrawImagePart_RotateZoom(Bitmap bitmap, int left, int top, int width, int height, int x, int y, int scale, int deg, int anchor_x, int anchor_y, int angle, int transform) {
        int _sx = 1;
        float sy = -1.0f;  // transforms 2, 4 and 6 keep the vertical flip
        int _rota = 0;

        switch (transform) {
            case 1:
                _sx = -1;
                sy = 1.0f;
                break;
            case 2:
                break;
            case 3:
                _rota = 90;
                sy = 1.0f;
                break;
            case 5:
                _rota = 270;
                sy = 1.0f;
                break;
            case 4:
            case 6:
                _sx = -1;
                break;
            default:
                sy = 1.0f;
                break;
        }
        // Example: scale 50 with transform 1 gives sx -0.5.
        float sx = _sx * (float) scale / 100.0f;
        sy = sy * (float) deg / 100.0f;
        gg.save();
        gg.scale(sx, sy, (float) left, (float) top);
        gg.rotate(_rota + angle, left, top);

        if (anchor_x != 0) {
            if (anchor_x == 1) {
                left -= width >> 1;
            } else if (anchor_x == 2) {
                left -= width;
            } else {
                left -= anchor_x;
            }
        }
        if (anchor_y != 0) {
            if (anchor_y == 1) {
                top -= height >> 1;
            } else if (anchor_y == 2) {
                top -= height;
            } else {
                top -= anchor_y;
            }
        }
        staticDrawRect.left = x;
        staticDrawRect.top = y;
        staticDrawRect.right = x + width;
        staticDrawRect.bottom = y + height;
        staticDrawRect_2.left = left;
        staticDrawRect_2.top = top;
        staticDrawRect_2.right = width + left;
        staticDrawRect_2.bottom = height + top;
        gg.drawBitmap(bitmap, staticDrawRect, staticDrawRect_2, paint);
        gg.restore();
    }

    /**
     * Draws palette row data unscaled by plotting each visible pixel as a canvas point. Index 255
     * is transparent, and other indices look up colours in staticPalCvt, drawn opaque. A nonzero
     * transform is handed to DrawScaleImage at 100%, and a width of 0 or less draws nothing.
     */
    static void DrawRowData_nonScale(RowData data, int x, int y, int width, int height, int image_x, int image_y, int palette, int alpha_ch, int anchor_x, int anchor_y, int transform) {
        if (width > 0) {
            if (transform == 0) {
                // pitch >> 1 is the row length in data_mid entries.
                int image_width = data.pitch >> 1;
                int[] data_memid = staticPalCvt.data_memid;
                short[] data_mid = data.data_mid;
                short[] local_alphaCh = null;
                if (data.alphaCount > 0 && alpha_ch >= 0 && alpha_ch < data.alphaCount) {
                    local_alphaCh = data.alphaCh_mid2[alpha_ch];
                }

                MoveAnchor(x, y, width, height, anchor_x, anchor_y);

                x = cons.wrapInt_x;
                y = cons.wrapInt_y;

                if (ClipCheck(x, y, width, height)) {
                    int _x = cons.wrapInt_x;
                    int _y = cons.wrapInt_y;
                    width = cons.wrapInt_2;
                    height = cons.wrapInt_3;
                    // Shifts the source window by whatever ClipCheck cut from the left and top.
                    // Example: x -5 clipped to 0 moves image_x right by 5.
                    image_x = (image_x + _x) - x;
                    image_y = (image_y + _y) - y;
                    gg.save();

                    for (int i = 0; i < height; ++i) {
                        int image_index = image_y * image_width + image_x;

                        for (int k = 0; k < width; ++k) {
                            short index = data_mid[image_index + k];

                            if (index != 255) {
                                // Translating and then drawing at (0, 0) plots the pixel at (_x +
                                // k, _y + i); the translation is undone immediately after.
                                gg.translate(_x + k, _y + i);
                                int color = data_memid[index];
                                tm_r = color;

                                paint.setColor(0xFF000000 | color);
                                gg.drawPoint(0, 0, paint);
                                gg.translate(-(_x + k), -(_y + i));
                            }
                        }

                        ++image_y;
                    }

                    gg.restore();
                    // The per-pixel colours changed the paint, so the last SetColor value is put
                    // back.
                    paint.setColor(copyColor);
                }
            } else {
                DrawScaleImage(data, x, y, width, height, image_x, image_y, 0, palette, alpha_ch, 100, 100, anchor_x, anchor_y, transform,0);
            }
        }
    }

    /**
     * Scales palette row data in software. Mirror codes 1, 2 and 6 become negative scales and are
     * drawn by the axis-aligned CopyZoomImage, while other codes go to the texture path through
     * DrawRectTexture. A zero scale draws nothing.
     */
    static void DrawScaleImage(RowData data, int x, int y, int width, int height, int image_x, int image_y, int blend, int palette, int alpha_ch, int scale_x, int scale_y,
                               int anchor_x, int anchor_y, int transform, int pixFlag) {
        if (scale_x != 0 && scale_y != 0) {
            int dx = 0;

            if (transform == 1) {
                scale_x = -scale_x;
                transform = 0;
            } else if (transform == 2) {
                scale_y = -scale_y;
                transform = 0;
            } else if (transform == 6) {
                scale_x = -scale_x;
                scale_y = -scale_y;
                transform = 0;
            }

            if (transform == 0) {
                // Source step per screen pixel in 16.16, FIX(100) / scale. 200% gives 32768 (half
                // a texel), 50% gives 131072, and a negative scale gives a negative step.
                dx = 6553600 / scale_x;
                int dy = 6553600 / scale_y;
                int w = (width * scale_x) / 100;
                int h = (height * scale_y) / 100;

                MoveAnchor(x, y, w > 0 ? w : -w, h > 0 ? h : -h, anchor_x, anchor_y);

                int target_x = cons.wrapInt_x;
                int target_y = cons.wrapInt_y;
                // A mirrored image anchored at its left edge is moved left by its width, so it
                // ends at the requested x.
                if (w < 0) {
                    if (anchor_x == 0) {
                        target_x += w;
                    }

                    w = -w;
                }

                if (h < 0) {
                    if (anchor_y == 0) {
                        target_y += h;
                    }

                    h = -h;
                }

                if (ClipCheck_Scale(target_x, target_y, w, h)) {
                    x = cons.wrapInt_x;
                    y = cons.wrapInt_y;
                    width = cons.wrapInt_2;
                    height = cons.wrapInt_3;
                    // After ClipCheck_Scale, target_x becomes the screen pixels cut on the left
                    // plus image_x converted to screen pixels. CopyZoomImage then copies width -
                    // target_x columns.
                    target_x = x - target_x + image_x * scale_x / 100;
                    target_y = y - target_y + image_y * scale_y / 100;
                    if (scale_x > 0) {
                        if (scale_y > 0) {
                            // A positive scale starts at target_x * dx in the source. A negative
                            // scale starts at the far end, (w - target_x - 1) * -dx, and steps
                            // backwards with the negative dx. Example: w 64 at -100% with nothing
                            // cut starts at column 63 and moves left one column per pixel.
                            CopyZoomImage(data, x, y, 0, height - target_y, 0, width - target_x, dx, dy, target_x * dx, target_y * dy, palette, alpha_ch,pixFlag);
                        } else {
                            CopyZoomImage(data, x, y, 0, height - target_y, 0, width - target_x, dx, dy, target_x * dx, (h - target_y - 1) * -dy, palette, alpha_ch,pixFlag);
                        }
                    } else if (scale_y > 0) {
                        CopyZoomImage(data, x, y, 0, height - target_y, 0, width - target_x, dx, dy, (w - target_x - 1) * -dx, target_y * dy, palette, alpha_ch,pixFlag);
                    } else {
                        CopyZoomImage(data, x, y, 0, height - target_y, 0, width - target_x, dx, dy, (w - target_x - 1) * -dx, (h - target_y - 1) * -dy, palette, alpha_ch,pixFlag);
                    }
                }
            } else {
                // Rotated transforms use the textured-triangle path, which reads these fields.
                bRowImage = true;
                staticPalCvt = data.palCvt_mid2[palette];
                tmWidth = data.width;
                tmHeight = data.height;
                tmRowPalette = staticPalCvt.data_memid;
                tmRowPixels = data.data_mid;
                tmRowAlphaCh = null;
                if (data.alphaCount > 0 && alpha_ch < data.alphaCount) {
                    tmRowAlphaCh = data.alphaCh_mid2[alpha_ch];
                }

                DrawRectTexture(x, y, width, height, image_x, image_y, scale_x, scale_y, anchor_x, anchor_y, transform);
            }
        }
    }

    /**
     * Copies palette data into backBuffer by nearest neighbour. It covers rows y0..y1 and columns
     * x0..x1 relative to (target_x, target_y), with image_x and image_y as the 16.16 source start
     * and dx and dy as the steps. Index 255 is transparent. Each pixel_flag has its own loop, and
     * blend > 0 in plain mode selects the bilinear loop instead.
     */
    static void CopyZoomImage(RowData data, int target_x, int target_y, int y0, int y1, int x0, int x1, int dx, int dy, int image_x, int image_y, int palette, int alpha_ch, int blend) {
        short[] data_mid = data.data_mid;
        int[] data_memid2 = staticPalCvt.data_memid;

        int image_width = data.pitch >> 1;
        int color00 = 0;
        int color01 = 0;
        int color11 = 0;
        int color10 = 0;

        int target_index = 0;
        int image_index = 0;

        short[] local_alphaCh = null;
        if (data.alphaCount > 0 && alpha_ch < data.alphaCount) {
            local_alphaCh = data.alphaCh_mid2[alpha_ch];
        }
        // Bilinear loop: the four source texels around each sample are weighted by its fractional
        // position. Example: fractions of 0.25 in x and 0.5 in y give weights 0.375, 0.125, 0.125
        // and 0.375, which sum to one. A transparent top-left texel skips the pixel, and other
        // transparent neighbours count as black.
        if (blend > 0&&pixel_flag == 0) {
            //BLEND OPTION
            for (int i = y0; i < y1 - 1; i++) {
                target_index = (target_y + i) * pitchHalf + target_x;

                int _y = UNFIX(image_y);
                int _ey = image_y - FIX(_y);
                int _x = image_x;
                for (int j = x0; j < x1 - 1 ; j++) {
                    int _ex = UNFIX(_x);
                    int _sx = _x;
                    // _x is reused to hold the fraction and is restored from _sx before the next
                    // column.
                    _x -= FIX(_ex);
                    image_index = _y * image_width + _ex;
                    if (data_mid[image_index] != 255) {
                        color00 = data_memid2[data_mid[image_index]];
                    } else {
                        _x = _sx + dx;
                        continue;
                    }
                    image_index++;
                    if (data_mid[image_index] != 255) {
                        color01 = data_memid2[data_mid[image_index]];
                    } else {
                        color01 = 0;
                    }
                    image_index += image_width;
                    if (data_mid[image_index] != 255) {
                        color11 = data_memid2[data_mid[image_index]];
                    } else {
                        color11 = 0;
                    }
                    image_index--;
                    if (data_mid[image_index] != 255) {
                        color10 = data_memid2[data_mid[image_index]];
                    } else {
                        color10 = 0;
                    }

                    // Corner weights in 16.16: c0 for top-left, c1 for top-right, c2 for
                    // bottom-right and c3 for bottom-left.
                    int _c0 = FIXMULT((0x10000 - _x), (0x10000 - _ey));
                    int _c1 = FIXMULT(_x, (0x10000 - _ey));
                    int _c2 = FIXMULT(_x, (_ey));
                    int _c3 = FIXMULT((0x10000 - _x), (_ey));

                    color00 = CHANNEL_MULTY_DOWN(color00, _c0);
                    color01 = CHANNEL_MULTY_DOWN(color01, _c1);
                    color11 = CHANNEL_MULTY_DOWN(color11, _c2);
                    color10 = CHANNEL_MULTY_DOWN(color10, _c3);
                    int _color = color00 + color01 + color11 + color10;

                    backBuffer[target_index + j] = _color;
                    _x = _sx + dx;
                }
                image_y += dy;
            }
            //--------------------------------------
            return;
        }
        switch (pixel_flag) {
            case 0:
                //normal
                for (int i = y0; i < y1; i++) {
                    // Each destination row starts at (target_y + i) * pitchHalf + target_x. The
                    // source row is UNFIX(image_y), which advances by dy per row.
                    target_index = (target_y + i) * pitchHalf + target_x;

                    int _y = image_y;
                    int _x = image_x;

                    for (int j = x0; j < x1; j++) {
                        int image_ix = UNFIX(_x);

                        short index = data_mid[image_ix + (UNFIX(_y) * image_width)];
                        if (index != 255) {
                            backBuffer[target_index + j] = data_memid2[index];
                        }

                        _x += dx;
                    }

                    image_y += dy;
                }
                break;
            case 1:
                //half-trans
                if (local_alphaCh == null) {
                    for (int i = y0; i < y1; i++) {
                        target_index = (target_y + i) * pitchHalf + target_x;

                        int _y = image_y;
                        int _x = image_x;

                        for (int j = x0; j < x1; j++) {
                            int image_ix = UNFIX(_x);

                            short index = data_mid[image_ix + (UNFIX(_y) * image_width)];
                            if (index != 255) {
                                // Without a tint the palette colour blends directly; with one, it
                                // is first averaged with the tint.
                                if (newColor == 0) {
                                    backBuffer[target_index + j] = ALPHA_RESULT(data_memid2[index], backBuffer[target_index + j]);
                                } else {
                                    int tmpRet = ALPHA_AVERAGE(newColor, data_memid2[index]);
                                    backBuffer[target_index + j] = ALPHA_RESULT(tmpRet, backBuffer[target_index + j]);
                                }
                            }

                            _x += dx;
                        }

                        image_y += dy;
                    }
                } else {
                    for (int i = y0; i < y1; i++) {
                        target_index = (target_y + i) * pitchHalf + target_x;

                        int _y = image_y;
                        int _x = image_x;

                        for (int j = x0; j < x1; j++) {
                            image_index = UNFIX(_x) + (UNFIX(_y) * image_width);
                            short index = data_mid[image_index];
                            if (index != 255) {
                                // Per-pixel alpha-channel value times the global alpha, both on
                                // the 0..256 scale; for example, channel 128 at alpha 256 gives
                                // 128. A zero weight leaves the backdrop untouched.
                                tmOrigColor = (local_alphaCh[image_index] * alpha) >> 8;
                                if (tmOrigColor > 0) {
                                    backBuffer[target_index + j] = ALPHA_CH_256_RESULT(data_memid2[index], backBuffer[target_index + j], tmOrigColor, ALPHA_MAX - tmOrigColor);
                                }
                            }

                            _x += dx;
                        }

                        image_y += dy;
                    }
                }
                break;
            case 2:
                //light
                if (local_alphaCh != null) {
                    for (int i = y0; i < y1; i++) {
                        target_index = (target_y + i) * pitchHalf + target_x;

                        int _y = image_y;
                        int _x = image_x;

                        for (int j = x0; j < x1; j++) {
                            image_index = UNFIX(_x) + (UNFIX(_y) * image_width);
                            short index = data_mid[image_index];
                            if (index != 255) {
                                tmOrigColor = (((local_alphaCh[image_index]) * alpha) >> 8);
                                if (tmOrigColor > 0) {
                                    backBuffer[target_index + j] = LIGHT_CH_256_RESULT(data_memid2[index], backBuffer[target_index + j], tmOrigColor);
                                }
                            }

                            _x += dx;
                        }

                        image_y += dy;
                    }
                } else {
                    for (int i = y0; i < y1; i++) {
                        target_index = (target_y + i) * pitchHalf + target_x;

                        int _y = image_y;
                        int _x = image_x;

                        for (int j = x0; j < x1; j++) {
                            short index = data_mid[UNFIX(_x) + (UNFIX(_y) * image_width)];
                            if (index != 255) {
                                int dataTmp = data_memid2[index];
                                // Black adds no light, so it is skipped.
                                if (dataTmp != 0) {
                                    backBuffer[target_index + j] = LIGHT_RESULT(dataTmp, backBuffer[target_index + j]);
                                }
                            }

                            _x += dx;
                        }

                        image_y += dy;
                    }
                }
                break;
            case 3:
                //sub
                if (newColor == 0) {
                    // Constant add/subtract amounts: alpha itself without a tint, or the tint
                    // scaled by alpha.
                    tm_r = tm_g = tm_b = alpha;
                } else {
                    tm_r = (alpha * red) >> 8;
                    tm_g = (alpha * green) >> 8;
                    tm_b = (alpha * blue) >> 8;
                }

                for (int i = y0; i < y1; i++) {
                    target_index = (target_y + i) * pitchHalf + target_x;

                    int _y = image_y;
                    int _x = image_x;

                    for (int j = x0; j < x1; j++) {
                        short index = data_mid[UNFIX(_x) + (UNFIX(_y) * image_width)];
                        if (index != 255) {
                            int color = data_memid2[index];

                            backBuffer[target_index + j] = SUB_RESULT(color);
                        }

                        _x += dx;
                    }

                    image_y += dy;
                }
                break;
            case 4:
                //add
                if (newColor == 0) {
                    tm_r = tm_g = tm_b = alpha;
                } else {
                    tm_r = (alpha * red) >> 8;
                    tm_g = (alpha * green) >> 8;
                    tm_b = (alpha * blue) >> 8;
                }

                for (int i = y0; i < y1; i++) {
                    target_index = (target_y + i) * pitchHalf + target_x;

                    int _y = image_y;
                    int _x = image_x;

                    for (int j = x0; j < x1; j++) {
                        short index = data_mid[UNFIX(_x) + (UNFIX(_y) * image_width)];
                        if (index != 255) {
                            int color = data_memid2[index];

                            backBuffer[target_index + j] = ADD_RESULT(color);
                        }

                        _x += dx;
                    }

                    image_y += dy;
                }
                break;
            case 5:
                //fsub
                for (int i = y0; i < y1; i++) {
                    target_index = (target_y + i) * pitchHalf + target_x;

                    int _y = image_y;
                    int _x = image_x;

                    for (int j = x0; j < x1; j++) {
                        short index = data_mid[UNFIX(_x) + (UNFIX(_y) * image_width)];
                        if (index != 255) {
                            int color = data_memid2[index];
                            // The source is averaged with the backdrop before darkening, so the
                            // result also keeps half of what was underneath.
                            color = ALPHA_AVERAGE(color, backBuffer[target_index + j]);
                            backBuffer[target_index + j] = FASTSUB_RESULT(color);
                        }

                        _x += dx;
                    }

                    image_y += dy;
                }
                break;
            case 6:
                //gray
                for (int i = y0; i < y1; i++) {
                    target_index = (target_y + i) * pitchHalf + target_x;

                    int _y = image_y;
                    int _x = image_x;

                    for (int j = x0; j < x1; j++) {
                        int image_ix = UNFIX(_x);

                        short index = data_mid[image_ix + (UNFIX(_y) * image_width)];
                        if (index != 255) {
                            int dataTmp = data_memid2[index];
                            int _b = (dataTmp >> 16) & 0xff;
                            int _g = (dataTmp >> 8) & 0xff;
                            int _r = dataTmp & 0xff;

                            // Grey is the plain mean of the three channels. At full alpha it
                            // replaces the pixel; otherwise the tinted grey is blended with the
                            // original palette colour, not with the backdrop.
                            int tmp = (_b + _g + _r) / 3;
                            dataTmp = tmp;
                            dataTmp |= tmp << 16;
                            dataTmp |= tmp << 8;
                            if (alpha == ALPHA_MAX) {
                                backBuffer[target_index + j] = dataTmp;
                            } else {
                                backBuffer[target_index + j] = ALPHA_RESULT(dataTmp + newColor_alpha, data_memid2[index]);
                            }

                        }

                        _x += dx;
                    }

                    image_y += dy;
                }
                break;
            case 7:
                for (int i = y0; i < y1; i++) {
                    target_index = (target_y + i) * pitchHalf + target_x;

                    int _y = image_y;
                    int _x = image_x;

                    for (int j = x0; j < x1; j++) {
                        int image_ix = UNFIX(_x);

                        short index = data_mid[image_ix + (UNFIX(_y) * image_width)];
                        if (index != 255) {
                            // Shadow: the source index only decides coverage, while the backdrop
                            // is scaled by alpha2 and the premultiplied tint is added.
                            int dataTmp = backBuffer[target_index + j];

                            int tmp = ALPHA_RESULT_NOCOLOR(dataTmp);
                            tmp = tmp + newColor_alpha;
                            backBuffer[target_index + j] = tmp;
                        }

                        _x += dx;
                    }

                    image_y += dy;
                }
                break;
        }
    }
  
  /**
   * Rotates palette data by inverse mapping. It finds the screen bounding box of the rotated
   * rectangle and clips it, then maps each screen pixel back into the source and copies it when it
   * lands inside dx..dx+w, dy..dy+h. alph selects the alpha channel, cx and cy are the pivot
   * codes, and mode adds an extra quarter turn.
   */
  static void DrawRotateImage(RowData data, int x, int y, int w, int h, int dx, int dy, int dw, int dh, int alph, int cx, int cy, int angle, int mode, int param5)
  {
    short[] data_mid = data.data_mid;
    int[] data_memid = staticPalCvt.data_memid;
    int i, sx, sy, ex, ey;
    int co_x;
    int pitch = data.pitch >> 1;
    ex = dx + w;
    ey = dy + h;
    int roX, roY, wh_2_BitFix, rol, rot2;
    int x_0, y_0;
    int c_x1, c_y1, c_x2, c_y2;
    int minX, minY, maxX, maxY;

    int pos[][] = new int[4][4];
    short[] data_alpha = null;
    if( data.alphaCount > 0 && alph < data.alphaCount )
    {
      data_alpha = data.alphaCh_mid2[ alph ];
    }
    
    // Negates the angle into 0..359 for the inverse mapping: 30 gives 330 and -30 gives 30. Adding
    // 3600 keeps the dividend positive for angles down to -3240.
    rol = ((360 - angle) + 3600) % 360;
    int sinVal;
    int cosVal;
    int maxRotX;
    int maxRotY;
    int minRotX ;
    int minRotY;

    // Modes 3, 4 and 5 add 90, 180 and 270 degrees through cons.ROTATE_RESULT.
    if( mode >= 3 && mode <= 5 )
    {
      rol = cons.ROTATE_RESULT(rol,(((mode - 3) + 1) ) * 90);
    }
    // The ClbMath tables are indexed by whole degrees, and their fixed-point values are undone
    // with UNFIX below.
    sinVal = ClbMath.Sin[rol];
    cosVal = ClbMath.Cos[rol];

    // Corners relative to the pivot: code 0 pivots at the left edge, 1 at the centre and 2 at the
    // right edge, and any other value spans -cx..0. Afterwards w holds the pivot's source column
    // offset (0, w/2, w or cx), which sx uses.
    if( cx == 0 )
    {
      pos[0][0] = 0;   
      pos[1][0] = w;   
      pos[2][0] = w;   
      pos[3][0] = 0;   
      w = 0;
    }else if( cx == 1 )
    {
    	w >>= 1;
      pos[0][0] = -w;  
      pos[1][0] = w;   
      pos[2][0] = w;   
      pos[3][0] = -w;  
    }else if( cx == 2 )
    {
      pos[0][0] = -w;   
      pos[1][0] = 0;      
      pos[2][0] = 0;      
      pos[3][0] = -w;   
    }else
    {
      pos[0][0] = -cx;  
      pos[1][0] = 0;      
      pos[2][0] = 0;      
      pos[3][0] = -cx;  
      w = cx;
    }

    // The same for the vertical pivot; codes other than 0 and 1 behave like 2 and pivot at the
    // bottom.
    if( cy == 0 )
    {
      pos[0][1] = 0;   
      pos[1][1] = 0;   
      pos[2][1] = h; 
      pos[3][1] = h; 
      h = 0;
    }else if( cy == 1 )
    {
    	h >>= 1;
      pos[0][1] = -h; 
      pos[1][1] = -h; 
      pos[2][1] = h;  
      pos[3][1] = h;  
    }else if( cy == 2 )
    {
      pos[0][1] = -h; 
      pos[1][1] = -h; 
      pos[2][1] = 0;    
      pos[3][1] = 0;    
    }else
    {
      pos[0][1] = -h; 
      pos[1][1] = -h; 
      pos[2][1] = 0;   
      pos[3][1] = 0;   
    }

    for( i = 0; i<4; i++ )
    {
      // Rotated corner positions, used only to size the bounding box.
      pos[i][2] = UNFIX(pos[i][0] * cosVal - pos[i][1] * sinVal);
      pos[i][3] = UNFIX(pos[i][0] * sinVal + pos[i][1] * cosVal);
    }

    maxRotX = -10000;maxRotY = -10000;
    minRotX = 10000;minRotY = 10000;
    for( int cnt = 0; cnt < 4; cnt++ )
    {
      if( pos[cnt][2] < minRotX )minRotX = pos[cnt][2];
      if( pos[cnt][2] > maxRotX )maxRotX = pos[cnt][2];

      if( pos[cnt][3] < minRotY )minRotY = pos[cnt][3];
      if( pos[cnt][3] > maxRotY )maxRotY = pos[cnt][3];
    }
    
    c_x1 = x + minRotX;
    c_y1 = y + minRotY;
    // The box width and height are inclusive spans, so corners from -20 to 20 give 41.
    c_x2 = maxRotX + (x + 1) - c_x1;
    c_y2 = maxRotY + (y + 1) - c_y1;
    
    // If nothing is visible there is nothing to do; otherwise the clipped box bounds the loops,
    // which include their last row and column.
    if( !ClipCheck( c_x1, c_y1, c_x2, c_y2 ) )return;  
    
    
    minX = cons.wrapInt_x;
    minY = cons.wrapInt_y;
    maxX = minX + cons.wrapInt_2;
    maxY = minY + cons.wrapInt_3;
    
    // Pivot position in the source in 16.16, added back after the inverse rotation.
    sx = FIX(w+dx);
    sy = FIX(h+dy);
    maxX--;
    maxY--;
    

    switch(pixel_flag){
      case 0:
      {
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0<= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            // The inverse rotation of the screen offset (roX, roY), plus the source pivot, gives
            // the source pixel. Only pixels that land inside the source window are drawn.
            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              // The source index is row * pitch + column, where pitch here is data.pitch >> 1 in
              // entries.
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                backBuffer[co_x + x_0] = data_memid[i];
              }
            }
          }
        }
        break;
      }
      case 1:
      {
        if(data_alpha==null)
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;
              
              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = data_mid[rot2 * pitch + rol];
                if( i != 255){
                  if( newColor == 0 ){
                    backBuffer[co_x + x_0] = ALPHA_RESULT(data_memid[i],backBuffer[co_x + x_0]);
                  }else{
                    rol = ALPHA_AVERAGE(newColor, data_memid[i]);
                    backBuffer[co_x + x_0] = ALPHA_RESULT(rol,backBuffer[co_x + x_0]);
                  }
                }
              }
            }
          }
        }
        else
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;
              
              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = rol + pitch * rot2;
                if( data_mid[i] != 255 ){
                  tmOrigColor = (data_alpha[i] * alpha ) >> 8;
                  if(tmOrigColor > 0){
                    backBuffer[co_x + x_0] = ALPHA_CH_256_RESULT(data_memid[data_mid[i]],
                        backBuffer[co_x + x_0], tmOrigColor, ALPHA_MAX - tmOrigColor);
                  }
                }
              }
            }
          }
        }
        break;
      }
      case 2:
      {
        if(data_alpha==null)
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;

              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = data_mid[rot2 * pitch + rol];
                if( i != 255){
                  i = data_memid[i];
                  if( i != 0){
                    backBuffer[co_x + x_0] = LIGHT_RESULT(i, backBuffer[co_x + x_0]);
                  }
                }
              }
            }
          }
        }
        else
        {
          for(y_0 = minY; y_0 <= maxY; y_0++){
            co_x = pitchHalf * y_0;
            for(x_0 = minX; x_0 <= maxX; x_0++){
              roX = x_0 - x;
              roY = y_0 - y;

              rot2 = roX * cosVal + roY * sinVal + sx;
              wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
              rol = UNFIX(rot2);
              rot2 = UNFIX(wh_2_BitFix);
              
              if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
                i = rol + pitch * rot2;
                if( data_mid[i] != 255){
                  tmOrigColor = (data_alpha[i] * alpha ) >> 8;
                  if(tmOrigColor > 0){
                    backBuffer[co_x + x_0] = LIGHT_CH_256_RESULT(data_memid[data_mid[i]],
                        backBuffer[co_x + x_0], tmOrigColor);
                  }
                }
              }
            }
          }
        }
        break;
      }
      case 3:
      {
        // The add/subtract amounts are set once before the loop, as in CopyZoomImage.
        if( newColor == 0 )
        {
          tm_b = tm_r = tm_g = alpha;
        }else
        {
          tm_b = (alpha * blue ) >> 8;
          tm_r = (alpha * red ) >> 8;
          tm_g = (alpha * green) >> 8;
        }
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                backBuffer[co_x + x_0] = SUB_RESULT(i);
              }
            }
          }
        }
        break;
      }
      case 4:
      {
        if( newColor == 0 )
        {
          tm_b = tm_r = tm_g = alpha;
        }else
        {
          tm_b = (alpha * blue ) >> 8;
          tm_r = (alpha * red ) >> 8;
          tm_g = (alpha * green) >> 8;
        }
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);

            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                backBuffer[co_x + x_0] = ADD_RESULT(i);
              }
            }
          }
        }
        break;
      }
      case 5:
      {
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);

            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                rol = ALPHA_AVERAGE(i, backBuffer[co_x + x_0]);
                backBuffer[co_x + x_0] = FASTSUB_RESULT(rol);
              }
            }
          }
        }
        break;
      }
      case 6:
      {
        // grayscale
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = data_memid[i];
                rol = (i >> 16 )& 0xFF;
                rol += ((i >> 8 )& 0xFF);
                rol += (i & 0xFF);
                rol /= 3;
                rol = (rol << 16) | (rol << 8) | rol;
                rot2 = ( rol );
                // At full alpha the grey replaces the pixel; otherwise the tinted grey is mixed
                // with the source colour i, not with the backdrop.
                if( alpha == ALPHA_MAX){
                  backBuffer[co_x + x_0] = (rot2);
                }else{
                  backBuffer[co_x + x_0] = ALPHA_RESULT(rot2 + newColor_alpha, i);
                }
              }
            }
          }
        }
        break;
      }
      case 7:
      {
        for(y_0 = minY; y_0 <= maxY; y_0++){
          co_x = pitchHalf * y_0;
          for(x_0 = minX; x_0 <= maxX; x_0++){
            roX = x_0 - x;
            roY = y_0 - y;

            rot2 = roX * cosVal + roY * sinVal + sx;
            wh_2_BitFix = roY * cosVal - roX * sinVal + sy;
            rol = UNFIX(rot2);
            rot2 = UNFIX(wh_2_BitFix);
            
            if( rol >= dx && rol<ex && rot2 >= dy && rot2<ey ){
              i = data_mid[rot2 * pitch + rol];
              if( i != 255){
                i = backBuffer[co_x + x_0];
                i = ALPHA_RESULT_NOCOLOR(i);
                rot2 = ( i );
                backBuffer[co_x + x_0] =  rot2 + newColor_alpha;
              }
            }
          }
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Prepares rotation plus zoom for CopyRotateZoomImage. The percentages dw and dh become inverse
   * 16.16 steps, the rotated bounding box of the zoomed size is clipped, and the pivot is
   * expressed in zoomed pixels. A zero zoom draws nothing. Modes 3..5 are folded into the angle
   * and then cleared, so the copier sees only mirror codes.
   */
  public static void DrawRotateZoomImage( RowData data,
      int x, int y, int w, int h, int offx, int offy, int rol,
      int alph, int num, int dw, int dh, int cx, int cy, int angle, int mode, int param6)
  {
    final int ratebit  = 100;
    
    if((dw == 0)||(dh == 0))return;
    int[][] pos = new int[4][4];
    // inverse zoom rates in 16.16 fixed point
    int dRate_w = ratebit * 65536 / dw;
    int dRate_h = ratebit * 65536 / dh;
    
    // The zoomed size keeps its sign for mirroring. Example: w 64 at 150% gives 96, with a source
    // step of 43690, about 2/3 of a texel per pixel.
    int zoom_w = w * dw / (ratebit);
    int zoom_h = h * dh / (ratebit);
    
    int half_w, half_h;
    half_w = zoom_w > 0 ? zoom_w : -zoom_w;
    half_h = zoom_h > 0 ? zoom_h : -zoom_h;

    int copyY_1, copyX_1;
    int sinVal;
    int cosVal;
    int maxRotX;
    int maxRotY;
    int minRotX ;
    int minRotY;
    int c_x1, c_y1, c_x2, c_y2;
    int minX, minY, maxX, maxY;

    angle = ((360 - angle) + 3600) % 360;

    if( mode >= 3 && mode <= 5 )
    {
      int cnt;
      cnt = ( mode - 3 + 1);
      angle = cons.ROTATE_RESULT(angle, 90 * (cnt));
      mode = 0;
    } 
    sinVal = ClbMath.Sin[angle];
    cosVal = ClbMath.Cos[angle];
    
    // negative zoom mirrors the image around its anchor
    if(zoom_w < 0)
    {
      // Moves the anchor so that a mirrored image with a left anchor ends at the original x, and
      // one with a right anchor starts there.
      if( cx == 0 )
      {
        x -= half_w;
      }else if( cx == 2 )
      {
        x += half_w;
      }
    }
    if(zoom_h < 0){
      if( cy == 0 )
      {
        y -= half_h;
      }else if( cy == 2 )
      {
        y += half_h;
      }
    }
    // Corners around the pivot in zoomed pixels. half_w ends as the pivot's zoomed offset from the
    // left edge (0, half or full), or 0 for other codes.
    if( cx == 0 )
    {
      pos[0][0] = 0;   
      pos[1][0] = half_w;   
      pos[2][0] = half_w;   
      pos[3][0] = 0;   
      half_w = 0;
    }else if( cx == 1 )
    {
      half_w >>= 1;
      pos[0][0] = -half_w;  
      pos[1][0] = half_w;   
      pos[2][0] = half_w;   
      pos[3][0] = -half_w;  
    }else if( cx == 2 )
    {
      pos[0][0] = -half_w;   
      pos[1][0] = 0;      
      pos[2][0] = 0;      
      pos[3][0] = -half_w;   
    }else
    {
      half_w = 0;
    }

    if( cy == 0 )
    {
      pos[0][1] = 0;   
      pos[1][1] = 0;   
      pos[2][1] = half_h; 
      pos[3][1] = half_h; 
      half_h = 0;
    }else if( cy == 1 )
    {
      half_h >>= 1;
      pos[0][1] = -half_h; 
      pos[1][1] = -half_h; 
      pos[2][1] = half_h;  
      pos[3][1] = half_h;  
    }else if( cy == 2 )
    {
      pos[0][1] = -half_h; 
      pos[1][1] = -half_h; 
      pos[2][1] = 0;    
      pos[3][1] = 0;    
    }else
    {
      half_h = 0;
    }

    for( int i = 0; i<4; i++ )
    {
      pos[i][2] = (UNFIX(pos[i][0] * cosVal - pos[i][1] * sinVal));
      pos[i][3] = (UNFIX(pos[i][0] * sinVal + pos[i][1] * cosVal));
    }

    maxRotX = -10000;maxRotY = -10000;
    minRotX = 10000;minRotY = 10000;
    for( int cnt = 0; cnt < 4; cnt++ )
    {
      if( pos[cnt][2] < minRotX )minRotX = pos[cnt][2];
      if( pos[cnt][2] > maxRotX )maxRotX = pos[cnt][2];

      if( pos[cnt][3] < minRotY )minRotY = pos[cnt][3];
      if( pos[cnt][3] > maxRotY )maxRotY = pos[cnt][3];
    }
    
    c_x1 = x + minRotX;
    c_y1 = y + minRotY;
    c_x2 = maxRotX + (x + 1) - c_x1;
    c_y2 = maxRotY + (y + 1) - c_y1;
    
    if( !ClipCheck_Scale( c_x1, c_y1, c_x2, c_y2 ) )return;  
    
    minX = cons.wrapInt_x;
    minY = cons.wrapInt_y;
    maxX = minX + cons.wrapInt_2;
    maxY = minY + cons.wrapInt_3;
    
    // Pivot offset plus offx in 16.16, passed on as rx and ry. CopyRotateZoomImage scales the
    // whole un-rotated position by the inverse rate.
    copyX_1 = FIX(half_w+offx);
    copyY_1 = FIX(half_h+offy);
    
    {
      // The sign of each zoom decides which source edge the scaled index counts from: 0 for a
      // positive zoom, w or h for a negative one, where the negative rate counts backwards.
      if(dw > 0){
        if( dh > 0 )
        {
          CopyRotateZoomImage( data, x, y, minY,
                maxY, minX, maxX, offx, offy,
                w, h, copyX_1 , copyY_1 ,
                dRate_w,dRate_h, 0, 0, angle, mode, alph, num);
        }
        else
        {
          CopyRotateZoomImage( data, x, y, minY,
              maxY, minX, maxX, offx, offy,
              w, h, copyX_1 , copyY_1 ,
              dRate_w,dRate_h, 0, h, angle, mode, alph, num);
        }
      }else{
        if( dh > 0 )
        {
          CopyRotateZoomImage( data, x, y, minY,
              maxY, minX, maxX, offx, offy,
              w, h, copyX_1 , copyY_1 ,
              dRate_w,dRate_h, w, 0, angle, mode, alph, num);
        }
        else
        {
          CopyRotateZoomImage( data, x, y, minY,
              maxY, minX, maxX, offx, offy,
              w, h, copyX_1 , copyY_1 ,
              dRate_w,dRate_h, w, h, angle, mode, alph, num);
        }
      }
    }
  }








// Draws a rotated and zoomed image into the back buffer; flip 1 mirrors x, flip 2 mirrors y.
public static void CopyRotateZoomImage(RowData imgData, int cx, int cy, int miny, int maxy, int minx, int maxx, int sx, int sy, int sw, int sh, int rx, int ry, int ex, int ey, int rx32, int ry32, int r, int flip, int param, int idx)
{



  // Walks screen rows miny..maxy-1 and columns minx..maxx-1. For each row it computes the
  // un-rotated offset of the first pixel relative to (cx, cy) plus the pivot (rx, ry), then steps
  // it by cos and -sin per pixel instead of multiplying again. The result is scaled by the inverse
  // rates ex and ey and offset by rx32 and ry32 to give the source texel, which is used only
  // inside sx..sx+sw, sy..sy+sh. idx selects the alpha channel.
  short[] pData=imgData.data_mid;
  int[] colorP =staticPalCvt.data_memid;
  int  pitchT=imgData.pitch>>1;
  short[] alphaP=null;

  int ax=sx+sw;
  int ay=sy+sh;
  int f,x,y,tx,ty,ox,oy,col,rsin,rcos,sy32;



		if(imgData.alphaCount > 0 && idx < imgData.alphaCount)
			alphaP = imgData.alphaCh_mid2[idx];


  // r is a whole-degree index into the ClbMath tables.
  rsin=ClbMath.Sin[r];
  rcos=ClbMath.Cos[r];


      if (flip==0)
      {
        switch(pixel_flag)
        {




          case 0:
            for (y = miny; y < maxy; y++) {
            sy32=(y)*pitchHalf;
            f=minx-cx;
            // x is borrowed for the row's y offset before it becomes the column counter.
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
             // Source column: the 16.16 offset is truncated, multiplied by the 16.16 inverse rate
             // and shifted back down. Example: an offset of 30 pixels at rate 32768 (200%) gives
             // 15.
             tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {

                col = pData[tx+ty*(pitchT)];
                if (col != 0xff) backBuffer[sy32+x] = colorP[col];
              }
              }

              // Moving one pixel right adds cos to the x offset and subtracts sin from the y
              // offset.
              ox=ox+rcos; oy=oy-rsin;
            }
            }
          break;
          case 1:
            if (alphaP == null) {
           for (y = miny; y < maxy; y++) {
            sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

		             tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*(pitchT)];
                if (col != 0xff)
			{
	                  if (newColor==0) backBuffer[sy32+x] = ALPHA_RESULT(colorP[col],backBuffer[sy32+x]);
	                  else backBuffer[sy32+x] = ALPHA_RESULT(ALPHA_AVERAGE(newColor,colorP[col]),backBuffer[sy32+x]);
			}
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            }else  for (y = miny; y < maxy; y++) {
             sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
		      tx=rx32+(UNFIX(ox)*ex>>16);
              ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {
                // Per-pixel alpha-channel value times the global alpha, on the 0..256 scale.
                tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                if (tmOrigColor > 0)
                	backBuffer[sy32+x] = ALPHA_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor, (ALPHA_MAX-tmOrigColor));

                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 2:
            if (alphaP != null) {
           for (y = miny; y < maxy; y++) {
             sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
            	 tx=rx32+(UNFIX(ox)*ex>>16);
               ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {

                tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                if (tmOrigColor > 0)
                	backBuffer[sy32+x] = LIGHT_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            }else  for (y = miny; y < maxy; y++) {
            sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
            	 tx=rx32+(UNFIX(ox)*ex>>16);
               ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {
                if (colorP[col]!=0x00000000) backBuffer[sy32+x] = LIGHT_RESULT(colorP[col],backBuffer[sy32+x]);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 3:
		// The subtract amounts are fixed before the loop, and SUB_RESULT only reads them.
		if (newColor==0)
		{
			tm_b = alpha;
			tm_g = alpha;
			tm_r = alpha;
		}
		else
		{
			tm_r = (red * alpha) >> 8;
			tm_g = (green * alpha) >> 8;
			tm_b = (blue * alpha) >> 8;
		}

		for (y = miny; y < maxy; y++) {
		 sy32=(y)*pitchHalf;
		f=minx-cx;
		x=y-cy;
		ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

		 for (x = minx; x < maxx; x++) {

              {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                col = pData[tx+ty*pitchT];
                if (col != 0xff)
                {
                col=colorP[col];
                backBuffer[sy32+x] = SUB_RESULT(col);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 4:
	if (newColor==0)
	{
		tm_b = alpha;
		tm_g = alpha;
		tm_r = alpha;
	}
	else
	{
		tm_r = (red * alpha) >> 8;
		tm_g = (green * alpha) >> 8;
		tm_b = (blue * alpha) >> 8;
	}


 for (y = miny; y < maxy; y++) {
 sy32=(y)*pitchHalf;
f=minx-cx;
x=y-cy;
ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

 for (x = minx; x < maxx; x++) {

          {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
          if (tx >= sx && ty >= sy && tx < ax && ty < ay)
          {
            col = pData[tx+ty*pitchT];
            if (col != 0xff)
            {
            col = colorP[col];
            backBuffer[sy32+x] = ADD_RESULT(col);
            }
           }
          }

          ox=ox+rcos; oy=oy-rsin;
        }
        }
        break;
          case 5:
        for (y = miny; y < maxy; y++) {
        sy32=(y)*pitchHalf;
        f=minx-cx;
        x=y-cy;
        ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

          for (x = minx; x < maxx; x++) {

            {
		    tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
            if (tx >= sx && ty >= sy && tx < ax && ty < ay)
            {
              col = pData[tx+ty*pitchT];
              if (col != 0xff)
              {
              col = colorP[col];
              col = ALPHA_AVERAGE(col, backBuffer[sy32+x]); //半透明（それぞれ半分）
              backBuffer[sy32+x] = FASTSUB_RESULT(col);
              }
             }
            }

            ox=ox+rcos; oy=oy-rsin;
          }
          }
          break;
          case 6:
                              /* グレースケール */
        for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
        f=minx-cx;
        x=y-cy;
        ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

        for (x = minx; x < maxx; x++) {

          {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
            if (tx >= sx && ty >= sy && tx < ax && ty < ay)
            {
              col = pData[tx+ty*pitchT];
              if (col != 0xff)
              {
              int c = colorP[col];
               	col = ((((c >> 16) & 0xff) +((c >> 8) & 0xff) +(c & 0xff)) / 3);
              col = col | (col << 8) | (col << 16);
              if (alpha==ALPHA_MAX) backBuffer[sy32+x] = col;
              else backBuffer[sy32+x] = ALPHA_RESULT(col+newColor_alpha, c);
              }
             }
            }

            ox=ox+rcos; oy=oy-rsin;
          }
          }
          break;
          case 7:
        for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
        f=minx-cx;
        x=y-cy;
        ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

        for (x = minx; x < maxx; x++) {

          {
          	 tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
          if (tx >= sx && ty >= sy && tx < ax && ty < ay)
          {
            col = pData[tx+ty*pitchT];
            // Shadow darkens the backdrop wherever the source is opaque.
            if (col != 0xff) backBuffer[sy32+x] = newColor_alpha + ALPHA_RESULT_NOCOLOR(backBuffer[sy32+x]);


           }
          }

          ox=ox+rcos; oy=oy-rsin;
        }
        }
          break;


        }

      }else
      { /* x/y reverse */


        switch(pixel_flag)
        {
          case 0:
            for (y = miny; y < maxy; y++) {
             sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
            for (x = minx; x < maxx; x++) {

              {
		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
              if (tx >= sx && ty >= sy && tx < ax && ty < ay)
              {
                // Mirrors inside the source window: with sx 10 and sw 64 (ax 74), column 10 maps
                // to 73.
                if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		 col = pData[tx+ty*pitchT];
		 if (col != 0xff) backBuffer[sy32+x] = colorP[col];
              }
              }
              ox=ox+rcos; oy=oy-rsin;
            }
            }
          break;
          case 1:
                          if (alphaP == null) {
            for (y = miny; y < maxy; y++) {
          sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
		         tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {

		  {
		  	if (newColor==0) backBuffer[sy32+x] = ALPHA_RESULT(colorP[col],backBuffer[sy32+x]);
		  	else backBuffer[sy32+x] = ALPHA_RESULT(ALPHA_AVERAGE(newColor,colorP[col]),backBuffer[sy32+x]);
		  }
		   }
                }
                }
                ox=ox+rcos; oy=oy-rsin;
              }
              }
              }else
              for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
		   tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
		  tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                	if (tmOrigColor > 0)
                		backBuffer[sy32+x] = ALPHA_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor, (ALPHA_MAX-tmOrigColor));
		  }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
            break;
          case 2:
                          if (alphaP != null) {
            for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
		   tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {

		  tmOrigColor=(int)(alphaP[tx+ty*pitchT]*alpha)>>8;


                	if (tmOrigColor > 0)
		  		backBuffer[sy32+x] = LIGHT_CH_256_RESULT(colorP[col], backBuffer[sy32+x], tmOrigColor);

		  }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              }else
              for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;
              for (x = minx; x < maxx; x++) {

               {
			      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
		      if (colorP[col]!=0x00000000)backBuffer[sy32+x] = LIGHT_RESULT(colorP[col],backBuffer[sy32+x]);
		  	}
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
            break;
          case 3:
		if (newColor==0)
			{
				tm_b = alpha;
				tm_g = alpha;
				tm_r = alpha;
			}
		else
			{
				tm_r = (red * alpha) >> 8;
				tm_g = (green * alpha) >> 8;
				tm_b = (blue * alpha) >> 8;
			}



            for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

              for (x = minx; x < maxx; x++) {

               {



				      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
		if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                col=colorP[col];
                backBuffer[sy32+x] = SUB_RESULT(col);
                }
                }

                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              break;
          case 4:
                          if (newColor==0)
				{
					tm_b = alpha;
					tm_g = alpha;
					tm_r = alpha;
				}
				else
				{
					tm_r = (red * alpha) >> 8;
					tm_g = (green * alpha) >> 8;
					tm_b = (blue * alpha) >> 8;
				}

            for (y = miny; y < maxy; y++) {
         sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

              for (x = minx; x < maxx; x++) {

               {
				      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                col = colorP[col];
                backBuffer[sy32+x] = ADD_RESULT(col);
                }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              break;
          case 5:
                          for (y = miny; y < maxy; y++) {
          sy32=(y)*pitchHalf;
            f=minx-cx;
            x=y-cy;
            ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

            for (x = minx; x < maxx; x++) {

              {
            		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                  col =colorP[col];
                  col = ALPHA_AVERAGE(col, backBuffer[sy32+x]); //半透明（それぞれ半分）
                 backBuffer[sy32+x] = FASTSUB_RESULT(col);
                }
                }
                }

                ox=ox+rcos; oy=oy-rsin;
              }
              }
              break;
          case 6:
            for (y = miny; y < maxy; y++) {
           sy32=(y)*pitchHalf;
              f=minx-cx;
              x=y-cy;
              ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

              for (x = minx; x < maxx; x++) {

               {
            		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                {
                  if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                  int c = colorP[col];
                  col = ((((c >> 16) & 0xff) +((c >> 8) & 0xff) +(c & 0xff)) / 3);

                        col = col | (col << 8) | (col << 16);
			  if (alpha==ALPHA_MAX) backBuffer[sy32+x] = col;
                 		 else backBuffer[sy32+x] = ALPHA_RESULT(col+newColor_alpha, c);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
            }
            break;
          case 7:
        for (y = miny; y < maxy; y++) {
        sy32=(y)*pitchHalf;
          f=minx-cx;
          x=y-cy;
          ox=f*rcos+x*rsin+rx;     oy=x*rcos-f*rsin+ry;

          for (x = minx; x < maxx; x++) {

            {
            		      tx=rx32+(UNFIX(ox)*ex>>16);
             ty=ry32+(UNFIX(oy)*ey>>16);
                  if (tx >= sx && ty >= sy && tx < ax && ty < ay)
                  {
                    if (flip==1) tx=sx+ax-1-tx;
			else if (flip==2) ty=sy+ay-1-ty;

		   col = pData[tx+ty*pitchT];
		   if (col != 0xff)
		   {
                   	backBuffer[sy32+x] = newColor_alpha + ALPHA_RESULT_NOCOLOR(backBuffer[sy32+x]);
                }
               }
              }

              ox=ox+rcos; oy=oy-rsin;
            }
        }
            break;


        }



      }



}

    /**
     * Fills a triangle with the current paint by splitting it into flat-edged halves for
     * DrawTriangle. A triangle with all three vertices on one row draws nothing, because
     * DrawTriangle returns on zero height.
     */
    public static void CalcTriangle(stScreenVertex pointA, stScreenVertex pointB, stScreenVertex pointC) {
        int xA = pointA.x; int xB = pointB.x; int xC = pointC.x;
        int yA = pointA.y; int yB = pointB.y; int yC = pointC.y;
        // sort so that A is the top, C the middle and B the bottom vertex
        if (yC < yA) { int t = yC; yC = yA; yA = t; t = xC; xC = xA; xA = t; }
        if (yB < yA) { int t = yB; yB = yA; yA = t; t = xB; xB = xA; xA = t; }
        if (yC >= yB) { int t = yC; yC = yB; yB = t; t = xC; xC = xB; xB = t; }
        // 높이가 0인 직선형의 삼각형을 그림
        if ((yA == yC) || (yC == yB) || (yB == yA)) {
            // With one flat edge, the remaining vertex is the apex, and the flat edge's two ends
            // are passed left end first.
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
        int xG = UNFIX(FIXMULT(FIX(xB - xA), FIXDIV(FIX(yC - yA), FIX(yB - yA)))) + xA;
        // xG is where the long edge A-B crosses the middle row, computed in fixed point. Example:
        // A at (0,0), B at (10,20) and a middle row of y 10 give xG 5.
        if (xG < xC) {
            DrawTriangle(xA, yA, xG, yC, xC, yC);
            // The lower half starts one row below the middle row, so that row is filled only once,
            // by the upper half.
            DrawTriangle(xB, yB, xC, yC + 1, xG, yC);
        } else {
            DrawTriangle(xA, yA, xC, yC, xG, yC);
            DrawTriangle(xB, yB, xC, yC + 1, xG, yC);
        }
    }

	/**
	 * Uses the same split as CalcTriangle, carrying the texture coordinates u and v through every
	 * swap and interpolating them at the split point for DrawTriangleTM.
	 */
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
        int xG = UNFIX(FIXMULT(FIX(xB - xA), FIXDIV(FIX(yC - yA), FIX(yB - yA)))) + xA;
        // u and v are already 16.16, so they go into FIXMULT without FIX, while x is converted in
        // and out.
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

    /**
     * Fills a triangle with its apex at (xa, ya) and a flat edge on row yb between xb and xc, one
     * horizontal line per row with both end rows included. Example: apex (10, 0) and an edge at y
     * 4 from 2 to 18 step 2 pixels on each side, giving 10..10, 8..12 and so on up to 2..18. An
     * apex below the edge walks upward, subtracting rates computed with the negative height.
     */
    public static void DrawTriangle(int xa, int ya, int xb, int yb, int xc, int yc) {
        int ystart = ya; int yend = yb; if (yend == ystart) return;
        int xrate1 = FIX(xb - xa) / (yend - ystart); int xrate2 = FIX(xc - xa) / (yend - ystart); int x1 = FIX(xa);
        if (ystart < yend) { int x2 = x1; for (int y = ystart; y <= yend; y++) { DrawLine_Horz_Ex(UNFIX(x1), UNFIX(x2), y, false); x1 += xrate1; x2 += xrate2; } }
        else { int x2 = x1; for (int y = ystart; y >= yend; y--) { DrawLine_Horz_Ex(UNFIX(x1), UNFIX(x2), y, false); x1 -= xrate1; x2 -= xrate2; } }
    }

    // Draws a textured triangle from the apex (xa, ya) towards the flat edge at yb.
    static void DrawTriangleTM(int xa, int ya, int ua, int va, int xb, int yb, int ub, int vb, int xc, int yc, int uc, int vc) {
        // The height is taken as absolute so the rates always point from the apex toward the edge,
        // and both walking directions add them. The rows include both ends, height + 1 spans in
        // all. The u and v rates are 16.16 values divided by the row count.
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

	/**
	 * Draws one textured span on row y between 16.16 x ends, interpolating 16.16 texture
	 * coordinates. Rows outside the clip and spans lying wholly left or right of it are dropped;
	 * partial spans are trimmed, with u and v advanced in proportion.
	 */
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

		// Example: x0 -10, x1 30 and u running from 0 to 1.0 (65536) give a cut fraction of 10/40
		// = 16384, so u0 becomes 16384 (0.25) and x0 moves to 0.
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
		// Spans less than one pixel wide draw nothing, which also keeps the divisions below away
		// from a zero width.
		if (UNFIX(lineWidth) == 0) { return; }
		// Texture step per screen pixel: du = uWidth / lineWidth in 16.16.
		du = FIXDIV(uWidth, lineWidth);
		dv = FIXDIV(vWidth, lineWidth);
		curU = u0;
		curV = v0;

		// Bitmap textures: each pixel copies one texel through DRAWIMAGE_NOANC, which reads curU
		// and curV as 16.16 pixel positions in the bitmap.
		if (!bRowImage) {
			int xCur = x0 >> 16;
			for (fixTemp = x0; fixTemp < x1; fixTemp += 65536) {
				DRAWIMAGE_NOANC(staticBitmap, xCur, y, 1, 1, curU >> 16, curV >> 16);
				curU += du;
				curV += dv;
				xCur++;
			}
		} else {
			// Row textures: u and v are 16.16 fractions of the texture size, scaled by tmWidth and
			// tmHeight to pick a texel. Example: u 32768 (0.5) on a 64-wide texture gives column
			// 32.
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

	/**
	 * Draws a two-band gradient in an anchored box: the first band of bound pixels runs from col2
	 * to col1 and the rest from col1 to col3. Example: a vertical gradient with height 100 and
	 * bound 30 runs col2 to col1 on rows 0..29 and col1 to col3 on rows 30..99. Other gra_plane
	 * values draw nothing.
	 */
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

		/**
		 * Draws one line per row, with each channel interpolated as top + (bottom - top) * i /
		 * height, so the last row stops one step short of the bottom colour: red 0 to 255 over 4
		 * rows gives 0, 63, 127 and 191. Alpha bytes are ignored and every line is opaque. A
		 * height of 0 draws nothing, and the paint keeps the last row's colour.
		 */
		public static void DrawGradient_Virt(int _x, int _y, int _width, int _height, int u0, int v0, final long colorTop, final long colorBot) {
			
			 int red, green, blue;
			 red = (int) ((colorTop & 0x00ff0000L) >> 16);
			 green = (int) ((colorTop & 0x0000ff00L) >> 8);
			 blue = (int) ((colorTop & 0x000000ffL));
			
			 int red2, green2, blue2;
			 red2 = (int) ((colorBot & 0x00ff0000L) >> 16);
			 green2 = (int) ((colorBot & 0x0000ff00L) >> 8);
			 blue2 = (int) ((colorBot & 0x000000ffL));
			
			   MoveAnchor(_x, _y, _width, _height, u0, v0);
			
			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;

			for (int i = 0; i < _height; i++) {
				Graph.SetColor3((red + (red2 - red) * i / _height), (green + (green2 - green)
						* i / _height), (blue + (blue2 - blue) * i / _height));
				Graph.DRAWLINE(x, y + i, x + _width, y + i);
			}			


		}

		/**
		 * Column-wise counterpart of DrawGradient_Virt, interpolating from left to right across
		 * _width.
		 */
		public static void DrawGradient_Horz(int _x, int _y, int _width, int _height, int u0, int v0, final long colorLeft, final long colorRite) {
			
			 int red, green, blue;
			 red = (int) ((colorLeft & 0x00ff0000L) >> 16);
			 green = (int) ((colorLeft & 0x0000ff00L) >> 8);
			 blue = (int) ((colorLeft & 0x000000ffL));
			
			 int red2, green2, blue2;
			 red2 = (int) ((colorRite & 0x00ff0000L) >> 16);
			 green2 = (int) ((colorRite & 0x0000ff00L) >> 8);
			 blue2 = (int) ((colorRite & 0x000000ffL));
			
			   MoveAnchor(_x, _y, _width, _height, u0, v0);
			
			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;

			for (int i = 0; i < _width; i++) {
				Graph.SetColor3((red + (red2 - red) * i / _width), (green + (green2 - green)
						* i / _width), (blue + (blue2 - blue) * i / _width));
				Graph.DRAWLINE(x + i, y, x + i, y + _height);
			}
			
		}
		


		/**
		 * Draws a gradient between two PixelOps, interpolating colour and strength per row. The
		 * rectangle is anchored and clipped first, and the interpolation spans only the visible
		 * height, so a partly clipped gradient compresses its full range into the visible rows.
		 * The top op's kind decides the mode for every row.
		 */
		public static void DrawGradient_Virt_Ex(int _x, int _y, int _width, int _height,
				int u0, int v0, final PixelOp colorTop, final PixelOp colorBot) {
			
			int red, green, blue, alpha;
			red = (int) ((colorTop.color & 0x00ff0000L) >> 16);
			green = (int) ((colorTop.color & 0x0000ff00L) >> 8);
			blue = (int) ((colorTop.color & 0x000000ffL));
			alpha = colorTop.value;
			int red2, green2, blue2, alpha2;
			red2 = (int) ((0x00ff0000L & colorBot.color) >> 16);
			green2 = (int) ((0x0000ff00L & colorBot.color) >> 8);
			blue2 = (int) ((colorBot.color & 0x000000ffL));
			alpha2 = colorBot.value;

			final int _dr_red = red2 - red;			
			final int _dr_green = green2 - green;
			final int _dr_blue = blue2 - blue;
			final int _dr_alpha = alpha2 - alpha;

			if( !MoveAnchorCheck(_x, _y, _width, _height, u0, v0))return;

			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;
			final int w = (int) cons.wrapInt_2;
			final int h = (int) cons.wrapInt_3;

			// Kind 0 draws plain opaque lines.
			if(colorTop.kind == 0) {	
				for (int i = 0; i < h; i++) {
					Graph.SetColor3((red + (_dr_red) * i / h), (green + (_dr_green)
							* i / h), (blue + (_dr_blue) * i / h));
					Graph.DRAWLINE(x, y + i, x + w, y + i);	
				}
			} else {
				// blended lines go through the shared pixel op
				int color;


				Graph.staticPixelOp.kind = colorTop.kind;
					
				for (int i = 0; i < h; i++) {
					
					// These assignments overwrite the shared tint and alpha fields that
					// SetPixelFlg also uses, so any earlier pixel op must be set again before it
					// is relied on.
					Graph.red = red + (_dr_red) * i / h;
					Graph.green = green + (_dr_green) * i / h;
					Graph.blue = blue + (_dr_blue) * i / h;
					Graph.alpha = alpha + (_dr_alpha) * i / h;
					
					Graph.staticPixelOp.value = Graph.alpha;
					color = (Graph.red << 16 | Graph.green << 8 | Graph.blue);
					Graph.staticPixelOp.color = color;
					// SetGeometryPixel reloads the filter for each row and ORs the alpha bits into
					// staticPixelOp.color.
					Graph.SetGeometryPixel(Graph.staticPixelOp);
	
					Graph.DrawLine_Horz_Ex(x, x + w, y + i, true);
				}	
				
				Graph.UnsetImagePixel();
			}

		}
		
		

		/**
		 * Column-wise counterpart of DrawGradient_Virt_Ex; the left op's kind decides the mode.
		 */
		public static void DrawGradient_Horz_Ex(int _x, int _y, int _width,
				int _height, int u0, int v0, final PixelOp colorLeft,
				final PixelOp colorRite) {
			int red, green, blue, alpha;
			red = (int) ((colorLeft.color & 0x00ff0000L) >> 16);
			green = (int) ((colorLeft.color & 0x0000ff00L) >> 8);
			blue = (int) ((colorLeft.color & 0x000000ffL));
			alpha = colorLeft.value;
			int red2, green2, blue2, alpha2;
			red2 = (int) ((0x00ff0000L & colorRite.color) >> 16);
			green2 = (int) ((0x0000ff00L & colorRite.color) >> 8);
			blue2 = (int) ((colorRite.color & 0x000000ffL));
			alpha2 = colorRite.value;

			final int _dr_red = red2 - red;
			final int _dr_green = green2 - green;
			final int _dr_blue = blue2 - blue;
			final int _dr_alpha = alpha2 - alpha;
			
			if( !MoveAnchorCheck(_x, _y, _width, _height, u0, v0))return;

			final int x = (int) cons.wrapInt_x;
			final int y = (int) cons.wrapInt_y;
			final int w = (int) cons.wrapInt_2;
			final int h = (int) cons.wrapInt_3;
						
			if(colorLeft.kind == 0) {	
				for (int i = 0; i < w; i++) {
					Graph.SetColor3((red + (_dr_red) * i / w), (green + (_dr_green)
							* i / w), (blue + (_dr_blue) * i / w));
					Graph.DRAWLINE(x + i, y, x + i, y + h);			
				}
			} else {
				// blended lines go through the shared pixel op
				int color;

				
				
				Graph.staticPixelOp.kind = colorLeft.kind;
				
				for (int i = 0; i < w; i++) {
					
					Graph.red = red + (_dr_red) * i / w;
					Graph.green = green + (_dr_green) * i / w;
					Graph.blue = blue + (_dr_blue) * i / w;
					Graph.alpha = alpha + (_dr_alpha) * i / w;
					
					Graph.staticPixelOp.value = Graph.alpha;
					color = (Graph.red << 16 | Graph.green << 8 | Graph.blue);
					Graph.staticPixelOp.color = color;
					Graph.SetGeometryPixel(Graph.staticPixelOp);

					Graph.DrawLine_Virt_Ex(x + i, y, y + h, true);			
				}
				
				Graph.UnsetImagePixel();
			}
			

		}

	
	/**
	 * Projects num 3D vertices to the screen with ClbMath's horizontal and vertical projections
	 * and adds the offset. sv must hold at least num allocated entries.
	 */
	public static void ToScreenVertex(final stVector3[] v, stScreenVertex[] sv, final int num, final int offx, final int offy) 
	{
		
		for (int i = 0; i < num; i++) {
			sv[i].x = ClbMath.PROJECT_HORZ(v[i].x, v[i].z) + offx;
			sv[i].y = ClbMath.PROJECT_VIRT(v[i].y, v[i].z) + offy;
		}
	}
	
	/**
	 * Sets quad texture coordinates as 16.16 fractions of the part size, computed as FIX(mx) / w,
	 * so mx 16 on a 64-wide part gives 16384 (0.25). The corner order matches the triangle split
	 * 0-3-2 and 0-2-1 used by DrawImage_Deform. A zero-sized part divides by zero.
	 */
	public static void CoordDeform(stCoordinate[] c, myImage src, int src_idx, int mx, int my, int Mx, int My)
    {
        final int w = myImage.getWidth_Image(src, src_idx);
        final int h = myImage.getHeight_Image(src, src_idx);
        final int mx_ = Graph.FIX(mx)/w;
        final int my_ = Graph.FIX(my)/h;
        final int Mx_ = Graph.FIX(Mx)/w;
        final int My_ = Graph.FIX(My)/h;
        c[1].u = mx_; c[1].v = my_; // Top-Left
        c[0].u = mx_; c[0].v = My_; // Bot-Left
        c[3].u = Mx_; c[3].v = My_; // Bot-Rite
        c[2].u = Mx_; c[2].v = my_; // Top-Rite
    }
	
	

	// averages two RGB colours, result is fully opaque
	static int ALPHA_AVERAGE(int a, int b) {

				// Red uses the channel sum shifted left by 15, which is the half-sum moved into
				// bits 16–23; green does the same with a shift of 7. Example: 200 and 100 average
				// to 150.
				return ((a & 0xff) + (b & 0xff)) >> 1 & 0xff
						|	((((a >> 16) & 0xff) + ((b >> 16) & 0xff)) << 15 & 0x00ff0000)
							|	((((a >> 8) & 0xff) + ((b >> 8) & 0xff)) << 7 & 0x0000ff00 )									
								| ( 0xff000000);
					
	}
	
	
	/**
	 * Packs three bytes as 0xRRGGBB with the first argument on top; ApplyPixelFlg passes red,
	 * green and blue in that order.
	 */
	static int ALPHA_MAKE(int a, int r, int g) {

		
		return (a & 0x000000ff) << 16 | (r & 0x000000ff) << 8
		| (g & 0x000000ff);

	}
	
	
	// weighted blend of two colours, weights in 1/256 units
	static int ALPHA_RESULT_ALPHA(int a, int b, int alpha1, int alpha2) {

				// With weights that sum to 256, each channel is (a * alpha1 + b * alpha2) >> 8,
				// and the result is opaque.
				return (((a & 0x000000ff) ) *  (alpha1)) + (((b & 0x000000ff) ) *  (alpha2)) >> 8 & 0xff
						|	((((((a >> 16) & 0x000000ff) ) * (alpha1)) + (((( b>> 16) & 0x000000ff) ) *  (alpha2))) << 8 & 0x00ff0000 )
							|	( ((((((a >> 8) & 0x000000ff) ) *  (alpha1)) + ((((b >> 8) & 0x000000ff) ) *  (alpha2)))) & 0x0000ff00)									
								| ( 0xff000000);
					
	}
	
	/**
	 * Converts an integer to 16.16 by shifting; values beyond ±32767 overflow.
	 */
	static int FIX(int a) {
		return a << 16;
	}

	/**
	 * Multiplies two 16.16 values through a long so the intermediate product cannot overflow.
	 * Example: FIX(3) times 32768 (0.5) gives 98304, which is 1.5.
	 */
	static int FIXMULT(int a, int b) {
		return (int) (((long) a * b) >> 16);
	}

	/**
	 * Packs the channels without masking, so each must already be in 0..255.
	 */
	static int LIGHT_MAKE(int r, int g, int b) {
		return r << 16 | g << 8 | b ;
	}
		
	/**
	 * Returns an opaque colour as a long, but computes it as an int, so the set top bit makes the
	 * long negative, unlike the positive COLOR_* constants. Both give the same int after
	 * SetColor(long)'s cast.
	 */
	public static long RGB_MAKE(int r, int g, int b) {
	

		return ((r & 255) << 16 | (g & 255) << 8
				| (b & 255) | 0xff000000);				

	}
	
	/**
	 * The arithmetic shift rounds toward negative infinity, so UNFIX(-1) is -1, not 0.
	 */
	static int UNFIX(int a) {
		return a >> 16;
	}
}
