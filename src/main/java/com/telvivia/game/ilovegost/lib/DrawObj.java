package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

/**
 * 스크립트가 다루는 그리기 오브젝트 (DrawObjManager 에 등록되어 z 순서로 그려진다)
 * objKind 0:Obj(애니메이션) 1:Cha(캐릭터) 2:Img(이미지) 3:Txt(문자열) 4:Eff(이펙트)
 */
public abstract class DrawObj {
	public byte objKind;

	public short x, y, z;
	public short scale_x = 100, scale_y = 100;

	public byte visible;
	public byte pixel_kind, pixel_value;
	public int pixel_color;

	boolean bFree; // FreeData 후에는 DrawObjManager 에서 빠진다

	/**
	 * One instance is shared by every object. The value getPixelOp returns is only valid until its
	 * next call.
	 */
	static PixelOp ownPixelOp = new PixelOp();

	// 리소스 해제
	public void FreeData(ClbHash hash) {
		bFree = true;
	}

	// 자기 위치에서 (x,y) 만큼 옮겨 그린다
	public abstract void paint_xy(int x, int y, PixelOp op);

	public void paint() {
		paint_xy(0, 0, null);
	}

	public void Update() {
	}

	// 외부 픽셀 연산이 없으면 자기 픽셀 연산을 쓴다
	PixelOp getPixelOp(PixelOp op) {
		// An external op with kind 0 counts as none.
		if (op != null && op.kind != 0)
			return op;
		// The value is read as an unsigned byte. The int color is sign-extended and OR'd with the
		// high bits, so alpha is always 0xff. For example, 0x00ff0000 becomes 0xffffffffffff0000.
		PixelOp.set(ownPixelOp, pixel_kind, pixel_value & 0xff, 0xffffffffff000000L | pixel_color);
		return ownPixelOp;
	}

	// 카메라 적용 후의 그릴 위치를 cons.wrapInt_x, cons.wrapInt_y 에 돌려준다
	static void ViewPos(int px, int py, int sx, int sy, int pz) {
		cons.wrapInt_x = px;
		cons.wrapInt_y = py;
		if (Applet.curCameraView.visible > 0) {
			Applet.curCameraView.CameraFrustum(px, py, sx, sy, pz);
			cons.wrapInt_x = Applet.curCameraView.last_frustum_x;
			cons.wrapInt_y = Applet.curCameraView.last_frustum_y;
		}
	}
}
