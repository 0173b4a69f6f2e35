/*
 * Draws an image at its camera-adjusted position in one of three ways: perspective deform first,
 * then a clipped part, then the whole image, with each of the last two either scaled or not.
 * Position, scale, anchor, flip and palette come from the object's fields.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.cons;

// 이미지 오브젝트
public class DrawObj_Img extends DrawObj {
	public myImage myImg;
	public byte flip;
	public short anc_x, anc_y;
	public short perspect_h, perspect_v;
	public short imgIndex;
	public byte palIdnex, alphaIndex;
	public short clip_x, clip_y, clip_width, clip_height; // clip_width,clip_height 가 0 이면 전체

	public DrawObj_Img(myImage img) {
		objKind = 2;
		myImg = img;
	}

	public void FreeData(ClbHash hash) {
		super.FreeData(hash);
		ClbLoader.DeleteImage(myImg, hash);
		myImg = null;
	}

	public void paint_xy(int dx, int dy, PixelOp op) {
		if (myImg == null)
			return;
		// ViewPos returns its result through the global cons.wrapInt_x and wrapInt_y, which are
		// read on the next line before any other call can overwrite them.
		ViewPos(x + dx, y + dy, scale_x, scale_y, z);
		int px = cons.wrapInt_x, py = cons.wrapInt_y;
		op = getPixelOp(op);
		// A scale of 100 means actual size, so only a change on either axis takes the scaled
		// drawing path.
		boolean scale = scale_x != 100 || scale_y != 100;

		// Perspective takes priority: while perspect_h or perspect_v is set, the clip rectangle is
		// ignored.
		if (perspect_h != 0 || perspect_v != 0) {
			// 원근 변형: 변형된 사각형으로 그린다
			Deform_RSP d = KeyAniManager.staticDeform;
			d.init();
			d.perspect_h = perspect_h;
			d.perspect_v = perspect_v;
			d.scale_x = scale_x;
			d.scale_y = scale_y;
			d.anchor_x = anc_x;
			d.anchor_y = anc_y;
			d.deform = 1;
			ClbMath.set_DefaultCoordinate(KeyAniManager.coord4);
			// Builds the four deformed corners from the image size, then maps each one through the
			// camera matrix into calcVec3. All of these buffers are static in KeyAniManager and
			// shared.
			ClbMath.VertexDeform_Rspc(KeyAniManager.screenVec3, myImage.getWidth_Image(myImg, imgIndex), myImage.getHeight_Image(myImg, imgIndex), d);
			for (int i = 0; i < 4; i++)
				ClbMath.MultVector3_Matrix44(KeyAniManager.calcVec3[i], KeyAniManager.screenVec3[i], ClbMath.gCamera.matrix.mat);
			if (flip != 0)
				ClbMath.FlipVertex_vector3(KeyAniManager.calcVec3, 4, flip);
			Graph.DrawImage_Deform(myImg, px, py, imgIndex, palIdnex, alphaIndex, KeyAniManager.calcVec3, KeyAniManager.coord4, op);
		} else if (clip_width > 0 && clip_height > 0) {
			if (scale)
				Graph.DrawImageScalePart(myImg, px, py, clip_width, clip_height, clip_x, clip_y, imgIndex, palIdnex, alphaIndex, scale_x, scale_y, anc_x, anc_y, flip, 0, op);
			else
				Graph.DrawImagePart(myImg, px, py, clip_width, clip_height, clip_x, clip_y, imgIndex, palIdnex, alphaIndex, anc_x, anc_y, flip, op);
		} else {
			if (scale)
				Graph.DrawImageScale(myImg, px, py, imgIndex, palIdnex, alphaIndex, scale_x, scale_y, anc_x, anc_y, flip, 0, op);
			else
				Graph.DrawImage(myImg, px, py, imgIndex, palIdnex, alphaIndex, anc_x, anc_y, flip, op);
		}
	}
}
