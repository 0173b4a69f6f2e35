/*
 * Applies colour effects to everything drawn with the shared Graph.paint by editing a 4x5 Android
 * colour matrix. The matrix is kept in a static 20-float array, laid out row by row. Indices 0, 6
 * and 12 scale red, green and blue, and indices 4, 9 and 14 add offsets to them. Index 18 scales
 * alpha. Each set method has private matrix helpers write only the entries it needs. It then
 * copies the array into the ColorMatrix, installs a new ColorMatrixColorFilter on Graph.paint and
 * records a kind code. Entries a set method does not write keep the values left by earlier calls
 * until reset() copies IDENTITY back.
 */
package com.telvivia.game.ilovegost.lib;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class CMatrix {

    /**
     * Last filter installed: 0 none, 1 alpha, 2 lighting, 3 dark, 4 brightness, 5 fast dark, 6
     * gray, 7 shadow. reset() reads it to skip work when nothing is applied.
     */
    public int applyFilterKind;
    /**
     * Luminance weights written into every colour row by matrixGray, so red, green and blue all
     * become 0.299R + 0.587G + 0.114B.
     */
    private final float R_LUM;
    private final float G_LUM;
    private final float B_LUM;
    private ColorMatrix matrix;
    /**
     * Static, so every CMatrix instance shares and overwrites the same 20 entries.
     */
    private static float[] array = new float[20];
    private static final float[] IDENTITY = {
        1, 0, 0, 0, 0,
        0, 1, 0, 0, 0,
        0, 0, 1, 0, 0,
        0, 0, 0, 1, 0};

    public CMatrix() {
        R_LUM = 0.299f;
        G_LUM = 0.587f;
        B_LUM = 0.114f;
        matrix = new ColorMatrix();
        applyFilterKind = 0;
    }

    /**
     * Does nothing when kind is 0. Otherwise it removes the paint's filter and restores both the
     * ColorMatrix and the shared array to identity.
     */
    public void reset() {
        if (applyFilterKind == 0) {
            return;
        }

        Graph.paint.setColorFilter(null);
        matrix.reset();
        System.arraycopy(IDENTITY, 0, array, 0, 20);
        applyFilterKind = 0;
    }

    /**
     * A non-zero rgb is subtracted from each channel as a darkening offset before alpha is scaled.
     * For example, 0x102030 gives offsets of -16, -32 and -48 for red, green and blue.
     */
    public void setAlpha(int ratio, long rgb) {
        matrixAlpha(ratio);

        if (((rgb & 0xffffff)) == 0) {
            matrixAlpha(ratio);

        } else {
            matrixDarkness(rgb, 0);
            matrixAlpha(ratio);
        }

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 1;
    }

    public void setGray(int ratio) {
        matrixGray(ratio);
        matrix.set(array);
        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 6;
    }

    public void setBrightness(int ratio, long rgb) {
        matrixBrightness(rgb, ratio);
        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 4;
    }

    public void setLighting(int ratio, long rgb) {
        matrixLIghting(rgb);
        matrixAlpha(ratio);
        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 2;
    }

    public void setDark(int ratio, long rgb) {
        matrixDarkness(rgb, ratio);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 3;
    }

    /**
     * Shifts ratio left by 6, which multiplies it by 64, then subtracts the result from every
     * channel. Ratio 2 takes 128 off each of red, green and blue.
     */
    public void setDark_fast(int ratio) {
        matrixDarkness(0, ratio << 6);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 5;

    }

    public void setShadow(int ratio, long rgb) {
        matrixShadow(rgb, ratio);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 7;
    }

    /**
     * Tints by scaling the colour diagonals instead of adding offsets. Each channel is multiplied
     * by its rgb byte over Graph.ALPHA_MAX. When rgb is 0, the diagonals become 0, so the output
     * colour is black and only alpha remains.
     */
    public void setAlpha_geo(int ratio, long rgb) {

        matrixAlpha(ratio);

        if (((rgb & 0xffffff)) == 0) {
            array[0] = array[6] = array[12] = 0;
            matrixAlpha(ratio);

        } else {

            array[0] = ((float) (((rgb >> 16) & 0xff)) / Graph.ALPHA_MAX);
            array[6] = ((float) (((rgb >> 8) & 0xff)) / Graph.ALPHA_MAX);
            array[12] = ((float) (((rgb) & 0xff)) / Graph.ALPHA_MAX);
            matrixAlpha(ratio);
        }
        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 1;
    }

    public void setGray_geo(int ratio) {
        matrixGray(ratio);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 6;
    }

    public void setBrightness_geo(int ratio, long rgb) {
        matrixBrightness(rgb, ratio);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 4;
    }

    public void setLighting_geo(int ratio, long rgb) {
        matrixLIghting(rgb);
        matrixAlpha(ratio);
        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 2;
    }

    public void setDark_geo(int ratio, long rgb) {
        matrixDarkness(rgb, ratio);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 3;
    }

    public void setDark_fast_geo(int ratio) {
        matrixDarkness(0, ratio << 6);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        applyFilterKind = 5;

    }

    public void setShadow_geo(int ratio, long rgb) {
        matrixShadow(rgb, ratio);

        matrix.set(array);

        Graph.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        applyFilterKind = 7;
    }

    private void matrixAlpha(int ratio) {
        // Alpha out becomes source alpha times ratio / ALPHA_MAX.
        float alpha	=	(float) ratio / Graph.ALPHA_MAX;

        array[18] = alpha;
    }

    /**
     * Adds rgb's channels, each scaled by brightlevel / ALPHA_MAX, as offsets. Alpha is forced
     * back to a scale of 1, so the result is fully opaque relative to the source.
     */
    private void matrixBrightness(long rgb, int brightlevel) {
        float lum = (float) brightlevel / Graph.ALPHA_MAX;
        array[4] = (rgb >> 16) & 0xff;
        array[4] *= lum;
        array[9] = (rgb >> 8) & 0xff;
        array[9] *= lum;

        array[14] = rgb & 0xff;
        array[14] *= lum;
        array[18] = 1;
    }

    /**
     * Adds the full rgb bytes as offsets and leaves the alpha entry as it is. setLighting sets
     * alpha afterwards.
     */
    private void matrixLIghting(long rgb) {
        array[4] = (rgb >> 16) & 0xff;

        array[9] = (rgb >> 8) & 0xff;

        array[14] = rgb & 0xff;
    }

    /**
     * Each offset is -(darklevel + channel byte). So darklevel 64 with rgb 0x100000 gives red -80,
     * green -64 and blue -64.
     */
    private void matrixDarkness(long rgb, int darklevel) {
        array[4] = -darklevel;
        array[9] = -darklevel;
        array[14] = -darklevel;

        array[4] -= (rgb >> 16) & 0xff;
        array[9] -= (rgb >> 8) & 0xff;
        array[14] -= rgb & 0xff;
    }

    private void matrixGray(int ratio) {
        array[10] = this.R_LUM;
        array[5] = this.R_LUM;
        array[0] = this.R_LUM;

        array[11] = this.G_LUM;
        array[6] = this.G_LUM;

        array[1] = this.G_LUM;

        array[12] = this.B_LUM;
        array[7] = this.B_LUM;

        array[2] = this.B_LUM;

        array[18] = (float) ratio / Graph.ALPHA_MAX;
    }

    /**
     * Zeroing the diagonals drops the source colour, so every drawn pixel takes rgb as its colour.
     * The source alpha, scaled by ratio, keeps the sprite's shape.
     */
    private void matrixShadow(long rgb, int ratio) {
        array[0] = array[6] = array[12] = 0;
        array[4] = (rgb >> 16) & 0xff;

        array[9] = (rgb >> 8) & 0xff;

        array[14] = rgb & 0xff;
        array[18] = (float) ratio / Graph.ALPHA_MAX;
    }

    /**
     * With -1 scales and 255 offsets, each channel becomes 255 minus its value.
     */
    private void matrixInvert() {
        array[0] = array[6] = array[12] = -1;
        array[4] = array[9] = array[14] = 255;

    }

}
