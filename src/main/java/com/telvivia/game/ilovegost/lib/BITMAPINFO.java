/*
 * BMP info: header followed by its RGBQUAD color table.
 */
package com.telvivia.game.ilovegost.lib;

public class BITMAPINFO {
	public BITMAPINFOHEADER bmiHeader;
	public RGBQUAD[] bmiColors;
}
