package com.telvivia.game.ilovegost.lib;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.telvivia.game.ilovegost.cons;

// Drawing routines that blit rotated, scaled and palette-mapped images onto the canvas and the back buffer.
public class Graph {
    static int blue;
    public static Canvas gg;
    static int green;
    static boolean bRowImage;
    public static int[] backBuffer;
    static int pitch;
    static int pitchHalf;
    static int pixel_flag;
    static int red;
    static PaletteCvt staticPalCvt;
    static int tmHeight;
    static int tmOrigColor;
    static short[] tmRowAlphaCh;
    static int[] tmRowPalette;
    static short[] tmRowPixels;
    static int tmWidth;
    static int tm_b;
    static int tm_g;
    static int tm_r;
    public static Paint paint;
    static int alpha;
    static int newColor;
    static int newColor_alpha;
    static Rect staticDrawRect = new Rect();
    static Rect staticDrawRect_2 = new Rect();
    public static int ALPHA_MAX = 256;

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
        float sx = _sx * (float) scale / 100.0f;
        sy = sy * (float) scale / 100.0f;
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

    static void DrawRowData_nonScale(RowData data, int x, int y, int width, int height, int image_x, int image_y, int palette, int alpha_ch, int anchor_x, int anchor_y, int transform) {
        if (width <= 0) {
            if (transform == 0) {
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
                    image_x = (image_x + _x) - x;
                    image_y = (image_y + _y) - y;
                    gg.save();

                    for (int i = 0; i < height; ++i) {
                        int image_index = image_y * image_width + image_x;

                        for (int k = 0; k < width; ++k) {
                            short index = data_mid[image_index + k];

                            if (index != 255) {
                                gg.translate(_x + k, _y + i);
                                int color = data_memid[index];
                                tm_r = color;

                                gg.drawRGB(color >> 16 & 255, color >> 8 & 255, color & 255);
                            }
                        }

                        ++image_y;
                    }

                    gg.restore();
                }
            } else {
                DrawScaleImage(data, x, y, width, height, image_x, image_y, 0, palette, alpha_ch, 100, 100, anchor_x, anchor_y, transform,0);
            }
        }
    }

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
                dx = 6553600 / scale_x;
                int dy = 6553600 / scale_y;
                int w = (width * scale_x) / 100;
                int h = (height * scale_y) / 100;

                MoveAnchor(x, y, w > 0 ? w : -w, h > 0 ? h : -h, anchor_x, anchor_y);

                int target_x = cons.wrapInt_x;
                int target_y = cons.wrapInt_y;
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
                    target_x = x - target_x + image_x * scale_x / 100;
                    target_y = y - target_y + image_y * scale_y / 100;
                    if (scale_x > 0) {
                        if (scale_y > 0) {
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

}
