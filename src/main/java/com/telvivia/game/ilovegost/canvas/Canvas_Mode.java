/*
 * Runs a group of menu screens chosen by screenId: a three-way mode menu, a paged stage list
 * shared by two play modes, an episode intro, a character carousel, a zoomable character gallery,
 * a room screen handed to Applet.womanRoom, and a few script-driven screens. screenChange sets the
 * new id, starts a fade-in (runState 1), resets the cursor, adjusts saved progress and loads
 * images. update counts ticks, finishes fades and animates the current screen. inputProcess and
 * TouchClick turn key codes and taps into cursor moves and screen changes, and paint draws the
 * screen under a fade overlay. Nearly all shared state lives in static fields of Applet,
 * CharacterManager and TouchScreen: saved progress read through GetCDataIndex_Game, playMode,
 * galleryCat, curGalleryChar, curMagnityZoom and the move_tick press animation.
 */
package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameCharInfo;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.StandingChara;
import com.telvivia.game.ilovegost.lib.myImage;

/**
 * Keeps only cursor and animation counters as instance fields; everything that must outlive a
 * screen change is read from or written to the static game-data accessors, which are saved with
 * Applet.SaveFile.
 */
public class Canvas_Mode extends ClbCanvas
{
    /**
     * Written only by changeMenuItem, which copies the old menuSelect here before replacing it.
     */
    public int menuSelect_before;
    /**
     * On screens 62/63 this is the slot within the current page, from 0 to
     * MODE_PAGE_STAGE_MAXNUM[playMode]-1. On screen 61 it holds the top-row choice taken from
     * TouchScreen.paramStore. screenChange resets it to 0, or to -1 on screen 61 so that no top
     * box starts out highlighted.
     */
    public int menuSelect;
    /**
     * On screens 62/63 this is the page index, so the absolute entry number is menuSelect_2 *
     * perPage + menuSelect. On screen 61 it holds the bottom-row choice.
     */
    public int menuSelect_2;
    /**
     * A pending carousel category; -1 means nothing is pending. When it is non-negative, update on
     * screen 64 applies it once and resets it to -1.
     */
    public int nextGallery = -1;
    /**
     * Counts update calls since the last screen change or changeMenuItem call; it does not advance
     * while a script is running.
     */
    public int itemChangeTime;
    public int stateStep;
    public int stateStep_tick;
    /**
     * Set to 9 on screen 64, the same count used by the modulo-9 wrap of the carousel.
     */
    public int list_maxnum;
    /**
     * Subtracted from the horizontal origin used for the gallery body hit test in TouchClick.
     */
    public int list_start_x;
    public int list_contents_width = 90;
    /**
     * Slide-in counter for the gallery character: update lowers it by one per frame down to 0, and
     * drawCanvas_Gallery draws the body itemDrawTick*20 pixels lower. Setting it to 20 therefore
     * starts the body 400 px down and lifts it back over 20 frames.
     */
    public int itemDrawTick;
    /**
     * While true, taps on the gallery body can no longer add strip bits beyond the first step.
     */
    public boolean bItemDraw;
    
    public Canvas_Mode()
    {
    	canvasType = 3;
    }
    
    @Override
    public boolean TouchDrag(int x, int y)
    {
        // Drags are taken as handled with no action here; screen 66 reads the drag offset directly
        // from TouchScreen.mTouchArea[0].curDrag.
        return true;
    }
    
    @Override
    public boolean TouchClick(int x, int y)
    {
    	// During the fade-in (1) or fade-out (2) taps are swallowed but still reported as handled,
    	// so nothing underneath reacts to them.
    	if(runState == 2 || runState == 1)
		{
			return true;
		}
    	if(screenId == 67)
    	{
	    	Applet.womanRoom.TouchClick(x, y);
    	}
    	else if(screenId == 66)
    	{
    		int ss_index;
    		// A non-negative clk_value means the tap hit a registered touch button, so it is not
    		// tested against the body and false is returned.
    		if(TouchScreen.clk_value >= 0)
    		{
    			return false;
    		}
    		else
            {
    			// The hit-test origin is the same anchor drawCanvas_Gallery uses for the body
    			// (lcd_cw, lcd_h, each plus the drag offset), shifted left by list_start_x, and
    			// the current zoom is passed so the areas scale with the drawing. A negative
    			// result means no area was hit.
    			ss_index = CharacterManager.SkinShipTouchArea(Applet.curGalleryChar, 
    					(Graph.lcd_cw - list_start_x) + TouchScreen.mTouchArea[0].curDrag.x, Graph.lcd_h + TouchScreen.mTouchArea[0].curDrag.y, TouchScreen.pointerX, TouchScreen.pointerY, Applet.curMagnityZoom);
    		}
    		if(ss_index >= 0)
    		{
    	    	GameCharInfo charInfo = CharacterManager.character[Applet.curGalleryChar].charInfo;
    			// The first body touch with any strip count moves curStripStep from 0 to 1. Later
    			// touches OR in bit 0x02 for the breast area when the count exceeds 1, and 0x04
    			// for the leg area when it exceeds 2. Example: count 3, step 1; a breast touch
    			// gives 3 and a leg touch then gives 7. drawCanvas_Gallery turns these bits into
    			// layer flags.
    			if(Applet.curStripStep == 0)
    			{
    				if(charInfo.GetStripCount_Game() > 0)
    				{
    					Applet.curStripStep = 1;
    				}
    			}
    			else if(Applet.curStripStep > 0 && !bItemDraw)
    			{
    				if(ss_index == CharacterManager.SS_KIND_BREAST)
    				{
	    				if(charInfo.GetStripCount_Game() > 1)
	    				{
	    					Applet.curStripStep |= 0x02; // 脱衣
	    				}
    				}
    				else if(ss_index == CharacterManager.SS_KIND_LEG)
    				{
	    				if(charInfo.GetStripCount_Game() > 2)
	    				{
	    					Applet.curStripStep |= 0x04; // 脱衣
	    				}
    				}
    			}
    			// Voice and face reactions follow the same condition that shows the hint image in
    			// drawCanvas_Gallery, so both appear or vanish together.
    			if(GameNetConnect.bander_kind != 3 && Applet.gameData[15] != 0)
    			{
	    			Applet.SetVoiceSound(CharacterManager.character
                        [Applet.curGalleryChar].m_style, 34, ss_index, 0L, 0);
    				if(ss_index == CharacterManager.SS_KIND_BREAST || ss_index == CharacterManager.SS_KIND_LEG )
    				{
    					// Breast and leg touches switch to face 2 for 20 or 30 frames, and any
    					// other area switches to face 1 for 30 frames. update counts faceChangeCnt
    					// down and restores face 0 when it reaches zero.
    					CharacterManager.ChangeFace(Applet.curGalleryChar, 2);
    					if(ss_index == CharacterManager.SS_KIND_BREAST)
    					{
    						Applet.faceChangeCnt = 20;
    					}
    					else
    					{
    						Applet.faceChangeCnt = 30;
    					}
    				}
    				else
    				{
    					CharacterManager.ChangeFace(Applet.curGalleryChar, 1);
    					Applet.faceChangeCnt = 30;
    				}
    			}
    		}
	    }
        return true;
    }

    @Override
    public boolean TouchRelease(int x, int y)
    {
        return true;
    }

    @Override
    public boolean inputProcess()
    {
        // Returns false only when no key is pending; every other path returns true.
        if (Applet.keyInput == 0)
            return false;

        // A running script takes every key, so none of the screen handlers below see input until
        // it ends.
        if (Applet.gameScript.scriptMode > 0)
        {
            Applet.gameScript.KeyProcess(Applet.keyInput);
            Applet.KeyPressReset();
            return true;
        }

        // Keys pressed during a fade are thrown away rather than queued, so a press cannot trigger
        // a second screen change mid-transition.
        if (runState == 2 ||
            runState == 1)
        {
            Applet.KeyPressReset();
            return true;
        }
        
        switch (screenId)
        {
	        // Screen 61 accepts three kinds of input: key 17 pushes screen 4, key 16 picks one of
	        // the three top boxes, and key 11 picks one of the three bottom items. In both menus
	        // the choice comes from TouchScreen.paramStore.
	        case 61:
	        	{
	        		if(Applet.KeyPressCheck(17))
					{
	        			changeNextScreenPush(4, 0, 1, 0);
					}
	        		else if(Applet.KeyPressCheck_Ctrl(16))
					{
						// A negative move_tick together with moveValue 16 drives the press
						// animation in drawCanvas_ModeSelect: at -10 the chosen box is drawn at
						// 100 - (-10 << 1) = 120 percent.
						Applet.move_tick = -10;
						Applet.moveValue = 16;
	        			menuSelect = TouchScreen.paramStore;
	        			switch(menuSelect)
	        			{
	        			case 0:
			        		Applet.playMode = 0;
			        		changeNextScreenPush(62, 0, 1, 0);
	        				break;
	        			case 1:
		        			// While game index 22 is zero, boxes 1 and 2 divert to screen 40 with
		        			// code 23 instead of opening their mode. Box 2 also needs index 23 to
		        			// be non-zero or index 1 to have reached MODE_PAGE_STAGE_MAXNUM[1];
		        			// otherwise it diverts with code 24.
		        			if(Applet.GetCDataIndex_Game(22) == 0)
		        			{
		        				changeNextScreenDirect(40, 1, 0, 23);
		        			}
			        		else
			        		{
			        			Applet.playMode = 1;
				        		changeNextScreenPush(63, 0, 1, 0);
			        		}
	        				break;
	        			case 2:
		        			if(Applet.GetCDataIndex_Game(22) == 0)
		        			{
		        				changeNextScreenDirect(40, 1, 0, 23);
		        			}
		        			else if(Applet.GetCDataIndex_Game(23) == 0
		        					&& Applet.GetCDataIndex_Game(1) < CharacterManager.MODE_PAGE_STAGE_MAXNUM[1])
		        			{
		        				changeNextScreenDirect(40, 1, 0, 24);
		        			}
			        		else
			        		{
								Applet.playMode = 2;
								changeNextScreenPush(64, 0, 1, 0);
			        		}
	        				break;
	        			}
					}
	        		else if(Applet.KeyPressCheck(11))
					{
						Applet.move_tick = -10;
						Applet.moveValue = 11;
	        			menuSelect_2 = TouchScreen.paramStore;
						switch(menuSelect_2)
	        			{
	        			case 0:
	        				changeNextScreenPush(67, 1, 0, 0);
	        				break;
	        			case 1:
	        				changeNextScreenDirect(11, 1, 0, 0);
	        				break;
	        			case 2:
	        				changeNextScreenDirect(6, 1, 0, 0);
	        				break;
	        			}
					}
	        	}
	        	break;
	        
	        // Screens 62 and 63 share a paged list. Stored progress (index playMode) is the first
	        // entry not yet cleared, and entries are grouped MODE_PAGE_STAGE_MAXNUM[playMode] to a
	        // page.
	        case 62:
	        case 63:
	        	{
	        		if(Applet.KeyPressCheck(17))
	        		{
	        			changeNextScreenPush(61, 0, 1, 0);
	        		}
	        		else if(Applet.KeyPressCheck(14))
	        		{
	        			// Stepping back one page puts the cursor on the progress slot if that page
	        			// holds the progress entry, and on slot 0 otherwise. Example: 6 per page,
	        			// progress 14, moving from page 3 to page 2 sets menuSelect to 14 % 6 = 2.
	        			if(menuSelect_2 > 0)
	        			{
	        				menuSelect_2--;
	        				if(menuSelect_2 == Applet.GetCDataIndex_Game(Applet.playMode+0) / CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode])
	        				{
	        					menuSelect =  Applet.GetCDataIndex_Game(Applet.playMode+0) % CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
	        				}
	        				else
	        				{
	        					menuSelect = 0;
	        				}
	        			}
	        			Applet.ChangeMoveTick(-5, 14);
	        		}
	        		else if(Applet.KeyPressCheck(15))
	        		{
	        			// The last reachable page is progress / perPage, capped at
	        			// MODE_STEP_KIND_MAXNUM-1. Example: progress 14, 6 per page and 2 kinds
	        			// give 14 / 6 = 2, capped to 1. Reaching that page puts the cursor on the
	        			// progress slot.
	        			int ents = Applet.GetCDataIndex_Game(Applet.playMode+0);
	        			byte val = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
	        			int pageMax = ents / val;
	        			if(pageMax > CharacterManager.MODE_STEP_KIND_MAXNUM[Applet.playMode]-1)
	        			{
	        				pageMax = CharacterManager.MODE_STEP_KIND_MAXNUM[Applet.playMode]-1;
	        			}
	        			if(menuSelect_2 < pageMax)
	        			{
	        				menuSelect_2++;
	        				if(menuSelect_2 == pageMax)
	        				{
	        					menuSelect =  ents % val;
	        				}
	        				else
	        				{
	        					menuSelect = 0;
	        				}
	        			}
	        			Applet.ChangeMoveTick(-5, 15);
	        		}
	        		else if(Applet.KeyPressCheck(16))
	        		{
	        			byte val = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
	        			// Selecting exactly the progress entry starts it (screen 65 from 62,
	        			// screen 60 from 63). An earlier entry on 62 stores its index and resets
	        			// store_value for the replay script that screen 70 runs. On 63 an earlier
	        			// entry only snaps the cursor back to progress. Entries past progress do
	        			// nothing except the press animation.
	        			int toSel = menuSelect_2 * val + menuSelect;
	        			byte max = Applet.GetCDataIndex_Game(Applet.playMode+0);
	        			if(toSel == max)
	        			{
	        				if(screenId == 62)
		        			{
		        				changeNextScreenPush(65, 0, 1, 0);
		        			}
		        			else
		        			{
		        				changeNextScreenPush(60, 0, 1, 0);
		        			}
	        			}
	        			else if(max > toSel)
	        			{
		        			if(screenId == 62)
		        			{
		        				Applet.store_menuSelect = toSel;
		        				Applet.store_value = 0;
			        			changeNextScreenDirect(40, 1, 0, 14);
		        			}
		        			else if(max < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
		        			{
			        			menuSelect_2 = Applet.GetCDataIndex_Game(Applet.playMode+0) / val;
			        			menuSelect =  Applet.GetCDataIndex_Game(Applet.playMode+0) % val;
		        			}	        					
	        			}
	        			Applet.ChangeMoveTick(-5, 16, 0, false);
	        		}
	        		else if(Applet.KeyPressCheck(11))
	        		{
	        			byte val = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
	        			byte max = Applet.GetCDataIndex_Game(Applet.playMode+0);
	        			// A tapped slot is accepted only if its absolute index (page * perPage +
	        			// slot) does not pass stored progress, so locked entries cannot be
	        			// highlighted by touch.
	        			int toSel = menuSelect_2 * val + TouchScreen.paramStore;
	        			if(toSel <= max)
	        			{
		        			if(toSel != menuSelect)
		        			{
		        				menuSelect = TouchScreen.paramStore;
		        			}
		        			Applet.ChangeMoveTick(-5, 11);
	        			}
	        		}
	        	}
	        	break;
	        	
	        // Screen 64 compares the carousel category with game index 2, the category currently
	        // in play. For that category, the episode screen 60 is reached only if index 23 is set
	        // or galleryCat is below index 1 / MODE_PAGE_STAGE_MAXNUM[1]; otherwise it diverts to
	        // screen 40 with code 24. Earlier categories open the gallery (66), and later ones
	        // ignore the key.
	        case 64:
	        	{
	        		if(Applet.KeyPressCheck(17))
	        		{
	        			changeNextScreenPush(61, 0, 1, 0);
	        		}
	        		else if(Applet.KeyPressCheck(16))
	        		{
	        			byte ents = Applet.GetCDataIndex_Game(2);
	        			byte selectable = Applet.GetCDataIndex_Game(1);
	        			int page = selectable / CharacterManager.MODE_PAGE_STAGE_MAXNUM[1];
	        			if(Applet.galleryCat == ents) // 普通に選べるページ
	        			{
	        				if(Applet.GetCDataIndex_Game(23) > 0)
	        				{
	        					changeNextScreenPush(60, 0, 1, 0);
	        				}
	        				else if(Applet.galleryCat >= page)
	        				{
	        					changeNextScreenDirect(40, 1, 0, 24);
	        				}
	        				else
	        				{
	        					changeNextScreenPush(60, 0, 1, 0);
	        				}
	        			}
	        			else if(Applet.galleryCat < ents)
	        			{
	        				changeNextScreenPush(66, 0, 1, 0);
	        			}
	        			Applet.ChangeMoveTick(-5, 16, 0, false);
	        		}
	        	}
	        	break;

	        case 65:
	        	{
	        		if(Applet.KeyPressCheck(17))
	        		{
	        			changeNextScreenPush(62, 0, 1, 0);
	        		}
	        		else if(Applet.KeyPressCheck(16))
	        		{
	        			changeNextScreenPush(60, 0, 1, 0);
	        		}
	        	}
	        	break;
	        	
	        case 66:
	        	{
	        		if(Applet.KeyPressCheck(17))
	        		{
	        			changeNextScreenPush(64, 0, 1, 0);
	        		}
	        		else if(Applet.KeyPressCheck(10))
	        		{
		        		// Key 10 resets the gallery view: strip bits cleared, item hidden, body
		        		// slides in again from 400 px below, and motion 0 is restarted.
		        		Applet.curStripStep = 0;
	        			bItemDraw = false;
	        			itemDrawTick = 20;
	    				Sound.SetEf(2, 0);
            			CharacterManager.ChangeMotion(Applet.curGalleryChar, 0, 0);
	        		}
	        		else if(Applet.KeyPressCheck(11))
	        		{
	        		}
	        		else if(Applet.KeyPressCheck(12) || Applet.KeyPressCheck(13))
	        		{
	        			// Keys 12 and 13 step the zoom by 5 within 100..200 percent. The early
	        			// return below skips KeyPressReset, so a held key keeps zooming every
	        			// frame and drawCanvas_Gallery can still see it to enlarge the matching
	        			// button.
	        			GameCharInfo charInfo = CharacterManager.character[Applet.curGalleryChar].charInfo;
	        			if(Applet.KeyPressCheck(12))
	        			{	        				
	        				Applet.curMagnityZoom += 5;
	        				if(Applet.curMagnityZoom > 100+100)
	        				{
	        					Applet.curMagnityZoom = 100+100;
	        				}
	        			}
	        			else
	        			{
	        				Applet.curMagnityZoom -= 5;
	        				if(Applet.curMagnityZoom < 100)
	        				{
	        					Applet.curMagnityZoom = 100;
	        				}
	        			}
        				// The drag limits grow with the zoom: horizontal ±(zoom-100)*lcd_w/200,
        				// but never below 150, and vertical 0..(zoom-100)*lcd_h/100. Example: zoom
        				// 200 on a 640-wide screen gives ±320; at zoom 100 the width becomes the
        				// floor of 150 and the vertical range is 0..0.
        				int x = (Applet.curMagnityZoom-100) * Graph.lcd_w / 200;
        				int y = (Applet.curMagnityZoom-100) * Graph.lcd_h / 100;
        				x = x<150 ? 150 : x;
        				TouchScreen.mTouchArea[0].minmax_width.x = -x;
        				TouchScreen.mTouchArea[0].minmax_width.y = x;
        				TouchScreen.mTouchArea[0].minmax_height.x = 0;
        				TouchScreen.mTouchArea[0].minmax_height.y = y;
        				// キー入力は保持したまま戻る
        				return true;
	        		}
	        	}
	        	break;
	        	
	        case 67:
	        	{
	        		Applet.womanRoom.InputProcess(Applet.keyInput);
	        	}
	        	break;
	        	
	        case 69:
	    		{
	    			// Input is ignored for the first 10 ticks so that a press carried over from
	    			// the previous screen cannot skip it. After that any key bumps game index 10,
	    			// saves and moves to screen 50 under an effect.
	    			if(tick > 10)
	    			{
	            		Applet.bSpeechVsPrepare = 0;
	    				Applet.SetCDataIndex_Game(10, Applet.GetCDataIndex_Game(10)+1);
	    				Applet.SaveFile(2, 0, 0);
	    				changeNextScreenDirect(50, 0, 1, 0);
			        	Applet.AddEffectList(0, 0, 0, 1, -16777216, 0);
	    				Sound.SetEf(0, 0);
	    			}
	        	}
	        	break;
		}
		
		// Clearing the keys after handling means one press acts once; only the zoom branch above
		// skips this.
		Applet.KeyPressReset();
		return true;
	}

    @Override
    public boolean handleEvent(int type)
    {
        return true;
    }

	@Override
	public void update() 
	{
		// Both counters advance even while a script runs, so fade timing keeps going during
		// scripts.
		tick++;
		runState_tick++;
		
		// While a script is active, nothing below runs: no fade completion, no per-screen
		// animation and no itemChangeTime count.
		if(UpdateScript())
		{
			return;
		}
		itemChangeTime++;
		// In the fade-out state, the frame after the overlay reaches its end hands over to the
		// queued screen through Applet.updateChangeScreen.
		if(runState == 2)
		{
			if(runState_tick > pageFadeTick)
			{
				Applet.updateChangeScreen();
				return;
			}
		}
		else if(runState == 1)
		{
			// When the fade-in completes, input is enabled (runState 0) and the touch areas for
			// Applet.curScreenId are installed.
			if(runState_tick > pageFadeTick)
			{
				runState = 0;
		    	TouchScreen.SetScreen(Applet.curScreenId, 0, 0);
			}
        	else if(runState_tick == pageFadeTick)
        	{
        		// Checked on the single frame where the fade-in reaches pageFadeTick, so the
        		// refill happens once per visit: a hero with money at or below 0 is reset to
        		// 10000, saved, and screen 41 is pushed with code 5.
        		if (screenId == 61)
        		{
            		if(CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo.GetMoneyCount_Game() <= 0L)
            		{
            			CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo.SetMoneyCount_Game(10000L);
            			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
    	        		changeNextScreenPush(41, 1, 0, 5);
            		}
        		}
        	}
		}
    	
		stateStep_tick++;
		
		switch(screenId)
		{
			// Screen 66 advances the view counter that limits the hint image to its first 50
			// frames, ends a timed face, and runs the slide-in.
			case 66:
				{
					Applet.charViewState_tick++;
					if(Applet.faceChangeCnt > 0)
					{
						Applet.faceChangeCnt--;
						if(Applet.faceChangeCnt == 0)
						{
							CharacterManager.ChangeFace(Applet.curGalleryChar, 0);
						}
					}
					if(itemDrawTick > 0)
					{
						itemDrawTick--;
					}
				}
	        	break;
	        	
			case 64:
				{
					// A pending category is applied at most once: the strip step is reset and the
					// character data for the new category is reloaded.
					if(nextGallery >= 0)
					{
						Applet.galleryCat = nextGallery;
						nextGallery = -1;
						Applet.curStripStep = 0;
						LoadGalleryCharacterResource(CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat]);
		    			Sound.SetEf(0, 0);
					}
	            	if(TouchScreen.bTouch)
	            	{
		                // A drag wider than 120 px moves the carousel one step, wrapping within
		                // 0..8. Example: dragging right from 0 gives (0 + 9 - 1) % 9 = 8, and
		                // dragging left from 8 gives (8 + 1) % 9 = 0. Setting bTouch to false and
		                // resetting the vector stop the same drag from firing again.
		                if(cons.ABS(TouchScreen.mTouchArea[0].curDrag.x) > 120)
		                {
		                	TouchScreen.mTouchArea[0].initVector();
		                    TouchScreen.bTouch = false;
		                    int val = Applet.galleryCat;
		                    if(TouchScreen.mTouchArea[0].curDrag.x > 0)
		                    {
		                    	val += 9;
		                    	val = (val - 1) % 9;
		    	     			Applet.ChangeMoveTick(-5, 15);
		                    }
		                    else
		                    {
		                    	val = (val + 1) % 9;
		    	     			Applet.ChangeMoveTick(-5, 14);
		                    }
		                    Applet.galleryCat = val;
							Applet.curStripStep = 0;
							LoadGalleryCharacterResource(CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat]);
		                }
	            	}
	            	else
	            	{
	            		// After release the offset halves each frame until it is zero, for example
	            		// 100, 50, 25, 12, 6, 3, 1, 0. Java integer division rounds toward zero,
	            		// so negative offsets settle too.
	            		if(TouchScreen.mTouchArea[0].curDrag.x != 0)
	            		{
		            		TouchScreen.mTouchArea[0].curDrag.x /= 2;
		            		TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
	            		}
            		}
            		
					Applet.charViewState_tick++;
					if(Applet.faceChangeCnt > 0)
					{
						Applet.faceChangeCnt--;
						if(Applet.faceChangeCnt == 0)
						{
							// Here the face is reset on the carousel's character from VsCharacter
							// rather than on curGalleryChar.
							CharacterManager.ChangeFace(CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat], 0);
						}
					}
					if(itemDrawTick > 0)
					{
						itemDrawTick--;
					}
				}
				break;
				
			case 67:
	        	// A positive result from the room's Update pops back to the previous screen,
	        	// unless a fade-out is already under way.
	        	if(Applet.womanRoom.Update() > 0)
	        	{
	        		if(runState != 2)
	        		{
	        			Applet.postScreenBack();
		    			Sound.SetEf(2, 0);
	        		}
	        	}
				break;
		}
	}
	
	@Override
	public void paint(CanvasData d) 
	{
    	// Every screen except 67 starts from a copy of the frame buffer; the room screen paints
    	// all of its own content.
    	if(d.id != 67)
    	{
    		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
    	}

    	switch(d.id)
    	{
	        case 60:
	        drawCanvas_StoryModeScript();
	        	break;

	        case 61:
	        drawCanvas_ModeSelect();
	        	break;
	        	
	        case 62:
	        case 63:
	        drawCanvas_StoryExMode(d.id);
	        	break;

	        case 64:
	        drawCanvas_WomanMode();
	        	break;

	        case 65:
	        drawCanvas_EpisodeIntro();
	        	break;
	        	
	        case 66:
	        drawCanvas_Gallery();
	        	break;

	        case 67:
	        Applet.womanRoom.Paint();
	        	break;
	        	
    	}
		
		// The script layer is drawn over the screen content and under the fade overlay.
		if(Applet.gameScript.scriptMode > 0)
		{
        	Applet.gameScript.Draw();
		}

		// The overlay's alpha moves in steps of ALPHA_MAX / pageFadeTick, rounded down. In the
		// fade-in it falls from ALPHA_MAX toward zero; in the fade-out it rises from zero. Because
		// of the rounding, the last frame may stop slightly short of the end value. The
		// pageFadeTick > 0 guard prevents a division by zero.
		if(pageFadeTick > 0)
		{
			if(runState_tick <= pageFadeTick)
			{
				if(runState == 1)
				{
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - ((Graph.ALPHA_MAX / pageFadeTick) * runState_tick), -16777216L);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
				else if(runState == 2)
				{
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, -16777216L);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
		}
	}
	
	@Override
	public void changeRunState(int newState)
    {
    	// Resetting the tick here is what makes both fades and the frame-exact check in update
    	// count from the moment of the state change.
    	runState = newState;
    	runState_tick = 0;
    }

	@Override
	public boolean screenChange(int screenId, int flag, int flag2)
	{
		// Id 10000 falls to the default branch of freeResource, so only the temporary images are
		// released.
		if(screenId == 10000)
		{
			freeResource(screenId, 0);
		}
		// The common resets come first so the switch below can override them, for example
		// menuSelect = -1 on screen 61.
		this.screenId = screenId;
   		changeRunState(1);
    	changeStateStep(0, 0);
    	menuSelect = 0;
    	itemChangeTime = 0;
    	boolean bLoad = true;
    	
    	switch(screenId)
    	{
		case 60:
			{
	    		// Entering screen 60 pulls the script phase at index playMode+5 back to 1 if it
	    		// went past 1, and saves, for each of the three modes. SetModeScript then starts
	    		// from that phase.
	    		int val = Applet.playMode+5;
				if(Applet.playMode == 0)
				{
	        		if(Applet.GetCDataIndex_Game(val) > 1)
	        		{
        				Applet.SetCDataIndex_Game(val, 1); // ひとつ前に戻す
		        		Applet.SaveFile(2, 0, 0);
	        		}
				}
				else if(Applet.playMode == 1)
				{
					if(Applet.GetCDataIndex_Game(val) > 1)
	        		{
        				Applet.SetCDataIndex_Game(val, 1); // ひとつ前に戻す
		        		Applet.SaveFile(2, 0, 0);
	        		}
				}
				else if(Applet.playMode == 2)
				{
	        		if(Applet.GetCDataIndex_Game(val) > 1)
	        		{
        				Applet.SetCDataIndex_Game(val, 1); // ひとつ前に戻す
		        		Applet.SaveFile(2, 0, 0);
	        		}
				}
				SetModeScript();
			}
			break;

	    case 61:
			menuSelect = -1;
			break;
        	
        case 62:
        case 63:
        	{
    			// The cursor starts on the progress entry, capped at the last valid entry.
    			// Example: MODE_ENTRY_MAXNUM 12, 6 per page and progress 12 give entry 11, which
    			// is page 1, slot 5.
    			int val = Applet.GetCDataIndex_Game(Applet.playMode+0);
    			byte max = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
    			if(val > CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1)
    			{
    				val = CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1;
    			}
    			menuSelect_2 = val / max;
    			menuSelect =  val % max;
        	}
        	break;
        	
        case 64:
        	{
				// The carousel opens on the category in play (index 2), clamped to 8 because there
				// are nine categories (0..8). The drag range is ±150.
				byte val = Applet.GetCDataIndex_Game(2);
				if(val > 8)
				{
					val = 8;
				}
				Applet.galleryCat = val;
				list_maxnum = 9;
				itemDrawTick = 0;
				TouchScreen.mTouchArea[0].minmax_width.x = -150;
				TouchScreen.mTouchArea[0].minmax_width.y = 150;
				Applet.charViewState_tick = 0;
				Applet.faceChangeCnt = 0;				
				nextGallery = -1;
     			Applet.ChangeMoveTick(-5, 15);
    			Applet.SetVoiceSound(CharacterManager.character[CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat]].m_style, 38, 0, 0L, 0);
        	}
        	break;
        	
        case 66:
        	{
				// A fresh gallery visit resets the zoom to 100 and the vertical drag range to
				// 0..0, so vertical panning only becomes possible after zooming in.
				itemDrawTick = 0;
				TouchScreen.mTouchArea[0].minmax_width.x = -150;
				TouchScreen.mTouchArea[0].minmax_width.y = 150;
				TouchScreen.mTouchArea[0].minmax_height.x = 0;
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				Applet.charViewState_tick = 0;
				Applet.faceChangeCnt = 0;
				Applet.curMagnityZoom = 100;
				nextGallery = -1;
     			Applet.ChangeMoveTick(-5, 15);
     			// 開始時のボイス
     			Applet.SetVoiceSound(CharacterManager.character[Applet.curGalleryChar].m_style, 38, 0, 0L, 0);
        	}
        	break;
	        	
        case 67:
        	{
        		Applet.womanRoom.Start();
        	}
        	break;

        case 68:
        	{
        		Applet.gameScript.Set(10, 0, 0, 0);
        	}
        	break;

        case 69:
        {
			byte val = Applet.GetCDataIndex_Game(Applet.playMode+0);
			Applet.galleryCat = CharacterManager.VsCharacter[Applet.playMode][val];
			Sound.SetEf(30, 1);
        }
        break;

        case 70:
        	Applet.bSpeechVsPrepare = 0;
        	// Screen 70 plays script kind 3 for store_value 0 and 1. UpdateScript raises
        	// store_value after each run and returns to screen 62 once it passes 1.
        	if(Applet.store_value <= 1)
        	{
        		Applet.gamePlaceBack = CharacterManager.VsPlace[0][Applet.store_menuSelect];
        		Applet.gameScript.Set(3, Applet.playMode, Applet.store_menuSelect, Applet.store_value);
        	}
        	else
        	{
        		changeNextScreenPush(62, 0, 1, 0);
        	}
        	break;
    	}
    	// Resources are loaded only when flag is positive, and flag2 is passed on to loadResource
    	// as its flag; otherwise bLoad stays true.
    	if(flag > 0)
    	{
    		bLoad = loadResource(screenId, flag2);
    	}
     	
    	return bLoad;
	}
	
	@Override
	public boolean freeResource(int id, int flag)
	{
		// Screens 62 to 66 also drop all character data, since each of them loads characters when
		// it opens; the room screen frees through its own object.
		switch(id)
		{
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
	    		Applet.TempImageFreeAll();
	        	CharacterManager.FreeDataAllCharacter();
	        	break;
	        	
	        case 67:
	        	Applet.womanRoom.Free();
	        	break;
	        	
	        default:
	        	{
		    		Applet.TempImageFreeAll();
	        	}	        	
	        	break;
        }
    	// System.gc only asks the JVM to collect and may return before anything is reclaimed.
    	System.gc();
    	
    	return true;
	}
	
	@Override
	public boolean loadResource(int id, int flag)
	{
		// IDから判断
	    switch (id)
		{
	        case 60:
	        case 70:
		        {
		        	Applet.MakeBackImage(0, 0, 0);
			    }
				break;
	        	
	        case 61:
		        {
		        	Applet.MakeBackImage(3, 0, 0);
		        	Applet.imgTemp[0] = ClbLoader.CreateImage(404, 15, 0);
		        	Applet.imgTemp[1] = ClbLoader.CreateImage(802, 0, 0);
		        	Applet.imgTemp[6] = ClbLoader.CreateImage(601, 0, 0);
		        	Applet.imgTemp[7] = ClbLoader.CreateImage(804, 15, 0);
			    }
				break;
	        	
	        case 62:
	        case 63:
		        {
		        	// Screen 62 shows the default hero and 63 shows the opponent of the progress
		        	// entry (capped at the last one); both restart motion 0 and clear draw_state.
		        	Applet.MakeBackImage(4, id, 0);
		        	
		        	Applet.imgTemp[0] = ClbLoader.CreateImage(406, 0, 0);
		        	Applet.imgTemp[1] = ClbLoader.CreateImage(409, 15, 0);
		        	Applet.imgTemp[3] = ClbLoader.CreateImage(407, 0, 0); // 枠
		        	Applet.imgTemp[4] = ClbLoader.CreateImage(207, 0, 0); // 番号
		        	Applet.imgTemp[5] = ClbLoader.CreateImage(408, 0, 0); // clear
		        	if(id == 62)
		        	{
		        		Applet.imgTemp[2] = ClbLoader.CreateImage(410, 0, 0);
		        		Applet.imgTemp[6] = ClbLoader.CreateImage(613, 0, 0); // タイトルチップ
		        	}
		        	else
		        	{
		        		Applet.imgTemp[2] = ClbLoader.CreateImage(411, 0, 0);
		        		Applet.imgTemp[6] = ClbLoader.CreateImage(618, 65535, 0); // タイトルチップ
		        	}
		        	Applet.imgTemp[10] = ClbLoader.CreateImage(1004, 0, 0);
		        	Applet.imgTemp[11] = ClbLoader.CreateImage(1011, 0, 0);
		        	if(id == 62)
		        	{
			        	CharacterManager.ChangeMotion(CharacterManager.defaultHeroIndex, 0, 0);
			        	CharacterManager.GetGameCharByIndex(CharacterManager.defaultHeroIndex).draw_state = 0;
		        	}
		        	else
		        	{
		        		int val = Applet.GetCDataIndex_Game(Applet.playMode+0);
		        		if(val > CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1)
		        		{
		        			val = CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1;
		        		}
			        	CharacterManager.ChangeMotion(CharacterManager.VsCharacter[Applet.playMode][val], 0, 0);
			        	CharacterManager.GetGameCharByIndex(CharacterManager.VsCharacter[Applet.playMode][val]).draw_state = 0;
		        	}
		        }
		        break;

	        case 64:
		        {
		        	Applet.MakeBackImage(6, 0, 0);
		        	Applet.imgTemp[0] = ClbLoader.CreateImage(5000, 65535, 0);
		        	Applet.imgTemp[1] = ClbLoader.CreateImage(801, 255, 0);
		        	Applet.imgTemp[2] = ClbLoader.CreateImage(424, 0, 0);
		        	Applet.imgTemp[3] = ClbLoader.CreateImage(425, 0, 0);
		        	Applet.imgTemp[5] = ClbLoader.CreateImage(1004, 0, 0);
		        	Applet.imgTemp[6] = ClbLoader.CreateImage(1012, 0, 0);
		        	// Passing no image slot here loads only character data; the carousel draws
		        	// from the slots filled above.
		        	LoadGalleryCharacterResource(CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat]);
		        }
		        break;

	        case 65:
		        {
		        	Applet.MakeBackImage(8, 0, 0);
		        	Applet.imgTemp[0] = ClbLoader.CreateImage(210, 0, 0);
		        	int val = Applet.GetCDataIndex_Game(Applet.playMode+0);
		        	if(val > CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1)
		        	{
		        		val = CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1;
		        	}
		        	CharacterManager.ChangeMotion(CharacterManager.VsCharacter[Applet.playMode][val], 0, 0);
		        	CharacterManager.GetGameCharByIndex(CharacterManager.VsCharacter[Applet.playMode][val]).draw_state = 0;
		        }
		        break;
		        
	        case 66:
		        {
		        	Applet.MakeBackImage(6, 0, 0);
		        	Applet.imgTemp[1] = ClbLoader.CreateImage(1013, 0, 0);
		        	Applet.imgTemp[2] = ClbLoader.CreateImage(1014, 15, 0);
		        	Applet.imgTemp[3] = ClbLoader.CreateImage(619, 0, 0);
		        	Applet.imgTemp[4] = ClbLoader.CreateImage(1007, 15, 0);
		        	// The gallery character's image goes into slot 10, the background that
		        	// drawCanvas_Gallery draws first.
		        	LoadGalleryCharacterResource(Applet.curGalleryChar, 10);
		        }
		        break;

	        case 69:
		        {
		        	Applet.MakeBackImage(9, 0, 0);
		        	Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(10000);
		        	LoadGalleryCharacterResource(CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat], 15);
		        }
		        break;
        }
    	System.gc();
	    return true;
	}

	public boolean LoadGalleryCharacterResource(int charId)
	{
		return LoadGalleryCharacterResource(charId, -1);
	}

	public boolean LoadGalleryCharacterResource(int charId, int imgIndex)
	{
		// Ids outside 0..9 are rejected before anything is freed, so a bad id leaves the loaded
		// characters in place.
		if(charId < 0)
		{
			return false;
		}
		if(charId > 9)
		{
			return false;
		}
		// All character data is freed first. Prepare runs only when charId is the opponent of the
		// current progress entry and that entry is in range; other characters get motion and
		// draw_state without it.
		CharacterManager.FreeDataAllCharacter();
		int entry = Applet.GetCDataIndex_Game(Applet.playMode+0);
		if(entry < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]
				&& CharacterManager.VsCharacter[Applet.playMode][entry] == charId)
		{
			CharacterManager.Prepare(charId, Applet.playMode, entry, 0);
		}
		CharacterManager.ChangeMotion(charId, 0, 0);
		CharacterManager.GetGameCharByIndex(charId).draw_state = 0;
		Applet.curGalleryChar = charId;
		// A non-negative slot has its old image freed before being replaced; -1 skips this step.
		if(imgIndex >= 0)
		{
			Applet.TempImageFree(imgIndex);
			Applet.imgTemp[imgIndex] = ClbLoader.CreateImage(1813, 0, 0);
		}
		return true;
	}

	public void changeMenuItem(int newSelect)
	{
		// Plays the selection sound, saves the old cursor and restarts itemChangeTime, so the
		// change can be timed from zero.
		Sound.SetEf(0, 0);
		menuSelect_before = menuSelect;
		menuSelect = newSelect;
		itemChangeTime = 0;
	}
	
    void changeStateStep(int step, int stepTick)
    {
    	stateStep = step;
    	stateStep_tick = stepTick;
    }
    
    void changeNextScreenPush (int nextScreenId, int closeFlag, int pageFade, int closeTime)
    {
        // The push and direct variants differ only in the Applet call: postScreenPush versus
        // postScreenChange. Each plays effect 11 when key 17 is held and effect 1 otherwise, then
        // clears TouchScreen.bClrBtn.
        if (Applet.KeyPressCheck(17))
            Sound.SetEf(11, 0);
        else
            Sound.SetEf(1, 0);
        
		Applet.postScreenPush(nextScreenId, closeFlag, pageFade, closeTime);
		TouchScreen.bClrBtn = 0;
    }
    
    void changeNextScreenDirect (int nextScreenId, int closeFlag, int pageFade, int closeTime)
    {
    	// Transitions to screens 40 and 41 play no sound from this method.
    	if(nextScreenId != 40 && nextScreenId != 41)
    	{
	        if (Applet.KeyPressCheck(17))
	            Sound.SetEf(11, 0);
	        else
	            Sound.SetEf(1, 0);
    	}
		Applet.postScreenChange(nextScreenId, closeFlag, pageFade, closeTime);
		TouchScreen.bClrBtn = 0;
    }
    
    boolean SetModeScript()
    {
        // Chooses the episode script from playMode and its phase at index playMode+5. Returns true
        // for mode 0 with phase 0 or 1, and for mode 1 with phase 1; mode 1 phase 0 and mode 2
        // start a script but return false, and any other case starts nothing.
        if(Applet.playMode == 0)
        {
        	byte mode = Applet.GetCDataIndex_Game(Applet.playMode + 5);
        	if(mode == 0 || mode == 1)
        	{
	        	byte val = Applet.GetCDataIndex_Game(Applet.playMode + 0);
	        	byte heroId = CharacterManager.VsCharacter[Applet.playMode][val];
			 	// Phase 0 prepares the opponent before making it the enemy; phase 1 reuses the
			 	// loaded data and only clears bSpeechVsPrepare.
			 	if(Applet.GetCDataIndex_Game(Applet.playMode + 5) == 0)
			 	{
	        		CharacterManager.Prepare(heroId, Applet.playMode, val, Applet.GetCDataIndex_Game(Applet.playMode + 5));
	        		CharacterManager.SetEnemy(heroId);
			 	}
			 	else
			 	{
			 		CharacterManager.SetEnemy(heroId);
	                	Applet.bSpeechVsPrepare = 0;
			 	}

    			Applet.gamePlaceBack = CharacterManager.VsPlace[Applet.playMode][val];
            	Applet.gameScript.Set(0, val, Applet.GetCDataIndex_Game(Applet.playMode + 5), Applet.GetCDataIndex_Game(Applet.playMode + 10));
            	return true;
        	}
        }
        else if(Applet.playMode == 1)
        {
        	byte mode = Applet.GetCDataIndex_Game(Applet.playMode + 5);
        	if(mode == 0)
        	{
	        	byte val = Applet.GetCDataIndex_Game(Applet.playMode + 0);
	        	byte heroId = CharacterManager.VsCharacter[Applet.playMode][val];
	        	CharacterManager.Prepare(heroId, Applet.playMode, val, Applet.GetCDataIndex_Game(Applet.playMode + 5));
	        	CharacterManager.SetEnemy(heroId);
	    		// Mode 1 picks the backdrop from VsPlace indexed by the character id, while mode 0
	    		// indexes it by the entry number.
	    		Applet.gamePlaceBack = CharacterManager.VsPlace[Applet.playMode][heroId];
            	Applet.gameScript.Set(1, val, Applet.GetCDataIndex_Game(Applet.playMode + 5), Applet.GetCDataIndex_Game(Applet.playMode + 10));
        	}
        	else if(mode == 1)
        	{
	        	byte val = Applet.GetCDataIndex_Game(Applet.playMode + 0);
	        	byte heroId = CharacterManager.VsCharacter[Applet.playMode][val];
	        	// In mode 1, phase 1 plays a script only for the last slot of a page. For any
	        	// other slot it advances the entry at once, resets phase and counter, levels up
	        	// the hero, saves, and goes to screen 63, or to 41 with code 22 after the last
	        	// entry. Example: with 3 per page, entries 2 and 5 play, while 0, 1, 3 and 4 skip
	        	// ahead.
	        	if(val % CharacterManager.MODE_PAGE_STAGE_MAXNUM[1] == CharacterManager.MODE_PAGE_STAGE_MAXNUM[1]-1)
	        	{
    	        	CharacterManager.SetEnemy(heroId);
    				Applet.bSpeechVsPrepare = 0;
		    		Applet.gamePlaceBack = CharacterManager.VsPlace[Applet.playMode][heroId];
                	Applet.gameScript.Set(1, val, Applet.GetCDataIndex_Game(Applet.playMode + 5), Applet.GetCDataIndex_Game(Applet.playMode + 10));
	        	}
	        	else
	        	{
	        		int ind = val + 1;
	        		Applet.SetCDataIndex_Game(Applet.playMode + 0, ind);
	        		Applet.SetCDataIndex_Game(Applet.playMode + 5, 0);
	        		Applet.SetCDataIndex_Game(Applet.playMode + 10, 0);
	        		CharacterManager.defaultHeroData.m_Level++;
	        		Applet.SaveFile(2, 0, 0);
	    			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	        		if(ind < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
        			{
		                changeNextScreenPush(63, 0, 1, 0);
        			}
        			else
        			{
        				changeNextScreenDirect(41, 1, 0, 22);
        			}
	        	}
	        	return true;
        	}
        }
        else if(Applet.playMode == 2)
        {
			byte val = Applet.GetCDataIndex_Game(Applet.playMode + 0);
			byte heroId = CharacterManager.VsCharacter[Applet.playMode][val];
	    	if(Applet.GetCDataIndex_Game(Applet.playMode + 5) == 0)
            {
            	CharacterManager.Prepare(heroId, Applet.playMode, val, Applet.GetCDataIndex_Game(Applet.playMode + 5));
	        	CharacterManager.SetEnemy(heroId);
            }
            else
            {
	            CharacterManager.SetEnemy(heroId);
				Applet.bSpeechVsPrepare = 0;
            }
	    	// Mode 2 picks a random backdrop with ClbUtil.Rand(10) and passes the opponent's strip
	    	// count to the script instead of the counter at index playMode+10.
	    	Applet.gamePlaceBack = ClbUtil.Rand(10);

	            Applet.gameScript.Set(2, val, CharacterManager.character[heroId].charInfo.GetStripCount_Game(), Applet.GetCDataIndex_Game(Applet.playMode + 5));
        }
        return false;
    }

    boolean UpdateScript()
    {
    	// Returns true the whole time a script is active, which stops update early; the completion
    	// branch runs only when Run returns a positive value.
    	if(Applet.gameScript.scriptMode > 0)
    	{
    		if(Applet.gameScript.Run() > 0)
    		{
    			if(screenId == 60)
    			{
    	    		// The completion depends on the phase. Phase 0 adds one to the counter at
    	    		// index playMode+10, saves and goes to screen 50 under an effect. Phase 1
    	    		// closes the episode.
    	    		byte scriptMd = Applet.GetCDataIndex_Game(Applet.playMode+5);
    	    		switch(scriptMd)
    	    		{
    	    		case 0:
	    				Applet.bSpeechVsPrepare = 0;
	        			Applet.SetCDataIndex_Game(Applet.playMode+10, Applet.GetCDataIndex_Game(Applet.playMode+10)+1);
						Applet.SaveFile(2, 0, 0);
		        		changeNextScreenDirect(50, 0, 1, 0);
			        	Applet.AddEffectList(0, 0, 0, 1, -16777216, 0);
		            	break;
		            	
	    			case 1:
			    		if(Applet.playMode == 0 || Applet.playMode == 1)
			    		{
			    			// Modes 0 and 1 advance to the next entry, reset phase and counter,
			    			// level up the hero and save both files. When mode 0 passes its last
			    			// entry it sets index 22 to 1, which is the flag screen 61 checks
			    			// before unlocking its other two boxes.
			    			byte val = Applet.GetCDataIndex_Game(Applet.playMode+0);
			    			Applet.SetCDataIndex_Game(Applet.playMode+0, val+1);
			    			Applet.SetCDataIndex_Game(Applet.playMode+5, 0);
			    			Applet.SetCDataIndex_Game(Applet.playMode+10, 0);
		        			CharacterManager.defaultHeroData.m_Level++;
	                		Applet.SaveFile(2, 0, 0);
	        				Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	        				byte next = Applet.GetCDataIndex_Game(Applet.playMode+0);
	        				if(Applet.playMode == 0)
	        				{
	        					if(next < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
	        					{
	        						changeNextScreenPush(62, 0, 1, 0);
	        					}
	        					else
	        					{
	        						Applet.SetCDataIndex_Game(22, 1);
	        						Applet.SaveFile(2, 0, 0);
	        						changeNextScreenDirect(41, 1, 0, 20);
	        					}
	        				}
	        				else if(Applet.playMode == 1)
	        				{
	        					if(next < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
	        					{
	        						changeNextScreenPush(63, 0, 1, 0);
	        					}
	        					else
	        					{
	        						changeNextScreenDirect(41, 1, 0, 21);
	        					}
	        				}
			    		}
			    		else if(Applet.playMode == 2)
			    		{
			    			byte val = Applet.GetCDataIndex_Game(Applet.playMode+0);
			    			byte heroId = CharacterManager.VsCharacter[Applet.playMode][val];
			    			GameCharInfo charInfo = CharacterManager.character[heroId].charInfo;
			    			// Mode 2 raises the opponent's strip count by one and moves to the
			    			// next entry only once the count reaches 3. Example: count 1 becomes 2
			    			// and stays on the same opponent; count 2 becomes 3 and advances. Both
			    			// the hero and the opponent are saved.
			    			int strip = charInfo.GetStripCount_Game() + 1;
			    			charInfo.SetStripCount_Game((byte) strip);
			    			if(strip >= 3)
			    			{
			    				Applet.SetCDataIndex_Game(Applet.playMode+0, val+1);
			    			}
			    			Applet.SetCDataIndex_Game(Applet.playMode+5, 0);
			    			Applet.SetCDataIndex_Game(Applet.playMode+10, 0);
		        			CharacterManager.defaultHeroData.m_Level++;
	                		Applet.SaveFile(2, 0, 0);
	        				Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	        				Applet.SaveFile(3, heroId, 0);
	        				if(Applet.GetCDataIndex_Game(Applet.playMode+0) < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
	        				{
	        					changeNextScreenPush(64, 0, 1, 0);
	        				}
	        				else
	        				{
	        					changeNextScreenDirect(41, 1, 0, 22);
	        				}
			    		}
	        			break;
	        	}
	        	return true;
    			}
    	    	if(screenId == 70)
    	    	{
        			Applet.bSpeechVsPrepare = 0;
	    	    	Applet.store_value++;
	    	    	if(Applet.store_value <= 1)
	    	    	{
			            Applet.gameScript.Set(3, Applet.playMode, Applet.store_menuSelect, Applet.store_value);
	    	    	}
	    	    	else
	    	    	{
	    	    		changeNextScreenPush(62, 0, 1, 0);
	    	    	}
		        	return true;
    	    	}
    			// Script kind 10 is the one screen 68 starts; when it completes, the whole canvas
    			// stack is popped and the mode menu is pushed.
    			if(Applet.gameScript.script_kind == 10)
    	    	{
    				Applet.popCanvasStackAll();
    				changeNextScreenPush(61, 0, 1, 0);
    	    	}
    		}
    		return true;
    	}
    	return false;
    }
    
	void drawCanvas_ModeSelect()
	{
		// The three top boxes share lcd_cw and sit at lcd_ch-280, -80 and +120. The bottom labels
		// are positioned from off_txt pairs measured from the left and bottom edges.
		int[] x1y1x2y2 = {Graph.lcd_cw, Graph.lcd_ch-280, 
							   Graph.lcd_cw, Graph.lcd_ch-80,
							   Graph.lcd_cw, Graph.lcd_ch+120,};
		int[] off_txt = {60, Graph.lcd_h-55,
						 160, Graph.lcd_h-55,
						 300, Graph.lcd_h-70};
		
		int off;
		int o;
		for(int idx = 0; idx < 3; idx++)
		{
			// Only the box whose index matches menuSelect grows during a moveValue 16 press: 120
			// percent at move_tick -10, back to 100 at 0. When bander_kind is 3, box 2 uses frame
			// 3 instead of 2.
			if(Applet.move_tick < 0 &&
					Applet.moveValue == 16 &&
					menuSelect == idx)
			{
				o = 100 - (Applet.move_tick<<1);
			}
			else
			{
				o = 100;
			}
			// 選択肢箱
	        Graph.DrawImageScale(Applet.imgTemp[0], 
	        		x1y1x2y2[(idx<<1)], 
	        		x1y1x2y2[(idx<<1)+1], 
	        		0, 
	        		idx + ((GameNetConnect.bander_kind == 3 && idx == 2) ? 1 : 0), 
	        		0, 
	        		o, o, 
	        		1, 1, 0, 0, null);
		}

		Graph.SetColor(-16777216);
		for(int idx = 0; idx < 3; idx++)
		{
			if(Applet.move_tick < 0 &&
					Applet.moveValue == 11 &&
					menuSelect_2 == idx)
			{
				// The pressed bottom item moves up by twice the negative move_tick, for example 20
				// px at -10. The title text of the first two items is drawn at a fixed +35 and
				// does not move.
				off = 0 + (Applet.move_tick<<1);
			}
			else
			{
				off = 0;
			}
			if(idx < 2)
			{
				// 題字枠
		        Graph.DrawImage(Applet.imgTemp[7], 
		        		(off_txt[(idx<<1)]), 
		        		(off_txt[(idx<<1)+1])+off, 
		        		0, 
		        		idx, 
		        		0, 
		        		1, 1, 0, null);

	        	// 題字
		        Graph.DrawImage(Applet.imgTemp[6], 
		        		(off_txt[(idx<<1)]),
		        		(off_txt[(idx<<1)+1])+35, 
		        		idx, 
		        		0, 
		        		0, 
		        		1, 1, 0, null);
			}
			else
			{
			    Graph.DrawImage(Applet.imgTemp[1], 
		        		(off_txt[(idx<<1)]),
		        		(off_txt[(idx<<1)+1])+off, 
		        		0, 
		        		0, 
		        		0, 
		        		1, 1, 0, null);
			}
		}
	}
	
	void drawCanvas_StoryExMode(int id)
	{
		// 番号描画
        int px, py;
        
        // clear_data is the stored progress entry, and max is the number of entries per page for
        // this mode.
        byte clear_data = Applet.GetCDataIndex_Game(Applet.playMode+0);
        byte max = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
        
        Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, 120, 0, 0, 0, 1, 1, 0, null);
        
        for(int idx = 0; idx < max; idx++)
        {
			// Screen 62 lays slots out in two rows of max/2 columns, 90 px apart from lcd_cw-120.
			// Screen 63 uses three columns 100 px apart from lcd_cw-50. Rows are 90 px apart from
			// y 60. Example: max 6 on 62, slot 4 is in column 1, row 1, so px = lcd_cw-30 and py =
			// 150.
			if(id == 62)
			{
		  		py = 60;
				px = Graph.lcd_cw;
		  		px -= 120;
		  		px += (idx%(max/2)) * 90;
		  		int val = idx / (max / 2);
		  		py += val * 90;
			}
			else
			{
		  		py = 60;
				px = Graph.lcd_cw - 50;
		  		px += (idx%3) * 100;
		  		int val = idx / 3;
		  		py += val * 90;
			}

			// The pixel op is cleared for each slot; only the selected slot gets the scaled frame
			// and then effect kind 3 for its digits.
			Applet.gPixelOp.kind = 0;
    		if(idx == menuSelect)
    		{
				int o;
				if(Applet.move_tick < 0 &&
						Applet.moveValue == 11)
				{
					o = 100 + (-Applet.move_tick<<1);
				}
				else
				{
					o = 100;
				}
    	        Graph.DrawImageScale(Applet.imgTemp[3], 
	            		px, 
	            		py, 
	            		0, 
	            		0, 
	            		0, 
	            		o, o, 
	            		1, 1, 0, 0, null);
    	        PixelOp.set(Applet.gPixelOp, 3, Graph.ALPHA_MAX, -16777216L);
    		}
	           // Each slot label is three images from the same strip: frame 10 in the middle,
	           // page+1 to the left and slot+1 to the right.
	           Graph.DrawImage(Applet.imgTemp[4], 
            		px, 
            		py,
            		10, 
            		0, 
            		0, 
            		1, 1, 
            		0, Applet.gPixelOp);
	            Graph.DrawImage(Applet.imgTemp[4], 
	            		px-12, 
	            		py, 
	            		menuSelect_2+1, 
	            		0, 
	            		0, 
	            		2, 1, 
	            		0, Applet.gPixelOp);
	            Graph.DrawImage(Applet.imgTemp[4], 
	            		px+12, 
	            		py, 
	            		idx+1, 
	            		0, 
	            		0, 
	            		0, 1, 
	            		0, Applet.gPixelOp);
    		if(idx != menuSelect)
    		{
    			// The clear mark is drawn on every unselected slot whose absolute index is at or
    			// below progress.
    			if(menuSelect_2*max+idx <= clear_data)
    			{
    	    		Graph.DrawImage(Applet.imgTemp[5], 
    	    				px+5, 
    	    				py+10, 
    	    				0, 
    	    				0, 
    	    				0, 
    	    				1, 1, 
    	    				0, null);
    	        }
    		}
        }

        byte charId;
		if(id == 62)
		{
            Graph.DrawImage(Applet.imgTemp[2], 30, 40, 0, 0, 0, 
            		1, 1, 0, null);
            
            Graph.DrawImage(Applet.imgTemp[6], 20, 30, menuSelect_2, 0, 0, 
            		2, 1, 0, null);
            Graph.DrawImage(Applet.imgTemp[6], 20, 30, 4, 0, 0, 
            		0, 1, 0, null);
		    CharacterManager.Draw_direct_scale(CharacterManager.defaultHeroIndex, Graph.lcd_cw, Graph.lcd_h+80, 100, 100);
		}
		else
		{
            Graph.DrawImage(Applet.imgTemp[2], 60, 55, 0, 0, 0, 
            		1, 1, 0, null);
            Graph.DrawImage(Applet.imgTemp[6], 60, 25, 0, menuSelect_2, 0, 
            		1, 1, 0, null);
				byte val = clear_data;
				if(val>=CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
				{
					val = (byte)(CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1);
				}
		    charId = CharacterManager.VsCharacter[Applet.playMode][val];
			CharacterManager.Draw_direct_scale(charId, Graph.lcd_cw + CharacterManager.drawFaceOffset[charId*2], Graph.lcd_h-420+CharacterManager.drawFaceOffset[(charId*2)+1], 100, 100);
		}

		int off, off2 = 0;
		// The left arrow is active (kind 0) only when stored progress is beyond the first page.
		// The right arrow is active only while the current page is below the progress page;
		// otherwise kind 6 is applied.
		int page = Applet.GetCDataIndex_Game(Applet.playMode+0) / CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
		if(page > 0)
		{
			if(Applet.move_tick < 0 &&
					Applet.moveValue == 14)
			{
				off = 0 + (Applet.move_tick<<1);
			}
			else
			{
				off = 0;
			}
			Applet.gPixelOp.kind = 0;
		}
		else
		{
			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			off = 0;
		}
        Graph.DrawImage(Applet.imgTemp[1], 
        		Graph.lcd_cw - 180 + off, 
        		225, 
        		0, 0, 0, 
        		1, 1,
        		0, Applet.gPixelOp);
		if(menuSelect_2 < page)
		{
			if(Applet.move_tick < 0 &&
					Applet.moveValue == 15)
			{
				off2 = 0 + (Applet.move_tick<<1);
			}
			else
			{
				off2 = 0;
			}
			Applet.gPixelOp.kind = 0;
		}
		else
		{
			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
		}
        Graph.DrawImage(Applet.imgTemp[1], 
        		Graph.lcd_cw + 180 - off2, 
        		225, 
        		0, 1, 0, 
        		1, 1,
        		0, Applet.gPixelOp);
        
		// Mode 1 hides the start button once progress has passed its last entry. On 62, image 11
		// marks a replay of an entry before progress, and image 10 is used otherwise.
		if(Applet.playMode != 1 || clear_data < CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
		{
			int val;
			if(Applet.move_tick < 0 &&
					Applet.moveValue == 16)
			{
				val = 100 + (-Applet.move_tick<<1);
			}
			else
			{
				val = 100;
			}
	        Graph.DrawImageScale(Applet.imgTemp[(id == 62 && menuSelect_2*max+menuSelect < clear_data) ? 11 : 10], Graph.lcd_w-60, Graph.lcd_ch+200, 0, 0, 0, 
	        		val, val, 1, 1, 0, 0, null);
		}
	}
	
	void drawCanvas_EpisodeIntro()
	{
		byte max = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
		byte clear_data = Applet.GetCDataIndex_Game(Applet.playMode+0);
		// The character shown is the opponent of the progress entry; unlike screens 62/63 this
		// index is not capped.
		byte charId = CharacterManager.VsCharacter[Applet.playMode][clear_data];

        // タイトル　何話
	    int str_x = Graph.lcd_cw;
	    int str_y = Graph.lcd_ch-190-20;
	    Graph.DrawImage(Applet.imgTemp[0], 
	    		Graph.lcd_cw, 
	    		str_y, 
	    		12,  
	    		0, 
	    		0, 
	    		1, 1, 
	    		0, null);

	    // Here the left number is the slot+1 and the right number is the page+1. Example: 6 per
	    // page and progress 8 give 3 on the left and 2 on the right.
	    Graph.DrawImage(Applet.imgTemp[0], 
	    		Graph.lcd_cw-15, 
	    		str_y, 
	    		clear_data%max+1, 
	    		0, 
	    		0, 
	    		2, 1, 
	    		0, null);
	    
        Graph.DrawImage(Applet.imgTemp[0], 
	    		Graph.lcd_cw+15, 
	    		str_y, 
	    		clear_data/max+1, 
	    		0, 
	    		0, 
	    		0, 1, 
	    		0, null);

	    // The episode title is taken from Title_Episode_Story at the progress index and drawn with
	    // a shadow.
	    Applet.tempString = CharacterManager.Title_Episode_Story[clear_data];
	    Applet.DrawLargyShadowString(Graph.lcd_cw-50, 
	    		Graph.lcd_ch-50, 
	    		1, 1, 
	    		-1L, 
	    		-16777216L, 
	    		Applet.tempString);
        
	    CharacterManager.Draw_direct_scale(charId, str_x +CharacterManager.drawFaceOffset[charId*2], Graph.lcd_h-240+CharacterManager.drawFaceOffset[(charId*2)+1], 100, 100);
	}
	
	void drawCanvas_StoryModeScript()
	{
	}

	void drawCanvas_WomanMode()
	{
		byte clear_data = Applet.GetCDataIndex_Game(2);
		byte step = Applet.GetCDataIndex_Game(1);
		byte charaId = CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat];
		byte upperStep = CharacterManager.character[charaId].charInfo.GetStripCount_Game();
		// The three strip-level icons appear only for categories up to the one in play, and only
		// when gameData[15] is non-zero. Icon idx is dimmed when galleryCat*3+idx reaches
		// clear_data*3 + the opponent's strip count. Example: category 2 in play with count 1
		// lights icon 0 (6 < 7) and dims icons 1 and 2; category 1 lights all three.
		if(Applet.galleryCat <= clear_data && Applet.gameData[15] > 0)
		{
	        int str_y = 150;
	        for(int idx = 0; idx < 3; idx++)
	        {
		        Applet.gPixelOp.kind = 0;
	        	if(Applet.galleryCat*3+idx >= clear_data*3+upperStep)
	        	{
	        		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
	        	}
	        	Graph.DrawImage(Applet.imgTemp[1], 
	        			40, 
	        			str_y, 
	        			0, 
	        			idx, 
	        			0, 
	        			1, 1, 
	        			0, Applet.gPixelOp);
	
		        str_y += 70;
	        }
		}
        // タイトル
        PixelOp.set(Applet.gPixelOp, 1, 60, -16777216L);
        // A translucent band is drawn across the top 100 px behind the carousel.
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, 100, 0, 0, 0, Applet.gPixelOp);
        // Neighbours are drawn from farthest (i = 4) to nearest so the nearer ones overlap them.
        // Offsets (65-4i)*i give 61, 114, 159 and 196 px, scales 90-6i give 84, 78, 72 and 66
        // percent, and effect values 60+20i give 80 to 140. Indexes wrap through +9 and % 9, and
        // the frame is the character id minus 1.
        for(int i = 4; i > 0; i--)
        {
        	PixelOp.set(Applet.gPixelOp, 3, 60+(20*i), -16777216L);
            Graph.DrawImageScale(Applet.imgTemp[0], 
            		Graph.lcd_cw - ((65-(i*4))*i), 
            		50, 
            		0, 
            		CharacterManager.VsCharacter[Applet.playMode][(Applet.galleryCat-i+9) % 9]-1, 
            		0, 
            		90-(i*6), 90-(i*6), 
            		1, 1, 0, 0, Applet.gPixelOp);
            		
            Graph.DrawImageScale(Applet.imgTemp[0], 
	        		Graph.lcd_cw + ((65-(i*4))*i), 
	        		50, 
	        		0, 
	        		CharacterManager.VsCharacter[Applet.playMode][(Applet.galleryCat+i+9) % 9]-1, 
	        		0, 
	        		90-(i*6), 90-(i*6), 
	        		1, 1, 0, 0, Applet.gPixelOp);
        }
        Graph.DrawImage(Applet.imgTemp[0], 
        		Graph.lcd_cw, 
        		50, 
        		0, 
        		CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat]-1, 
        		0, 
        		1, 1, 
        		0, null);

        PixelOp.set(Applet.gPixelOp, 4, Graph.ALPHA_MAX, -1L);
        Graph.DrawImage(Applet.imgTemp[2], 
        		Graph.lcd_cw, 
        		120, 
        		0, 0, 0, 
        		1, 1, 
        		0, null);

        // タイトルチップ
        for(int i = 0; i < 9; i++)
        {
            // Nine position chips are drawn 25 px apart from lcd_cw-100; the current category's
            // chip is drawn again on top at 130 percent.
            Graph.DrawImage(Applet.imgTemp[3], 
            		Graph.lcd_cw - 100 + (i * 25), 
            		120, 
            		0, 0, 0, 
            		1, 1, 
            		0, null);
        }
        Graph.DrawImageScale(Applet.imgTemp[3], 
        		Graph.lcd_cw - 100 + (Applet.galleryCat * 25), 
        		120, 
        		0, 0, 0, 
        		130, 130, 
        		1, 1, 0, 0, Applet.gPixelOp);

        // キャラ絵
        int mx = Graph.lcd_cw + TouchScreen.mTouchArea[0].curDrag.x;
        // The character follows the live drag offset and, during a swipe press, slides 60 px per
        // remaining tick of move_tick, to the left for moveValue 15 and to the right for 14.
        int my = Graph.lcd_h + 50;
        if(Applet.move_tick < 0)
        {
            if(Applet.moveValue == 15)
            {
            	mx += (Applet.move_tick*60);
            }
            else if(Applet.moveValue == 14)
            {
            	mx += (-Applet.move_tick*60);
            }
        }
        Applet.gPixelOp.kind = 0;
        // The dimming matches the input rules of screen 64: the category in play is dimmed (kind
        // 6) when it would divert to screen 40, and categories beyond it get kind 3.
        if(Applet.galleryCat == clear_data)
        {
        	if(Applet.GetCDataIndex_Game(23) == 0
        			&& Applet.galleryCat >= step / CharacterManager.MODE_PAGE_STAGE_MAXNUM[1])
        	{
        		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
        	}
        }
        else if(Applet.galleryCat > clear_data)
        {
        	PixelOp.set(Applet.gPixelOp, 3, Graph.ALPHA_MAX, -16777216L);
        }
        // The opponent's strip count is passed as the strip level while it is below 3, and 0 once
        // it reaches 3.
        CharacterManager.DrawStrip(CharacterManager.VsCharacter[Applet.playMode][Applet.galleryCat], mx, my, 100,
        		upperStep < 3 ? upperStep : 0, 3, true, Applet.gPixelOp);

        int magni;
        if(Applet.move_tick < 0 && Applet.moveValue == 16)
        {
        	magni = 100 + Applet.move_tick*2;
        }
        else
        {
        	magni = 100;
        }
        // The start button appears only for the category in play and the gallery button only for
        // earlier ones, matching what key 16 does on this screen. Both shrink to 80 percent at
        // move_tick -10 with moveValue 16.
        if(Applet.galleryCat == clear_data)
        {
        	Applet.gPixelOp.kind = 0;
        	if(Applet.GetCDataIndex_Game(23) == 0
        			&& Applet.galleryCat >= step / CharacterManager.MODE_PAGE_STAGE_MAXNUM[1])
        	{
        		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
        	}
        	Graph.DrawImageScale(Applet.imgTemp[5], 65, Graph.lcd_h-50, 0, 0, 0,
        			magni, magni, 1, 1, 0, 0, Applet.gPixelOp);
        }
        else if(Applet.galleryCat < clear_data)
        {
        	Graph.DrawImageScale(Applet.imgTemp[6], 55, Graph.lcd_h-55, 0, 0, 0,
        			magni, magni, 1, 1, 0, 0, null);
        }
        
        // The side arrows are drawn on every frame, whichever category is shown.
        Applet.DrawMoveArrow(4, 20, Graph.lcd_ch+50, 1);
        Applet.DrawMoveArrow(3, Graph.lcd_w-20, Graph.lcd_ch+50, 1);
	}
	
	void drawCanvas_Gallery()
	{
		GameCharInfo charInfo = CharacterManager.character[Applet.curGalleryChar].charInfo;

        int x = Graph.lcd_cw;
        int y = Graph.lcd_h;
        // 背景はドラッグ量の2/3だけ動かす
        int bx = TouchScreen.mTouchArea[0].curDrag.x * 2 / 3;
        // Example: a drag of 90 px moves the background 60 px, while the body below moves the full
        // 90.
        int by = TouchScreen.mTouchArea[0].curDrag.y * 2 / 3;
        Graph.DrawImageScale(Applet.imgTemp[10], x+bx, y+by, 0, 0, 0,
        		Applet.curMagnityZoom, Applet.curMagnityZoom, 1, 2, 0, 0, null);

        x += TouchScreen.mTouchArea[0].curDrag.x;
        y += TouchScreen.mTouchArea[0].curDrag.y;
        // Strip layers are used only when gameData[15] is non-zero and the character has a strip
        // count. In that case step 1 sets layer flag 8, bit 0x02 adds 4 and bit 0x04 adds 2 before
        // drawing.
        if(Applet.gameData[15] == 0 || charInfo.GetStripCount_Game() == 0)
        {
        	CharacterManager.Draw_direct_scale(Applet.curGalleryChar, x, y+(itemDrawTick*20), Applet.curMagnityZoom, Applet.curMagnityZoom);
        }
        else
        {
        	if(Applet.curStripStep > 0)
            {
				StandingChara.layerPixelConfig_layerKind[0] |= 8;
				if((Applet.curStripStep & 0x02) != 0)
                {
	            	StandingChara.layerPixelConfig_layerKind[0] |= 4;
                }
				if((Applet.curStripStep & 0x04) != 0)
                {
	            	StandingChara.layerPixelConfig_layerKind[0] |= 2;
                }
				StandingChara.layerPixelConfig_pixelKind[0] = 1;
				StandingChara.layerPixelConfig_pixelVal[0] = 0;
				StandingChara.layerPixelConfig_pixelColor[0] = -16777216L;
            }
			CharacterManager.Draw_direct_scale(Applet.curGalleryChar, x, y+(itemDrawTick*20), Applet.curMagnityZoom, Applet.curMagnityZoom);
			// The layer settings are static and shared, so they are cleared right after the draw
			// to keep them from affecting any later StandingChara drawing.
			StandingChara.layerPixelConfig_layerKind[1] = 0;
			StandingChara.layerPixelConfig_layerKind[2] = 0;
			StandingChara.layerPixelConfig_layerKind[0] = 0;
       }
        
        int o;
        int o2;
		// A held zoom key enlarges its button to 120 percent; this is visible only because the
		// zoom input returns before the keys are reset.
		if(Applet.KeyPressCheck(12))
    	{
    		o = 120;
    		o2 = 100;
    	}
    	else
    	{
    		o = 100;
    		if(Applet.KeyPressCheck(13))
        	{
        		o2 = 120;
        	}
        	else
        	{
        		o2 = 100;
        	}
    	}
        Graph.DrawImageScale(Applet.imgTemp[2],
        		Graph.lcd_w-35, Graph.lcd_h-150,
        		0, 0, 0,o,o, 1, 1, 0, 0, null);

        Graph.DrawImageScale(Applet.imgTemp[2], Graph.lcd_w-90, Graph.lcd_h-150
        		, 0, 1, 0, o2, o2, 1, 1, 0, 0, null);

        int off = 100;
        // The reset button shrinks during a moveValue 10 press, the reverse of the gallery
        // buttons' growth on the other screens.
        if(Applet.move_tick < 0 && Applet.moveValue == 10)
        {
        	off = 100 - (Applet.move_tick<<1);
		}
        Graph.DrawImageScale(Applet.imgTemp[1], Graph.lcd_w-70, Graph.lcd_h-40
        		, 0, 0, 0,off, off, 1, 1, 0, 0, null);

        if(GameNetConnect.bander_kind != 3 && Applet.gameData[15] != 0)
        {
        	// The hint image is shown for the first 50 frames of charViewState_tick, which
        	// screenChange resets to 0 when the gallery opens.
        	if(Applet.charViewState_tick < 50)
        	{
	        	Graph.DrawImage(Applet.imgTemp[3], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0,
	        			1, 1, 0, null);
        	}
        }
	}

    @Override
    public boolean delete_this()
    {
        // キャンバスを即座に削除すべきか
        return true;
    }
}
