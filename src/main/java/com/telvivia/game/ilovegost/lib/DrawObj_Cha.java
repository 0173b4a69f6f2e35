/*
 * Draws a CharacterManager character by index. Before each paint it copies this object's flip,
 * face, cloth, accessory, effect and motion into that character. Update advances the character's
 * animation, and FreeData releases its standing data. The settings live in the shared GameChar, so
 * two objects with the same id overwrite each other's choices.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameChar;

// 캐릭터 오브젝트: CharacterManager 의 캐릭터(스탠딩 캐릭터)를 그린다
public class DrawObj_Cha extends DrawObj {
	public int character_id;
	// StandingChara.initData() 와 같은 초기값
	public byte flip = 0, motion_index = 0, accesory_index = 1, effect_index = -1, face_index = 0, cloth_index = 0;

	public DrawObj_Cha(int characterId) {
		objKind = 1;
		character_id = characterId;
	}

	public void FreeData(ClbHash hash) {
		super.FreeData(hash);
		GameChar c = CharacterManager.GetGameCharByIndex(character_id);
		if (c != null && c.charData != null) {
			// Clearing charData and char_res_id marks the character as not loaded, so later paints
			// and updates do nothing.
			ClbLoader.DeleteStandingCharacter(c.charData, hash);
			c.charData = null;
			c.char_res_id = 0;
		}
	}

	public void paint_xy(int dx, int dy, PixelOp op) {
		GameChar c = CharacterManager.GetGameCharByIndex(character_id);
		// Nothing is drawn for an index outside 0-17 or for a character with no loaded data.
		if (c == null || c.charData == null)
			return;
		// 스크립트가 바꾼 속성을 캐릭터에 반영
		c.ChangeFlip(flip);
		c.ChangeFace(face_index);
		c.ChangeCloth(cloth_index);
		c.ChangeAccesory(accesory_index);
		c.ChangeEffect(effect_index);
		c.charData.curMotion = motion_index;
		op = getPixelOp(op);
		c.charData.Paint_StandCharacter(c.charData.tick, x + dx, y + dy, z, scale_x, scale_y, 0, 0, op.kind, op.value, op.color);
	}

	public void Update() {
		GameChar c = CharacterManager.GetGameCharByIndex(character_id);
		if (c != null && c.charData != null)
			c.UpdateStandCharacter();
	}
}
