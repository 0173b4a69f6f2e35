package com.telvivia.game.ilovegost.lib;

/**
 * 픽셀 연산 (kind 0:보통 1:반투명 2:라이트 3,4:알파/밝기 5:어둡게 6:단색 7:그림자)
 */
public class PixelOp
{
	public int kind;
	public int value;
	public long color;

	/**
	 * Replaces all three fields at once, so no value or color is left over from an earlier kind.
	 */
	public static void set(PixelOp op, int kind, int value, long color) {
		op.kind = kind;
		op.value = value;
		op.color = color;
	}
}
