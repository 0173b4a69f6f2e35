/*
 * Draws an animation container, selecting the wrap given by wrapIndex before each paint, and
 * advances the container on each Update. FreeData releases the container, and later paints draw
 * nothing.
 */
package com.telvivia.game.ilovegost.lib;

// 애니메이션 오브젝트
public class DrawObj_Obj extends DrawObj {
	public AniContainer aniContainer;
	public byte flip;
	public byte wrapIndex; // 재생할 wrap(동작) 번호

	public DrawObj_Obj(AniContainer ani) {
		objKind = 0;
		aniContainer = ani;
	}

	public void FreeData(ClbHash hash) {
		super.FreeData(hash);
		ClbLoader.DeleteAniContainer(aniContainer, hash);
		aniContainer = null;
	}

	public void paint_xy(int dx, int dy, PixelOp op) {
		if (aniContainer == null)
			return;
		// Setting curWrapIndex on every paint means a changed wrapIndex takes effect on the next
		// frame.
		aniContainer.curWrapIndex = wrapIndex;
		op = getPixelOp(op);
		KeyAniManager.Paint_OP_Container_Ani(aniContainer, aniContainer.tick, x + dx, y + dy, z, scale_x, scale_y, 0, flip, op.kind, op.value, op.color);
	}

	public void Update() {
		AniContainer.Update(aniContainer);
	}
}
