/*
 * Draws a text string as a display object. paint_xy projects the object's position through
 * ViewPos, then reads the resulting screen point from cons.wrapInt_x and cons.wrapInt_y. It sets
 * an optional clip, the font style and size, and draws the string. Afterwards it restores the font
 * and resets the clip.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.cons;

// 문자열 오브젝트 (색은 pixel_color)
public class DrawObj_Txt extends DrawObj {
	public String str;
	public short anc_x, anc_y; // 0:LEFT 1:CENTER 2:RIGHT
	public byte font_size, font_style;
	public short clip_x, clip_y, clip_width, clip_height; // 그릴 위치 기준, clip_width,clip_height 가 0 이면 제한 없음

	public DrawObj_Txt(String s, int fontSize) {
		objKind = 3;
		str = s;
		font_size = (byte) fontSize;
	}

	public void FreeData(ClbHash hash) {
		super.FreeData(hash);
		str = null;
	}

	public void paint_xy(int dx, int dy, PixelOp op) {
		if (str == null)
			return;
		ViewPos(x + dx, y + dy, scale_x, scale_y, z);
		int px = cons.wrapInt_x, py = cons.wrapInt_y;
		// Clipping applies only when both clip sizes are positive, so a zero or negative width or
		// height draws without limit.
		boolean clip = clip_width > 0 && clip_height > 0;
		if (clip)
			Graph.SetClip(px + clip_x, py + clip_y, clip_width, clip_height);
		ClbTextData.SetFontStyle(font_style);
		if (font_size > 0)
			ClbTextData.SetFontSize(font_size);
		// ORing in 0xff000000 forces full alpha, whatever the top byte of pixel_color holds.
		ClbTextData.DrawString_Simple(str, px, py, anc_x, anc_y, 0xff000000L | pixel_color);
		ClbTextData.SetFont(ClbTextData.useFontIndex); // 글꼴 크기 되돌림
		if (clip)
			Graph.ResetClip();
	}
}
