/*
 * Animates up to five cards being played, each kept in one BIG_CARD_PART slot of a fixed array
 * whose first mCnt entries are live. SetCard fills the next free slot, using an effect bit mask to
 * choose the tick count, the scale step and the starting image. Update is called once per frame to
 * advance every live card by one tick, and Draw then renders the cards together with the hand
 * sprites. A finished card is only flagged through mDelete, and DeleteCard compacts it out at the
 * start of the next Update or SetCard. Bits 4 and 8 also set the play canvas's strike power, and
 * that canvas's cardStrikeState can hold a bit-1 animation at one tick.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.stVector2;

public class BIG_CARD {
	/**
	 * Number of live slots. Cards occupy indices 0 to mCnt-1, and the remaining slots are ignored.
	 */
	public int mCnt;
	/**
	 * Set to 3 together with the hand position and direction on the tick a card is thrown. Nothing
	 * in this class counts it down.
	 */
	public int throwHand_tick;
	public int throwHand_cur_x, throwHand_cur_y;
	public stVector2 throwHand_vec2 = new stVector2();
	/**
	 * Scratch vector for direction maths in Update. Every use writes both components first.
	 */
	private stVector2 staticVec2 = new stVector2();

	public BIG_CARD_PART bigCard[] = new BIG_CARD_PART[5]; // 카드를 내는 strctr

	
	/**
	 * Slots are allocated once here and reused afterwards, because DeleteCard copies slot contents
	 * instead of moving references.
	 */
	public BIG_CARD() {
		for (int i = 0; i < 5; ++i) {
			bigCard[i] = new BIG_CARD_PART();
		}
	}
	
	/**
	 * Resets only the delete flags and the count. The other slot fields keep their old values
	 * until SetCard overwrites them.
	 */
	public void init() {
		for(int i=0;i<5;++i)
		{
			bigCard[i].mDelete=0;
		}
		mCnt=0;
	}

	/**
	 * Removes slot _index by copying each later slot one place down. For example, with mCnt 3 and
	 * _index 0, slot 1 moves to 0 and slot 2 to 1, leaving mCnt at 2. With one or no live card the
	 * count drops to 0 whatever the index is. The old last slot keeps its data but falls outside
	 * the live range.
	 */
	public void DeleteCard(int _index) {
		if (mCnt > 1) {
			for (int v = _index; v < mCnt - 1; ++v) {
				bigCard[v].copy(bigCard[v + 1]);
			}
			--mCnt;
		} else
			mCnt = 0;
	}

	
	public void SetCard(int _view_x, int _view_y, int _cardCode, int _cdidx,
						int _backLay_index, int _dest_x, int _dest_y,
						int _effect, int _user, int _startFlg) {
		// Purges finished cards first so their slots can be reused. a-- passes the current index
		// and makes the loop check it again, since the next card has just shifted into it.
		for (int a = 0; a < mCnt; ++a) {
			if (bigCard[a].mDelete == 1) {
				DeleteCard(a--);
			}
		}
		// With five live cards the request is dropped silently.
		if (mCnt >= 5)
			return;
		BIG_CARD_PART bcard = bigCard[mCnt];
		bcard.mDest_x = _dest_x;
		bcard.mDest_y = _dest_y;
		bcard.mCard_index = _cardCode;
		bcard.mEffect = _effect;
		bcard.mView_x = _view_x;		bcard.mCur_x = _view_x;		bcard.mStart_x = _view_x;
		bcard.mView_y = _view_y;		bcard.mCur_y = _view_y;		bcard.mStart_y = _view_y;
		bcard.mBackLay_index = _backLay_index;
		bcard.mCount = 0;
		bcard.mDelete = 0;
		// mTemp keeps the face image index even when _cdidx is swapped for the back image below,
		// so Update can flip the card to its face later.
		bcard.mTemp = _cdidx;
		bcard.mCnt_index = mCnt;
		bcard.mUser = _user;
		bcard.mStartFlg = _startFlg;
		// Defaults for a card with none of the timing bits. mCurScale is a percentage in which 100
		// is normal size.
		bcard.mScaleTick = 40;

		bcard.mMaxTick = 7;
		bcard.mCurScale = 110;
		// 뒷면으로 시작하는 카드는 처음엔 뒷면 이미지를 쓴다
		if (((_effect & 1) != 0 && bcard.mUser == 1) || (_effect & 32) != 0
				|| (_effect & 64) != 0 || (_effect & 128) != 0) {
			_cdidx = Canvas_PlayGame.cardImgIdx[53];
		}
		// The timing bits are checked in this order, so when several are set only the first match
		// applies. For example, 32 together with 2 gives 8 ticks and a scale step of 20.
		if ((_effect & 32) != 0) {
			bcard.mMaxTick = 8;
			bcard.mScaleTick = 20;
		} else if ((_effect & 128) != 0) {
			bcard.mMaxTick = 3;
			bcard.mScaleTick = 50;
		} else if ((_effect & 2) != 0) {
			bcard.mMaxTick = 2;
			bcard.mScaleTick = 40;
		} else if ((_effect & 16) != 0) {
			bcard.mMaxTick = 5;
			bcard.mScaleTick = 20;
		} else if ((_effect & 64) != 0) {
			bcard.mMaxTick = 8;
			bcard.mScaleTick = 20;
		} else if ((_effect & 256) != 0) {
			bcard.mMaxTick = 6;
		} else if ((_effect & 512) != 0) {
			bcard.mMaxTick = 3;
		}
		bcard.quadObj.SetObject(cons.FIX(_view_x), 0, cons.FIX(_view_y),
				cons.bigCard_width, cons.bigCard_height,
				Applet.imgCardHang[_cdidx], 0, true, null);
		// The image sheet is eight cells wide. Index 19 gives column 19 % 8 = 3 and row 19 / 8 =
		// 2, so the source rectangle starts 3 card widths across and 2 card heights down.
		int row_x = (_cdidx % 8) * cons.bigCard_width;
		int row_y = (_cdidx / 8) * cons.bigCard_height;
		bcard.quadObj.SetCoordinate(row_x, row_y, row_x + cons.bigCard_width,
				row_y + cons.bigCard_height);
		++mCnt;
		if((_effect&256)==0){
		Sound.SetEf(7, 1);
		}
		if ((_effect & 4) != 0 || (_effect & 8) != 0) {
			((Canvas_PlayGame) Applet.canvas_play).m_StrikePower = 1;
		}
	}

	/**
	 * Ignored for an index outside the live range.
	 */
	public void StartAni(int _index) {
		if (_index >= mCnt)
			return;
		bigCard[_index].mCount = 1;
	}

	// 이번 프레임에 끝난 카드 중 마지막 인덱스를 돌려준다. 없으면 -1
	public int Update(int _user) {
		if (mCnt == 0)
			return -1;

		int endIndex = -1;
		for (int a = 0; a < mCnt; ++a) {
			final BIG_CARD_PART bcard = bigCard[a];
			// Cards flagged on an earlier frame are removed here, so a card disappears one frame
			// after it ends. a-- rechecks the slot that has just shifted in.
			if (bcard.mDelete == 1) {
				DeleteCard(a--);
				continue;
			}

			boolean bEndCheck = false;
			// Any pixel operation set by the throw step lasts for one frame only, because it is
			// reset here on every tick.
			bcard.quadObj.pixelOp.kind = 0;
			if ((bcard.mEffect & 1) != 0) {
				if (bcard.mCount > bcard.mMaxTick) {
					bEndCheck = true;
					bcard.mCurScale = 110;
				} else if (bcard.mCount < 4) {
					int tick = 0;
					if (_user == 0) {
						if (bcard.mCount < 3)
							tick = (cons.FIX(1) / (bcard.mMaxTick - 2))
									* bcard.mCount;
						else
							tick = (cons.FIX(1) / (bcard.mMaxTick - 4 + bcard.mCount))
									* bcard.mCount;
					} else {
						if (bcard.mCount < 3)
							tick = (cons.FIX(1) / (bcard.mMaxTick - 3))
									* bcard.mCount;
						else
							tick = (cons.FIX(1) / (bcard.mMaxTick - 5 + bcard.mCount))
									* bcard.mCount;
					}
					int min = 0;
					// A card that starts left of card_height_half shifts right by card_width_half
					// per tick, capped at two steps from tick 2 onward.
					if (bcard.mStart_x < cons.card_height_half) {
						if (bcard.mCount < 2) {
							min = bcard.mCount * cons.card_width_half;
						} else
							min = cons.card_width_half * 2;
					}
					bcard.mCur_x = bcard.mStart_x + min;
					bcard.mCur_y = bcard.mStart_y + cons.UNFIX((bcard.mDest_y - bcard.mStart_y) * tick);
					// The growth step shrinks by 10 per tick, with a floor of 10. Starting from
					// 110 with a step of 40, ticks 0 to 2 give scales of 150, 180 and 200.
					bcard.mCurScale += bcard.mScaleTick;
					bcard.mScaleTick -= 10;
					if (bcard.mScaleTick < 10)
						bcard.mScaleTick = 10;
					// On tick 3 the card changes image. User 0 switches to the back cell, user 1
					// switches to the face cell in mTemp, and the scale jumps to 240 with a
					// side-specific deform.
					if (bcard.mCount == 3) {
						int row_x = 0;
						int row_y = 0;
						if (_user == 0) {
							row_x = (Canvas_PlayGame.cardImgIdx[53] % 8)
									* cons.bigCard_width;
							row_y = (Canvas_PlayGame.cardImgIdx[53] / 8)
									* cons.bigCard_height;
							bcard.quadObj.deform.set(1, (int) (90));
							bcard.quadObj.deform.set(8, (int) (10));
							bcard.quadObj.deform.set(16, (int) (30));
						} else {
							row_x = (bcard.mTemp % 8) * cons.bigCard_width;
							row_y = (bcard.mTemp / 8) * cons.bigCard_height;
							bcard.quadObj.deform.set(1, (int) (270));
							bcard.quadObj.deform.set(8, (int) (350));
							bcard.quadObj.deform.set(16, (int) (30));
						}
						bcard.quadObj.SetCoordinate(row_x, row_y,
								row_x + cons.bigCard_width, row_y
										+ cons.bigCard_height);
						bcard.mCurScale = 240;
						bcard.quadObj.pRowImg = Applet.imgCardHang[bcard.mTemp];
					}
				} else {
					if (bcard.mCount < bcard.mMaxTick) {
						int tick = 0;
						if (_user == 0) {
							tick = (cons.FIX(1) / (bcard.mMaxTick - 4 + bcard.mCount))
									* bcard.mCount;
						} else {
							tick = (cons.FIX(1) / (bcard.mMaxTick - 5 + bcard.mCount))
									* bcard.mCount;
						}
						bcard.mCurScale += bcard.mScaleTick;
						if(bcard.mCount==bcard.mMaxTick-2){// 피격 중에는 이 틱에서 대기
							// While cardStrikeState is 1, the count is stepped back so the
							// increment at the end cancels it, freezing the card at tick
							// mMaxTick-2. During that time the scale creeps up by 1 per frame
							// until it reaches 400, then stops.
							if(((Canvas_PlayGame)Applet.canvas_play).cardStrikeState==1){
								if(bcard.mCurScale<400){
									bcard.mScaleTick=1;
								}else
									bcard.mScaleTick=0;
								--bcard.mCount;
							}else{
								bcard.mScaleTick -= 10;
								if (bcard.mScaleTick < 10)
									bcard.mScaleTick = 10;
							}
						}else{
							bcard.mScaleTick -= 10;
							if (bcard.mScaleTick < 10)
								bcard.mScaleTick = 10;
						}
					} else {
						// On tick mMaxTick the card jumps 5/6 of the way along the normalized
						// start-to-destination direction, and the throw hand is placed at 4/7 of
						// that distance. For a unit vector and a distance of 120, the card lands
						// 100 from the start and the hand about 68.
						staticVec2.x=cons.FIX(bcard.mDest_x - bcard.mStart_x);
						staticVec2.y=cons.FIX(bcard.mDest_y - bcard.mStart_y);
						ClbMath.NormalVector2D_fast(staticVec2);
						int dist = ClbMath.Distance2D(bcard.mStart_x,
								bcard.mStart_y, bcard.mDest_x, bcard.mDest_y); 
						
						bcard.mCur_x = bcard.mStart_x + cons.UNFIX((staticVec2.x* dist * 5)/6);
						bcard.mCur_y = bcard.mStart_y + cons.UNFIX((staticVec2.y * dist * 5)/6);
						throwHand_cur_x = bcard.mStart_x + cons.UNFIX((staticVec2.x* dist * 4)/7);
						throwHand_cur_y = bcard.mStart_y + cons.UNFIX((staticVec2.y * dist * 4)/7);
						stVector2.copy(throwHand_vec2, staticVec2);
						
						throwHand_tick = 3;
						int row_x = (bcard.mTemp % 8) * cons.bigCard_width;
						int row_y = (bcard.mTemp / 8) * cons.bigCard_height;
						// Clears the tilt set on tick 3 and shows the face at the base scale of
						// 110, with pixel operation 2 for this frame only.
						bcard.quadObj.deform.init();
						bcard.quadObj.SetCoordinate(row_x, row_y,
								row_x + cons.bigCard_width, row_y
										+ cons.bigCard_height);
						bcard.mCurScale = 110;
						PixelOp.set(bcard.quadObj.pixelOp, 2, 30 , -1);
						bcard.quadObj.pRowImg = Applet.imgCardHang[bcard.mTemp];
					}
				}
			} else if ((bcard.mEffect & 32) != 0 || (bcard.mEffect & 64) != 0) {
				// Bits 32 and 64 end on the tick after mMaxTick, and only bit 32 resets the scale.
				if (bcard.mCount > bcard.mMaxTick) {
					if ((bcard.mEffect & 32) != 0) {
						bcard.mCurScale = 110;
					}
					bEndCheck = true;
				} else if (bcard.mCount < 3) {
					// The first three ticks move the card 3 left per tick and 6 vertically per
					// tick, down for user 0 and up for user 1. For example, tick 2 is 6 left and
					// 12 down.
					bcard.mCur_x = bcard.mStart_x - (bcard.mCount) * 3;
					bcard.mCur_y = bcard.mStart_y
							+ ((_user == 0) ? (bcard.mCount) * 6
									: -(bcard.mCount) * 6);
				} else if (bcard.mCount < bcard.mMaxTick) {
					bcard.mCurScale += bcard.mScaleTick;
					// Only bit 32 shrinks its growth step. Bit 64 keeps growing by a constant 20
					// per tick.
					if ((bcard.mEffect & 32) != 0) {

						bcard.mScaleTick -= 10;
						if (bcard.mScaleTick < 10)
							bcard.mScaleTick = 10;
					}

					if (bcard.mCount == 3) {
						final int row_x = (bcard.mTemp % 8) * cons.bigCard_width;
						final int row_y = (bcard.mTemp / 8) * cons.bigCard_height;
						bcard.quadObj.SetCoordinate(row_x, row_y, row_x
								+ cons.bigCard_width, row_y + cons.bigCard_height);
						bcard.quadObj.pRowImg = Applet.imgCardHang[bcard.mTemp];
						if ((bcard.mEffect & 32) != 0) {
							bcard.mCurScale = 230;
							if (_user == 0) {
								bcard.quadObj.deform.set(1, (int) (90));
								bcard.quadObj.deform.set(8, (int) (10));
								bcard.quadObj.deform.set(16, (int) (30));
							} else {
								bcard.quadObj.deform.set(1, (int) (270));
								bcard.quadObj.deform.set(8, (int) (350));
								bcard.quadObj.deform.set(16, (int) (30));
							}
						}
					}

				} else if ((bcard.mEffect & 32) != 0) {
					staticVec2.x=cons.FIX(bcard.mDest_x - bcard.mStart_x);
					staticVec2.y=cons.FIX(bcard.mDest_y - bcard.mStart_y);
					ClbMath.NormalVector2D_fast(staticVec2);
					int dist = ClbMath.Distance2D(bcard.mStart_x,
							bcard.mStart_y, bcard.mDest_x, bcard.mDest_y); 
					
					bcard.mCur_x = bcard.mStart_x + cons.UNFIX((staticVec2.x* dist * 5)/6);
					bcard.mCur_y = bcard.mStart_y + cons.UNFIX((staticVec2.y * dist * 5)/6);
					throwHand_cur_x = bcard.mStart_x + cons.UNFIX((staticVec2.x* dist * 4)/7);
					throwHand_cur_y = bcard.mStart_y + cons.UNFIX((staticVec2.y * dist * 4)/7);
					stVector2.copy(throwHand_vec2, staticVec2);
					throwHand_tick = 3;
					int row_x = (bcard.mTemp % 8) * cons.bigCard_width;
					int row_y = (bcard.mTemp / 8) * cons.bigCard_height;
					bcard.quadObj.deform.init();
					bcard.quadObj.SetCoordinate(row_x, row_y, row_x
							+ cons.bigCard_width, row_y + cons.bigCard_height);
					bcard.mCurScale = 110;
					PixelOp.set(bcard.quadObj.pixelOp,2, 30 , -1);
					bcard.quadObj.pRowImg = Applet.imgCardHang[bcard.mTemp];
					
				}

				// Bit 64 fades from tick 7. The value 240 - (count-6)*80 gives 160, then 80, then
				// 0 on the closing tick 9 with 8 ticks.
				if ((bcard.mEffect & 64) != 0) {
					if (bcard.mCount > 6) {
						PixelOp.set(bcard.quadObj.pixelOp, 1, 240 - (bcard.mCount - 6) * 80,  0);
					}
				}

			} else if ((bcard.mEffect & 2) != 0 || (bcard.mEffect & 128) != 0) {
				if (bcard.mCount > bcard.mMaxTick) {
					bEndCheck = true;
				} else {
					// A linear path in which integer division follows the multiply, so tick k of n
					// covers k/n of the distance.
					bcard.mCur_x = bcard.mStart_x + (bcard.mDest_x - bcard.mStart_x)* bcard.mCount / bcard.mMaxTick;
					bcard.mCur_y = bcard.mStart_y + (bcard.mDest_y - bcard.mStart_y)* bcard.mCount / bcard.mMaxTick;
					
					// The scale peaks at the middle tick and falls back. Bit 128 (3 ticks, step
					// 50) gives 100, 150, 150, 100 over ticks 0 to 3, and bit 2 (2 ticks, step 40)
					// gives 100, 140, 100.
					if (bcard.mCount <= (bcard.mMaxTick >> 1)) {

						bcard.mCurScale = bcard.mCount * bcard.mScaleTick + 100;
					} else {
						bcard.mCurScale = (bcard.mMaxTick - bcard.mCount) * bcard.mScaleTick + 100;
					}
				}
				
				
			} else if ((bcard.mEffect & 16) != 0) {
				if (bcard.mCount > bcard.mMaxTick) {
					bEndCheck = true;
				} else {
					// x closes 1/20 of its gap to the horizontal screen centre per tick, whatever
					// mMaxTick is. y moves half a card width per tick, up for user 0.
					bcard.mCur_x = bcard.mStart_x + ((Graph.lcd_cw - bcard.mStart_x)* bcard.mCount / 20);//20에 고정
					bcard.mCur_y = bcard.mStart_y + bcard.mCount * cons.bigCard_width_half * ((_user == 0) ? -1 : 1);
				}
				
				// Scale and fade also run on the closing tick. With 5 ticks and a step of 20, tick
				// 5 gives scale 200 and value 40, and tick 6 gives 220 and 0.
				bcard.mCurScale = bcard.mCount * bcard.mScaleTick + 100;
				PixelOp.set(bcard.quadObj.pixelOp, 1, 240 - (bcard.mCount)* 40,  0);
			} else {
				// Cards without bits 1, 2, 16, 32, 64 or 128 slide linearly at scale 110. They end
				// on tick mMaxTick itself at scale 100, one tick earlier than the other branches.
				if (bcard.mCount >= bcard.mMaxTick) {
					bEndCheck = true;
					bcard.mCurScale = 100;
				} else {
					bcard.mCur_x = bcard.mStart_x + (bcard.mDest_x - bcard.mStart_x)* bcard.mCount / bcard.mMaxTick;
					bcard.mCur_y = bcard.mStart_y + (bcard.mDest_y - bcard.mStart_y)* bcard.mCount / bcard.mMaxTick;
					bcard.mCurScale = 110;
				}
			}

			bcard.quadObj.deform.scale_x=bcard.mCurScale ;
			bcard.quadObj.deform.set(64, (int) bcard.quadObj.deform.scale_x );
			int mx = bcard.mCur_x;
			int my;
			// The view position is pushed outward from an anchor by a quarter of the scale above
			// 100. Below mStartFlg 2, the anchor's y is 0 and cur_y is negated when the card moves
			// downward; otherwise the anchor is the bottom centre. For example, scale 200 with a
			// direction of (FIX(1), 0) gives view_x = cur_x + 25.
			if (bcard.mStartFlg < 2) {
				my = (bcard.mStart_y > bcard.mDest_y) ? bcard.mCur_y
						: -bcard.mCur_y;
				staticVec2.y = cons.FIX(my);
				staticVec2.x = cons.FIX(bcard.mCur_x - Graph.lcd_cw);
			} else {
				my = bcard.mCur_y - Graph.lcd_h;
				staticVec2.y = cons.FIX(my);
				staticVec2.x = cons.FIX(bcard.mCur_x - Graph.lcd_cw);
			}
			
			ClbMath.NormalVector2D_fast(staticVec2);
			bcard.mView_x = mx + cons.UNFIX(((int) bcard.quadObj.deform.scale_x - 100)* staticVec2.x / 4);
			bcard.mView_y = bcard.mCur_y + cons.UNFIX(((int) bcard.quadObj.deform.scale_y - 100)* staticVec2.y / 4);
			// An ended card stops counting and is flagged. endIndex keeps the highest such index
			// this frame, and it stays valid because only later slots can shift before the next
			// Update.
			if (bEndCheck == false) {
				++bcard.mCount;
			} else {
				bcard.mDelete = 1;
				endIndex = a;
			}
		}
		return endIndex;
	}

	/**
	 * Draws from the highest index down, so lower slots end up on top. Flagged cards are skipped.
	 */
	public void Draw(int _user) {
		int hand_index = 0;
		for (int a = mCnt - 1; a >= 0; --a) {
			BIG_CARD_PART bcard = bigCard[a];
			if (bcard.mDelete == 1)
				continue;
			if ((bcard.mEffect & 256) == 0) {
				bcard.quadObj.Move_x(cons.FIX(bcard.mCur_x));
				bcard.quadObj.Move_z(cons.FIX(bcard.mCur_y));
				bcard.quadObj.DeformMesh(bcard.quadObj.deform);// 카드 스케일만큼 변환
				bcard.quadObj.UpdateMesh();
			}
			if ((bcard.mEffect & 8) != 0) {// 파워 스트라이크
				PixelOp.set(bcard.quadObj.pixelOp, 4, bcard.mCount<<8, 16711680);
			}

			// The mesh is drawn at the view position computed in Update.
			bcard.quadObj.Move_x(cons.FIX(bcard.mView_x));
			bcard.quadObj.Move_z(cons.FIX(bcard.mView_y));
			bcard.quadObj.DeformMesh(bcard.quadObj.deform);// 카드 스케일만큼 변환
			bcard.quadObj.UpdateMesh();

			// Hands drawn here come before the mesh, so they sit behind the card. Bit 256 cards
			// get no hand at all.
			if ((bcard.mEffect & 256) == 0) {
				if ((bcard.mEffect & 1) != 0) {
					if (bcard.mCount < 4) {
						hand_index = 1;
						Applet.DrawPlayerHand(
								cons.UNFIX(bcard.quadObj.pos.x) + 5,
								cons.UNFIX(bcard.quadObj.pos.z)
										+ ((_user == 0) ? 10 : -10),
								hand_index, _user, bcard.mCurScale,
								bcard.quadObj.pixelOp.kind,
								bcard.quadObj.pixelOp.value);
					}
				} else if ((bcard.mEffect & 64) != 0) {
					if (bcard.mCount >= 4) {
						hand_index = 1;
						Applet.DrawPlayerHand(
								cons.UNFIX(bcard.quadObj.pos.x) + 5,
								cons.UNFIX(bcard.quadObj.pos.z)
										+ ((_user == 0) ? 10 : -10),
								hand_index, _user, bcard.mCurScale,
								bcard.quadObj.pixelOp.kind,
								bcard.quadObj.pixelOp.value);
					}
				} else if ((bcard.mEffect & 2) != 0
						|| (bcard.mEffect & 16) != 0) {
					hand_index = 1;
					Applet.DrawPlayerHand(cons.UNFIX(bcard.quadObj.pos.x) + 5,
							cons.UNFIX(bcard.quadObj.pos.z)
									+ ((_user == 0) ? 10 : -10), hand_index,
							_user, bcard.mCurScale,
							bcard.quadObj.pixelOp.kind,
							bcard.quadObj.pixelOp.value);
				}
			}

			// Mesh mode 1 is used for bit 1 from tick 4 onward and for bit 32 from tick 4 to
			// mMaxTick. Every other case uses mode 0.
			if (((bcard.mEffect & 1) != 0 && bcard.mCount >= 4)
					|| ((bcard.mEffect & 32) != 0 && (bcard.mCount >= 4 && bcard.mCount <= bcard.mMaxTick))) {
				bcard.quadObj.DrawMesh(1);
			} else
				bcard.quadObj.DrawMesh(0);

			// Hands drawn after the mesh lie over the card. Each is offset 5 right, or 5 left for
			// sprite 4, and 10 down for user 0 or 10 up for user 1.
			if ((bcard.mEffect & 256) == 0) {
				if ((bcard.mEffect & 1) != 0) {
					if (bcard.mCount < 4) {
						hand_index = 0;
						Applet.DrawPlayerHand(
								cons.UNFIX(bcard.quadObj.pos.x) + 5,
								cons.UNFIX(bcard.quadObj.pos.z)
										+ ((_user == 0) ? 10 : -10),
								hand_index, _user, bcard.mCurScale,
								bcard.quadObj.pixelOp.kind,
								bcard.quadObj.pixelOp.value);
					} else {
						// From tick 4 the hand sprite 3 is drawn further off and sized as 100 +
						// (scale-240)*100/240, so a scale of 240 gives 100 and 360 gives 150.
						if (bcard.mCount <= bcard.mMaxTick) {
							hand_index = 3;
							Applet.DrawPlayerHand(
									cons.UNFIX(bcard.quadObj.pos.x) + 40,
									cons.UNFIX(bcard.quadObj.pos.z)
											+ ((_user == 0) ? 40 : -30),
									hand_index,
									_user,
									100 + (bcard.mCurScale - 240) * 100 / 240,
									bcard.quadObj.pixelOp.kind,
									bcard.quadObj.pixelOp.value);
						}
					}
				} else if ((bcard.mEffect & 32) != 0) {
					if (bcard.mCount < 4) {
						hand_index = 4;
						Applet.DrawPlayerHand(
								cons.UNFIX(bcard.quadObj.pos.x) - 5,
								cons.UNFIX(bcard.quadObj.pos.z)
										+ ((_user == 0) ? 10 : -10),
								hand_index, _user, bcard.mCurScale,
								bcard.quadObj.pixelOp.kind,
								bcard.quadObj.pixelOp.value);
					} else {
						if (bcard.mCount <= bcard.mMaxTick) {
							hand_index = 3;
							Applet.DrawPlayerHand(
									cons.UNFIX(bcard.quadObj.pos.x) + 40,
									cons.UNFIX(bcard.quadObj.pos.z)
											+ ((_user == 0) ? 40 : -30),
									hand_index,
									_user,
									100 + (bcard.mCurScale - 240) * 100 / 240,
									bcard.quadObj.pixelOp.kind,
									bcard.quadObj.pixelOp.value);
						}
					}
				} else if ((bcard.mEffect & 64) != 0) {
					if (bcard.mCount < 4) {
						hand_index = 4;
						Applet.DrawPlayerHand(
								cons.UNFIX(bcard.quadObj.pos.x) - 5,
								cons.UNFIX(bcard.quadObj.pos.z)
										+ ((_user == 0) ? 10 : -10),
								hand_index, _user, bcard.mCurScale,
								bcard.quadObj.pixelOp.kind,
								bcard.quadObj.pixelOp.value);
					} else {
						hand_index = 0;
						Applet.DrawPlayerHand(
								cons.UNFIX(bcard.quadObj.pos.x) + 5,
								cons.UNFIX(bcard.quadObj.pos.z)
										+ ((_user == 0) ? 10 : -10),
								hand_index, _user, bcard.mCurScale,
								bcard.quadObj.pixelOp.kind,
								bcard.quadObj.pixelOp.value);
					}
				} else if ((bcard.mEffect & 2) != 0
						|| (bcard.mEffect & 16) != 0) {
					hand_index = 0;
					Applet.DrawPlayerHand(cons.UNFIX(bcard.quadObj.pos.x) + 5,
							cons.UNFIX(bcard.quadObj.pos.z)
									+ ((_user == 0) ? 10 : -10), hand_index,
							_user, bcard.mCurScale,
							bcard.quadObj.pixelOp.kind,
							bcard.quadObj.pixelOp.value);
				} else if ((bcard.mEffect & 128) != 0) {
					hand_index = 4;
					Applet.DrawPlayerHand(cons.UNFIX(bcard.quadObj.pos.x) - 5,
							cons.UNFIX(bcard.quadObj.pos.z)
									+ ((_user == 0) ? 10 : -10), hand_index,
							_user, bcard.mCurScale,
							bcard.quadObj.pixelOp.kind,
							bcard.quadObj.pixelOp.value);
				}
			}
		}
	}

}
