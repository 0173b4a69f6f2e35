/*
 * Shows one character's spoken lines, one line of a text resource at a time, with a fade-in, a
 * text bubble and a fade-out. Load fetches the first line and sets the character's motion.
 * KeyControl moves to the next line or starts the ending, and Run counts frames and reports when
 * the ending is over. Draw reads state and state_tick, as set by Run and KeyControl, to pick the
 * fade and decide whether to draw the bubble. Free releases the character and clears every field
 * through init.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;

public class SimpleSpeechObj {
	/**
	 * Load sets state 1; once state 2 starts, Run returns -1 on its fourth call.
	 */
	public byte state;//말 진행 상태.(0:초기, 1:진행, 2:smooth out)
	public int state_tick;//상태진행 tick.
	public short line_start, line_end, line_cur;//각 state에서의 line pos.
	
	public short char_kind;//캐릭터 종류.
	public short char_dir;//캐릭터 방향.(0:좌, 2:우)
	public short char_draw_kind;
	public short char_motion;//캐릭터 동작.
	
	public boolean bSpeechDone;//한줄이 끝났는가.
	public short speechWordLen, speechWordPos;//한줄의 word길이 및 처리중의 pos.
	public short file_id;//대사 텍스트 id로 된 파일 아이디.
	
	public short window_x, window_y, window_w, window_h;
	public String speechStr;//현재 출력해야 할 대사 string.
	
	public void init() {
		state=0; state_tick=0;
		line_start=0; line_end=0; line_cur=0;
		char_kind=0; char_dir=0; char_draw_kind=0; char_motion=0;
		bSpeechDone=false;
		speechWordLen=0; speechWordPos=0;file_id=0;
		window_x=0; window_y=0; window_w=0; window_h=0;
		speechStr=null;
	}
	
	/**
	 * Returns false and changes no field when the first line is null or empty. line_start and
	 * line_end are inclusive line numbers in file sf2_id, and KeyControl walks line_cur up to
	 * line_end.
	 */
	public boolean Load(int sf2_id,int char_kind,int char_dir,int line_start,int line_end,int char_motion,int char_draw_kind,String macro) {
		String tempBuf = ClbLoader.LoadStringLine_RegFile(sf2_id,line_start);
		if( !(tempBuf!=null && tempBuf.length()>=1) ) {
			return false;
		}
		
		if( macro==null ) {
			speechStr = tempBuf;
		} else {
			// The loaded line is the format pattern and macro is its one argument.
			speechStr = String.format(tempBuf, macro);
		}		
		speechWordLen = (short) speechStr.length();
		speechWordPos = 0; bSpeechDone=true;		
		line_cur = (short) ( this.line_start = (short) line_start );
		 this.line_end = (short) line_end;
		
		this.char_kind = (short) char_kind;
		this.char_dir = (short) char_dir;
		this.char_draw_kind = (short) char_draw_kind;
		this.char_motion = (short) char_motion;
		
		this.file_id = (short) sf2_id;
		this.state = 1; state_tick=0;
		
		//character의 동작모드 전환 및 draw_state초기화.
		CharacterManager.ChangeMotion(this.char_kind, char_motion, 0);
		CharacterManager.GetGameCharByIndex(this.char_kind).draw_state = 0;
		return true;
	}
	
	public boolean Free() {
		CharacterManager.FreeData(char_kind);
		init();
		return true;
	}
	
	//ctrl키 처리.(대사 이어지기/key_state가 있으면 return value=1)
	public int KeyControl(int key_state) {
		if( key_state==0 ) return 0;
		
		// Each press either advances one line or, on the last line, starts state 2. Resetting the
		// tick restarts both the fade count in Draw and the 50-tick timeout in Run.
		if( Applet.KeyPressCheck_Ctrl(16) ) {//ctrl키 처리.
			if( line_cur>=line_end ) {//대사가 마지막인 경우 마무리동작.
				state = 2; state_tick=0;
			} else {//대사이어가기.
				line_cur++;
				
				String tempBuf = ClbLoader.LoadStringLine_RegFile(file_id, line_cur);
				speechStr = tempBuf;
				// On a null or empty next line, speechStr keeps that value and 0 is returned,
				// while line_cur stays advanced.
				if( !(tempBuf!=null && tempBuf.length()>=1) ) {
					return 0;
				}
				
				speechWordLen = (short) speechStr.length();
				speechWordPos = 0; bSpeechDone=false;
				state_tick=0;
			}		
		}
		
		return 1;
	}
	
	//return value:-1(대사종료), 0(멀쩡한 경우)
	public int Run() {
		state_tick++;
		
		// Example: Load sets tick 0, the 51st call reaches 51 and starts state 2 at tick 0, ticks
		// 1 to 3 return 0 and tick 4 returns -1. The timeout counts per line, since KeyControl
		// resets state_tick.
		if( state_tick>50 ) {
			state = 2;
			state_tick=0;
		}
		if( state==2 && state_tick>3 ) return -1;
		
		return 0;
	}
	
	//캐릭터와 말풍선 그리기.
	public void Draw() {
		int tempCharPos_x;
		tempCharPos_x=0;
		
		Applet.gPixelOp.kind=0;
		// Fading out, ticks 0 to 3 give values 192, 128, 64, 0; fading in, ticks 0 to 3 give 0,
		// 64, 128, 192. Other frames keep kind 0.
		if( state==2 ) {
			PixelOp.set(Applet.gPixelOp,1,(3-state_tick)*64, 0xFF000000);
		} else if( state==1 && state_tick<4 ) {
			PixelOp.set(Applet.gPixelOp,1,(state_tick)*64, 0xFF000000);
		}
		
		if( char_dir==0 ) {
			tempCharPos_x = (int) (Applet.gameScript.scene_clip_x + (Applet.ratio_lcd*120));
		}
		else if( char_dir==2 ) {
			tempCharPos_x = (int) (Applet.gameScript.scene_clip_x+Applet.gameScript.scene_clip_width - (Applet.ratio_lcd*120));
		}
		else return;		
		
		int real_h,temp_i1,temp_i2;
		
		//게임화면 sceneclip설정.
		real_h = Graph.lcd_h;
		Graph.SetClip(Applet.gameScript.scene_clip_x,Applet.gameScript.scene_clip_y,
					  Applet.gameScript.scene_clip_width,Applet.gameScript.scene_clip_height
				);
		CharacterManager.Draw_xy(char_kind, tempCharPos_x, real_h, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
		
		// Ticks 0 to 3 are skipped, which hides the bubble during the fade-in and, because state 2
		// restarts the tick, during the whole fade-out.
		if( state_tick>3 ) {
			temp_i1 = ClbTextData.GetStringWidth(speechStr);
			// Rough row count is string width over 200*ratio_lcd with integer division, so text
			// narrower than one row gives 0 and the box height is only the padding.
			temp_i1 = temp_i1/((int)(Applet.ratio_lcd*200));
			
			real_h = Graph.lcd_ch;
			// The bubble sits 80*ratio to the right of a left-side character, or 320*ratio to the
			// left of a right-side one.
			temp_i2 = ((int) (Applet.ratio_lcd*(char_dir==0 ? 80 : -320)));
			// Each lcd_kind has its own box width, padding and wrap edge: 160 wide with text at
			// +10 to +150, 320 with +20 to +300, otherwise 240 with +10 to +220.
			if( Applet.lcd_kind==0 ) {
				Graph.DrawFillRoundRect( tempCharPos_x+temp_i2, real_h, 160, (cons.SYSFONT_MIDDLE_HEIGHT*temp_i1)+30, 0, 0, 2, 0xff000000, 0xffffffff);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawMultiLineString(speechStr,tempCharPos_x+temp_i2+10,real_h+10,tempCharPos_x+temp_i2+150,3,0,-1,cons.SYSFONT_MIDDLE_HEIGHT,0xffffffff);
			} else if( Applet.lcd_kind==2 ) {
				Graph.DrawFillRoundRect( tempCharPos_x+temp_i2, real_h, 320, (cons.SYSFONT_MIDDLE_HEIGHT*temp_i1)+60, 0, 0, 2, 0xff000000, 0xffffffff);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawMultiLineString(speechStr,tempCharPos_x+temp_i2+20,real_h+20,tempCharPos_x+temp_i2+300,3,0,-1,cons.SYSFONT_MIDDLE_HEIGHT,0xffffffff);
			} else {//default.
				Graph.DrawFillRoundRect( tempCharPos_x+temp_i2, real_h, 240, (cons.SYSFONT_MIDDLE_HEIGHT*temp_i1)+40, 0, 0, 2, 0xff000000, 0xffffffff);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawMultiLineString(speechStr,tempCharPos_x+temp_i2+10,real_h+10,tempCharPos_x+temp_i2+220,3,0,-1,cons.SYSFONT_MIDDLE_HEIGHT,0xffffffff);
			}
		}	
		Graph.ResetClip();
	}

}
