package com.telvivia.game.ilovegost.lib;

/** 팔레트 인덱스 이미지 (img_kind 1), Graph 의 소프트웨어 렌더러가 그린다 */
public class RowData extends myImage {
	public short width, height, pitch;
	public byte palCount;
	public PaletteCvt[] palCvt_mid2;
	/**
	 * With 0xFF taken for transparency, visible pixels use palette indices 0 to 254.
	 */
	public short[] data_mid;		// 픽셀마다 팔레트 인덱스 (0xFF 는 투명)
	public byte alphaCount;
	public short[][] alphaCh_mid2;	// 알파 채널
}
