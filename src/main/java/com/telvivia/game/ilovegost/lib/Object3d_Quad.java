package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.cons;

/**
 * 변형(Deform_RSP)된 사각형 하나로 그리는 이미지 (큰 카드).
 * x-z 평면 위의 사각형: pos.x, pos.z 가 화면 좌표 (16.16), y 는 0.
 * 정점은 DeformMesh 로 만들고 UpdateMesh 로 카메라 변환, DrawMesh 로 그린다 (KeyAniManager 의 변형 그리기와 같은 순서).
 */
public class Object3d_Quad {
	public stVector3 pos = new stVector3();
	public Deform_RSP deform = new Deform_RSP();
	public PixelOp pixelOp = new PixelOp();
	public myImage pRowImg;
	public int imgIndex;
	public int width, height;

	public stVector3 vertex[] = new stVector3[4];		// 변환전 월드좌표 정점
	public stVector3 calcVertex[] = new stVector3[4];	// 변환후 화면좌표 정점
	public stCoordinate coord[] = new stCoordinate[4];	// 텍스처 좌표 (비트맵은 픽셀 16.16, 팔레트 이미지는 이미지 전체 = FIX(1))

	public Object3d_Quad() {
		for (int i = 0; i < 4; i++) {
			vertex[i] = new stVector3();
			calcVertex[i] = new stVector3();
			coord[i] = new stCoordinate();
		}
	}

	/**
	 * x, y, z : 위치 (16.16), w, h : 크기 (픽셀), bCenter : 가운데 기준, rsp : 처음 변형 (null 이면 변형 없음)
	 */
	public void SetObject(int x, int y, int z, int w, int h, myImage img, int index, boolean bCenter, Deform_RSP rsp) {
		// pos.x and pos.z are 16.16. DrawMesh passes them through UNFIX and does not use pos.y.
		pos.init(x, y, z);
		width = w;
		height = h;
		pRowImg = img;
		imgIndex = index;
		if (rsp != null)
			deform.copy(rsp);
		else
			deform.init();
		// This is set after the copy, so bCenter overrides whatever anchors rsp carried.
		deform.anchor_x = deform.anchor_y = (short)(bCenter ? 1 : 0);
		// Every SetObject resets drawing to kind 0, normal.
		pixelOp.kind = 0;
	}

	/** 이미지 안의 픽셀 사각형 (u0,v0)-(u1,v1) 을 텍스처 좌표로 */
	public void SetCoordinate(int u0, int v0, int u1, int v1) {
		// Call this after SetObject. With no image, the coordinates stay as they were.
		if (pRowImg == null) return;
		if (pRowImg.img_kind == 1 || pRowImg.img_kind == 3) {	// 팔레트 이미지: 이미지 전체 = FIX(1)
			Graph.CoordDeform(coord, pRowImg, imgIndex, u0, v0, u1, v1);
			return;
		}
		// 비트맵은 Graph.DrawHLineTM 이 (u>>16, v>>16) 픽셀을 읽는다: 픽셀 좌표 (16.16), 정점 순서는 CoordDeform 과 같다
		coord[0].u = coord[1].u = cons.FIX(u0);
		coord[2].u = coord[3].u = cons.FIX(u1);
		coord[1].v = coord[2].v = cons.FIX(v0);
		coord[0].v = coord[3].v = cons.FIX(v1);
	}

	public void Move_x(int x) {
		pos.x = x;
	}

	public void Move_z(int z) {
		pos.z = z;
	}

	/** 크기와 변형으로 원점 기준 정점을 만든다 */
	public void DeformMesh(Deform_RSP rsp) {
		// This marks the passed rsp as a deform, so the caller's object is changed.
		rsp.deform = 1;
		ClbMath.VertexDeform_Rspc(vertex, width, height, rsp);
	}

	/** 카메라 변환 */
	public void UpdateMesh() {
		for (int i = 0; i < 4; i++) {
			// Reads vertex and writes calcVertex, so it must follow DeformMesh and precede
			// DrawMesh.
			ClbMath.MultVector3_Matrix44(calcVertex[i], vertex[i], ClbMath.gCamera.matrix.mat);
		}
	}

	/** mode : 뒤집기 (0 없음, 1 좌우, 2 상하, 6 둘다) */
	public void DrawMesh(int mode) {
		if (pRowImg == null) return;
		if (mode != 0)
			ClbMath.FlipVertex_vector3(calcVertex, 4, mode);
		Graph.DrawImage_Deform(pRowImg, cons.UNFIX(pos.x), cons.UNFIX(pos.z), imgIndex, 0, 0, calcVertex, coord, pixelOp);
	}
}
