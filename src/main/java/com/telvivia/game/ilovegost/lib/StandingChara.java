/*
 * Holds one layered standing-character sprite and paints it. When res_id is not negative, the
 * constructor attaches the object to a GameChar, first deleting any sprite already attached there.
 * It then allocates the three resource slots and resets the display state. Painting walks
 * layer_kind_array in order. For each layer slot it draws the chosen part or parts of the current
 * motion from wrapList. It applies a per-slot colour override from the shared static tables when
 * one is set, and otherwise the caller's pixel settings.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameChar;

public class StandingChara extends myViewRes {
	/**
	 * Static, so every StandingChara shares these four tables. They are indexed by layer slot (the
	 * position in layer_kind_array, 0 to 6), not by layer kind. A value above zero turns the
	 * override on for that slot; on mask layers, only parts whose bit is also set here get it.
	 */
	public static int[] layerPixelConfig_layerKind = new int[7]; // 色相変化処理をかけるレイヤーを、レイヤーの種別by-BIT で持つ
	public static int[] layerPixelConfig_pixelKind = new int[7]; // レイヤーごとの色相変更処理(コマンド)
	public static int[] layerPixelConfig_pixelVal = new int[7]; // レイヤーごとの色相変更処理(補足データ)
	public static long[] layerPixelConfig_pixelColor = new long[7]; // レイヤーごとの色相変更処理(補足データ)
	
	/**
	 * offset and move are both added to the caller's position on every paint; e.g. offset_x 10,
	 * posx 100 and move_x -4 draw at x 106.
	 */
	public int offset_x, offset_y, move_x, move_y; // このオブジェクトの描画時に自動的に考慮するオフセット
	public byte cnt_motion; // 保持できるモーション数
	public byte cnt_cloth; // 服などの保持パーツ数
	public byte cnt_face; // 表情の保持パーツ数
	public byte cnt_accesory; // アクセサリー類の保持パーツ数
	public byte cnt_effect; // エフェクト類の保持パーツ数
	public byte cnt_Base; // 基礎部分の保持パーツ数
	public byte cnt_Between; // 基礎部分と、顔の間の保持パーツ数
	public byte cnt_AfterFace; // 顔の後の保持パーツ数
	
	
	public byte curMotion; // 現在のモーション(ID)
	public byte curCloth; // 服などの現在表示中のパーツ(ID)
	public byte curFace; // 表情の現在表示中のパーツ(ID)
	/**
	 * Bit n shows accessory part n; unlike the other mask fields, 0 here shows nothing.
	 */
	public int curAccesory; // アクセサリー類の現在表示中のパーツ(BIT)
	public byte curEffect; // エフェクト類の現在表示中のパーツ(ID)
	/**
	 * When painting, 0 is treated as 0xffff, so every part below cnt_Base (up to 16) is drawn.
	 */
	public short curBase; // 基礎部分の現在表示中のパーツ(BIT)
	public short curBetween; // 基礎部分と、顔の間の現在表示中のパーツ(BIT)
	public short curAfterFace; // 顔の後の現在表示中のパーツ(BIT)
	public byte flip; // 左右反転フラグ(0:正向き)
	
	
	// 立ち絵用スプライトのワークデータ
	public short[] resCount; // 各種の素材リソースの数
	/**
	 * Painting visits only the first layer_kind_count entries; it starts at 0, so nothing is drawn
	 * until it is set.
	 */
	public byte layer_kind_count; // レイヤーレベルの総数
	public byte[] layer_kind_array; // 構成レイヤー一覧
	public int tick;							/* 現在のtick */
	public int last_draw_tick;				/* 最後にこのキャラを描画したときのtick */
	public short cha_index; // 基本キャラのインデックス
	
	/**
	 * These tables and resList share the slot index, and painting passes a slot's arrays together,
	 * so they must stay aligned.
	 */
	public short[][] res_id_List; // 素材種別ごとのリソースID一覧
	public short[][] res_end_frame; // 素材種別ごとのend frame一覧
	public short[][] res_use_idx; // 素材種別ごとの使用インデックス
	public myViewRes[][] resList; // 素材リソース(0:基礎 1:アクセサリー 2:エフェクト)
	/**
	 * Indexed [curMotion][layer slot][part]; the layer index is the position in layer_kind_array,
	 * as in the static override tables.
	 */
	public AniKeyObj_Base[][][] wrapList; // モーション・レイヤー・パーツ別のOP情報
	
	/**
	 * A negative res_id skips the GameChar link and leaves cha_index at 0; otherwise char_res_id
	 * is narrowed to short.
	 */
	public StandingChara(int gameCharIdx, int res_id){
		if(res_id >= 0) {
			GameChar c = CharacterManager.GetGameCharByIndex(gameCharIdx);
			if(c != null) {
				if(c.charData != null) {
					cons.SAFE_DELETE_STANDINGCHARA(c.charData);
					c.charData = null;
				}
				c.charData = this;
				c.char_res_id = (short)res_id;
			}
			cha_index = (short)CharacterManager.GetBaseCharIndex(gameCharIdx);
		}
		
		{
			resList = new myViewRes[3][];
			
			res_id_List = new short[3][];
			res_end_frame = new short[3][];
			res_use_idx = new short[3][];
			resCount = new short[3];
			
			layer_kind_array = new byte[7];
			
			// wrapList stays null and the counts below are zeroed, so the part tables must be
			// filled before painting with a nonzero layer_kind_count.
			wrapList = null;
			
			last_draw_tick = -1;
			tick = 0;
		}
		
		// initData can also be called on its own to reset the display state without touching the
		// loaded tables.
		initData();
		{
			cnt_motion = 0;
			cnt_cloth = 0;
			cnt_face = 0;
			cnt_accesory = 0;
			cnt_effect = 0;
			cnt_Base = 0;
			cnt_Between = 0;
			cnt_AfterFace = 0;
		}
	}
	
	// 現在のモーション,衣装、表情を初期化するだけ
	public void initData() {
		curMotion = 0;
		curCloth = 0;
		curFace = 0;
		// -1 means no effect part is painted, while cloth and face 0 show part 0 and accessory
		// mask 1 shows accessory 0.
		curEffect = -1;
		curAccesory = 1;
		// Zero masks mean every part is drawn at paint time.
		curBase = 0;
		curBetween = 0;
		curAfterFace = 0;
		flip = 0;
		move_y = 0;
		move_x = 0;
		offset_y = 0;
		offset_x = 0;
		last_draw_tick = -1;
	}
	
	/**
	 * Casts the entry at [motion][layer][idx] by obj_kind to reach its partList; kinds other than
	 * 0, 9, 10, 22 and 23 give null. The entry is read without checks, so wrapList must be loaded.
	 */
	public static AniKeyObj_Base[] getPartLists_byIndex(StandingChara chara, int motion, int layer, int idx) {
		AniKeyObj_Base ao = chara.wrapList[motion][layer][idx];
		AniKeyObj_Base[] partList = null;
		switch(ao.obj_kind) {
		case 0:
			partList = ((AniKeyObj_Wrap_Base)(ao)).partList;
			break;
		case 9:
			partList = ((AniKeyObj_Wrap_Simp)(ao)).partList;
			break;
		case 10:
			partList = ((AniKeyObj_Wrap_Simp_Ex)(ao)).partList;
			break;
		case 22:
			partList = ((AniKeyObj_Wrap)(ao)).partList;
			break;
		case 23:
			partList = ((AniKeyObj_Wrap_Ex)(ao)).partList;
			break;
		}
		
		return partList;
	}
	/**
	 * Same lookup as getPartLists_byIndex, then returns entry subIdx, which must lie inside the
	 * list; it returns null only when the kind is not a wrapper.
	 */
	public static AniKeyObj_Base getPartObj_byIndex(StandingChara chara, int motion, int layer, int idx, int subIdx) {
		AniKeyObj_Base ao = chara.wrapList[motion][layer][idx];
		AniKeyObj_Base[] partList = null;
		switch(ao.obj_kind) {
		case 0:
			partList = ((AniKeyObj_Wrap_Base)(ao)).partList;
			break;
		case 9:
			partList = ((AniKeyObj_Wrap_Simp)(ao)).partList;
			break;
		case 10:
			partList = ((AniKeyObj_Wrap_Simp_Ex)(ao)).partList;
			break;
		case 22:
			partList = ((AniKeyObj_Wrap)(ao)).partList;
			break;
		case 23:
			partList = ((AniKeyObj_Wrap_Ex)(ao)).partList;
			break;
		}
		if(partList!=null)
			return partList[subIdx];
		else
			return null;
	}
	
	/**
	 * dest, the clip rectangle and trans go to KeyAniManager.Paint_OP_Wrap_Ani for every part.
	 * pixelKind, pixelVal and pixelColor are the defaults wherever a slot's static override does
	 * not apply.
	 */
	public void Paint_StandCharacter(int dest, int posx, int posy, int clip_x0, int clip_y0, int clip_x1, int clip_y1, int trans, int pixelKind, int pixelVal, long pixelColor) {
		// Set before drawing, so it records the call even when no part is painted.
		last_draw_tick = Applet.tick;
		
		int offX = offset_x;
		int offY = offset_y;
		
		offX += posx;
		offY += posy;
		
		offX += (int)move_x;
		offY += (int)move_y;
		// Every part in this call is drawn with the trans returned by FlipToFlipChange.
		if(flip!=0) {
			trans = KeyAniManager.FlipToFlipChange(trans, flip);
		}
		
		// kuuk is the slot position and indexes wrapList and the override tables, while the slot's
		// value picks the drawing rule.
		for(int kuuk = 0; kuuk < layer_kind_count; kuuk++) {
			switch(layer_kind_array[kuuk]) {
			case 0: // 基礎部分
				{
					// Example: curBase 0b101 with cnt_Base 4 draws parts 0 and 2; curBase 0
					// becomes 0xffff and draws parts 0 to 3.
					int bit = curBase;
					if(bit == 0)
						bit = (int)0xffff; // 未指定時は 全部 叩き込むしかないです
					for(int idx =0; idx < cnt_Base; idx++) {
						if(cons.BIT_CHECK(bit, idx)!=0) {						/* このパーツは今は出しとるぜ */
							// The override needs both a positive mask for this slot and this
							// part's bit in that mask.
							if(layerPixelConfig_layerKind[kuuk] > 0 && (cons.BIT_CHECK(layerPixelConfig_layerKind[kuuk], idx)!=0)) {
								KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
							} else {
								KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
							}
						}
					}
				}
				break;
			case 1: // 服
				{
					// Single-part layer: curCloth is the part index, and a negative value skips
					// the layer.
					int idx = curCloth;
					if(idx >= 0) { /* このパーツは今は出しとるぜ */
						// On single-part layers any positive override value applies; its bits are
						// not checked.
						if(layerPixelConfig_layerKind[kuuk] > 0)
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
						else
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
					}
				}
				break;
			case 2: // 基礎部分と顔の間
				{
					// Same mask rule as the base layer, bounded by cnt_Between.
					int bit = curBetween;
					if(bit == 0)
						bit = (int)0xffff; // 未指定時は 全部 叩き込むしかないです
					for(int idx =0; idx < cnt_Between; idx++) {
						if(cons.BIT_CHECK(bit, idx)!=0) {						/* このパーツは今は出しとるぜ */
							if(layerPixelConfig_layerKind[kuuk] > 0 && (cons.BIT_CHECK(layerPixelConfig_layerKind[kuuk], idx)!=0)) {
								KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
							} else {
								KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
							}
						}
					}
				}
				break;
			case 3: // 表情
				{
					int idx = curFace;
					if(idx >= 0) { /* このパーツは今は出しとるぜ */
						if(layerPixelConfig_layerKind[kuuk] > 0)
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
						else
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
					}
				}
				break;
			case 4: // 顔の後
				{
					// Same mask rule again, bounded by cnt_AfterFace.
					int bit = curAfterFace;
					if(bit == 0)
						bit = (int)0xffff; // 未指定時は 全部 叩き込むしかないです
					for(int idx =0; idx < cnt_AfterFace; idx++) {
						if(cons.BIT_CHECK(bit, idx)!=0) {						/* このパーツは今は出しとるぜ */
							if(layerPixelConfig_layerKind[kuuk] > 0 && (cons.BIT_CHECK(layerPixelConfig_layerKind[kuuk], idx)!=0)) {
								KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
							} else {
								KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[0], this.res_id_List[0], this.res_use_idx[0], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
							}
						}
					}
				}
				break;
			case 5: // アクセサリー
				// Accessories read resource slot 1 and have no zero-means-all rule: curAccesory 0
				// draws none, and 0b11 draws parts 0 and 1.
				for(int idx =0; idx < cnt_accesory; idx++) {
					int bit = curAccesory;
					if((bit & (1<<idx))!=0) { /* このパーツは今は出しとるぜ */
						if(layerPixelConfig_layerKind[kuuk] > 0 && ((layerPixelConfig_layerKind[kuuk] & (1<<idx))!=0))
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx], this.resList[1], this.res_id_List[1], this.res_use_idx[1], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
						else
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[1], this.res_id_List[1], this.res_use_idx[1], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
					}
				}
				break;
			case 6: // エフェクト
				{
					// The -1 set by initData skips this layer; effects read resource slot 2.
					int idx = curEffect;
					if(idx >= 0) { /* このパーツは今は出しとるぜ */
						if(layerPixelConfig_layerKind[kuuk] > 0)
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[2], this.res_id_List[2], this.res_use_idx[2], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, layerPixelConfig_pixelKind[kuuk], layerPixelConfig_pixelVal[kuuk], layerPixelConfig_pixelColor[kuuk]);
						else
							KeyAniManager.Paint_OP_Wrap_Ani(wrapList[curMotion][kuuk][idx] , this.resList[2], this.res_id_List[2], this.res_use_idx[2], dest, offX, offY, clip_x0, clip_y0, clip_x1, clip_y1, trans, pixelKind, pixelVal, pixelColor);
					}
				}
				break;
			}
		}
	}
	
}
