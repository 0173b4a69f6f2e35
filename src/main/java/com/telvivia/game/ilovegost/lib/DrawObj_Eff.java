/*
 * Draws an animation container at the object's position plus the given offset and advances it on
 * each Update. After FreeData the container is null, and paint draws nothing.
 */
package com.telvivia.game.ilovegost.lib;

// 이펙트 오브젝트 (애니메이션, 로드하면 바로 보인다)
public class DrawObj_Eff extends DrawObj {
	public AniContainer aniContainer;
	public byte flip;

	public DrawObj_Eff(AniContainer ani) {
		objKind = 4;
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
		op = getPixelOp(op);
		KeyAniManager.Paint_OP_Container_Ani(aniContainer, aniContainer.tick, x + dx, y + dy, z, scale_x, scale_y, 0, flip, op.kind, op.value, op.color);
	}

	public void Update() {
		AniContainer.Update(aniContainer);
	}
}
