/*
 * Plays a scripted dialogue scene from a binary blob. SetBinary splits the blob into a line table
 * and per-line command entries. SetLine and StartSpeech then load a line's speaker, face and text
 * and decode its commands into fixed 15-byte slots of cmd_list. Each frame, Run advances the typed
 * text and calls CommandCheck, which passes each slot to CommandApply once the typing reaches its
 * trigger position and removes slots that finish; ids below 30 go to a character, the rest drive
 * effects, sky, backgrounds, sound, line jumps and a camera queue. Draw paints background,
 * direct-draw script layers, characters with the speaker last, the dialogue window and top layers,
 * optionally through the camera. KeyControl, EndSpeech and Free advance, end or release the
 * speech.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.CameraView;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.ScriptCode_Base;
import com.telvivia.game.ilovegost.lib.ScriptCode_Obj;
import com.telvivia.game.ilovegost.lib.ScriptInstance;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.lib.myViewRes;
import com.telvivia.game.ilovegost.lib.stVector3;

/**
 * All speech state sits in public fields. SetBinary reuses an instance by freeing its arrays and
 * rebuilding them through initStructure.
 */
public class SceneSpeech {

	//[데이터영역]
	public short data_length;
	/**
	 * Number of dialogue lines; SetLine rejects any index at or above it, and LoadBinary(int) sets
	 * it to 0 when the resource is missing.
	 */
	public short line_total;
	/**
	 * Line table: it opens with one 2-byte offset per line, read by SetLine at line*2, and each
	 * offset points to a record of speaker byte, face byte, text length byte and text bytes.
	 */
	public byte[] data;
	
	//[포인터 영역]
	public short line_start; //시작 라인
	public short line_end;   //엔딩 라인
	/**
	 * Current line index, which is also the element id StartSpeech looks up to find that line's
	 * commands.
	 */
	public short line_cur;
	/**
	 * Offset within data of the current line's record, fetched from the offset table by SetLine.
	 */
	public short line_point;
	
	/**
	 * Frames for which Run does nothing but count ticks and update fades, returning 0 before any
	 * command or typing work; KeyControl also discards input while it is positive.
	 */
	public short waitTime;
	/**
	 * Both counters restart when a line starts; speechState_tick also restarts whenever
	 * speechState changes to 1 or -1.
	 */
	public short line_tick;
	public short speechState_tick;
	/**
	 * Frames since bSpeechDone turned true, passed to DrawSpeechDone for the end-of-line marker.
	 */
	public int speechDone_tick;
	public int tick; //재생 틱
	
	//[스피치에 사용된 캐릭터]
	public int speechMode;
	/**
	 * Characters taking part, in order of first registration, filled only through CheckAddChara
	 * into a 10-entry array. A character's position in this list, not its id, selects its slot in
	 * vector3_character.
	 */
	public int characterCount;
	public int[] characterList;
	
	//[스피치]
	public byte [][] elem_arr;
	public short elem_id_total;
	/**
	 * Number of live slots in cmd_list; CommandDelete keeps the live slots packed at the front.
	 */
	public int cmd_count;
	/**
	 * Decoded commands of the current line. In each slot, byte 0 is the command id, byte 1 the
	 * typed-character position that triggers it (0 means before typing starts), bytes 2 and up the
	 * parameters, and byte 14 is set to -1.
	 */
	public byte [][] cmd_list;
	/**
	 * 0 runs trigger-0 commands before typing; positive means typing, firing commands as their
	 * positions are reached; -1 means the text is fully shown and the remaining commands run until
	 * none is pending.
	 */
	public int speechState; //스피치 진행 상태(대사,연출)
	/**
	 * Set only by CommandCheck in the finished state once no command reports it is still running;
	 * KeyControl uses it to decide between finishing the text and moving to the next line.
	 */
	public boolean bSpeechDone; //대사 출력 완료
	public int speechCharaFace; //대사 캐릭터 표정
	public int curSpeechChara; //대사 캐릭터
	/**
	 * Count of characters revealed so far. Draw passes it to DrawCurPageText as the limit, and
	 * draws text only when it is above 0.
	 */
	public short speechWordPos; //현재 글자 위치
	/**
	 * Typing target on the last page; SkipSpeechDone jumps straight to it.
	 */
	public short speechWordLen; //문장 길이 
	public String speechWord; //문장
	public short speechDelay; //딜레이
	
	/**
	 * Turned on by StartSpeech; Draw shows the dialogue box only while it is true and no versus
	 * screen is pending.
	 */
	public boolean bSpeechWindow;
	public int windowType;
	/**
	 * Window images are loaded by LoadBinary after parsing and released by Free.
	 */
	public myImage imgBottomUi;
	public myImage imgLeaf;
	
	//[효과]
	public static final int CAMCMD_LIST_MAXNUM = 10;
	/**
	 * MOVING changes the camera, a layer or a character position, SHAKE only the camera rotation,
	 * and DIRECT_MOVE the camera's full-screen pixel effect.
	 */
	public static final int CAMCMD_KIND_MOVING = 0;
	public static final int CAMCMD_KIND_SHAKE = 1;
	public static final int CAMCMD_KIND_DIRECT_MOVE = 2;
	
	//[카메라]
	public CameraView cameraView;
	/**
	 * Parallel arrays form the camera command queue; entry i is described by index i in every
	 * array, and camCmdCount counts the live entries.
	 */
	public byte [] camCmdKind = new byte[CAMCMD_LIST_MAXNUM];
	public byte [] camCmd_layerKind = new byte[CAMCMD_LIST_MAXNUM];
	public short [] camCmd_layerIndex = new short[CAMCMD_LIST_MAXNUM];
	/**
	 * For moving and shake entries, the ones digit picks the operation (0 adds move each frame, 1
	 * alternates an offset between +move and -move, 2 sets the value to move) and the tens digit
	 * the axis (0 x, 1 y, 2 z); e.g. 21 alternates along y.
	 */
	public byte [] camCmd_workKind = new byte[CAMCMD_LIST_MAXNUM];
	/**
	 * Frames left. An entry applies once per update while this is 0 or more and is removed when it
	 * is negative, so a value of 3 applies four times; values above 127 turn negative in the byte
	 * cast and the entry is dropped on its first update.
	 */
	public byte [] camCmd_frame = new byte[CAMCMD_LIST_MAXNUM];
	/**
	 * Amount for moving and shake entries; for DIRECT_MOVE it carries a colour that is ORed with
	 * opaque alpha.
	 */
	public int [] camCmd_move = new int[CAMCMD_LIST_MAXNUM];
	public int camCmdCount;
	/**
	 * Per-layer base positions, starting at z 1000, plus offsets that alternating commands
	 * overwrite; Draw adds the two together to place direct-draw layer i.
	 */
	public stVector3[] vector3_layer;
	public stVector3[] vector3_layer_offset;
	/**
	 * Per-character base positions starting at z 500, plus offsets, indexed by position in
	 * characterList.
	 */
	public stVector3[] vector3_character;
	public stVector3[] vector3_character_offset;
	/**
	 * Layer after which the pixel overlay is drawn when pixelMethod is 1. Draw's layer loops cover
	 * only 0-7, so the default of 10 yields no per-layer overlay.
	 */
	public int cameraPixelLayer;

	//[그리기]
	public myViewRes[] directDraw_resList;
	public byte[][] directDraw_data;
	
	/**
	 * Script instances built from inline script command 49, at most 5; Free releases their code.
	 */
	public int scriptInst_count;
	public int script_ccur;
	public ScriptInstance[] scriptInst_list;
	
	public SceneSpeech(){
		initStructure();
	}
	
	/**
	 * Allocates every fixed-capacity array. It must run again after Free nulls them, which
	 * SetBinary does.
	 */
	public void initStructure(){
		this.characterCount = 0;
		characterList = new int[10];
		// 30 slots match the decode cap in StartSpeech. 15 bytes cover the largest layouts
		// (commands 24 and 59 write up to byte 10) plus the marker at byte 14.
		cmd_list = new byte[30][];
		for(int i=0;i<cmd_list.length;i++){
			cmd_list[i] = new byte[15];
		}
		
		// Holds inline draw scripts copied while decoding command 43, up to 30 per line.
		this.byteData_list = new byte[30][];
		this.directDraw_resList = new myViewRes[CAMCMD_LIST_MAXNUM];
		this.directDraw_data = new byte[CAMCMD_LIST_MAXNUM][];
		
		// 5 entries, the count Free walks when releasing scripts.
		this.scriptInst_list = new ScriptInstance[5];
		
		cameraView = new CameraView();
		this.vector3_layer = new stVector3[CAMCMD_LIST_MAXNUM];
		this.vector3_layer_offset = new stVector3[CAMCMD_LIST_MAXNUM];
		for(int i=0;i<CAMCMD_LIST_MAXNUM;i++){
			// Layers start 1000 deep; CamInit restores the same values.
			this.vector3_layer[i] = new stVector3(0,0,1000);
			this.vector3_layer_offset[i] = new stVector3();
		}
		
		this.vector3_character = new stVector3[CAMCMD_LIST_MAXNUM];
		this.vector3_character_offset = new stVector3[CAMCMD_LIST_MAXNUM];
		for(int i=0;i<CAMCMD_LIST_MAXNUM;i++){
			// Characters start 500 deep, nearer than layers.
			this.vector3_character[i] = new stVector3(0,0,500);
			this.vector3_character_offset[i] = new stVector3();
		}
	}
	
	/**
	 * Resets playback counters and the camera without touching loaded data; SetBinary, EndSpeech
	 * and KeyControl call it.
	 */
	public void init(){
		this.bSpeechDone = false;
		this.cmd_count = 0; //커맨드 카운터 초기화
		this.speechState = 0; //스테이트 초기화
		this.waitTime = 0; //웨잇 초기화
		this.speechDelay = 0; //딜레이 초기화
		//다음 라인 증가 시 첫 라인부터 읽는다.
		this.line_cur = -1;
		this.characterCount = 0; //참여 캐릭터
		this.speechMode = 0; 
		this.scriptInst_count = 0;
		this.line_tick = 0;
		this.speechState_tick = 0;
		this.speechDone_tick = 0;
		this.tick = 0;
		// 10 is the default, which disables the per-layer pixel overlay.
		this.cameraPixelLayer = 10;
		CamInit();
	}
	
	/**
	 * Centres the camera on the screen at z 0 and hides it, empties the queue, and puts every
	 * layer and character vector back to its starting value.
	 */
	public void CamInit(){
		cameraView.init();
		this.camCmdCount = 0;
		this.cameraView.visible = 0;
		this.cameraView.x = Graph.lcd_cw;
		this.cameraView.y = Graph.lcd_ch;
		this.cameraView.z = 0;
		this.cameraView.move_z = this.cameraView.move_y = this.cameraView.move_x = 0;
		for(int i=0;i<CAMCMD_LIST_MAXNUM;i++){
			this.vector3_layer[i].init(0,0,1000);
			this.vector3_layer_offset[i].init();
		}
		for(int i=0;i<CAMCMD_LIST_MAXNUM;i++){
			this.vector3_character[i].init(0,0,500);
			this.vector3_character_offset[i].init();
		}
	}
	/**
	 * Appends an entry. With all 10 entries in use the command is dropped silently, and the
	 * arguments are narrowed to byte or short on store.
	 */
	public void AddCamCmd(int kind,int layerKind,int layerIndex,int workKind,int frame,int move){
		if(this.camCmdCount >= CAMCMD_LIST_MAXNUM){
			return;
		}
		
		this.camCmdKind[this.camCmdCount] = (byte)kind;
		this.camCmd_layerKind[this.camCmdCount] = (byte)layerKind;
		this.camCmd_layerIndex[this.camCmdCount] = (short)layerIndex;
		this.camCmd_workKind[this.camCmdCount] = (byte)workKind;
		this.camCmd_frame[this.camCmdCount] = (byte)frame;
		this.camCmd_move[this.camCmdCount] = move;
		this.camCmdCount++;
	}
	
	/**
	 * Runs each Run frame while the camera is visible. An expired entry is replaced by the last
	 * entry and the same index is checked again (i--), so queue order is not kept.
	 */
	public void UpdateCamCmd(){
		for(int i=0;i<camCmdCount;i++){
			if(this.camCmd_frame[i] < 0){
				//삭제
				camCmdCount--;
				camCmdKind[i]= camCmdKind[camCmdCount];
				camCmd_layerKind[i] = camCmd_layerKind[camCmdCount];
				camCmd_layerIndex[i] = camCmd_layerIndex[camCmdCount];
				camCmd_workKind[i]= camCmd_workKind[camCmdCount];
				camCmd_frame[i]= camCmd_frame[camCmdCount];
				camCmd_move[i]= camCmd_move[camCmdCount];
				i--;
				continue;
			}
			else camCmd_frame[i]--;
			// Operation and axis are split from workKind as ones and tens digits in every moving
			// branch below.
			switch(camCmdKind[i]){
			case CAMCMD_KIND_MOVING:
				//카메라 무빙
				switch(camCmd_layerKind[i]){
				case 0://카메라 본체
					// Layer kind 0 acts on the camera itself.
					switch(camCmd_workKind[i]%10/*무브종류*/){
					case 0:
						// Tens digit picks the axis: 0 x, 1 y, 2 z.
						int kindVal = camCmd_workKind[i]/10;
						if(kindVal == 0)
							cameraView.x += camCmd_move[i];
						else if(kindVal == 1)
							cameraView.y += camCmd_move[i];
						else if(kindVal == 2)
							cameraView.z += camCmd_move[i];
						break;
					// Alternating shake: the offset field is +move on an even remaining frame and
					// -move on an odd one, and Java's remainder of -1 is -1, so the final frame is
					// odd.
					case 1:
						int kindVal2 = camCmd_workKind[i]/10;
						if(kindVal2 == 0)
							cameraView.move_x = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						else if(kindVal2 == 1)
							cameraView.move_y = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						else if(kindVal2 == 2)
							cameraView.move_z = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						break;
					// Absolute set: the axis jumps straight to move.
					case 2:
						int kindVal3 = camCmd_workKind[i]/10;
						if(kindVal3 == 0)
							cameraView.x = camCmd_move[i];
						else if(kindVal3 == 1)
							cameraView.y = camCmd_move[i];
						else if(kindVal3 == 2)
							cameraView.z = camCmd_move[i];
						break;
					}
					break;
				// Layer kind 1 uses layerIndex as a direct index into the 10 layer vectors.
				case 1://레이어
					switch(camCmd_workKind[i]%10/*무브종류*/){
					case 0:
						int kindVal = camCmd_workKind[i]/10;
						if(kindVal == 0)
							vector3_layer[camCmd_layerIndex[i]].x += camCmd_move[i];
						else if(kindVal == 1)
							vector3_layer[camCmd_layerIndex[i]].y += camCmd_move[i];
						else if(kindVal == 2)
							vector3_layer[camCmd_layerIndex[i]].z += camCmd_move[i];
						break;
					case 1:
						int kindVal2 = camCmd_workKind[i]/10;
						if(kindVal2 == 0)
							vector3_layer_offset[camCmd_layerIndex[i]].x = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						else if(kindVal2 == 1)
							vector3_layer_offset[camCmd_layerIndex[i]].y = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						else if(kindVal2 == 2)
							vector3_layer_offset[camCmd_layerIndex[i]].z = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						break;
					case 2:
						int kindVal3 = camCmd_workKind[i]/10;
						if(kindVal3 == 0)
							vector3_layer[camCmd_layerIndex[i]].x = camCmd_move[i];
						else if(kindVal3 == 1)
							vector3_layer[camCmd_layerIndex[i]].y = camCmd_move[i];
						else if(kindVal3 == 2)
							vector3_layer[camCmd_layerIndex[i]].z = camCmd_move[i];
						break;
					}
					break;
					
				case 2://캐릭터
					// Layer kind 2 treats layerIndex as a character id and maps it to that
					// character's list position.
					int cIndex = CheckCharaListIndex(camCmd_layerIndex[i]);
					// A character not in the list skips the effect, but its frame has already
					// counted down.
					if(cIndex<0)continue;
					switch(camCmd_workKind[i]%10/*무브종류*/){
					case 0:
						int kindVal = camCmd_workKind[i]/10;
						if(kindVal == 0)
							vector3_character[cIndex].x += camCmd_move[i];
						else if(kindVal == 1)
							vector3_character[cIndex].y += camCmd_move[i];
						else if(kindVal == 2)
							vector3_character[cIndex].z += camCmd_move[i];
						break;
					case 1:
						int kindVal2 = camCmd_workKind[i]/10;
						if(kindVal2 == 0)
							vector3_character_offset[cIndex].x = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						else if(kindVal2 == 1)
							vector3_character_offset[cIndex].y = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						else if(kindVal2 == 2)
							vector3_character_offset[cIndex].z = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						break;
					case 2:
						int kindVal3 = camCmd_workKind[i]/10;
						if(kindVal3 == 0)
							vector3_character[cIndex].x = camCmd_move[i];
						else if(kindVal3 == 1){
							vector3_character[cIndex].y = camCmd_move[i];
						}
						else if(kindVal3 == 2)
							vector3_character[cIndex].z = camCmd_move[i];
						break;
					}
					break;
				}
				break;
				
			// Only camera kind 0 reacts, changing rotation with the same add, alternate and set
			// operations.
			case CAMCMD_KIND_SHAKE:
				switch(camCmd_layerKind[i]){
				case 0://카메라 본체
					switch(camCmd_workKind[i]%10/*무브종류*/){
					case 0:
						cameraView.rotate += camCmd_move[i];
						break;
					case 1:
						cameraView.move_rotate = camCmd_frame[i]%2 == 0?camCmd_move[i]:-camCmd_move[i] ;
						break;
					case 2:
						cameraView.rotate = camCmd_move[i];
						break;
					}
					break;
				}//카메라 쉐이킹
				break;
				
			// Here layerKind becomes the pixel_kind, layerIndex carries the amount, and the whole
			// of workKind (not its digits) picks add, alternate or set.
			case CAMCMD_KIND_DIRECT_MOVE:
				cameraView.pixel_kind = camCmd_layerKind[i];
				switch(camCmd_workKind[i]){
				case 0:cameraView.pixel_value += camCmd_layerIndex[i];
					break;
				case 2:cameraView.pixel_value = camCmd_layerIndex[i];
					break;
				// Flashes the amount on odd remaining frames and 0 on even ones.
				case 1:
					if(camCmd_frame[i]%2 == 1){
						cameraView.move_pixelVal = camCmd_layerIndex[i];
					}else{
						cameraView.move_pixelVal = 0;
					}
					// On the last application the flash is forced off, so the effect ends with no
					// extra value.
					if(camCmd_frame[i] == 0){
						cameraView.move_pixelVal = 0; 
					}
					break;
				}
				// Colour is made opaque by ORing in full alpha.
				cameraView.pixel_color = 0xff000000|camCmd_move[i];
				break;//직접 밝게 또는 어둡게
			}
		}
	}
	
	/**
	 * Registers a character once and returns whether it was new. The id passes through a byte
	 * cast, and callers in StartSpeech pass only ids 0-17.
	 */
	public boolean CheckAddChara(int chara){
		for(int i=0;i<characterCount;i++){
			if(characterList[i] == chara)return false;
		}
		characterList[this.characterCount] = (byte)chara;
		this.characterCount++;
		return true;
	}
	
	/**
	 * Linear membership test over the registered characters.
	 */
	public boolean CheckCharaAdded(int chara){
		for(int i=0;i<characterCount;i++){
			if(characterList[i] == chara)return true;
		}
		return false;
	}
	
	/**
	 * Returns the list position that indexes vector3_character, or -1 when the id is not
	 * registered.
	 */
	public int CheckCharaListIndex(int chara){
		for(int i=0;i<characterCount;i++){
			if(characterList[i] == chara)return i;
		}
		return -1;
	}
	
	/**
	 * Frees and reinitialises each participating character, optionally releases all speech
	 * resources, then resets playback and clears the screen manager's place.
	 */
	public void EndSpeech(boolean freeAll){
		for(int i=0;i<characterCount;i++){
			CharacterManager.FreeData(characterList[i]);
			CharacterManager.InitData(characterList[i]);
		}
		if(freeAll){
			Free(true);
		}
		this.init();
		// Set after init, which would otherwise leave it at 0; the -1 makes Run return -1 and Draw
		// stop.
		this.speechMode = -1;
		Applet.screenManage.backPlace_kind = -1;
		Applet.screenManage.FreeAll();
	}
	
	/**
	 * Resets each participant's speech-line state before a new line begins.
	 */
	public void InitSpeechChar(){
		for(int i=0;i<characterCount;i++){
			CharacterManager.character[characterList[i]].InitSpeechLine();
		}
	}
	
	/**
	 * Starts the line at line_cur. It loads the speaker, face and text, wraps the text into pages,
	 * registers the speaker, and decodes the line's commands into cmd_list. Returns false only
	 * when line_cur is at or past line_total, and true even when the line has no command element.
	 */
	public boolean StartSpeech(){
		if(line_cur>=line_total){
			return false;
		}
		this.InitSpeechChar();
		//스테이트를 불러오기전에 초기화.
		this.curSpeechChara = CurCharaByIine();
		this.speechCharaFace = CurFaceByIine();
		this.speechWord = CurStringByLine();
		//별도의 게임 타입에 맞는 대사를 쓴다.
		if(Applet.gameScript.scene_id == 432){
			if(this.line_cur == 0){
				this.curSpeechChara =CharacterManager.VsCharacter[Applet.playMode][Applet.gameScript.script_param];
				this.speechCharaFace = CharacterManager.characterFace_StoryReconnect[Applet.gameScript.script_param];
				this.speechWord = ClbLoader.LoadStringLine_RegFile(434,Applet.gameScript.script_param);
			}
		}else if(Applet.gameScript.scene_id == 433){ //스테이지 엔딩
			if(this.line_cur < 2){ // 대사 플레이
				if(Applet.gameScript.script_kind == 3){
					
					this.curSpeechChara = CharacterManager.character_StoryEnd[Applet.store_menuSelect*4+this.line_cur*2];
					this.speechCharaFace =CharacterManager.character_StoryEnd[Applet.store_menuSelect*4+this.line_cur*2+1];
					this.speechWord = ClbLoader.LoadStringLine_RegFile(435,Applet.store_menuSelect*2+this.line_cur);
				}else{
					this.curSpeechChara = CharacterManager.character_StoryEnd[Applet.gameScript.script_param*4+this.line_cur*2];
					this.speechCharaFace =CharacterManager.character_StoryEnd[Applet.gameScript.script_param*4+this.line_cur*2+1];
					this.speechWord = ClbLoader.LoadStringLine_RegFile(435,Applet.gameScript.script_param*2+this.line_cur);
				}
			}
		}else if(Applet.gameScript.scene_id == 610){
			if(this.line_cur == 0){
				this.curSpeechChara =CharacterManager.VsCharacter[Applet.playMode][Applet.gameScript.script_param];
				this.speechCharaFace = CharacterManager.characterFace_ExCommon[this.curSpeechChara];
				this.speechWord = ClbLoader.LoadStringLine_RegFile(611,this.curSpeechChara);
			}
		}else if(Applet.gameScript.scene_id == 609){ //스테이지 엔딩
			if(this.line_cur < 2){ // 대사 플레이
				// Page index is script_param divided by the per-page stage count, e.g. 7 with a
				// count of 3 gives page 2.
				int page = Applet.gameScript.script_param/CharacterManager.MODE_PAGE_STAGE_MAXNUM[1];
				this.curSpeechChara = CharacterManager.character_ExEnding[page*4+this.line_cur*2];
				this.speechCharaFace =CharacterManager.character_ExEnding[page*4+this.line_cur*2+1];
				this.speechWord = ClbLoader.LoadStringLine_RegFile(612,page*2+this.line_cur);
			}
		}else if(Applet.gameScript.scene_id == 800){
			if(this.line_cur < 3){ // 대사 플레이
				this.curSpeechChara = CharacterManager.character_GalleryStart[
	                              Applet.gameScript.script_param*(3*2*3)+
	                              Applet.gameScript.script_param2*(2*3)+this.line_cur*2];
				this.speechCharaFace =CharacterManager.character_GalleryStart[
                              Applet.gameScript.script_param*(3*2*3)+
                              Applet.gameScript.script_param2*(2*3)+this.line_cur*2+1];
				this.speechWord = ClbLoader.LoadStringLine_RegFile(802,Applet.gameScript.script_param*(3*3)+Applet.gameScript.script_param2*3+this.line_cur);
			}
		}else if(Applet.gameScript.scene_id == 801){
			if(this.line_cur < 2){ // 대사 플레이
				// Same scheme with two lines per param2: cell param*12 + param2*4 + line*2, string
				// param*6 + param2*2 + line.
				this.curSpeechChara = CharacterManager.character_GalleryEnding[
	                              Applet.gameScript.script_param*(3*2*2)+
	                              Applet.gameScript.script_param2*(2*2)+this.line_cur*2];
				this.speechCharaFace =CharacterManager.character_GalleryEnding[
                              Applet.gameScript.script_param*(3*2*2)+
                              Applet.gameScript.script_param2*(2*2)+this.line_cur*2+1];
				this.speechWord = ClbLoader.LoadStringLine_RegFile(803,Applet.gameScript.script_param*(3*2)+Applet.gameScript.script_param2*2+this.line_cur);
			}
		}
		this.speechWordPos = 0; //초기화
		// Typing on the last page runs up to this length.
		this.speechWordLen = (short)this.speechWord.length();

		// Only ids 0-17 count as characters; any other speaker is not registered, and Draw shows
		// it under a fixed name in yellow text.
		if(this.curSpeechChara >= 0 && this.curSpeechChara < 18){
			CheckAddChara(curSpeechChara);
		}
		// Wraps the text to the window width into ClbTextData pages, which Run and SkipSpeechDone
		// step through.
		ClbTextData.WordWrapingPage(speechWord, Graph.lcd_w-130, 120, cons.TEXT_GAP_NORMAL,0);

		this.bSpeechWindow = true; //스피치 윈도우 초기화
		this.bSpeechDone = false;
		this.cmd_count = 0; //커맨드 카운터 초기화
		//데이타 카운터 초기화.
		this.byteData_count = 0;
		this.speechState = 0; //스테이트 초기화
		this.speechMode = 1;
		
		this.line_tick = 0;
		this.speechState_tick = 0;
		this.speechDone_tick = 0;
		
		//현재 캐릭터의 스테이트 초기화.
		if(this.curSpeechChara >= 0 && this.curSpeechChara < 18){
        	// A character with no loaded data gets motion 0 before its face is set.
        	if(CharacterManager.character[this.curSpeechChara].charData == null){
				CharacterManager.ChangeMotion(this.curSpeechChara, 0,0);
        	}
			CharacterManager.ChangeFace(this.curSpeechChara, this.speechCharaFace);
		}
		
		// The line index itself is the element id; a line without an element has no commands.
		byte [] elemEntry = GetStartElementData( this.line_cur);
		if(elemEntry == null ){
			return true;
		}
		//총 커맨드 개수
		int totalCmdCount = elemEntry[2];//개수
		int curPos = 3;
		for(int i=0;i<totalCmdCount;i++){
			byte cmd =  elemEntry[curPos];//id
			curPos+=1;
			byte state = elemEntry[curPos];
			curPos+=1;
			switch(cmd){
			// Each case copies its parameters into the slot from byte 2 on. Multi-byte fields are
			// copied raw and read back with ClbUtil at the same offsets in CommandApply.
			case 30:
			case 31:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10: //액션 체인지
			case 11: //표정 체인지
			case 12: //복장 체인지
			case 14: //방향 체인지
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				break;
				
			case 32:
			case 35:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				// Byte 2 is a value and bytes 3-6 a 4-byte colour read by readInt_Sign.
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 4);
				curPos+=4;
				break;
			case 33:
			case 34://페이드
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				// Bytes 2-3 are values and bytes 4-7 a 4-byte colour.
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 4);
				curPos+=4;
				break;
			case 15:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 4);
				curPos+=4;
				break;
			case 16://레이어 BASE
			case 17://레이어 BETWEEN
			case 18://레이어 AFTERFACE
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				// Byte 2 is the character and bytes 3-4 the layer value; the layer change itself
				// is applied below at decode time.
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 2);
				curPos+=2;
				break;
				
			case 22:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				break;
				
			case 21:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				break;
				
			case 19:
			case 20:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				break;
				
			case 23:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 4);
				curPos+=4;
				break;
				
			case 26:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 2);
				curPos+=2;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 5, 2);
				curPos+=2;
				break;
			case 24:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 2);
				curPos+=2;
				
				this.cmd_list[i][6] =  elemEntry[curPos];
				curPos+=1;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 7, 4);
				curPos+=4;
				break;
			case 25:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 2);
				curPos+=2;
				
				this.cmd_list[i][6] =  elemEntry[curPos];
				curPos+=1;
				break;
			case 13:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 36: //하늘 설정
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 2);
				curPos+=2;
				this.cmd_list[i][5] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][6] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][7] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 37: //화면 날씨
				// The image id is a 2-byte field at bytes 2-3, followed by three single bytes.
				System.arraycopy(elemEntry, curPos, cmd_list[i], 2, 2);
				curPos+=2;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][5] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][6] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 38: //화면 날씨 이펙트
				System.arraycopy(elemEntry, curPos, cmd_list[i], 2, 2);
				curPos+=2;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 45: //대기
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				break;
			// Place command: bytes 2 and 3, a 2-byte image at 4-5 and a byte at 6. After decoding,
			// byte 2 is overwritten with Applet.gamePlaceBack, so the place id stored in the data
			// is not used.
			case 39: // 화면 장소
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//chara
				curPos+=1;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 2);
				curPos+=2;

				this.cmd_list[i][6] = elemEntry[curPos];//value
				curPos+=1;
				
				//place 변경
				if(Applet.playMode < 2){
					this.cmd_list[i][2] = (byte)Applet.gamePlaceBack;
				}else{
					this.cmd_list[i][2] = (byte)Applet.gamePlaceBack;
				}
				break;
			case 40: // 화면 장식
				System.arraycopy(elemEntry, curPos, cmd_list[i], 2, 2);
				curPos+=2;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 5, 2);
				curPos+=2;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 7, 2);
				curPos+=2;
				break;
			case 41: // 화면 장식 삭제
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				break;
			// Inline draw data: byte 6 records which byteData_list slot will hold the script,
			// bytes 7-8 its length, and that many following bytes are copied out so CommandApply
			// can rebuild the layer's script later.
			case 43: // 드로우 이미지
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 2);
				curPos+=2;
				this.cmd_list[i][5] = elemEntry[curPos];//frame
				curPos+=1;
				
				this.cmd_list[i][6] = (byte)this.byteData_count;//값변경
				System.arraycopy(elemEntry, curPos, cmd_list[i], 7, 2);
				curPos+=2;
				
				//길이만큼 데이타를 카피 해서 보관
				int byteDataLen = (int)ClbUtil.readShort_Sign(cmd_list[i],7);
				// The copy is sized from the length just stored at bytes 7-8, and curPos skips
				// past the script bytes.
				this.byteData_list[this.byteData_count] = new byte[byteDataLen];
				System.arraycopy(elemEntry, curPos, this.byteData_list[this.byteData_count], 0, byteDataLen);
				curPos+=byteDataLen;
				this.byteData_count++;
				break;
			case 44: // 화면 드로우 삭제
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 46: // 화면 저장소에 저장
				System.arraycopy(elemEntry, curPos, cmd_list[i], 2, 2);
				curPos+=2;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 2);
				curPos+=2;
				this.cmd_list[i][6] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][7] = elemEntry[curPos];//value
				curPos+=1;
				break;
				
			case 51:
			case 50: // 사운드
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				break;
			case 52:
				System.arraycopy(elemEntry, curPos, cmd_list[i], 2, 2);
				curPos+=2;
				System.arraycopy(elemEntry, curPos, cmd_list[i], 4, 2);
				curPos+=2;
				this.cmd_list[i][6] = elemEntry[curPos];//value
				curPos+=1;
				break;
			// Jump target: a 2-byte line number at bytes 2-3, which CommandApply passes to
			// SetLine.
			case 55: // 특정 줄수로 이동
				System.arraycopy(elemEntry, curPos, cmd_list[i], 2, 2);
				curPos+=2;
				break;
			case 56: // 카메라 설정
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//value
				curPos+=1;
				this.cmd_list[i][4] = elemEntry[curPos];//value
				curPos+=1;
				break;
			// Camera move and shake: layer kind, layer index, workKind, frame count, then a 2-byte
			// move at bytes 6-7.
			case 57:
			case 58:
				this.cmd_list[i][2] = elemEntry[curPos];//layer
				curPos+=1;
				this.cmd_list[i][3] = elemEntry[curPos];//layerIndex
				curPos+=1;

				this.cmd_list[i][4] = elemEntry[curPos];//kind
				curPos+=1;
				
				this.cmd_list[i][5] = elemEntry[curPos];//frame
				curPos+=1;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 6, 2);
				curPos+=2;
				break;
			// Pixel effect: kind byte, 2-byte amount at 3-4, operation at 5, frame count at 6, and
			// a 4-byte colour at 7-10.
			case 59:
				this.cmd_list[i][2] = elemEntry[curPos];//value
				curPos+=1;
				
				System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 2);
				curPos+=2;
				
				this.cmd_list[i][5] =  elemEntry[curPos]; //방법
				curPos+=1;
				
				this.cmd_list[i][6] =  elemEntry[curPos]; //시간
				curPos+=1;
		
				System.arraycopy(elemEntry, curPos, cmd_list[i], 7, 4);
				curPos+=4;
				break;
				
			// Call kind 0 keeps a 2-byte id at bytes 3-4. Call kind 1 carries a length-prefixed
			// code block whose first byte selects base or object script code, and that code is
			// built and registered as a new ScriptInstance.
			case 49: //스크립트
				script_ccur = 0;
				int call_kind = elemEntry[curPos];//value
				curPos+=1;
				if(call_kind == 0){ //콜
					System.arraycopy(elemEntry, curPos, cmd_list[i], 3, 2);
					curPos+=2;
				}else if(call_kind == 1){
					{
						int scriptCode_kind = -1;
						ScriptCode_Base obj_scriptCode_type = null;
						//스크립트 코드 가져오기.
						int sciptData_length = ClbUtil.readShort_Sign(elemEntry, curPos);
						curPos+=2;
						// The code block is copied out of the entry, and curPos skips its full
						// length, whatever its kind.
						byte [] codeTemp = new byte[sciptData_length];
						System.arraycopy(elemEntry, curPos, codeTemp, 0, sciptData_length);
						curPos+=sciptData_length;
						int code_curpos = 0;
				        //스크립트 코드 종류 
				        scriptCode_kind = codeTemp[code_curpos];
				        code_curpos+=1;
				        
				        // Kinds other than 0 and 1 build nothing, so nothing is registered.
				        if(scriptCode_kind == 0){
				        	obj_scriptCode_type = new ScriptCode_Base();
				        	ScriptCode_Base.SetScriptCode(codeTemp, code_curpos,obj_scriptCode_type);
				        }else if(scriptCode_kind == 1){
				        	obj_scriptCode_type = new ScriptCode_Obj();
				        	ScriptCode_Obj.SetScriptCodeObj(codeTemp, code_curpos,(ScriptCode_Obj)obj_scriptCode_type);
				        }
				        //등록하기
				        if(obj_scriptCode_type != null){
				        	// Every instance built here gets the same fixed id.
				        	obj_scriptCode_type.id = 32700;//id
				        	scriptInst_list[scriptInst_count] = new ScriptInstance(obj_scriptCode_type);
				        	scriptInst_count++;
				        }
					}
				}
				this.cmd_list[i][2] = -1;
				break;
			}
			
			// Id and trigger position are stored for every command, including ids that no case
			// decoded.
			this.cmd_list[i][0] = cmd; //커맨드 복사
			this.cmd_list[i][1] = state; //핸들 복사
			this.cmd_list[i][14] = -1;
			
			//캐릭터 커맨드
			if(cmd<30 && cmd>0){
				// Ids 1-29 are character commands whose byte 2 names the target. For the special
				// scenes it is remapped from the speaker tables; ids 432 and 610 remap
				// unconditionally, the others only when the stored id is non-zero.
				if(Applet.gameScript.scene_id == 432){
					this.cmd_list[i][2] = CharacterManager.VsCharacter[Applet.playMode][Applet.gameScript.script_param];
				}else if(Applet.gameScript.scene_id == 433){
					//스테이지 엔딩
					if(this.cmd_list[i][2] != 0){
						if(Applet.gameScript.script_kind == 3){
							this.cmd_list[i][2] = CharacterManager.character_StoryEnd[Applet.store_menuSelect*4+this.line_cur*2];
						}else{
							//스테이지 엔딩
							this.cmd_list[i][2] = CharacterManager.character_StoryEnd[Applet.gameScript.script_param*4+this.line_cur*2];
						}
						
					}
				}else if(Applet.gameScript.scene_id == 610){
					this.cmd_list[i][2] = CharacterManager.VsCharacter[Applet.playMode][Applet.gameScript.script_param];
				}else if(Applet.gameScript.scene_id == 609){
					if(this.cmd_list[i][2] != 0){
						int page = Applet.gameScript.script_param/CharacterManager.MODE_PAGE_STAGE_MAXNUM[1];
						// Page*4 is the line-0 speaker cell of the ending table.
						this.cmd_list[i][2] = CharacterManager.character_ExEnding[page*4];
					}
				}else if(Applet.gameScript.scene_id == 800){
					//GALLERY 스타트
					if(this.cmd_list[i][2] != 0){
						// Line-0 speaker cell for this gallery entry.
						this.cmd_list[i][2] = CharacterManager.character_GalleryStart[
						Applet.gameScript.script_param*(3*2*3)+
						Applet.gameScript.script_param2*(2*3)];
					}
				}else if(Applet.gameScript.scene_id == 801){
					//GALLERY 엔딩
					if(this.cmd_list[i][2] != 0){
						// The +2 offset picks the line-1 speaker cell.
						this.cmd_list[i][2] = CharacterManager.character_GalleryEnding[
						Applet.gameScript.script_param*(3*2*2)+
						Applet.gameScript.script_param2*(2*2)+2];
					}
				}
				//캐릭 등록을 한다.
				if(this.cmd_list[i][2]>=0 && this.cmd_list[i][2]<18){
					// Targets 0-17 are registered, and layer, motion, face, cloth and flip changes
					// are applied now, at decode time, whatever their trigger position; the slot
					// still runs later through CommandApply.
					CheckAddChara(this.cmd_list[i][2]);
					if(CheckCharaAdded(this.cmd_list[i][2]))
					switch(cmd){
					case 16://레이어 BASE
						CharacterManager.ChangeLayerBase(this.cmd_list[i][2],this.cmd_list[i][3]);
						break;
					case 17://레이어 BETWEEN
						CharacterManager.ChangeLayerBetween(this.cmd_list[i][2],this.cmd_list[i][3]);
						break;
					case 18://레이어 AFTERFACE
						CharacterManager.ChangeLayerAfterFace(this.cmd_list[i][2],this.cmd_list[i][3]);
						break;
					case 10:
						CharacterManager.ChangeMotion(this.cmd_list[i][2],this.cmd_list[i][3],0);
						break;
					case 11:
						CharacterManager.ChangeFace(this.cmd_list[i][2],this.cmd_list[i][3]);
						break;
					case 12:
						CharacterManager.ChangeCloth(this.cmd_list[i][2],this.cmd_list[i][3]);
						break;
					case 14:
						CharacterManager.ChangeFlip(this.cmd_list[i][2],this.cmd_list[i][3]);
						break;
					}
				}
			}
			// Decoding stops at 30 commands, the cmd_list capacity, and any further commands in
			// the entry are ignored.
			this.cmd_count++;
			if(this.cmd_count>=30){
				break;
			}
		}
		return true;
	}
	
	/**
	 * Returns 0 when i is 0, and also while a wait or delay runs, after clearing pending presses
	 * so they do not fire afterwards; otherwise returns 1. Key code 16 finishes typing, then
	 * advances lines, then ends the speech; key code 11 skips the whole speech.
	 */
	public int KeyControl(int i){
		if(i == 0)return 0;
		if(waitTime>0 || speechDelay > 0){
			Applet.KeyPressReset();
			return 0;
		}
		if(Applet.KeyPressCheck(16)){
			/* 라인넘기기 */
			if(!this.bSpeechDone)this.SkipSpeechDone();
			else if(line_cur<line_total){
				IncreaseLine();
			}else{
				// Ending the speech this way only resets state and does not free characters,
				// unlike EndSpeech.
				this.init();
				this.speechMode = -1;
			}
		}else if(Applet.KeyPressCheck(11)){
			/* 스피치 스킵 */
			this.init();
			// Skip ends the speech without running any remaining commands.
			this.speechMode = -1;
		}
		return 1;
	}
	
	/**
	 * Linear search by the id stored at the start of each entry; null means the line has no
	 * commands.
	 */
	public byte[]GetStartElementData(int id){
		for(int i=0;i<elem_id_total;i++){
			if(elem_arr[i][0] == id)
				return elem_arr[i];
		}
		return null;
	}
	
	/**
	 * Per-frame update; returns -1 once the speech has ended, otherwise 0. The tick and any fade
	 * advance even during waitTime, while nothing else does.
	 */
	public int Run(){
		this.tick++;
		if(Applet.screenManage.fade_tick>0){
			Applet.screenManage.UpdateSceneFadeInOut();
		}
		if(this.waitTime > 0){
			this.waitTime--;
			return 0;
		}
		this.line_tick++;
		this.speechState_tick++;
		// Commands run before the end check because a command can end the speech this frame.
		CommandCheck();
		
		//[스피치 엔딩]
		if(this.speechMode<0){
			// A negative return tells the caller the speech has finished.
			return -1;
		}
		// A delay pauses typing but not commands.
		if(speechDelay>0){speechDelay--;return 0;}
		//[스피치 진행]
		if(this.bSpeechDone){
			// Counts only after the line is complete, for the done marker animation.
			this.speechDone_tick++;
		}
		// On the last page, or when wrapping produced no pages, typing runs to the full length and
		// then switches speechState to -1.
		if( ClbTextData.GetCurPage() == ClbTextData.GetTotalPage()-1 || ClbTextData.GetTotalPage() == 0){
			//전체 문장으로 처리
			if(this.speechState != 0){
				if( this.speechWordPos<this.speechWordLen){
					this.speechWordPos++;
				}else{
					this.speechState = -1;
					this.speechState_tick = 0;
				}
			}
		}else if(ClbTextData.GetCurPage() < ClbTextData.GetTotalPage()-1 ){
			//페이지 처리
			if(this.speechState != 0){
				if( this.speechWordPos<ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1)*ClbTextData.GetOnePageLineNum()]){
					this.speechWordPos++;
				}
			}
		}
		// The camera queue advances only while the camera is shown.
		if(cameraView.visible>0){
			UpdateCamCmd();
		}
		// Touch buttons are set up again whenever fewer than 2 are registered.
		if(TouchScreen.button_count<2){
			Applet.gameScript.SetTouchSetScene();
		}
		return 0;
	}
	
	/**
	 * Draws in a fixed order: sky and background, layers 0-4, other characters, the speaker,
	 * layers 5-7 and the sky effect, then the dialogue window or versus info, layers 8-9 and any
	 * fade. A hidden camera uses fixed screen positions; a visible one passes positions through
	 * it.
	 */
	public void Draw(){
		int lcd_h = Graph.lcd_h;
		// An ended speech draws nothing at all, not even the fade.
		if(this.speechMode<0)return;
		
		int i = 0;
		int drawLayer = 0;
		// Plain path: no camera transform, and layer scripts draw with opval_y reset to 0.
		if(this.cameraView.visible == 0){
			//---- 배경 그리기
			Applet.screenManage.DrawSky(null);
			Applet.screenManage.DrawBg(null);
			
			for(drawLayer = 0;drawLayer <5;drawLayer++){
				if(this.directDraw_data[drawLayer] != null){
					Applet.script.opval_y = 0;
					DrawDirect(this.directDraw_data[drawLayer]); 
				}
				//그후 픽셀 효과
				if(this.cameraView != null && this.cameraPixelLayer == drawLayer && this.cameraView.pixelMethod == 1 && this.cameraView.pixel_kind != 0){
	                PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value+this.cameraView.move_pixelVal, this.cameraView.pixel_color);
	                Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			
			//캐릭터그리기
			for(i=0;i<this.characterCount;i++){
				// Two passes draw every other character first and the speaker last, so the speaker
				// appears on top.
				if(characterList[i] == this.curSpeechChara)continue;
				// A direction of 2 is turned into a flip every frame before drawing.
				if(CharacterManager.character[characterList[i]].draw_dir == 2){
					//뒤집어 준다.
					CharacterManager.ChangeFlip(characterList[i],1);
				}
				CharacterManager.character[characterList[i]].Run();
				Applet.DrawCharacterStripByMode(0, lcd_h,
						100, characterList[i],false,null);
			}
			for(i=0;i<this.characterCount;i++){
				if(characterList[i] != this.curSpeechChara)continue;
				if(CharacterManager.character[characterList[i]].draw_dir == 2){
					//뒤집어 준다.
					CharacterManager.ChangeFlip(characterList[i],1);
				}
				CharacterManager.character[characterList[i]].Run();
				Applet.DrawCharacterStripByMode(0, lcd_h,
						100, characterList[i],false,null);
			}
			
			for(drawLayer = 5;drawLayer <8;drawLayer++){
				if(this.directDraw_data[drawLayer] != null){
					Applet.script.opval_y = 0;
					DrawDirect(this.directDraw_data[drawLayer]);
				}
				//그후 픽셀 효과
				if(this.cameraView != null && this.cameraPixelLayer == drawLayer && this.cameraView.pixelMethod == 1 && this.cameraView.pixel_kind != 0){
	                PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value+this.cameraView.move_pixelVal, this.cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			Applet.screenManage.DrawSkyEffect(null);
		}
		else if(this.cameraView.visible>0){
			//---- 카메라 적용 배경 그리기
			if(this.cameraView.pixelMethod == 0){
				// Pixel method 0 hands the effect to the character drawing through opval_pixel;
				// method 1 disables it there and uses full-screen overlays instead.
				Applet.script.opval_pixel.kind = this.cameraView.pixel_kind;
				Applet.script.opval_pixel.value = this.cameraView.pixel_value+this.cameraView.move_pixelVal;
				Applet.script.opval_pixel.color = this.cameraView.pixel_color;
			}else{
				Applet.script.opval_pixel.kind = 0;
			}
			// Rotation is base plus the alternating shake offset.
			Applet.script.opval_rotate = this.cameraView.rotate+this.cameraView.move_rotate;
			Applet.screenManage.DrawSky(this.cameraView);
			Applet.screenManage.DrawBg(this.cameraView);
			//레이어 그리기
			for(drawLayer = 0;drawLayer <5;drawLayer++){
				if(this.directDraw_data[drawLayer] != null){
					// Layer position is base plus offset, which the layer script reads through
					// opval values at scale 100.
					Applet.script.opval_x = this.vector3_layer[drawLayer].x+this.vector3_layer_offset[drawLayer].x;
					Applet.script.opval_y = this.vector3_layer[drawLayer].y+this.vector3_layer_offset[drawLayer].y+0;
					Applet.script.opval_z = this.vector3_layer[drawLayer].z+this.vector3_layer_offset[drawLayer].z;
					Applet.script.opval_scale_y =Applet.script.opval_scale_x =100;
					//값설정하고
					DrawDirect(this.directDraw_data[drawLayer]);
				}
				//그후 픽셀 효과
				if(this.cameraView != null && this.cameraPixelLayer == drawLayer && this.cameraView.pixelMethod == 1 && this.cameraView.pixel_kind != 0){
	                PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value+this.cameraView.move_pixelVal, this.cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			//캐릭터그리기
			int characterX=0,characterY=0,px=0,py=0;
			// Characters are placed from their draw position, moved down by the screen height,
			// plus their camera vector at their list position.
			for(i=0;i<this.characterCount;i++){
				if(characterList[i] == this.curSpeechChara)continue;
				
				characterX = CharacterManager.character[characterList[i]].draw_x;
				characterY = CharacterManager.character[characterList[i]].draw_y+lcd_h;
				// px and py are screen-space inputs for the camera projection.
				px = characterX + (vector3_character[i].x+vector3_character_offset[i].x);
				py = characterY + (vector3_character[i].y+vector3_character_offset[i].y);
				this.cameraView.CameraFrustum_zoom(
						px ,  py  ,
						100, 100,
						vector3_character[i].z+vector3_character_offset[i].z
						);
				
				// The projection's results are read back from fields of the camera after the call.
				int final_x = this.cameraView.last_frustum_x;
		        int final_y = this.cameraView.last_frustum_y;
				int final_scale_x = this.cameraView.last_frustum_scale_x;
				int final_scale_y = this.cameraView.last_frustum_scale_y;
				if(CharacterManager.character[characterList[i]].draw_dir == 2){
					//뒤집어 준다.
					CharacterManager.ChangeFlip(characterList[i],1);
				}
				CharacterManager.character[characterList[i]].Run();
				Applet.DrawCharacterStripByMode(final_x,final_y,
						final_scale_x,
						characterList[i],true, Applet.script.opval_pixel);
			}
			for(i=0;i<this.characterCount;i++){
				if(characterList[i] != this.curSpeechChara)continue;
				
				characterX = CharacterManager.character[this.characterList[i]].draw_x;
				characterY = CharacterManager.character[this.characterList[i]].draw_y+lcd_h;
				px = characterX + (vector3_character[i].x+vector3_character_offset[i].x);
				py = characterY + (vector3_character[i].y+vector3_character_offset[i].y);
				this.cameraView.CameraFrustum_zoom(
						px,  py ,
						100, 100,
						vector3_character[i].z+vector3_character_offset[i].z
						);
				int final_x = this.cameraView.last_frustum_x;
		        int final_y = this.cameraView.last_frustum_y;
				int final_scale_x = this.cameraView.last_frustum_scale_x;
				int final_scale_y = this.cameraView.last_frustum_scale_y;
				if(CharacterManager.character[characterList[i]].draw_dir == 2){
					//뒤집어 준다.
					CharacterManager.ChangeFlip(characterList[i],1);
				}
				CharacterManager.character[characterList[i]].Run();
				Applet.DrawCharacterStripByMode(final_x,final_y,
						final_scale_x,
						this.characterList[i],true, Applet.script.opval_pixel);
			}
			
			for(drawLayer = 5;drawLayer <8;drawLayer++){
				if(this.directDraw_data[drawLayer] != null){
					Applet.script.opval_x = this.vector3_layer[drawLayer].x+this.vector3_layer_offset[drawLayer].x;
					Applet.script.opval_y = this.vector3_layer[drawLayer].y+this.vector3_layer_offset[drawLayer].y -0;
					Applet.script.opval_z = this.vector3_layer[drawLayer].z+this.vector3_layer_offset[drawLayer].z;
					Applet.script.opval_scale_y =Applet.script.opval_scale_x =100;
					//값설정하고
					DrawDirect(this.directDraw_data[drawLayer]);
				}
				//그후 픽셀 효과
				if(this.cameraView != null && this.cameraPixelLayer == drawLayer && this.cameraView.pixelMethod == 1 && this.cameraView.pixel_kind != 0){
	                PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value+this.cameraView.move_pixelVal, this.cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			
			Applet.screenManage.DrawSkyEffect(this.cameraView);
			//그후 픽셀 효과
			if(this.cameraView.pixelMethod == 1 && this.cameraView.pixel_kind != 0){
                // A final overlay covers everything drawn so far, whatever cameraPixelLayer is.
                PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, this.cameraView.pixel_value+this.cameraView.move_pixelVal, this.cameraView.pixel_color);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
			
			if(this.bSpeechWindow && this.speechWordPos > 0){
				int temp_factor = 0;
				int temp_factorx = 0;
				temp_factor = (500-(this.cameraView.z+this.cameraView.move_z))/10;
				if(temp_factor!= 0)temp_factorx= (this.cameraView.x+this.cameraView.move_x)/temp_factor;
				if(this.curSpeechChara >= 0 && this.curSpeechChara < 18){
					Graph.SetColor(0xff000000);
				}else{
					Graph.SetColor(0xff000000);
				}
			}
		}
		
		// While bSpeechVsPrepare is positive the versus info replaces the dialogue window, and the
		// counter advances each frame except when script_kind is 3, in which case nothing is drawn
		// here.
		if(Applet.bSpeechVsPrepare>0){
			if(Applet.gameScript.script_kind != 3){
				Applet.bSpeechVsPrepare++;
				int CHAR_ID = Applet.GetCDataIndex_Game(0+Applet.playMode);
				// The index is clamped to the mode's last entry, e.g. 9 becomes 5 when the mode
				// has 6 entries.
				if(CHAR_ID > CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1)CHAR_ID = CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode]-1;
				Applet.DrawVsInfo(CharacterManager.VsCharacter[Applet.playMode][CHAR_ID],null,null);
			}
		}else{
			//---- 대사창
			if(this.bSpeechWindow){
				//Mask
	            PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
				// Covers the bottom 125 pixels with a black PixelOp fill behind the window.
				Graph.FillRect_Ex(0, Graph.lcd_h-125, Graph.lcd_w, 125, 0, 0, 0, Applet.gPixelOp);
				
				// Bottom bar is anchored at the screen's bottom centre, and the leaf icon near the
				// left edge.
				Graph.DrawImage(this.imgBottomUi, Graph.lcd_cw, Graph.lcd_h, 0, 0, 0, 1, 2, 0, null);
				Graph.DrawImage(this.imgLeaf, 20, Graph.lcd_h-100, 0, 0, 0, 1, 1, 0, null);

				//이름
				if(this.curSpeechChara >= 0 && this.curSpeechChara < 18){
					// Characters 0-17 show their table name; any other speaker gets a fixed
					// literal name.
					Applet.DrawLargyShadowString(60, Graph.lcd_h-80, 1, 1, 0xffffffff, 0xff000000,
							CharacterManager.chara_name[curSpeechChara]);
				}else{
					Applet.DrawLargyShadowString(50, Graph.lcd_h-80, 1, 1, 0xffffffff, 0xff000000, "나");
				}

				//font
				if(this.speechWordPos>0){
					// Character speech is white and other speech yellow.
					if(this.curSpeechChara >= 0 && this.curSpeechChara < 18){
						Graph.SetColor(0xffffffff);
					}else{
						Graph.SetColor(0xffffff00);
					}
					// Only the current page is drawn, up to speechWordPos characters.
					ClbTextData.DrawCurPageText(120, Graph.lcd_h-70, 0, 0, cons.TEXT_GAP_NORMAL,speechWordPos);
				}
				// The done marker animates from speechDone_tick.
				if(this.bSpeechDone){
					Applet.screenManage.DrawSpeechDone(this.speechDone_tick);
				}
				
				//skip
				Graph.DrawImageScale(Applet.imgBtnYellowRound, 50, Graph.lcd_h-35, 0, 0, 0, 60, 80, 1, 1, 0, 0, null);
				// The SKIP label is drawn over the round button image.
				Applet.DrawLargyShadowString(50, Graph.lcd_h-35, 1, 1, 0xff000000,0xffffffff,"SKIP");
			}
		}
		//여기서 부터 최상위 레이어
		int curlayer = 10;
		// Layers 8 and 9 are drawn after the window, so they appear above it, with no camera
		// transform.
		for(drawLayer = 8;drawLayer <curlayer;drawLayer++){
			if(this.directDraw_data[drawLayer] == null){
				continue;
			}
			Applet.script.opval_y = 0;
			DrawDirect(this.directDraw_data[drawLayer]);
		}
		// The fade is drawn last so it covers everything.
		if(Applet.screenManage.fade_tick > 0){
			Applet.screenManage.DrawScreenFadeInOut();
		}
	}
	
	/**
	 * Runs the layer's script bytes through Applet.script, which reads the opval values the caller
	 * set.
	 */
	public void DrawDirect(byte [] data){
		//스크립트를 돌려 그린다.
		Applet.script.runScript(data,0,1);
		
	}

	
	/**
	 * Count and storage for inline draw scripts captured while decoding command 43, restarted at 0
	 * for each line.
	 */
	public int byteData_count = 0;
	public byte [][] byteData_list; 
	/**
	 * Loads a speech resource by id. When it is missing, line_total becomes 0 so SetLine rejects
	 * every line, and the method returns false.
	 */
	public boolean LoadBinary(int resId){
		byte [] res = ClbLoader.LoadData_RegFile(resId);
		if(res == null){
			this.line_total = 0;
			return false;
		}
		return this.LoadBinary(res);
	} 
	
	/**
	 * Parses the blob when it is non-null, then loads the window images; it always returns true.
	 * Images are loaded after parsing because SetBinary's Free deletes the old ones.
	 */
	public boolean LoadBinary(byte[] res){
		if(res != null)
			SetBinary(res);
		this.imgBottomUi = ClbLoader.CreateImage(427, 0, 0);
		this.imgLeaf = ClbLoader.CreateImage(426, 0, 0);
		
		return true;
	}
	
	/**
	 * Frees everything, rebuilds the arrays, parses the blob into the line table and command
	 * elements, then resets playback.
	 */
	public boolean SetBinary(byte[] res){
		// Free(true) also frees every character's data; initStructure then reallocates what Free
		// nulled.
		Free(true);
		initStructure();
		//여기부터 실로드
		int curPos = 0;
		
		// The first short counts the line_total field plus the line table, so the table length is
		// that value minus 2; e.g. 100 yields 98 table bytes.
		int stringLen = (int)ClbUtil.readShort( res, curPos)+2;//string_point
		curPos+=2;
		// line_total comes straight after the size field.
		line_total = ClbUtil.readShort( res, curPos);//line_total
		curPos+=2;
		// data receives only the line table, without either header short.
		this.data = new byte[stringLen-4];
		System.arraycopy(res, curPos, data, 0, this.data.length);
		curPos += this.data.length;
		data_length = (short)data.length;
		
		// Element count is a signed byte; 0 or a negative count leaves elem_arr null while
		// elem_id_total keeps lookups from touching it.
		this.elem_id_total = (short)res[curPos];
		curPos+=1;
		
		int elem_count = 0;
		if(this.elem_id_total > 0 ){
			this.elem_arr = new byte[elem_id_total][];
			for(elem_count=0;elem_count<elem_id_total;elem_count++){
				// Each element is a 2-byte id, a count byte, a 2-byte length, then that many
				// command bytes.
				int elem_id = (int)ClbUtil.readShort( res, curPos);//id
				curPos+=2;
				int num = (int)res[curPos];//num
				curPos+=1;
				int len = (int)ClbUtil.readShort( res, curPos);//len
				curPos+=2;
				// Rebuilt with a 3-byte header (id, then count) so GetStartElementData and
				// StartSpeech read the same layout.
				elem_arr[elem_count] = new byte[len+3];
				ClbUtil.writeShort_Sign(elem_id, elem_arr[elem_count], 0);
				elem_arr[elem_count][2] = (byte)num;
				System.arraycopy(res, curPos, elem_arr[elem_count], 3, len);
				curPos += len;
			}	
		}
		// Line index becomes -1 until SetLine selects a line.
		init();
		return true;
	}
	
	/**
	 * Releases the line data, commands, draw resources, script code and window images; bhalf also
	 * frees all character data. The arrays stay null until initStructure runs again.
	 */
	public void Free(boolean bhalf){
		// A null cmd_list marks an already freed instance, so a second call does nothing.
		if(this.cmd_list == null)return;
		
		//이것은 리스트만 해지 한다.
		this.data = null;
		// Dropping the references leaves the data to garbage collection.
		this.elem_arr= null;
		this.cmd_list= null;
		this.byteData_list= null;
		
		int i=0;
		// 10 matches the size of the direct-draw arrays; resources go back through ClbLoader's
		// image table.
		for(i=0;i<10;i++){
			if(this.directDraw_resList[i] != null){
				ClbLoader.DeleteMyViewResource(this.directDraw_resList[i], ResourceManager.imgResHashTable);
				this.directDraw_resList[i] = null;
			}
			if(this.directDraw_data[i] != null){
				this.directDraw_data[i] = null;
			}
		}
		this.directDraw_resList= null;
		this.directDraw_data = null;
		
		for(i = 0;i<5;i++){
			if(this.scriptInst_list[i] != null){
				// Script kind 0 is freed as base code, any other kind as object code.
				if(this.scriptInst_list[i].scriptCode.script_kind == 0)
					ScriptCode_Base.FreeScriptCodeObj(this.scriptInst_list[i].scriptCode);
				else
					ScriptCode_Obj.FreeScriptCodeObj(this.scriptInst_list[i].scriptCode);
				this.scriptInst_list[i].scriptCode = null;
				this.scriptInst_list[i] = null;
			}
		}
		
		this.scriptInst_list= null;
		
		// Images are deleted and their fields nulled so a later Free does not delete them again.
		cons.SAFE_DELETE_IMAGE(this.imgBottomUi);
		this.imgBottomUi=null;
		cons.SAFE_DELETE_IMAGE(this.imgLeaf);
		this.imgLeaf=null;
		
		if(bhalf){
			CharacterManager.FreeDataAllCharacter();
		}
		// Resets Graph's clip region after the release.
		Graph.ResetClip();
	}
	
	/**
	 * KeyControl calls this while typing is unfinished. It reveals the rest of the last page, or
	 * moves an earlier page to its end, or turns the page when that end is already shown.
	 */
	public void SkipSpeechDone(){
		//만약 빈값이면 전체 스킵 처리.
		if(ClbTextData.GetTotalPage()==0){
			// With no pages the whole text counts as shown and the line enters its finished state.
			this.speechWordPos = this.speechWordLen;
			this.speechState = -1;
			this.speechState_tick = 0;
		}else if(ClbTextData.GetCurPage() == ClbTextData.GetTotalPage()-1){
			this.speechWordPos = this.speechWordLen;
			this.speechState = -1;
			this.speechState_tick = 0;
		}else if( ClbTextData.GetCurPage() < ClbTextData.GetTotalPage()-1 ){
			//마지막 페이지가 아니면 
			if(this.speechWordPos<ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1)*ClbTextData.GetOnePageLineNum()]){
				//다음 페이지 시작 위치까지 출력
				this.speechWordPos = ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1)*ClbTextData.GetOnePageLineNum()];
			}else{
				// Turning the page keeps speechWordPos, so typing resumes from the new page's
				// first character.
				ClbTextData.NextPage();
			}
		}
	}
	
	/**
	 * Negative start means 0 and negative end means line_total.
	 */
	public void SetLineRange(int start,int end){
		if(start<0)
			line_start = 0;
		else line_start = (short)start;
		
		if(end<0)
			line_end = this.line_total;
		else line_end = (short)end;
	}
	
	public boolean SetLine(int line){
		// Rejects lines outside 0..line_total-1 and returns false without touching the current
		// line.
		if(line>=line_total || line<0)return false;
		//현재 라인의 포인터를 얻어와서 지정해 준다.
		this.line_cur = (short)line;
		line_point = ClbUtil.readShort(data, line<<1);
		
		// StartSpeech's result is ignored; SetLine reports only the range check.
		this.StartSpeech();
		
		return true;
	}

	public void IncreaseLine(){
		// The guard allows line_cur to reach line_total, where SetLine then does nothing.
		if(line_cur<this.line_total){
			line_cur++;
			SetLine(line_cur);
		}
	}
	
	public void decLine(){
		if(line_cur>0){
			line_cur--;
			SetLine(line_cur);
		}
	}
	
	/**
	 * Bytes are read unsigned, giving 0-255.
	 */
	public int CurCharaByIine(){
		return data[line_point]&0xff;
	}
	
	public int CurFaceByIine(){
		return data[line_point+1]&0xff;
	}
	
	/**
	 * Text is read from the length byte and the bytes after it, decoded with cons.encodingDefault;
	 * any exception yields an empty string, which StartSpeech types as zero-length text.
	 */
	public String CurStringByLine(){
		String s = "";
		try{
			s =new String(this.data,line_point+3,this.data[line_point+2]&0xff,cons.encodingDefault);
		}catch(Exception e){
			
		}
		
		return s;
	}
	public int CurLine(){
		return line_cur;
	}
	
	public int TotalLine(){
		return line_total;
	}
	
	/**
	 * 특정커맨드를 삭제한다.  
	 * @param delIndex
	 */
	public void CommandDelete(int delIndex){
		// Later slots shift down by copying all 15 bytes, keeping trigger order. Deleting slot 1
		// of 4 moves slots 2 and 3 into 1 and 2 and leaves a count of 3, and callers step their
		// index back so the shifted slot is not skipped. The count never goes below 0.
		if(delIndex>=this.cmd_count-1){
			//마지막 커맨드 인덱스면 개수에 1빼서 해결된다.
			this.cmd_count--;
		}else{
			//중간 커맨드 인덱스면 카피한다.
			this.cmd_count--;
			
			for(int i=delIndex;i<this.cmd_count;i++){
				System.arraycopy(this.cmd_list[i+1], 0, this.cmd_list[i],0, 15);
			}
		}
		if(this.cmd_count<0)
			this.cmd_count = 0;
	}
	
	/**
	 * Runs commands for the current speechState and reads each CommandApply result: positive keeps
	 * the command pending, 0 deletes it, -2 deletes it and stops this frame's scan, and -1 or -3
	 * end the speech.
	 */
	public int CommandCheck(){
		int j;
		if(this.speechState == 0){//스테이트가 0이면 일단 인덱스 시작
			int waitCmd =0;
			//라인포인터가 0인 커맨드를 먼저 실행한다.
			for(j=0;j<this.cmd_count;j++){
				// Only trigger-0 commands run in this state, in slot order.
				if(this.cmd_list[j][1] == 0){
					int cmd_end_check = CommandApply( this.cmd_list[j]);
					// The first pending command stops the scan and keeps the state at 0, so later
					// trigger-0 commands wait behind it.
					if(cmd_end_check > 0){
						//돌리면서 기다려야 하는 커맨드
						waitCmd = 1;
						break;
					}else if(cmd_end_check ==0){
						//처리 완료된 커맨드
						CommandDelete(j);
						j--;
						continue;
					}else if(cmd_end_check == -1){//엔딩
						this.EndSpeech(true);
						return -1;
					}else if(cmd_end_check == -2){//대기
						CommandDelete(j);
						return 0;
					}else if(cmd_end_check == -3){//엔딩
						this.EndSpeech(true);
						return 0;
					}
				}
			}
			// Typing starts only once every trigger-0 command has finished.
			if(waitCmd==0){
				this.speechState = 1;
				this.speechState_tick = 0;
			}
		}else if(this.speechState>0){//대사 타이핑 상황.
			// While typing, pending commands do not block one another or the text.
			for(j=0;j<this.cmd_count;j++){
				if(this.cmd_list[j][1] > 0){
					//대사 위치에 도달한 커맨드를 실행한다.
					if( this.speechWordPos>=this.cmd_list[j][1]){
						int cmd_end_check = CommandApply( this.cmd_list[j]);
						if(cmd_end_check > 0){
							//돌리면서 기다려야 하는 커맨드
						}else if(cmd_end_check ==0){
							//처리 완료된 커맨드
							CommandDelete(j);
							j--;
						}else if(cmd_end_check == -1){//엔딩
							this.EndSpeech(true);
							return -1;
						}else if(cmd_end_check == -2){//대기
							CommandDelete(j);
							return 0;
						}else if(cmd_end_check == -3){//엔딩
							this.EndSpeech(true);
							return 0;
						}
					}
				}
			}
		}else if(this.speechState<0){//대사 종료 상태
			int waitCmd = 0;
			// After the text is shown every remaining command runs, whatever its trigger.
			for(j=0;j<this.cmd_count;j++){
				int cmd_end_check = CommandApply( this.cmd_list[j]);
				if(cmd_end_check > 0){
					waitCmd++;
				}else if(cmd_end_check ==0){
					//처리 완료된 커맨드
					CommandDelete(j);
					j--;
				}else if(cmd_end_check == -1){//엔딩
					this.EndSpeech(true);
					return -1;
				}else if(cmd_end_check == -2){//대기
					CommandDelete(j);
					return 0;
				}else if(cmd_end_check == -3){//엔딩
					this.EndSpeech(true);
					return -1;
				}
			}
			// The line counts as done only on a frame when nothing is pending; a -2 return exits
			// early and leaves it false that frame.
			if(waitCmd == 0){
				this.bSpeechDone = true;
			}
		}
		return 0;
	}
	/**
	 * 커맨드를 진행할때 사용되는 시스템 커맨드이다.
	 */
	public int CommandApply(byte [] cmd_list){
		// Id 0 also takes this path, targeting character byte 2.
		if(cmd_list[0] <30){
			return CharacterManager.GetGameCharByIndex(cmd_list[2]).CommandApply(cmd_list);
		}
		switch(cmd_list[0]){
		case 30:
			Applet.AddEffectList(4, 0, 0, cmd_list[2], cmd_list[3], 0);
			break;
		case 31:
			Applet.AddEffectList(5, 0, 0, cmd_list[2], cmd_list[3], 0);
			break;
		case 32:
			this.waitTime = 10;
			// The colour at bytes 3-6 is ORed with opaque alpha before use.
			int value = ClbUtil.readInt_Sign(cmd_list,3);
			Applet.AddEffectList(0, 0, 0, cmd_list[2], 0xff000000|value, 0);
			return -2;
		case 33:
			this.waitTime = 10;
			int num = ClbUtil.readInt_Sign(cmd_list, 4);
			Applet.AddEffectList(1, 0, 0, cmd_list[2], 0xff000000|num, cmd_list[3]);
			return -2;
		case 34:
			//페이드
			int tick = ClbUtil.readInt_Sign(cmd_list, 4);
			// The scene fade blocks the script for 20 frames and is given a length of 40.
			this.waitTime = 20;
			Applet.screenManage.SetSceneFade(cmd_list[2], 0xff000000|tick, 40);
			return -2;
		case 35:
			this.waitTime = 10;
			int value2 = ClbUtil.readInt_Sign(cmd_list, 3);
			Applet.AddEffectList(3, 0, 0, cmd_list[2], 0xff000000|value2, 0);
			return -2;
		case 36:
			//하늘 설정
			int img = (int)ClbUtil.readShort_Sign(cmd_list, 3);
			// Sky image id is the 2-byte field at bytes 3-4.
			Applet.screenManage.SetSky(cmd_list[2], img, cmd_list[5], cmd_list[6], cmd_list[7]);
			break;
		case 37:
			//날씨 설정
			img = (int)ClbUtil.readShort_Sign(cmd_list, 2);
			Applet.screenManage.SetCloud_2(img, cmd_list[4], cmd_list[5], cmd_list[6]);
			break;
		case 38:
			//날씨 이펙트 설정
			img = (int)ClbUtil.readShort_Sign(cmd_list, 2);
			Applet.screenManage.SetSkyEffect(img, cmd_list[4]);
			break;
		case 39:
			//장소 설정
			img = (int)ClbUtil.readShort_Sign(cmd_list, 4);
			Applet.screenManage.SetBackPlace(cmd_list[2], cmd_list[3], img, cmd_list[6]);
			break;
		case 40:
			// The 2-byte field at bytes 2-3 goes first and the single byte at 4 second, followed
			// by the 2-byte fields at 5-6 and 7-8.
			int x = ClbUtil.readShort_Sign(cmd_list, 2);
			int y = ClbUtil.readShort_Sign(cmd_list, 5);
			int z = ClbUtil.readShort_Sign(cmd_list, 7);
			Applet.screenManage.SetBackObjAdd( x,  cmd_list[4],  y, z);
			break;
		case 41:
			//배경 오브젝트 삭제
			Applet.screenManage.SetBackObjDelete( (int)cmd_list[2]);
			break;
		case 42://배경 오브젝트 전체 삭제
			Applet.screenManage.SetBackObjDeleteAll();
			break;
		case 43://드로우 데이타 로드
			//이전 데이타를 해지한다.
			int layerCheck = cmd_list[2];
			// The layer is cleared first so a new load replaces rather than stacks.
			this.directDraw_data[layerCheck] = null;
			if(this.directDraw_resList[layerCheck] != null){
				ClbLoader.DeleteMyViewResource(this.directDraw_resList[layerCheck], ResourceManager.imgResHashTable);
				this.directDraw_resList[layerCheck] = null;
			}
			
			//데이타를 세팅한다.
			int resId = ClbUtil.readShort_Sign(cmd_list, 3);
			int index = (int)cmd_list[5];
			int byteIndex = (int)cmd_list[6];
			int length = (int)ClbUtil.readShort_Sign(cmd_list, 7);
			// A resource id of 0 or less loads no resource; the script can still be set.
			if(resId > 0){
				this.directDraw_resList[layerCheck] = ClbLoader.CreateMyViewResource(resId, ResourceManager.imgResHashTable);
				//애니였다면 또 다른 작업을 해준다.
				if(resId >= 10000 && resId < 20000){
					if(index>0){
						((AniContainer)this.directDraw_resList[layerCheck]).curWrapIndex = (byte)index;
					}
					((AniContainer)this.directDraw_resList[layerCheck]).tick =0; 
				}
			}
			// The script comes from the byteData_list slot recorded at decode, so it must run on
			// the same line that decoded it.
			if(length >  0){
				this.directDraw_data[layerCheck] = new byte[length];
				System.arraycopy(this.byteData_list[byteIndex], 0, this.directDraw_data[layerCheck],0, length);
			}
			break;
		case 44://드로우 데이타 삭제
			// The script is cleared only when a resource was loaded too.
			int layerCheck2 = cmd_list[2];
			if(this.directDraw_resList[layerCheck2] != null){
				ClbLoader.DeleteMyViewResource(this.directDraw_resList[layerCheck2], ResourceManager.imgResHashTable);
				this.directDraw_resList[layerCheck2] = null;
				this.directDraw_data[layerCheck2] = null;
			}
			
			break;
			
		case 51:
			// Event 101 is posted when byte 3 is 101, otherwise event 100.
			if(cmd_list[3] != 101)Applet.postSendEvent(100, cmd_list[2], 0, 0, 0, null);
			else Applet.postSendEvent(101, cmd_list[2], 0, 0, 0, null);
			break;
			
		// Byte 6 picks event 103 or 104, and any other value picks 102.
		case 52:
			int kind = ClbUtil.readShort_Sign(cmd_list, 2);
			int value3 = ClbUtil.readShort_Sign(cmd_list, 4);
			if(cmd_list[6] == 103)
				Applet.postSendEvent(103, kind, value3, 0, 0, null);
			else if(cmd_list[6] == 104)
				Applet.postSendEvent(104, kind, value3, 0, 0, null);
			else
				Applet.postSendEvent(102, kind, value3, 0, 0, null);
			
			break;
		// Advances only while the current line is below the script's forced end line.
		case 53:
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			bSpeechDone = false;
			if(this.line_cur<Applet.script.forceSpeechLine_End)
			IncreaseLine();
			break;
		case 54:
			bSpeechDone = false;
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			if(this.line_cur>0)
				decLine();
			break;
		// Jumps to the line in bytes 2-3; an out-of-range target leaves the current line.
		case 55:
			bSpeechDone = false;
			SetLine( ClbUtil.readShort_Sign(cmd_list, 2));
			break;
		case 50:
			//사운드 플레이
			boolean bLoop = cmd_list[3]==0?false:true;
			// A non-zero byte 3 makes the sound loop.
			Sound.SetSound(cmd_list[2], 0, bLoop, 0);
			break;
		// Waits are added to any wait already pending.
		case 45:
			waitTime +=cmd_list[2];
			return -2;
		case 46:
			img = (int)ClbUtil.readShort_Sign(cmd_list, 2);
			int tick2 = (int)ClbUtil.readShort_Sign(cmd_list, 4);
			Applet.storeScreenPush(img, cmd_list[6], cmd_list[7], tick2);
			break;
		case 47:
			Applet.popStoreCanvasStackAll();
			break;
		// A full-screen effect is queued, input is cleared, and the -1 return makes CommandCheck
		// end the speech.
		case 48:
			Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
			Applet.KeyPressReset();
			this.speechDelay = 30;
			return -1;
		// A non-zero byte 2 shows the camera and sets its move style. When shown, byte 3 picks the
		// pixel method; when hidden, byte 3 = 0 resets the camera.
		case 56:
			cameraView.move_style = cmd_list[2];
			cameraView.visible = (byte)(cmd_list[2]==0?0:1);
			if(cameraView.visible==1){
				cameraView.pixelMethod = cmd_list[3];
			}else if(cmd_list[3] == 0){
				this.CamInit();
			}
			// Byte 4 in 1-10 picks the overlay layer; any other value gives the default of 10.
			if(cmd_list[4]>0 && cmd_list[4] <= 10){
				cameraPixelLayer = cmd_list[4];
			}else{
				cameraPixelLayer = 10;
			}
			break;
		case 57:
		case 58:
			// 57 queues a move and 58 a shake, with the same parameter layout.
			int kind0 = CAMCMD_KIND_SHAKE;
			if(cmd_list[0] == 57){
				kind0 = CAMCMD_KIND_MOVING;
			}
			int vvv1 = (int)ClbUtil.readShort_Sign(cmd_list, 6);
			AddCamCmd(kind0, cmd_list[2], cmd_list[3], cmd_list[4], cmd_list[5], vvv1);
			break;
		// Pixel effect entry: amount from bytes 3-4 and colour from bytes 7-10.
		case 59:
			int kind22 = CAMCMD_KIND_DIRECT_MOVE;
			int index22 = (int)ClbUtil.readShort_Sign(cmd_list, 3);
			int vvv22 =ClbUtil.readInt_Sign(cmd_list,7);
			AddCamCmd(kind22, cmd_list[2], index22, cmd_list[5], cmd_list[6], vvv22);
			break;
		}
		return 0;
	}
	
	/**
	 * Applies the same command set as CommandApply from plain integer values, with no result to
	 * wait on. Ids below 30 register the character first. Fade 34 sets waitTime and speechDelay to
	 * half its length, and 48 ends the speech at once.
	 */
	public void SetScriptCommand(int cmd,int value1,int value2,int value3,int value4,int value5){
		if(cmd <30){
			int value = value1;
			this.CheckAddChara(value);
			CharacterManager.GetGameCharByIndex(value).SetScriptCommand(cmd,value2,value3,value4);
			return;
		}
		switch(cmd){
		case 30:
			Applet.AddEffectList(4, 0, 0, value1, value2, 0);
			break;
		case 31:
			Applet.AddEffectList(5, 0, 0, value1, value2, 0);
			break;
		case 32:
			this.waitTime = 10;
			Applet.AddEffectList(0, 0, 0, value1, 0xff000000|value2, 0);
			break;
		case 33:
			this.waitTime = 10;
			Applet.AddEffectList(1, 0, 0, value1,0xff000000| value2, value3);
			break;
		case 34:
			//페이드
			this.waitTime = (short)(value2>>1);
			// With a fade length of 40, waitTime and speechDelay both become 20.
			this.speechDelay = this.waitTime;
			Applet.screenManage.SetSceneFade(value1, 0xff000000|value3, value2);
			break;
		case 35:
			this.waitTime = 10;
			Applet.AddEffectList(3, 0, 0, value1, 0xff000000|value2, 0);
			break;
		case 36:
			//하늘 설정
			Applet.screenManage.SetSky(value1, value2, value3, value4, value5);
			break;
		case 37:
			//날씨 설정
			Applet.screenManage.SetCloud_2(value1, value2, value3, value4);
			break;
		case 38:
			//날씨 이펙트 설정
			Applet.screenManage.SetSkyEffect(value1, value2);
			break;
		case 39:
			//장소 설정
			Applet.screenManage.SetBackPlace( value1,  value2,  value3,  value4);
			break;
		case 40:
			//배경 오브젝트 추가
			Applet.screenManage.SetBackObjAdd( value1,  value2,  value3,  value4);
			break;
		case 41:
			//배경 오브젝트 삭제
			Applet.screenManage.SetBackObjDelete( (int)value1);
			break;
		case 42://배경 오브젝트 전체 삭제
			Applet.screenManage.SetBackObjDeleteAll();
			break;
			
		case 44://드로우 데이타 삭제
			int layerCheck2 = value1;
			if(this.directDraw_resList[layerCheck2] != null){
				ClbLoader.DeleteMyViewResource(this.directDraw_resList[layerCheck2], ResourceManager.imgResHashTable);
				this.directDraw_resList[layerCheck2] = null;
				this.directDraw_data[layerCheck2] = null;
			}
			break;
			
		case 45:
			waitTime +=value1;
			break;
		case 46:
				// Argument order differs from the packed form: value2 is the tick, passed last.
				Applet.storeScreenPush(value1, value3, value4, value2);
			break;
		case 47:
			Applet.popStoreCanvasStackAll();
			break;
		// Ends the speech before queueing the effect, so the 30-frame delay applies to the reset
		// state.
		case 48:
			this.EndSpeech(true);
			Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
			Applet.KeyPressReset();
			this.speechDelay = 30;
			break;
		case 50:
			//사운드 플레이
			boolean bLoop = value2==0?false:true;
			Sound.SetSound(value1, 0, bLoop, 0);
			break;
		case 51:
			if(value2 != 101)Applet.postSendEvent(100, value1, 0, 0, 0, null);
			else Applet.postSendEvent(101, value1, 0, 0, 0, null);
			break;
			
		case 52:
			if(value3 == 103)Applet.postSendEvent(103, value1, value2, 0, 0, null);
			else if(value3 == 104)Applet.postSendEvent(104, value1, value2, 0, 0, null);
			else Applet.postSendEvent(102, value1, value2, 0, 0, null);
			break;
			
		// Same forced-end limit as the packed command.
		case 53:
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			bSpeechDone = false;
			if(this.line_cur<Applet.script.forceSpeechLine_End)
				IncreaseLine();
			break;
		case 54:
			bSpeechDone = false;
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
				decLine();
			break;
		case 55:
			bSpeechDone = false;
			SetLine( value1);
			break;
	}
	}
	
}
