/*
 * Screen for choosing one of seven special outfits for the hero and previewing its
 * standing-character animation. Start reads the worn outfit, loads the images once, then loads the
 * motion for the current selection. InputProcess changes curSelect and reloads the motion, toggles
 * playback, or sends the player to screen 40 for locked items. Update advances the counters and
 * returns 1 once exit is chosen, and Paint draws everything from this shared state. Free saves an
 * owned, changed selection as the worn outfit and releases the images.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.StandingChara;
import com.telvivia.game.ilovegost.lib.myImage;

public class WomanRoom {

	/**
	 * Standing-character resource for the default outfit.
	 */
	public static final int SPECIAL_BASE_RES_ID = 20000;
	public static final int SPECIAL_MOTION_RES_ID_START = 20600;
	
	//var.#run
	public int runState,tick;
	
	//var.#game
	public int curSpecialCloth;//現在着用しているcloth
	public StandingChara scSpecialMotion;
	/**
	 * Frames left to show the explanation strip; each selection sets it to 60 and Update counts it
	 * down.
	 */
	public int select_tick;
	/**
	 * Selected outfit 0..6, also used as the index into the cloth name and explanation tables and
	 * into DrawCharacter's offset table.
	 */
	public int curSelect;
	
	//Res(png)
	myImage imgBack;
	myImage imgIconPack, imgIconSpecial,imgBtnAniPlay;
	myImage imgKeyRock,imgIconRect,imgClothWearRect;
	myImage imgTxtClothSpecial,imgTxtClothPack;
	
	//--------------------------------------------------------------------
	public void Start() {
		tick = 0;
		runState = 1;		
		curSelect=0;
		select_tick=60;
		
		byte temp_i1;
		// Both casts are to byte, so values outside -128..127 wrap. curSelect takes the saved
		// value only when it lies in 0..6 and otherwise stays 0.
		temp_i1 = (byte) ( curSpecialCloth = (byte) CharacterManager.defaultHeroData.GetSpecialCloth_Game() );
		if( temp_i1>=0 && temp_i1<7 ) {
			curSelect = temp_i1;
		}
		
		//ResLoad.
		if(imgBack==null) {
			//emotion이 개방되어있는지 이미지다름.
			if( Applet.gameData[15]==0 )
				imgBack = ClbLoader.CreateImage(1810,0,0);
			else
				imgBack = ClbLoader.CreateImage(1813,0,0);
				
			imgIconPack = ClbLoader.CreateImage(1205, 0xfff, 0);
			imgIconSpecial = ClbLoader.CreateImage(1206, 0xfff, 0);
			imgBtnAniPlay = ClbLoader.CreateImage(1007, 0xf, 0);
			imgKeyRock = ClbLoader.CreateImage(443, 0, 0);			
			imgIconRect = ClbLoader.CreateImage(1204, 0xf, 0);			
			imgClothWearRect = ClbLoader.CreateImage(444, 0, 0);			
			imgTxtClothSpecial = ClbLoader.CreateImage(1216, 0xff, 0);
			imgTxtClothPack = ClbLoader.CreateImage(1215, 0xff, 0);
			
			//default.			
			LoadHeroSkillCloth(curSelect);
		}
	}
	
	/**
	 * Saves the selection as the worn outfit only when it is owned (cloth skill nonzero) and
	 * differs from the saved one. It then writes save slot 3 for the default hero and posts a
	 * notice with the outfit name inserted.
	 */
	public boolean Free() {
		//cloth変更時の最終待避処理.
		if( CharacterManager.defaultHeroData.GetClothSkill_Game(curSelect)!=0 && CharacterManager.defaultHeroData.GetSpecialCloth_Game()!=curSelect) {
			CharacterManager.defaultHeroData.SetSpecialCloth_Game( curSelect );
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			Applet.tempString = String.format("%s\uc73c\ub85c \ucc29\uc6a9\uc758\uc0c1 \ubcc0\uacbd", SkillBox.CLOTH_NAME_STR[curSelect]);
			Applet.AddNoticeString(Applet.tempString, 4);
		}
		cons.SAFE_DELETE_IMAGE(imgBack); imgBack=null;
		cons.SAFE_DELETE_IMAGE(imgIconPack); imgIconPack=null;
		cons.SAFE_DELETE_IMAGE(imgIconSpecial); imgIconSpecial=null;
		cons.SAFE_DELETE_IMAGE(imgBtnAniPlay); imgBtnAniPlay=null;
		cons.SAFE_DELETE_IMAGE(imgKeyRock); imgKeyRock=null;
		cons.SAFE_DELETE_IMAGE(imgIconRect); imgIconRect=null;
		cons.SAFE_DELETE_IMAGE(imgClothWearRect); imgClothWearRect=null;
		cons.SAFE_DELETE_IMAGE(imgTxtClothSpecial); imgTxtClothSpecial=null;
		cons.SAFE_DELETE_IMAGE(imgTxtClothPack); imgTxtClothPack=null;
		
		// The standing character stays loaded while bPlayGostop is set.
		if( !((Canvas_PlayGame)Applet.canvas_play).bPlayGostop ) {
			FreeHeroSkillCloth();
		}
		
		return true;
	}
	
	public boolean InputProcess(int key_state) {
		
		// Returns false only for key_state 0; every other call returns true, handled or not.
		if( key_state==0 )return false;
		
		if( Applet.KeyPressCheck(17) ) {
			// Update sees runState 2 and returns 1 on its next call.
			runState = 2; tick = 0;
			Sound.SetEf(2, 0);
		}
		else if( Applet.KeyPressCheck(11) ) {
			// paramStore picks one of three packs. A pack that is not fully owned sends the player
			// to screen 40 with 27, 28 or 29.
			switch( TouchScreen.paramStore ) {
			case 2:
				if( CharacterManager.defaultHeroData.CheckHeroSkillPackAll_Gwang()==false ) {
					changeNextScreenDirect(40, 1, 0, 29);
				}
				break;
			case 1:
				if( CharacterManager.defaultHeroData.CheckHeroSkillPackAll_Special()==false ) {
					changeNextScreenDirect(40, 1, 0, 28);
				}
				break;
			case 0:
				if( CharacterManager.defaultHeroData.CheckHeroSkillPackAll()==false ) {
					changeNextScreenDirect(40, 1, 0, 27);
				}
				break;			
			}
		}
		else if( Applet.KeyPressCheck(16) ) {
			// Tapping a different icon selects it, reloads its motion, shows its explanation, and
			// marks it worn only if owned. Tapping the same icon again sends a locked outfit to
			// screen 40 with 30, or replays the explanation for an owned one.
			if( curSelect!=TouchScreen.paramStore ) {
				curSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 16);
				LoadHeroSkillCloth(curSelect);//全モーション読み込み.
				select_tick=60;
				if( CharacterManager.defaultHeroData.GetClothSkill_Game(curSelect)>0 )
					curSpecialCloth = curSelect;
			} else {
				if( CharacterManager.defaultHeroData.GetClothSkill_Game(curSelect)==0 ) {
					changeNextScreenDirect(40, 1, 0, 30);
				} else {
					Applet.ChangeMoveTick(-5, 16);
					select_tick=60;
				}
			}
		}
		else if( Applet.KeyPressCheck(10) && Applet.gameData[15]!=0 ) {
			// Toggles playback between motion 0 and 1 and resets the tick. Starting is refused for
			// a locked outfit, which goes to screen 40 with 33.
			if( scSpecialMotion==null ) return true;
			if( scSpecialMotion.curMotion==0 ) {
				if( CharacterManager.defaultHeroData.GetClothSkill_Game(curSelect)==0 ) {
					changeNextScreenDirect(40, 1, 0, 33);
					return true;
				}
				scSpecialMotion.curMotion = 1; scSpecialMotion.tick=0;
			} else {
				scSpecialMotion.curMotion = 0; scSpecialMotion.tick=0;
			}			
		}
		return true;
	}
	
	public int Update() {
		tick++;
		// Returns before the other counters move, so the screen holds its last frame once exit is
		// chosen.
		if( runState==2 ) return 1;
		if(select_tick>0) select_tick--;
		// The motion tick advances only while playing, so motion 0 stays on its frame.
		if(scSpecialMotion!=null && scSpecialMotion.curMotion>0) scSpecialMotion.tick++;
		return 0;
	}
	
	public void Paint() {
		int tempch,tempcw;
		tempcw = Graph.lcd_cw; tempch = Graph.lcd_ch;
		
		Graph.DrawImage(imgBack, tempcw, tempch, 0, 0, 0, 1, 1, 0,null);
		
		if( scSpecialMotion!=null ) {
			Applet.gPixelOp.kind=0;
			// A locked outfit is drawn with pixel op 3 at full alpha in black.
			if( CharacterManager.defaultHeroData.GetClothSkill_Game(curSelect)==0 )
				PixelOp.set(Applet.gPixelOp, 3, Graph.ALPHA_MAX, 0xFF000000);
			DrawCharacter(tempcw+60,Graph.lcd_h,Applet.gPixelOp);
		}
		
		//説明文.
		if                   ( select_tick>0 ) {
			// While select_tick runs, a 30 px strip at alpha 160 is drawn along the bottom behind
			// the explanation text.
			PixelOp.set(Applet.gPixelOp,1,160, 0xff000000);
			Graph.FillRect_Ex(0, Graph.lcd_h-30, Graph.lcd_w, 30, 0, 0, 0, Applet.gPixelOp);
			Applet.DrawShadowString(tempcw, Graph.lcd_h, 1, 2, 0xffffffff, 0, SkillBox.CLOTH_EXPLAIN_STR[curSelect], 3);
		}
		//package그리기.
		PixelOp.set(Applet.gPixelOp,6,Graph.ALPHA_MAX,0xFF000000);
		int temp_x,temp_y,temp_vv;
		// Seven rows 85 px apart, so row i sits at lcd_ch-200+85*i.
		temp_y = tempch-200;
		//1.
		for(int i=0;i<7;i++) {
			if( i==curSpecialCloth ) {//着用中のclothは枠付きで描く.
				// The worn outfit's frame scales to 120 at x 60 when it is also selected,
				// otherwise 100 at x 50.
				temp_vv = i==curSelect ? 120 : 100;
				temp_x = i==curSelect ? 60 : 50;				
				Graph.DrawImageScale(imgClothWearRect, temp_x, temp_y, 0, 0, 0, temp_vv, temp_vv, 1, 1, 0, 0, null);
				Graph.DrawImage(imgIconSpecial, temp_x-15, temp_y, 0, i, 0, 1, 1, 0, null);
				Graph.DrawImage(imgTxtClothSpecial, temp_x-10, temp_y+25, i, 0, 0, 1, 1, 0, null);
			} 
			else {
				temp_x = 35;
				temp_vv=0;
				// A selected icon grows by temp_vv percent: 20 normally, or 20+2*move_tick while
				// moveValue is 10 and move_tick is negative, so move_tick -5 gives 10. The icon
				// shifts right by half the growth and its label down by a third, so 20 gives 10
				// and 6.
				if( i==curSelect && (Applet.move_tick>=0 || Applet.moveValue!=10) )
					temp_vv = 20;
				else if( i==curSelect )
					temp_vv = 20+(Applet.move_tick*2);
				
				Graph.DrawImageScale(imgIconRect, temp_x+(temp_vv>>1), temp_y, 0, i!=curSelect ? 0 : 2, 0, 100+temp_vv, 100+temp_vv, 1, 1, 0, 0, null);

				//IconImage.			
				if( CharacterManager.defaultHeroData.GetClothSkill_Game(i)==0 ) {
					Graph.DrawImage(imgIconSpecial, temp_x+(temp_vv>>1), temp_y, 0, i, 0, 1, 1, 0, Applet.gPixelOp);						
					Graph.DrawImageScale(imgKeyRock, temp_x+(temp_vv>>1)+(i!=curSelect?25:30), temp_y-(i!=curSelect?15:25), 0, 0, 0, 40, 40, 1, 1, 0, 0, null);												
				} else
				{
					Graph.DrawImage(imgIconSpecial, temp_x+(temp_vv>>1), temp_y, 0, i, 0, 1, 1, 0,null);
				}
				
				//TxtImage.
				Graph.DrawImage(imgTxtClothSpecial, temp_x+(temp_vv>>1), temp_y+25+(temp_vv/3), i, 0, 0, 1, 1, 0, null);
			}
			temp_y+=85;
		}
		//3.control
		if( Applet.gameData[15]!=0 && scSpecialMotion!=null ) {
			Applet.gPixelOp.kind=0;
			if( CharacterManager.defaultHeroData.GetClothSkill_Game(curSelect)==0 )
				PixelOp.set(Applet.gPixelOp,6,Graph.ALPHA_MAX,0xff000000);
			Graph.DrawImage(imgBtnAniPlay, 50, 50, 0, scSpecialMotion.curMotion==0 ? 0 : 1, 0, 1, 1, 0, Applet.gPixelOp);						
		}
				
	}
	
	public boolean TouchClick(int x,int y) {
		return true;
	}
	
	public void DrawCharacter(int cw,int h,PixelOp pix) {
		if( Applet.gameData[15]==0 ) {
			// Without gameData[15], a per-outfit downward offset from this seven-entry table is
			// added, e.g. curSelect 4 adds 430 to h.
			int[] temp_aa = new int[] { 340,320,330,320,430,440,460 };
			h += temp_aa[curSelect];
		}
		if( scSpecialMotion==null ) return;
				
		// A null op draws with kind, value and color all 0.
		if( pix==null ) {
			scSpecialMotion.Paint_StandCharacter(scSpecialMotion.tick, cw, h, 0, 100, 100, 0, 0, 0, 0, 0);
		} else {
			scSpecialMotion.Paint_StandCharacter(scSpecialMotion.tick, cw, h, 0, 100, 100, 0, 0, pix.kind,pix.value,pix.color);
		}
	}
	
	//skill_kind_index:0~6, -1/255는 기본 의상.
	public boolean LoadHeroSkillCloth(int skill_kind_index) {
		// Frees first, so a rejected index leaves scSpecialMotion null and Paint skips the
		// character.
		FreeHeroSkillCloth();
		if( (skill_kind_index!=255 && skill_kind_index<-1) || skill_kind_index>=7 ) return false;
		
		// Index -1 loads the base resource; 0..6 load SPECIAL_MOTION_RES_ID_START plus the index,
		// e.g. 3 gives 20603.
		if( skill_kind_index==-1 || skill_kind_index==255 )
			scSpecialMotion = ClbLoader.CreateStandingCharacter(SPECIAL_BASE_RES_ID);
		else
			scSpecialMotion = ClbLoader.CreateStandingCharacter(skill_kind_index+SPECIAL_MOTION_RES_ID_START);
		
		return true;		
	}
	
	//--------------------------------------------------------------------
	public boolean FreeHeroSkillCloth() {
		if( scSpecialMotion!=null ) {
			cons.SAFE_DELETE_STANDINGCHARA(scSpecialMotion);
			scSpecialMotion=null;
		}
		return true;
	}
	
	//---------------------------------------------------------------------------------------
	void changeNextScreenPush(int scr,int v1,int v2,int v3) {
		
		// Sound 11 when the exit key is pressed, otherwise 1; then the screen is pushed and
		// bClrBtn cleared.
		if( Applet.KeyPressCheck(17) ) Sound.SetEf(11, 0);
		else Sound.SetEf(1, 0);
		Applet.postScreenPush(scr, v1, v2, v3);
		TouchScreen.bClrBtn=0;
	}
	//---------------------------------------------------------------------------------------
	void changeNextScreenDirect(int scr,int v1,int v2,int v3) {
		
		// Screens 40 and 41 change with no sound; every call in this class passes 40.
		if( scr!=40 && scr!=41 ) {
			if( Applet.KeyPressCheck(17) ) Sound.SetEf(11, 0);
			else Sound.SetEf(1, 0);
		}
		Applet.postScreenChange(scr, v1, v2, v3);
		TouchScreen.bClrBtn=0;
	}

}
