/*
 * Holds the state of one card part: the card id, rotation, scale, offsets, force and gravity, plus
 * four corner vertices before and after transformation and four coordinates. The constructor
 * allocates the four-element arrays once. Reset and copy then write into those existing elements
 * through the stVector3 and stCoordinate helpers instead of allocating new ones.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.lib.stCoordinate;
import com.telvivia.game.ilovegost.lib.stVector3;

public class BACKCARD_PART {
	public int card; // 100 => nocard
	public int angle;
	public int scale;
	public int off_x;
	public int off_y;
	public int forceAngle; // 력의 각도
	public stVector3 forceVec =new  stVector3();
	public int gravity;

	public stVector3 vertex[];		// 변환전 월드좌표 정점
	public stVector3 calcVertex[];	// 변환후 화면좌표 정점

	public stCoordinate coord[];

	public BACKCARD_PART() {
		vertex = new stVector3[4];
		calcVertex = new stVector3[4];
		coord = new stCoordinate[4];

		for (int i = 0; i < 4; i++) {
			vertex[i] = new stVector3();
			calcVertex[i] = new stVector3();
			coord[i] = new stCoordinate();
		}
	}

	public void Reset() {
		card = 100; // 100 => nocard
		// Reset restores the defaults that BACKCARD.init relies on, and card 100 is the value
		// BACKCARD's averaging loop stops at.
		scale = 100;
		gravity = 0; // 중력
		forceAngle = 0; // 력의 각도
		off_x = off_y = 0;
		angle = 0;
		stVector3.init(forceVec);

		for (int i = 0; i < 4; i++) {
			stVector3.init(vertex[i]);
			stVector3.init(calcVertex[i]);
			stCoordinate.init(coord[i]);
		}
	}

	/**
	 * Copies every field, including all four vertex, transformed vertex and coordinate entries
	 * element by element, so card_part must have been built by this constructor with its arrays
	 * filled.
	 */
	public void copy(BACKCARD_PART card_part) {
		card = card_part.card;
		angle = card_part.angle;
		off_x = card_part.off_x;
		off_y = card_part.off_y;

		scale = card_part.scale;
		forceAngle = card_part.forceAngle;
		gravity = card_part.gravity;
		stVector3.copy(forceVec, card_part.forceVec);

		for (int i = 0; i < 4; i++) {
			stVector3.copy(vertex[i], card_part.vertex[i]);
			stVector3.copy(calcVertex[i], card_part.calcVertex[i]);
			stCoordinate.copy(coord[i], card_part.coord[i]);
		}
	}
}
