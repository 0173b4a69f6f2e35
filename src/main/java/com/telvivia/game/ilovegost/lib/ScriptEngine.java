/*
 * Runs a compact byte-coded scene script language. LoadGlobalCodeData fills the shared counter,
 * flag, array and function tables from a global data file. SettingScriptInstance then binds one
 * ScriptInstance at a time: it points runCode and ccur at that script's code and copies the
 * script's local entries into the shared tables, just after the global entries. runScript decodes
 * opcodes until one of them stops it, then writes the cursor back so the next tick resumes there.
 * Every operand reader advances ccur, so each handler must consume exactly the bytes its encoding
 * holds, or every later opcode is misread.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.SceneSpeech;

/**
 * One instance holds all interpreter state, including runCode and ccur. Each Proc or Paint call
 * therefore rebinds the script it needs before running it, and two scripts cannot be run
 * interleaved.
 */
public class ScriptEngine {
	/**
	 * Byte offset into runCode of the next byte to decode; every get* reader and index reader
	 * advances it as a side effect.
	 */
	public int ccur;
	/**
	 * Step passed to the current runScript call: 1 means the main section, any other value the
	 * update section.
	 */
	public int run_end_step;
	/**
	 * The opcode byte being run; its high nibble picks the group and its low nibble the operation
	 * in that group.
	 */
	public byte byCode;
	/**
	 * Operand stored by speech opcode group 96 with low nibble 0.
	 */
	public byte bySubCode;
	/**
	 * Code bytes being interpreted; replaced on every instance switch and by runScript.
	 */
	public byte[] runCode=null;
	/**
	 * Shared counters: reserved slots 0..7 are filled by Initialize, global counters come first,
	 * and the bound script's local counters follow them. Slot 11 holds the choice selection and
	 * the switch value for flow opcodes.
	 */
	public int[] mCounts;
	/**
	 * Shared flags stored as bytes; any nonzero value reads as true.
	 */
	public byte[] mFlgs;
	public int[][] mArrays;
	public SceneSpeech[] mFileObj;
	/**
	 * Draw objects indexed by one signed byte from the code; a canvas script's objects sit after
	 * the global ones.
	 */
	public DrawObj[] mDrawObj;
	public byte[] mDrawObjArrayLen;
	public DrawObj[][] mDrawObjArray;
	/**
	 * Totals below are the global count plus the bound script's local count, recomputed on each
	 * full instance switch.
	 */
	public int nCntNum;
	public int nFlgNum;
	public int nObjNum;
	public int nFileNum;
	public int nArrNum;
	public int nArrObjNum;
	public int nFuncMaxNum;
	public short[] funcCodesLen;
	public byte[][] funcCodes;
	/**
	 * Counts read from the global data file header; they are also the offsets where local entries
	 * start in each shared table.
	 */
	public int nCntNum_Global;
	public int nFlgNum_Global;
	public int nObjNum_Global;
	public int nFileNum_Global;
	public int nArrNum_Global;
	public int nArrObjNum_Global;
	public int nFuncMaxNum_Global;
	/**
	 * Target of the draw-object attribute opcodes; it is chosen by group 128 with low nibble 5 or
	 * 6.
	 */
	public DrawObj curDrawObj=null;
	public SceneSpeech curFileSpeechObj=null; 
	/**
	 * Depth and return addresses of the subroutine stack, with separate stacks for canvas scripts
	 * and for other scripts; each stack holds eight entries.
	 */
	public short subFuncLevel_Object;
	public int[] subFuncReturnPos_Object;
	public short subFuncLevel_Canvas;
	public int[] subFuncReturnPos_Canvas;
	/**
	 * Jump target for each choice index, filled by the choice opcode and read with counter 11 as
	 * the index.
	 */
	public int[] chooseScriptOutPos;
	public short scriptChooseCount;
	/**
	 * Checked before each opcode; once true, the run loop ends after the current opcode.
	 */
	public boolean bScriptBreak;
	public int bLoading;
	/**
	 * True while a speech window is active. It makes ScriptObjectPaint draw the speech object and
	 * lets ScriptObjectProc handle forced speech lines.
	 */
	public boolean bMsgFlg;
	/**
	 * Engine-level run mode: the system stop opcode sets 2, the choice opcode sets 4 and the popup
	 * opcode sets 5.
	 */
	public int scriptRunType;
	/**
	 * Frames left before choice input is accepted; the choice opcode sets it to 30.
	 */
	public int scriptRunDelay;
	/**
	 * Offsets applied to every direct draw. Scales are percentages, so 100 leaves a size
	 * unchanged, and rotation is added to or combined with per-draw rotation.
	 */
	public int opval_x;
	public int opval_y;
	public int opval_scale_x;
	public int opval_scale_y;
	public int opval_rotate;
	public int opval_keyFrame;
	public PixelOp opval_pixel;
	public int opval_z;
	public byte[] msgString;
	public byte[] tempString;
	public String[] levelString;
	public String[] levelStrEncode;
	/**
	 * Resources of the bound script used by index-based direct drawing; getDirectDrawRes creates
	 * each entry on first use.
	 */
	public int direct_resCount;
	public short[] direct_res_id_list;
	public myViewRes[] direct_resList;
	/**
	 * Last line index the forced speech mode may advance to, clamped by ForceSpeechLine.
	 */
	public int forceSpeechLine_End; 
	public int popup_kind;
	public AniContainer load_AniContainer;
	public SceneSpeech load_FileSpeechobj;
	public int fileSpeechObjKind;  // 0: 직접 읽어들임, 1: mFileObj에서 선택
	public byte[] load_str_byte;
	public byte[] inparamString;
	/**
	 * Pixel operation used by direct drawing whenever opval_pixel.kind is 0; group 160 operations
	 * 4 and 5 change it.
	 */
	public PixelOp pixelOp;
	/**
	 * Bridge for host function calls: opcodes fill g_HostParamList, and one counter opcode parses
	 * g_HostRet.
	 */
	public CallFunc callFunc;
	/**
	 * Last bound object-style and canvas-style code and instance; curScriptCode_ and
	 * curScriptInstance_ are the pair currently bound.
	 */
	public ScriptCode_Base curScriptCodeObj;
	public ScriptCode_Canvas curScriptCodeCanvas;
	public ScriptInstance curScriptInstanceObj;
	public ScriptInstanceCanvas curScriptInstanceCanvas;
	public ScriptCode_Base curScriptCode_;
	public ScriptInstance curScriptInstance_;
	/**
	 * Animation container that the animation opcodes read and modify.
	 */
	public AniContainer curEditAniContainer;
	public StandingChara curStandChara;
	/**
	 * True while speech lines are being stepped by key presses in ScriptObjectProc.
	 */
	public boolean bForceSpeechLine;
	public int screen_effect;
	public int screen_effect_tick;
	/**
	 * Cursor saved by the scene change opcode just before LoadScene is called.
	 */
	public int ccur_buf;

	
	/**
	 * Allocates fixed-size tables whose lengths bound every index a script may use: 255 counters
	 * and flags, 100 draw objects and arrays, 300 functions and 8-deep call stacks.
	 */
	public ScriptEngine()
	{
		ScriptObjListManage.LoadManage();
		
		runCode=null;
		
		mCounts = new int[255];
		mFlgs = new byte[255];
		mArrays = new int[100][];
		mFileObj = new SceneSpeech[5];
		mDrawObj = new DrawObj[100];
		mDrawObjArrayLen = new byte[10];
		mDrawObjArray = new DrawObj[10][];
		funcCodesLen = new short[300];
		funcCodes = new byte[300][];
		subFuncReturnPos_Object = new int[8];
		subFuncReturnPos_Canvas = new int[8];
		chooseScriptOutPos = new int[8];
		opval_pixel = new PixelOp();
		msgString = new byte[200];
		tempString = new byte[100];
		levelString = new String[10];
		levelStrEncode = new String[10];
		load_str_byte = new byte[50];
		inparamString = new byte[100];
		pixelOp = new PixelOp();
		// CallFunc receives this engine, so host functions can reach the same tables.
		callFunc = new CallFunc(this);
		
		curScriptCodeObj=null;
		curScriptCodeCanvas=null;
		curScriptInstanceObj=null;
		curScriptInstanceCanvas=null;
		curScriptCode_=null;
		curScriptInstance_=null;
		bForceSpeechLine=false;
		screen_effect=0;
		screen_effect_tick=0;
	}
	public void SetCurFileSpeechObj(SceneSpeech obj)
	{
		curFileSpeechObj=obj;
	}
	/**
	 * Fills the reserved counters first, so global code can read them: slots 0,1 and 4,5 from
	 * Graph.lcd_w and Graph.lcd_h, slots 2,3 set to 0, and slots 6,7 from Graph.lcd_cw and
	 * Graph.lcd_ch. It then loads the global tables and resets the per-scene state.
	 */
	public void Initialize()
	{
		// 시스템 예약 카운터 : 화면 크기
		mCounts[0]=Graph.lcd_w;
		mCounts[1]=Graph.lcd_h;
		mCounts[2]=0;
		mCounts[3]=0;
		mCounts[4]=Graph.lcd_w;
		mCounts[5]=Graph.lcd_h;
		mCounts[6]=Graph.lcd_cw;
		mCounts[7]=Graph.lcd_ch;

		// The result is ignored. If the file cannot be loaded, the global counts keep their
		// previous values (zero on first use), and local entries then start at table index 0.
		LoadGlobalCodeData();
		
		InitSceneScript();
	}
	/**
	 * Resets the cursor, call stacks, choice count and message flag. Draw offsets return to
	 * identity: no shift, 100% scale, no rotation, and pixel kind 0 with an opaque black color.
	 */
	public void InitSceneScript()
	{
		scriptRunType=0;
		ccur = 0;
		subFuncLevel_Canvas = 0;
		subFuncLevel_Object = 0;
		scriptChooseCount = 0;
		bScriptBreak = false;
		bMsgFlg=false;
		
		opval_x=0;
		opval_y=0;
		opval_scale_x=100;
		opval_scale_y=100;
		opval_rotate=0;
		opval_keyFrame=0;
		opval_pixel.kind=0;
		opval_pixel.value=0;
		opval_pixel.color=0xff000000;
	}
	public boolean LoadGlobalCodeData()
	{
		byte[] data=ClbLoader.Load_FileData_byName(ClbUtil.DirectoryCombine_FullPath("data/f_global_scr.dat"));
		if(data==null)
			return false;
		int pos=0;
		// Counts are signed bytes, so a stored value of 128 or more becomes negative and the
		// matching loop below runs zero times.
		nCntNum_Global = data[pos++];
		nFlgNum_Global = data[pos++];
		nObjNum_Global = data[pos++];
		nFileNum_Global = data[pos++];
		nArrNum_Global = data[pos++];	
		nArrObjNum_Global = data[pos++];
		nFuncMaxNum_Global = (short)ClbUtil.readShort(data,pos);pos+=2;
		
		if(nArrNum_Global > 0)
		{
			// Each length is a single signed byte, so a global array holds at most 127 entries.
			for(int i =  0;i < nArrNum_Global;i++)
				mArrays[i] = new int[(int)data[pos++]];
		}
		
		if (nArrObjNum_Global > 0)
		{
			for(int i = 0;i < nArrObjNum_Global;i++)
				mDrawObjArray[i] = new DrawObj[(int)data[pos++]];
		}
		if (nFuncMaxNum_Global > 0)
		{
			// Function bodies are packed back to back. For example, a length of 5 read at pos 10
			// copies bytes 12..16, and the next length is read at 17.
			for(int i = 0;i < nFuncMaxNum_Global;i++)
			{
				funcCodesLen[i] = (short)ClbUtil.readShort(data, pos);
				pos+=2;
				funcCodes[i] = new byte[(int)funcCodesLen[i]];
				System.arraycopy(data,pos,funcCodes[i],0,(int)funcCodesLen[i]);
				pos+=(int)funcCodesLen[i];
			}
		}
		
	    return true;
	}
	
	/**
	 * Binds inst as the running script and sets ccur: run_step 1 uses the main offset, 2 the
	 * update offset, and any other value starts at 0. Returns false when a script with the same
	 * code id is already bound, and true after a full switch.
	 */
	public boolean SettingScriptInstance(ScriptInstance inst,int run_step)
	{
		ScriptCode_Base codeObj=inst.scriptCode;
		// Same code id: the locals are already in the shared tables, so only runCode and ccur are
		// refreshed. The offsets are taken from the instance already bound, which stays bound.
		if(curScriptInstance_!=null && curScriptInstance_.scriptCode!=null && curScriptInstance_.scriptCode.id==codeObj.id)
		{
			runCode=curScriptCode_.scriptCode;
			if(run_step==1)
				ccur=curScriptInstance_.codeOffset_main;
			else if(run_step==2)
				ccur=curScriptInstance_.codeOffset_update;
			else
				ccur=0;
			
			return false;
		}
		// The previous code is kept so that its local counters and flags can be copied back out of
		// the shared tables before the new script's locals overwrite the same slots. Locals start
		// right after the globals; with 20 global counters, local counter 0 is mCounts[20]. Kind 0
		// has no locals, so nothing is saved for it.
		ScriptCode_Base prevCode=curScriptCode_;
		curScriptInstance_=inst;
		curScriptCode_=codeObj;

		// 이전 스크립트의 지역 카운터/플래그 값을 코드 객체에 되돌려 둔다.
        if(prevCode!=null && prevCode.script_kind==1)
        {
            ScriptCode_Obj _code=(ScriptCode_Obj)prevCode;

        	if(_code.nCntNum>0)
        		System.arraycopy(mCounts,nCntNum_Global,_code.mCounts,0,_code.nCntNum);
        	if(_code.nFlgNum>0)
        		System.arraycopy(mFlgs,nFlgNum_Global,_code.mFlgs,0,_code.nFlgNum);        	
        }
        else if(prevCode!=null && prevCode.script_kind==2)
        {
        	ScriptCode_Canvas _code=(ScriptCode_Canvas)prevCode;

        	if(_code.nCntNum>0)
        		System.arraycopy(mCounts,nCntNum_Global,_code.mCounts,0,_code.nCntNum);
        	if(_code.nFlgNum>0)
        		System.arraycopy(mFlgs,nFlgNum_Global,_code.mFlgs,0,_code.nFlgNum);        	
        }
		
		runCode=codeObj.scriptCode;
		if(run_step==1)
			ccur=inst.codeOffset_main;
		else if(run_step==2)
			ccur=inst.codeOffset_update;
		else
			ccur=0;
			
		// Canvas scripts (kind 2) bring every kind of local: counters, flags, objects, speech
		// files, arrays, object arrays and functions. Only counters and flags are copied back when
		// switching away; the other slots share the code object's references.
		if(codeObj.script_kind==2)
		{
			curScriptInstanceCanvas=(ScriptInstanceCanvas)curScriptInstance_;
			curScriptCodeCanvas=(ScriptCode_Canvas)codeObj;
			
			// These sums are the index limits for the bound script, e.g. 20 global plus 5 local
			// counters gives nCntNum 25.
			nCntNum = nCntNum_Global + curScriptCodeCanvas.nCntNum;
			nFlgNum = nFlgNum_Global + curScriptCodeCanvas.nFlgNum;
			nObjNum = nObjNum_Global + curScriptCodeCanvas.nObjNum;
			nFileNum = nFileNum_Global + curScriptCodeCanvas.nFileNum;
			nArrNum = nArrNum_Global + curScriptCodeCanvas.nArrNum;
			nArrObjNum = nArrObjNum_Global + curScriptCodeCanvas.nArrObjNum;
			nFuncMaxNum = nFuncMaxNum_Global + curScriptCodeCanvas.nFuncMaxNum;
			
			if(curScriptCodeCanvas.nCntNum>0)
				System.arraycopy(curScriptCodeCanvas.mCounts,0,mCounts,nCntNum_Global,curScriptCodeCanvas.nCntNum);
			if(curScriptCodeCanvas.nFlgNum>0)
				System.arraycopy(curScriptCodeCanvas.mFlgs,0,mFlgs,nFlgNum_Global,curScriptCodeCanvas.nFlgNum);
	        
			if(curScriptCodeCanvas.nObjNum>0)
				System.arraycopy(curScriptCodeCanvas.mDrawObj,0,mDrawObj,nObjNum_Global,curScriptCodeCanvas.nObjNum);
	        for(int i=0;i<curScriptCodeCanvas.nFileNum;i++)
	            mFileObj[i + nFileNum_Global] = curScriptCodeCanvas.mFileObj[i];
	        for(int i=0;i<curScriptCodeCanvas.nArrNum;i++)
	            mArrays[i + nArrNum_Global] = curScriptCodeCanvas.mArrays[i];
	        for(int i=0;i<curScriptCodeCanvas.nArrObjNum;i++)
	        {
	        	mDrawObjArrayLen[i + nArrObjNum_Global] = curScriptCodeCanvas.mDrawObjArrayLen[i];
	        	mDrawObjArray[i+nArrObjNum_Global] = curScriptCodeCanvas.mDrawObjArray[i];
	        }
	        for(int i=0;i<curScriptCodeCanvas.nFuncMaxNum;i++)
	        {
	        	funcCodesLen[i+nFuncMaxNum_Global] = curScriptCodeCanvas.funcCodesLen[i];
	            funcCodes[i + nFuncMaxNum_Global] = curScriptCodeCanvas.funcCodes[i];
	        }
	        
	        // The resource list is shared by reference, so resources that getDirectDrawRes creates
	        // stay cached in the code object between switches.
	        this.direct_resCount  = curScriptCodeCanvas.resCount;
	        this.direct_res_id_list = curScriptCodeCanvas.res_id_List;
	        this.direct_resList = curScriptCodeCanvas.resLists;
		}
		else
		{
			curScriptInstanceObj=curScriptInstance_;
			curScriptCodeObj=codeObj;
			
			// Kind 0 scripts use only global counters, flags and functions. nObjNum, nFileNum,
			// nArrNum and nArrObjNum keep whatever values the last canvas switch set.
			if(codeObj.script_kind==0)
			{
				nCntNum = nCntNum_Global;
				nFlgNum = nFlgNum_Global;
				nFuncMaxNum = nFuncMaxNum_Global;
				this.direct_resCount  = curScriptCodeObj.resCount;
				this.direct_res_id_list = curScriptCodeObj.res_id_List;
				this.direct_resList = curScriptCodeObj.resLists;
			}
			else
			{
				// Object scripts (kind 1) bring local counters, flags and functions only; draw
				// objects, files and arrays stay as they are.
				ScriptCode_Obj _code=(ScriptCode_Obj)codeObj;
	
				nCntNum = nCntNum_Global + _code.nCntNum;
				nFlgNum = nFlgNum_Global + _code.nFlgNum;
				nFuncMaxNum = nFuncMaxNum_Global + _code.nFuncMaxNum;
				
				if(_code.nCntNum>0)
					System.arraycopy(_code.mCounts,0,mCounts,nCntNum_Global,_code.nCntNum);
				if(_code.nFlgNum>0)
					System.arraycopy(_code.mFlgs,0,mFlgs,nFlgNum_Global,_code.nFlgNum);
				if(_code.nFuncMaxNum>0)
				{
					System.arraycopy(_code.funcCodesLen,0,funcCodesLen,nFuncMaxNum_Global,_code.nFuncMaxNum);
			        for(int i=0;i<_code.nFuncMaxNum;i++)
			            funcCodes[i + nFuncMaxNum_Global] = _code.funcCodes[i];
				}
				
				this.direct_resCount  = _code.resCount;
				this.direct_res_id_list = _code.res_id_List;
				this.direct_resList = _code.resLists;
			}

		}
		
		return true;
	}
	
	
	public void setFlgs(int i,int v){
		// Only the low 8 bits are stored, so 256 becomes 0 and reads as false.
		mFlgs[i] = (byte)v;
	}
	public boolean getFlgs(int i)
	{
		return mFlgs[i] != 0;
	}
	public int getFlgsNum(int i)
	{
		return mFlgs[i];
	}

	public void setCounter(int i,int v)
	{
		mCounts[i] = v;
	}
	public int getCounter(int i)
	{
		return mCounts[i];
	}
	/**
	 * Reads a tag byte and then 1, 2 or 4 little-endian bytes; any tag other than 1 or 2 reads
	 * four. For example, bytes 2,0x34,0x12 give 0x1234 = 4660 and advance ccur by 3. The one- and
	 * two-byte forms are unsigned; the four-byte form can be negative.
	 */
	public int getConstNum()
	{
		int ret=0;
		byte i=runCode[ccur++];
		if(i==1)
			ret = runCode[ccur++] & 0xFF;
		else if(i==2)
			ret = (runCode[ccur++] & 0xFF) + ((runCode[ccur++] & 0xFF)<<8);
		else
			ret = (runCode[ccur++] & 0xFF) + ((runCode[ccur++] & 0xFF)<<8) + ((runCode[ccur++] & 0xFF)<<16) + ((runCode[ccur++] & 0xFF)<<24);
		return ret;
	}
	public void setArrays(int i,int i2,int v)
	{
		mArrays[i][i2] = v;
	}
	public int getArrays(int i,int i2)
	{
		return mArrays[i][i2];
	}
	public int[] getArrayFront(int i)
	{
		return mArrays[i];
	}
	public DrawObj getDrawObj(int i)
	{
		return mDrawObj[i];
	}
	public DrawObj getDrawObjArrays(int i,int i2)
	{
		return mDrawObjArray[i][i2];
	}

	/**
	 * Index readers take one signed byte, so index bytes 128..255 come out negative.
	 */
	public int FLGS_INDEX()	{return runCode[ccur++];}
	public int COUNTS_INDEX() {return runCode[ccur++];}
	public int DRAWOBJ_INDEX() {return runCode[ccur++];}
	// little-endian 값 읽기
	public int getValue(int byte_len)	
	{
		// Adds byte i shifted by 8*i; with byte_len 2 and bytes 0x10,0x01 the result is 0x0110 =
		// 272. The loop compares with !=, so byte_len must not be negative.
		int ret=0;
		for(int i=0;i!=byte_len;i++)
			ret+=((runCode[ccur++]&0xff)<<(i<<3));
		
		return ret;
	}
	/**
	 * The sum is cast to short, so bytes 0xFF,0xFF give -1. Jump targets read with this method
	 * therefore cannot exceed 32767.
	 */
	public short getShortValue()
	{
		short ret=(short)((runCode[ccur++]&0xff)+
						((runCode[ccur++]&0xff)<<8));
			
		return ret;
	}
	/**
	 * Four little-endian bytes; the top byte's sign bit becomes the int's sign.
	 */
	public int getIntValue()
	{
		int ret=(runCode[ccur++]&0xff)+((runCode[ccur++]&0xff)<<8)+
						((runCode[ccur++]&0xff)<<16)+((runCode[ccur++]&0xff)<<24);
			
		return ret;
	}
	/**
	 * The caller has already read the operand kind byte; this reads the payload. Kind 0 is a
	 * counter picked by an index byte, 1 a signed byte literal, 2 a short, 4 an int, 5 a flag
	 * value, and 14 an input parameter. Any other kind yields 0 and reads nothing more. For
	 * example, kind 1 followed by 0xFB yields -5.
	 */
	public int getFactorIntNext(int code)
	{
		int ret=0;
		switch(code)
		{
		case 0:
			ret = getCounter( runCode[ccur++]);
			break;
		case 1:
			ret = runCode[ccur++];
			break;
		case 2:
			ret = getShortValue();
			break;
		case 4:
			ret = getIntValue();
			break;
		case 5:
			ret = getFlgsNum( runCode[ccur++]);
			break;
		case 14:
			ret = getInParam();
			break;
		default:
			ret=0;
			break;
		}
		return ret;
	}
	/**
	 * Kinds 7 to 11 all pick from mDrawObj by one index byte; other kinds return null without
	 * reading.
	 */
	public DrawObj getFactorDrawObjNext(int code)
	{
		DrawObj ret=null;
		switch(code)
		{
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			ret = mDrawObj[runCode[ccur++]];
			break;
		default:
			ret=null;
			break;
		}
		
		return ret;
	}
	public int[] getFactorIntArrNext(int code)
	{
		int[] ret=null;
		switch(code)
		{
		case 6:
			ret = mArrays[runCode[ccur++]];
			break;
		default:
			ret=null;
			break;
		}
		
		return ret;
	}
	public SceneSpeech getFactorFileObjNext(int code)
	{
		SceneSpeech ret=null;
		switch(code)
		{
		case 12:
			ret = mFileObj[runCode[ccur++]];
			break;
		default:
			ret=null;
			break;
		}
		
		return ret;
	}
	public DrawObj[] getFactorDrawObjArrNext(int code)
	{
		DrawObj[] ret=null;
		switch(code)
		{
		case 13:
			ret = mDrawObjArray[runCode[ccur++]];
			break;
		default:
			ret=null;
			break;
		}
		
		return ret;
	}
	/**
	 * Creates each resource on first request and caches it in the shared list. An index at or
	 * above direct_resCount yields null; a negative index is not checked.
	 */
	public myViewRes getDirectDrawRes(int index){
		if (index >= direct_resCount)
			return null;
		if(direct_resList[index]!=null)
			return direct_resList[index];
		else
		{
			direct_resList[index]=ClbLoader.CreateMyViewResource(direct_res_id_list[index], ResourceManager.imgResHashTable);
			return direct_resList[index];
		}
	}	
	/**
	 * Needs curFileSpeechObj to be set.
	 */
	public void StartSpeech()
	{
		curFileSpeechObj.StartSpeech();
	}
	public void EndSpeech()
	{
		curFileSpeechObj.EndSpeech(true);
		forceSpeechLine_End=0;
		bForceSpeechLine=false;
		bMsgFlg=false;
	}
	/**
	 * Enters forced speech mode at fileLine. Nothing happens when there is no speech object, when
	 * the line is beyond the last one, or when it is already the current line.
	 */
	public void ForceSpeechLine(int fileLine,int end_i)
	{
		if(curFileSpeechObj==null || fileLine>=curFileSpeechObj.line_total || fileLine==curFileSpeechObj.line_cur)
			return;
		if(end_i>=curFileSpeechObj.line_total)
			end_i=curFileSpeechObj.line_total-1;
		// State changes only when SetLine accepts the line; the reset done flag and state 0 make
		// the line type out again.
		if(curFileSpeechObj.SetLine(fileLine))
		{
			this.forceSpeechLine_End=end_i;
			this.bForceSpeechLine=true;
		
			this.bMsgFlg=true;
			curFileSpeechObj.bSpeechDone=false;
			curFileSpeechObj.speechState=0;
		}
	}
	/**
	 * The selector byte is read unsigned. Values 0..2 read applet or sound settings, 16..18 read
	 * keys, 33..35 read run state, 48 reads a nested operand, and 160..169 read speech state;
	 * others give 0. Selectors 34 and 35 need a bound canvas instance, and 160..169 need
	 * curFileSpeechObj.
	 */
	public int getInParam()
	{
		int ret=0;
		int i=runCode[ccur++]&0xff;
		switch (i)
		{
		case 0: 
			ret = Applet.soundVolume;
			break;
		case 1: 
			ret = Applet.refreshIndex;
			break;
		// 진동 값을 받아오도록 한다
		case 2: 
			ret = ClbSound.getVibration();
			break;
		// 현재 키입력을 받아오도록 한다
		case 16:
		case 17:
		{
			// One more key byte is read: 0xFF returns the raw keyInput value, and any other key
			// returns 1 or 0 from KeyPressCheck.
			int key=runCode[ccur++]&0xff;
			if(key==0xff)
				ret = Applet.keyInput;
			else
				ret = Applet.KeyPressCheck(key)?1:0;
			break;
		}
		case 18:
			ret= Applet.keyInput!=0?1:0;
			break;
		case 33:
			ret = this.scriptRunType;
			break;
		case 34:
			ret = curScriptInstanceCanvas.scriptRunType;
			break;
		case 35:
			ret = curScriptInstanceCanvas.scriptWaitTime;
			break;
		// Reads a full operand, so an input parameter can wrap any operand kind.
		case 48:
			ret = getFactorIntNext(runCode[ccur++]&0xff);
			break;
		case 160:
			ret = !curFileSpeechObj.bSpeechDone?0:1;
			break;
		case 161:
			ret = curFileSpeechObj.line_cur;
			break;
		case 162:
			ret = curFileSpeechObj.line_total;
			break;
		case 163:
			ret = curFileSpeechObj.line_tick;
			break;
		case 164:
			ret = curFileSpeechObj.speechWordPos;
			break;
		case 165:
			ret = curFileSpeechObj.speechWordLen;
			break;
		case 166:
			ret = curFileSpeechObj.speechState;
			break;
		case 167:
			ret = curFileSpeechObj.speechState_tick;
			break;
		case 168:
			ret = curFileSpeechObj.curSpeechChara;
			break;
		case 169:
			ret = curFileSpeechObj.speechCharaFace;
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}

	public void setInParam()
	{
		// Layout: selector byte, then one operand. The operand is read even for selectors with no
		// case, which keeps the cursor aligned.
		int i1 = runCode[ccur++]&0xff;
		int i2 = getFactorIntNext(runCode[ccur++]&0xff); 

		//코드의 체크는 스크립트 컴파일 과정에서 실시되므로 여기서는 처리하지 않음.
		switch (i1)
		{
		case 0: Applet.soundVolume = i2;		break;
		case 1: Applet.refreshIndex = i2;		break;
			// 진동을 설정해주도록 한다
		case 2:  ClbSound.setVibration(i2);	break;
	
		// 가상 키입력을 설정한다
		case 16:
		case 17:
			// Key 0xFF sets both key inputs to 0xFF directly; any other key is posted as event
			// 100.
			if (i2 == 0xFF)
			{
				Applet.keyInput = 0xFF;
				Applet.keyInput_ctrl=0xff;
			}
			else
				Applet.postSendEvent(100, i2,0,0,0,null);
			break;
		}
	}

	/**
	 * The mode byte is masked with 2. If bit 1 is clear, a draw-object index byte follows. If it
	 * is set, an array index byte and a two-byte element number follow. The attribute operand
	 * comes after the target.
	 */
	public int getScriptDrawObjAttr()
	{
		int ret=0;
		int i = runCode[ccur++]&0xff &2;
		int i2=0;
		int index=0;
		if(i==0)
		{
			index = DRAWOBJ_INDEX();
		}
		else
		{
			index=runCode[ccur++]&0xff;
			i2 = getShortValue();
		}

		int con = getFactorIntNext(runCode[ccur++]); //속성의 체크는 이미 스크립트 컴파일 과정에서 처리됨.

		if (i == 0) //배열형이 아니면 그대로.
			ret = getDrawObjAttr( mDrawObj[index], con);
		else
		{//배열형일 경우 먼저 인덱스 번호가 지정인지 아니면 변수로 지정된건지 체크하다.(변수표현은 0x8000 플래그를 둔다)
			// An element with bit 15 set names a counter instead: 0x8005 uses mCounts[5] as the
			// element index.
			if ((i2 & 0x8000)==0)
				ret = getDrawObjAttr( mDrawObjArray[index][i2], con);
			else
			{
				int countIndex = getCounter( i2 & 0x7fff);
				ret = getDrawObjAttr( mDrawObjArray[index][countIndex], con);
			}
		}
		
		return ret;
	}
	/**
	 * Same layout as getScriptDrawObjAttr, except that the caller's flag b chooses the array form
	 * and a value operand follows the attribute.
	 */
	public void setScriptDrawObjAttr(boolean b)
	{
		int i2=0;
		int index=0;
		if (!b)
			index = DRAWOBJ_INDEX();
		else
		{
			index = runCode[ccur++];
			i2 = getShortValue();
		}
	
		int con = getFactorIntNext(runCode[ccur++]);//속성체크는 이미 스크립트 컴파일 과정에서 처리됨.
		
		int set=getFactorIntNext(runCode[ccur++]);//set value를 받아주는 부분
	
		if (!b) 	//형태가 배열형이 아닐경우 그대로.
			setDrawObjAttr( mDrawObj[index], con, set);
		else
		{//배열형일 경우 먼저 인덱스 번호가 지정인지 아니면 변수로 지정된건지 체크하다.(변수표현은 0x8000 플래그를 둔다)
			if ((i2 & 0x8000) == 0)
				setDrawObjAttr( mDrawObjArray[index][i2], con, set);
			else
			{
				int countIndex = getCounter( i2 & 0x7fff);
				setDrawObjAttr( mDrawObjArray[index][countIndex], con, set);
			}
		}	
	}
	
	/**
	 * Attributes 0-4 and 7-10 live on every draw object. Other numbers are resolved by objKind (0
	 * to 4), and the same number can mean different fields. For example, 42 is wrapIndex for kind
	 * 0 but motion_index for kind 1, and 19 is face_index for kind 1, palIdnex for kind 2 and
	 * font_size for kind 3. Unknown pairs return 0.
	 */
	public int getDrawObjAttr( DrawObj obj, int con)
	{
		int ret=0;
		switch(con)
		{
		case 0:
			ret = obj.x;
			break;
		case 1:
			ret = obj.y;
			break;
		case 2:
			ret = obj.z;
			break;
		case 3:
			ret = (obj.scale_x);
			break;
		case 4:
			ret = (obj.scale_y);
			break;
		case 7:
			ret = obj.visible;
			break;
		case 8:
			ret = obj.pixel_kind;
			break;
		case 9:
			ret = obj.pixel_value;
			break;
		case 10:
			ret = obj.pixel_color;
			break;
		default:
			// 오브젝트 종류별 속성
			switch(obj.objKind)
			{
			case 0:
			{
				DrawObj_Obj o=(DrawObj_Obj)obj;
				if(con==5)
					ret = o.flip;
				else if(con==42)
					ret = o.wrapIndex;
				break;
			}
			case 1:
			{
				DrawObj_Cha cha=(DrawObj_Cha)obj;
				if(con==5)
					ret = cha.flip;
				else if(con==42)
					ret = cha.motion_index;
				else if(con==13)
					ret = cha.accesory_index;
				else if(con==14)
					ret = cha.effect_index;
				else if(con==19)
					ret = cha.face_index;
				else if(con==20)
					ret = cha.cloth_index;
				break;
			}
			case 2:
			{
				DrawObj_Img img=(DrawObj_Img)obj;
				switch(con)
				{
				case 5: ret = img.flip; break;
				case 11: ret = img.anc_x; break;
				case 12: ret = img.anc_y; break;
				case 15: ret = img.perspect_h; break;
				case 16: ret = img.perspect_v; break;
				case 18: ret = img.imgIndex; break;
				case 19: ret = img.palIdnex; break;
				case 20: ret = img.alphaIndex; break;
				case 21: ret = img.clip_x; break;
				case 22: ret = img.clip_y; break;
				case 23: ret = img.clip_width; break;
				case 24: ret = img.clip_height; break;
				}
				break;
			}
			case 3:
			{
				DrawObj_Txt txt=(DrawObj_Txt)obj;
				switch(con)
				{
				case 19: ret = txt.font_size; break;
				case 20: ret = txt.font_style; break;
				case 21: ret = txt.clip_x; break;
				case 22: ret = txt.clip_y; break;
				case 23: ret = txt.clip_width; break;
				case 24: ret = txt.clip_height; break;
				}
				break;
			}
			case 4:
			{
				DrawObj_Eff eff=(DrawObj_Eff)obj;
				if(con==5)
					ret = eff.flip;
				break;
			}
			}
			break;
		}
		return ret;
	}
	
	/**
	 * Mirrors getDrawObjAttr. Values are narrowed to the field's type, so setting x to 40000
	 * stores (short)40000 = -25536; pixel_color keeps all 32 bits. Unknown pairs change nothing.
	 */
	public void setDrawObjAttr(DrawObj obj,int con,int set)
	{
		switch(con)
		{
		case 0: obj.x=(short)set;break;
		case 1: obj.y=(short)set;break;
		case 2: obj.z=(short)set;break;
		case 3: obj.scale_x=(short)set;break;
		case 4: obj.scale_y=(short)set;break;
		case 7: obj.visible=(byte)set;break;
		case 8: obj.pixel_kind=(byte)set;break;
		case 9: obj.pixel_value=(byte)set;break;
		case 10: obj.pixel_color=set;break;
		default:
			// 오브젝트 종류별 속성
			switch(obj.objKind)
			{
			case 0:
			{
				DrawObj_Obj o=(DrawObj_Obj)obj;
				if(con==5)
					o.flip=(byte)set;
				else if(con==42)
					o.wrapIndex=(byte)set;
				break;
			}
			case 1:
			{
				DrawObj_Cha cha=(DrawObj_Cha)obj;
				if(con==5)
					cha.flip=(byte)set;
				else if(con==42)
					cha.motion_index=(byte)set;
				else if(con==13)
					cha.accesory_index=(byte)set;
				else if(con==14)
					cha.effect_index=(byte)set;
				else if(con==19)
					cha.face_index=(byte)set;
				else if(con==20)
					cha.cloth_index=(byte)set;
				break;
			}
			case 2:
			{
				DrawObj_Img img=(DrawObj_Img)obj;
				switch(con)
				{
				case 5: img.flip=(byte)set; break;
				case 11: img.anc_x=(short)set; break;
				case 12: img.anc_y=(short)set; break;
				case 15: img.perspect_h=(short)set; break;
				case 16: img.perspect_v=(short)set; break;
				case 18: img.imgIndex=(short)set; break;
				case 19: img.palIdnex=(byte)set; break;
				case 20: img.alphaIndex=(byte)set; break;
				case 21: img.clip_x=(short)set; break;
				case 22: img.clip_y=(short)set; break;
				case 23: img.clip_width=(short)set; break;
				case 24: img.clip_height=(short)set; break;
				}
				break;
			}
			case 3:
			{
				DrawObj_Txt txt=(DrawObj_Txt)obj;
				switch(con)
				{
				case 19: txt.font_size=(byte)set; break;
				case 20: txt.font_style=(byte)set; break;
				case 21: txt.clip_x=(short)set; break;
				case 22: txt.clip_y=(short)set; break;
				case 23: txt.clip_width=(short)set; break;
				case 24: txt.clip_height=(short)set; break;
				}
				break;
			}
			case 4:
			{
				DrawObj_Eff eff=(DrawObj_Eff)obj;
				if(con==5)
					eff.flip=(byte)set;
				break;
			}
			}
			break;
		}
	}
	
	/**
	 * The byte at ccur gives the count of text bytes that follow, and exactly that many are
	 * consumed. Text is written into outStr starting at sLen; with bStay it is appended after the
	 * current text as measured by ClbUtil.strlen. No terminator is written, and the new length is
	 * returned.
	 */
	public int setScriptString(byte[] outStr,boolean bStay)
	{
		int sLen = 0;
		if(bStay)
			sLen = ClbUtil.strlen(outStr);
		
		// Trace: the bytes 5,'A','%','d',3,0 copy 'A', then append mCounts[3] in decimal, and stop
		// once ccur passes end.
		int len = runCode[ccur];//여기에 명시된 길이까지 처리.
		int end = ccur++ + len;
		while (ccur <= end)
		{
			byte chr = runCode[ccur++];
			if(chr=='%')
			{
				// "%d" is followed by a low and a high index byte naming a counter, whose value is
				// appended as digits; all three bytes after '%' are skipped.
				if(runCode[ccur]=='d')
				{
					int i2 = runCode[ccur+1]&0xff;//카운터 인덱스 번호!!
					int counter = getCounter(((runCode[ccur+2]&0xff)<<8)|i2);
					sLen += ClbUtil.AddNumberToString(outStr,sLen,counter);
					ccur+=3;
					continue;
				}else if (runCode[ccur]=='s')
				{
					// "%s" reads the same three bytes and appends nothing.
					int i2 = runCode[ccur+1]&0xff;
					getCounter(((runCode[ccur+2]&0xff)<<8)|i2);
					ccur+=3;
					continue;
				}
				else if (runCode[ccur]=='p')
				{
					getInParamString(inparamString);
				}
			}
			// Reached for plain bytes and for "%p"; in both cases the byte itself is copied.
			outStr[sLen++]=chr;
		}
		return sLen;
	}
	public int getInParamString(byte[] str)
	{
		
		return 0;
	}
	
	public void setScriptEffect()
	{
		// The effect type byte is consumed so that the next opcode starts at the right byte.
		byte effectType=runCode[ccur++];
	}
	/**
	 * Posts a screen change request for scriptId and reports success at once.
	 */
	public boolean LoadScene(int scriptId,int move_type)
	{
		Applet.postScreenChange(scriptId,0,1,0);
		return true;
	}
	/**
	 * Frees the previously loaded container before loading the next one. On success the new
	 * container also becomes the animation edit target.
	 */
	public boolean LoadAniObj(int ani_res_id)
	{
		if(load_AniContainer!=null){
			ClbLoader.DeleteAniContainer(load_AniContainer,ResourceManager.imgResHashTable);
			load_AniContainer=null;
		}
		load_AniContainer=ClbLoader.CreateAniContainer(ani_res_id,ResourceManager.imgResHashTable);
		if (load_AniContainer==null)
			return false;
		else
		{
			curEditAniContainer=load_AniContainer;
			return true;
		}
	}
	
	public boolean SetFileSpeechObj(SceneSpeech obj)
	{
		return SetFileSpeechObj(obj,0,obj.line_total);
	}
	public boolean SetFileSpeechObj(SceneSpeech obj,int cur_line,int end_line)
	{
		load_FileSpeechobj=null;
		curFileSpeechObj=null;
		// A speech object taken from mFileObj (kind 1) shares the edit container, which is deleted
		// here before the new object takes over.
		if(this.fileSpeechObjKind==1)
		{
			if(curEditAniContainer!=null)
			{
				cons.SAFE_DELETE_ANICONTAINER(curEditAniContainer);
				curEditAniContainer=null;
			}
		}
		load_FileSpeechobj=obj;
		curFileSpeechObj=load_FileSpeechobj;
		fileSpeechObjKind=0;
		// ForceSpeechLine does nothing when cur_line is already the current line, but the method
		// still returns true.
		ForceSpeechLine(cur_line,end_line);
		return true;
	}
	
	/**
	 * Consumes n operands (each a kind byte plus its payload), so that an early return from
	 * LoadObject leaves the cursor at the next opcode.
	 */
	private void skipFactors(int n)
	{
		for(int i=0;i<n;i++)
			getFactorIntNext(runCode[ccur++]);
	}
	/**
	 * Layout: type byte, draw-object index byte, two-byte resource id, then operands by type:
	 * image 6, animated object 4, character 1 (its id), text 8, effect 3. A slot already holding
	 * the same kind with the same resource is kept, and false is returned. A slot of another kind,
	 * or with another resource, is freed first. Each successful load is added to the bound canvas
	 * instance's draw list.
	 */
	public boolean LoadObject()
	{
		byte type=runCode[ccur++];
		int index=DRAWOBJ_INDEX();
		short res_id=getShortValue();
		
		switch(type)
		{
		case 0:
			if(mDrawObj[index]!=null)
			{
				if(mDrawObj[index].objKind!=2)
				{
					mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
					mDrawObj[index]=null;
				}
				else
				{
					// Same image resource: the six placement operands are skipped so the cursor
					// stays aligned.
					if(((DrawObj_Img)mDrawObj[index]).myImg.id==res_id)// 같은것이다.
					{
						skipFactors(6);
						return false;
					}
					else
					{
						mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[index]=null;
					}
				}
				
			}
			myImage img=ClbLoader.CreateImage(res_id, 0, 0, ResourceManager.imgResHashTable);
			if(img==null)
			{
				skipFactors(6);
				return false;
			}
			mDrawObj[index]=new DrawObj_Img(img);
			mDrawObj[index].x=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].y=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].z=(short)getFactorIntNext(runCode[ccur++]);
			((DrawObj_Img)mDrawObj[index]).anc_x=(short)getFactorIntNext(runCode[ccur++]);
			((DrawObj_Img)mDrawObj[index]).anc_y=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].visible=(byte)getFactorIntNext(runCode[ccur++]);
			break;
		case 1:
			if(mDrawObj[index]!=null)
			{
				if(mDrawObj[index].objKind!=0)
				{//기존오브젝트를 지운다.
					mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
					mDrawObj[index]=null;
				}
				else
				{
					if(((DrawObj_Obj)mDrawObj[index]).aniContainer.id==res_id)// 같은것이다.
					{
						skipFactors(4);
						return false;
					}
					else
					{
						mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[index]=null;
					}
				}
				
			}
			AniContainer ani= ClbLoader.CreateAniContainer(res_id,ResourceManager.imgResHashTable);
			if(ani==null)
			{
				skipFactors(4);
				return false;
			}
			
			mDrawObj[index]=new DrawObj_Obj(ani);
			mDrawObj[index].x=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].y=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].z=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].visible=(byte)getFactorIntNext(runCode[ccur++]);
			break;
		case 2:
			// The character id operand is read before the reuse check, so the early return below
			// needs no skip.
			int char_id=getFactorIntNext(runCode[ccur++]);
			if(mDrawObj[index]!=null)
			{
				if(mDrawObj[index].objKind!=1)
				{
					mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
					mDrawObj[index]=null;
				}
				else
				{
					if(CharacterManager.GetGameCharByIndex(((DrawObj_Cha)mDrawObj[index]).character_id).char_res_id==res_id)// 같은것이다.
						return false;
					else
					{
						mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[index]=null;
					}
				}
				
			}
			mDrawObj[index]=new DrawObj_Cha(char_id);
			// Registers the standing character under char_id, so that animation opcodes can find
			// it later through CharacterManager.
			CharacterManager.SetSC(char_id, ClbLoader.CreateStandingCharacter(res_id, ResourceManager.imgResHashTable));
			break;
		// Text layout: resource line operand, font operand, then x, y, z, anchor x, anchor y and
		// visible. A missing line therefore skips the remaining seven operands.
		case 3:
			if(mDrawObj[index]!=null){
				if(mDrawObj[index].objKind!=type)
				{
					mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
					mDrawObj[index]=null;
				}
			}
			String str= ClbLoader.LoadStringLine_RegFile(res_id,getFactorIntNext(runCode[ccur++]));
			if(str==null)
			{
				skipFactors(7);
				return false;
			}
			mDrawObj[index]=new DrawObj_Txt(str,getFactorIntNext(runCode[ccur++]));
			mDrawObj[index].x=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].y=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].z=(short)getFactorIntNext(runCode[ccur++]);
			((DrawObj_Txt)mDrawObj[index]).anc_x=(short)getFactorIntNext(runCode[ccur++]);
			((DrawObj_Txt)mDrawObj[index]).anc_y=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].visible=(byte)getFactorIntNext(runCode[ccur++]);
			break;
		case 4:
			if(mDrawObj[index]!=null)
			{
				if(mDrawObj[index].objKind!=type)
				{
					mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
					mDrawObj[index]=null;
				}
				else
				{
					if(((DrawObj_Eff)mDrawObj[index]).aniContainer.id==res_id)// 같은것이다.
					{
						skipFactors(3);
						return false;
					}
					else
					{
						mDrawObj[index].FreeData(ResourceManager.imgResHashTable);
						mDrawObj[index]=null;
					}
				}
				
			}
			ani= ClbLoader.CreateAniContainer(res_id,ResourceManager.imgResHashTable);
			if(ani==null)
			{
				skipFactors(3);
				return false;
			}
			mDrawObj[index]=new DrawObj_Eff(ani);
			mDrawObj[index].x=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].y=(short)getFactorIntNext(runCode[ccur++]);
			mDrawObj[index].z=(short)getFactorIntNext(runCode[ccur++]);
			// Effects are always made visible; no visibility operand is encoded.
			mDrawObj[index].visible=1;
			break;
		}
		
		// Requires a bound canvas instance, including on the reuse path.
		curScriptInstanceCanvas.drawobjManager.Add(mDrawObj[index]);
		return true;
	}
	/**
	 * draw_type picks the operand layout and the Graph call. Types 100-108 share the layouts of
	 * 0-8 and differ only in how DrawDirect found the image. The pixel operation is copied from
	 * opval_pixel when its kind is nonzero, otherwise from pixelOp. When the speech object has a
	 * camera view, the position is projected through it and the zoom is replaced by the projected
	 * scale.
	 */
	public void DrawDirectImage(myImage img,int draw_type){
		int z=opval_z;
		int x,y;
		int zoom_x,zoom_y;
		int a0,a1,a2,a3,a4,a5,a6,a7,a8,a9;
		PixelOp src_pixel;
		src_pixel=new PixelOp();
		
		if(opval_pixel.kind!=0){
			src_pixel.kind=opval_pixel.kind;
			src_pixel.value=opval_pixel.value;
			src_pixel.color=opval_pixel.color;
		}else{
			src_pixel.kind=pixelOp.kind;
			src_pixel.value=pixelOp.value;
			src_pixel.color=pixelOp.color;
		}
		int rotate=opval_rotate;
		
		switch(draw_type)
		{
		// Plain draw: x, y and six more operands. It switches to the rotate-zoom call only when
		// the camera scale differs from 100 or opval_rotate is set.
		case 0:
		case 100:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,100,100,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			else
			{
				zoom_x=100;
				zoom_y=100;
			}
			if(zoom_x==100 && zoom_y==100 && rotate==0)
				Graph.DrawImage(img, x, y, a0, a1, a2, a3, a4, a5, src_pixel);
			else
				Graph.DrawImageRotateZoom(img, x, y, a0, a1, a2, zoom_x, zoom_y, a3, a4, rotate, a5, 0, src_pixel);
			break;
		// Partial draw: ten operands after x and y.
		case 1:
		case 101:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			a6=getFactorIntNext(runCode[ccur++]);
			a7=getFactorIntNext(runCode[ccur++]);
			a8=getFactorIntNext(runCode[ccur++]);
			a9=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,100,100,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			else
			{
				zoom_x=100;
				zoom_y=100;
			}
			if(zoom_x==100 && zoom_y==100 && rotate==0)
				Graph.DrawImagePart(img, x, y, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, src_pixel);
			else
				Graph.DrawImageRotateZoomPart(img, x, y, a0, a1, a2, a3, a4, a5, a6, zoom_x, zoom_y, a7, a8, rotate, a9, 0, src_pixel);
			break;
		// Scaled draw. Each zoom is the opval scale times the operand percent over 100, e.g. 50
		// and 200 give 100. With no camera the computed zoom is kept.
		case 2:
		case 102:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			zoom_x=opval_scale_x*getFactorIntNext(runCode[ccur++])/100;
			zoom_y=opval_scale_y*getFactorIntNext(runCode[ccur++])/100;
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,zoom_x,zoom_y,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			if(rotate!=0)
				Graph.DrawImageRotateZoom(img, x, y, a0, a1, a2, zoom_x, zoom_y, a3, a4, rotate, a5, 0, src_pixel);
			else
				Graph.DrawImageScale(img, x, y, a0, a1, a2, zoom_x, zoom_y, a3, a4, a5, 0, src_pixel);
			break;
		// Scaled partial draw; same zoom rule as the scaled case.
		case 3:
		case 103:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			a6=getFactorIntNext(runCode[ccur++]);
			zoom_x=opval_scale_x*getFactorIntNext(runCode[ccur++])/100;
			zoom_y=opval_scale_y*getFactorIntNext(runCode[ccur++])/100;
			a7=getFactorIntNext(runCode[ccur++]);
			a8=getFactorIntNext(runCode[ccur++]);
			a9=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,zoom_x,zoom_y,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			if(rotate!=0)
				Graph.DrawImageRotateZoomPart(img, x, y, a0, a1, a2, a3, a4, a5, a6, zoom_x, zoom_y, a7, a8, rotate, a9, 0, src_pixel);
			else
				Graph.DrawImageScalePart(img, x, y, a0, a1, a2, a3, a4, a5, a6, zoom_x, zoom_y, a7, a8, a9, 0, src_pixel);
			break;
		// The rotation operand is added to opval_rotate rather than replacing it.
		case 4:
		case 104:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			rotate+=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,100,100,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			else
			{
				zoom_x=100;
				zoom_y=100;
			}
			if(zoom_x==100 && zoom_y==100)
				Graph.DrawImageRotate(img, x, y, a0, a1, a2, a3, a4, rotate, a5, 0, src_pixel);
			else
				Graph.DrawImageRotateZoom(img, x, y, a0, a1, a2, zoom_x, zoom_y, a3, a4, rotate, a5, 0, src_pixel);
			break;
		case 5:
		case 105:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			a6=getFactorIntNext(runCode[ccur++]);
			a7=getFactorIntNext(runCode[ccur++]);
			a8=getFactorIntNext(runCode[ccur++]);
			rotate+=getFactorIntNext(runCode[ccur++]);
			a9=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,100,100,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			else
			{
				zoom_x=100;
				zoom_y=100;
			}
			if(zoom_x==100 && zoom_y==100)
				Graph.DrawImageRotatePart(img, x, y, a0, a1, a2, a3, a4, a5, a6, a7, a8, rotate, a9, 0, src_pixel);
			else
				Graph.DrawImageRotateZoomPart(img, x, y, a0, a1, a2, a3, a4, a5, a6, zoom_x, zoom_y, a7, a8, rotate, a9, 0, src_pixel);
			break;
		// Always uses the rotate-zoom call, with both the scale and the rotation operands.
		case 6:
		case 106:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			zoom_x=opval_scale_x*getFactorIntNext(runCode[ccur++])/100;
			zoom_y=opval_scale_y*getFactorIntNext(runCode[ccur++])/100;
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			rotate+=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,zoom_x,zoom_y,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			Graph.DrawImageRotateZoom(img, x, y, a0, a1, a2, zoom_x, zoom_y, a3, a4, rotate, a5, 0, src_pixel);
			break;
		case 7:
		case 107:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			a5=getFactorIntNext(runCode[ccur++]);
			a6=getFactorIntNext(runCode[ccur++]);
			zoom_x=opval_scale_x*getFactorIntNext(runCode[ccur++])/100;
			zoom_y=opval_scale_y*getFactorIntNext(runCode[ccur++])/100;
			a7=getFactorIntNext(runCode[ccur++]);
			a8=getFactorIntNext(runCode[ccur++]);
			rotate+=getFactorIntNext(runCode[ccur++]);
			a9=getFactorIntNext(runCode[ccur++]);
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,zoom_x,zoom_y,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
				zoom_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
				zoom_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
			}
			Graph.DrawImageRotateZoomPart(img, x, y, a0, a1, a2, a3, a4, a5, a6, zoom_x, zoom_y, a7, a8, rotate, a9, 0, src_pixel);
			break;
		// Number drawing. The camera only moves the position, and the seventh operand is turned
		// into a boolean by testing for nonzero.
		case 8:
		case 108:
			x=getFactorIntNext(runCode[ccur++])+opval_x;
			y=getFactorIntNext(runCode[ccur++])+opval_y;
			a0=getFactorIntNext(runCode[ccur++]);
			a1=getFactorIntNext(runCode[ccur++]);
			a2=getFactorIntNext(runCode[ccur++]);
			a3=getFactorIntNext(runCode[ccur++]);
			a4=getFactorIntNext(runCode[ccur++]);
			boolean flag=getFactorIntNext(runCode[ccur++])!=0;
			if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
			{
				curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,100,100,z, z);
				x=curFileSpeechObj.cameraView.last_frustum_x;
				y=curFileSpeechObj.cameraView.last_frustum_y;
			}
			Graph.DrawNum(img, x, y, a0, a1, a2, a3, a4, flag);
			break;
		// Unknown types return without reading any operands.
		default:
			return;
		}
		
	}
	public int DrawDirectAni(AniContainer container)
	{
		// The container is advanced before its operands are read; ten operands follow, and the
		// last three are read only to keep the cursor aligned.
		AniContainer.Update(container);
		int x=opval_x+getFactorIntNext(runCode[ccur++]);
		int y=opval_y+getFactorIntNext(runCode[ccur++]);
		int z=opval_z+getFactorIntNext(runCode[ccur++]);
		// Scale operands are percentages scaled by the opval scales, e.g. opval 100 with operand
		// 150 gives 150.
		int scale_x=opval_scale_x*getFactorIntNext(runCode[ccur++])/100;
		int scale_y=opval_scale_y*getFactorIntNext(runCode[ccur++])/100;
		int rotate=getFactorIntNext(runCode[ccur++]);
		int trans=getFactorIntNext(runCode[ccur++]);
		// 사용하지 않는 인자
		getFactorIntNext(runCode[ccur++]);
		getFactorIntNext(runCode[ccur++]);
		getFactorIntNext(runCode[ccur++]);
		
		int pixel_kind,pixel_value;
		long pixel_color;
		if(opval_pixel.kind!=0){
			pixel_kind=opval_pixel.kind;
			pixel_value=opval_pixel.value;
			pixel_color=opval_pixel.color;
		}else{
			pixel_kind=pixelOp.kind;
			pixel_value=pixelOp.value;
			pixel_color=pixelOp.color;
		}
		// Rotation comes from cons.ROTATE_RESULT applied to the operand and opval_rotate.
		rotate=cons.ROTATE_RESULT(rotate, opval_rotate);
		
		if(curFileSpeechObj!=null && curFileSpeechObj.cameraView!=null)
		{
			curFileSpeechObj.cameraView.CameraFrustum_xyz(x,y,scale_x,scale_y,z, z);
			x=curFileSpeechObj.cameraView.last_frustum_x;
			y=curFileSpeechObj.cameraView.last_frustum_y;
			scale_x	= curFileSpeechObj.cameraView.last_frustum_scale_x;
			scale_y	= curFileSpeechObj.cameraView.last_frustum_scale_y;
		}
		
		return KeyAniManager.Paint_OP_Container_Ani(container,container.tick,
		x,y,z,scale_x,scale_y,rotate,trans,
		pixel_kind,pixel_value,pixel_color);
	}
	/**
	 * Draws shapes, text, animations and stored draw objects, with the same pixel-operation choice
	 * as DrawDirectImage. Returns the animation paint result for type 9, and 0 for every other
	 * type.
	 */
	public int DrawDirectEtc(int draw_type)
	{
		int ret=0;
		PixelOp pixel_op;
		pixel_op=new PixelOp();
		
		if(opval_pixel.kind!=0){
			pixel_op.kind=opval_pixel.kind;
			pixel_op.value=opval_pixel.value;
			pixel_op.color=opval_pixel.color;
		}else{
			pixel_op.kind=pixelOp.kind;
			pixel_op.value=pixelOp.value;
			pixel_op.color=pixelOp.color;
		}
		int x,y,a,b,c,d,e;
		int color;
		switch(draw_type){
		case 9:
			// The index is a signed byte into the direct resource list, and the entry found there
			// must be an AniContainer.
			AniContainer ani=(AniContainer)getDirectDrawRes(runCode[ccur++]);
			if(ani==null){
				ret=0;
				break;
			}
			ret=DrawDirectAni(ani);
			break;
		case 10:
			
			x=opval_x+getFactorIntNext(runCode[ccur++]);
			y=opval_y+getFactorIntNext(runCode[ccur++]);
			a=getFactorIntNext(runCode[ccur++]);
			b=getFactorIntNext(runCode[ccur++]);
			c=getFactorIntNext(runCode[ccur++]);
			d=getFactorIntNext(runCode[ccur++]);
			
			Graph.FillRect(x, y, a, b, c, d);
			break;
		// The filled variant adds a color operand; the outline variant at 13 adds a color and one
		// more operand.
		case 11:
			x=opval_x+getFactorIntNext(runCode[ccur++]);
			y=opval_y+getFactorIntNext(runCode[ccur++]);
			a=getFactorIntNext(runCode[ccur++]);
			b=getFactorIntNext(runCode[ccur++]);
			c=getFactorIntNext(runCode[ccur++]);
			d=getFactorIntNext(runCode[ccur++]);
			color=getFactorIntNext(runCode[ccur++]);
			
			Graph.FillRect_Ex((x), (y), a,b,c,d,color,pixel_op);
			break;
		case 12:
			x=opval_x+getFactorIntNext(runCode[ccur++]);
			y=opval_y+getFactorIntNext(runCode[ccur++]);
			a=getFactorIntNext(runCode[ccur++]);
			b=getFactorIntNext(runCode[ccur++]);
			c=getFactorIntNext(runCode[ccur++]);
			d=getFactorIntNext(runCode[ccur++]);
			
			Graph.DrawRect(x, y, a, b, c, d);
			break;
		case 13:
			x=opval_x+getFactorIntNext(runCode[ccur++]);
			y=opval_y+getFactorIntNext(runCode[ccur++]);
			a=getFactorIntNext(runCode[ccur++]);
			b=getFactorIntNext(runCode[ccur++]);
			c=getFactorIntNext(runCode[ccur++]);
			d=getFactorIntNext(runCode[ccur++]);
			color=getFactorIntNext(runCode[ccur++]);
			e=getFactorIntNext(runCode[ccur++]);
			
			Graph.DrawRect_Ex((x), (y), a,b,c,d, color, e, pixel_op);
			break;
		// Both endpoints of a line are shifted by the opval offsets.
		case 14:
			
			a=opval_x+getFactorIntNext(runCode[ccur++]);
			b=opval_y+getFactorIntNext(runCode[ccur++]);
			c=opval_x+getFactorIntNext(runCode[ccur++]);
			d=opval_y+getFactorIntNext(runCode[ccur++]);
			
			Graph.DrawLine(a, b, c, d);
			break;
		case 15:
			
			a=opval_x+getFactorIntNext(runCode[ccur++]);
			b=opval_y+getFactorIntNext(runCode[ccur++]);
			c=opval_x+getFactorIntNext(runCode[ccur++]);
			d=opval_y+getFactorIntNext(runCode[ccur++]);
			
			Graph.DrawLine_Ex(a, b, c, d);
			break;
		// Text layout: an inline string first, then x, y, font width and font height operands.
		case 16:
			int len=setScriptString(load_str_byte,false);
			// If decoding with cons.encodingChar throws, an empty string is drawn.
			String str="";
			try{
				str=new String(load_str_byte,0,len,cons.encodingChar);
			}
			catch(Exception ex){}
			x=opval_x+getFactorIntNext(runCode[ccur++]&0xff);
			y=opval_y+getFactorIntNext(runCode[ccur++]&0xff);
			
			int font_w=getFactorIntNext(runCode[ccur++]&0xff);
			int font_h=getFactorIntNext(runCode[ccur++]&0xff);
			ClbTextData.DrawString_Simple(str, x, y, font_w, font_h);
			
			break;
		// Stored draw objects paint at the raw operand position; opval offsets are not added.
		case 17:
			a=DRAWOBJ_INDEX();
			x=getFactorIntNext(runCode[ccur++]);
			y=getFactorIntNext(runCode[ccur++]);
			mDrawObj[a].paint_xy(x, y, pixel_op);
			break;
		case 18:
			a=runCode[ccur++];
			b=runCode[ccur++];
			x=getFactorIntNext(runCode[ccur++]);
			y=getFactorIntNext(runCode[ccur++]);
			mDrawObjArray[a][b].paint_xy(x, y, pixel_op);
			break;
		}
		return ret;
	}
	/**
	 * The sub-code selects the source. Values below 9 draw an image from the direct list picked by
	 * an index byte, 9-99 go to DrawDirectEtc, and 100-108 draw an image whose resource id is an
	 * operand. 109 draws an animation loaded by resource id. For example, 102 reads an id operand
	 * and then uses the scaled layout of case 2. Codes above 109 read nothing more.
	 */
	public int DrawDirect()
	{
		int ret=0;
		int _code = runCode[ccur++];
		int index;
		
		if (_code < 9)
		{
			index = runCode[ccur++];
			// Returns 0 when the resource is missing, leaving the draw operands unread.
			myImage img=(myImage)getDirectDrawRes(index);
			if(img==null)
			{
				return 0;
			}
			DrawDirectImage(img,_code);
			return 0;
		}
		else if (_code < 100)
		{
			ret=DrawDirectEtc(_code);
		}
		else if (_code < 109)
		{
			index = getFactorIntNext(runCode[ccur++]);
			myImage img=(myImage)ClbLoader.CheckLoad_MyViewResourceById(index,ResourceManager.imgResHashTable);
			if(img==null)
			{
				return 0;
			}
			DrawDirectImage(img,_code);
		}
		else if (_code == 109)
		{	
			index = getFactorIntNext(runCode[ccur++]);
			AniContainer ani=(AniContainer)ClbLoader.CheckLoad_MyViewResourceById(index,ResourceManager.imgResHashTable);
			if(ani==null)
			{
				return 0;
			}
			ret=DrawDirectAni(ani);
		}
		return ret;
	}
	
	/**
	 * The high nibble of the condition byte chooses the operands. 0 tests one flag, 16 compares
	 * two flags, and 32 compares a flag with a constant by truthiness. 48 to 112 compare counters,
	 * constants and input parameters. The low three bits choose the relation for the numeric
	 * forms. A true condition skips the three-byte jump that the compiler places next, so false
	 * takes the jump.
	 */
	public void scriptIFProc(int _code)
	{
		int factor1=0;
		int factor2=0;
		
		int compare_type=_code&0xf0;
		if (compare_type < 48)
		{
			// Flag forms stop here; their relation bits are not used.
			if (compare_type == 0)
			{
				if (getFlgs( FLGS_INDEX()))
					ccur += 3;
			}
			else if (compare_type == 16)
			{
				if (getFlgs( FLGS_INDEX()) == getFlgs( FLGS_INDEX()))
					ccur += 3;
			}
			else if (compare_type == 32)
			{
				if ((getFlgsNum(FLGS_INDEX())!=0) == (getConstNum()!=0))
					ccur += 3;
			}
		    return;
		}
		// Example: 0x32 compares a counter with a constant using <. With the counter at 5 and the
		// constant 7, the condition is true and the jump is skipped. For nibbles of 128 or above
		// both factors stay 0, so relation 0 always holds.
		switch (compare_type)
		{
		case 48:
		    factor1=getCounter( COUNTS_INDEX());
		    factor2=getConstNum();
		    break;
		case 64:
		    factor1=getCounter( COUNTS_INDEX());
		    factor2=getCounter( COUNTS_INDEX());
		    break;
		case 80:
		    factor1=getInParam();
		    factor2=getConstNum();
		    break;
		case 96:
		    factor1=getInParam();
		    factor2=getCounter( COUNTS_INDEX());
		    break;
		case 112:
		    factor1=getInParam();
		    factor2=getInParam();
		    break;
		}
		// 조건이 맞으면 3바이트의 점프 명령을 건너뛴다.
		int stream_type=_code&7;
		switch (stream_type)
		{
		case 0:
		    if (factor1==factor2) ccur+=3;
		    break;
		case 1:
		    if (factor1!=factor2) ccur+=3;
		    break;
		case 2:
		    if (factor1 < factor2) ccur+=3;
		    break;
		case 3:
		    if (factor1 <= factor2) ccur+=3;
		    break;
		case 4:
		    if (factor1 > factor2) ccur+=3;
		    break;
		case 5:
		    if (factor1 >= factor2) ccur+=3;
		    break;
		}
	}

	/**
	 * Returns -1 once the cursor has reached the end of the script's code, otherwise 0. In choice
	 * mode it only counts the delay down; otherwise it counts the wait down or runs one main pass.
	 */
	public int ScriptFileSpeechProc(ScriptInstance inst)
	{
		if(inst==null)return 0;
		if(inst.scriptCode.codeMainPos<0)return 0;
		// Choice mode keeps the main code paused while scriptRunDelay counts down.
		if(scriptRunType==4)
		{
			if(scriptRunDelay>0)
				scriptRunDelay--;
		}
    	else{
    	
	    	if(inst.scriptWaitTime<=0)
	    	{
				inst.tick++;
				SettingScriptInstance(inst,1);
				runScript( curScriptCode_.scriptCode,  curScriptInstance_.codeOffset_main,1);
	    	}else{
	    		inst.scriptWaitTime--;
	    	}
    	}
		if(ccur>=inst.scriptCode.scriptCodeLen) return -1;// 스크립트가 끝이났다.
		return 0;
	}
	public void ScriptFileSpeechPaint(ScriptInstance inst)
	{
		if(inst==null)return;
		if(scriptRunType==4)// 선택형
		{
			// Uses the applet's shared engine and counter 11 to set Applet.gPixelOp for the
			// selected and unselected options.
			for(int i=0;i<Applet.script.scriptChooseCount;i++)
			{
				if(i==getCounter(11))
				{
					PixelOp.set(Applet.gPixelOp,7,128, 0xff000000);
					PixelOp.set(Applet.gPixelOp,0,0, 0xff000000);
				}
				else	
				{
					PixelOp.set(Applet.gPixelOp,1,180, 0xff000000);
				}
			}
		}
		
		// Update code is not run while a choice is shown.
		if(this.scriptRunType!=4)
		{
			if(inst.scriptCode.codeUpdatePos>0)// update
			{
				SettingScriptInstance(inst,2);
				runScript( curScriptCode_.scriptCode,  curScriptInstance_.codeOffset_update,2);
			}
		}
			
	}
	/**
	 * Runs the update section, then draws the speech window last so it appears above anything the
	 * script drew.
	 */
	public void ScriptObjectPaint(ScriptInstance inst)
	{
		if(inst==null)return;
		if(inst.scriptCode.codeUpdatePos>0)// update
		{
			SettingScriptInstance(inst,2);
			runScript( curScriptCode_.scriptCode,  curScriptInstance_.codeOffset_update,2);
		}
		
		if(bMsgFlg)
			curFileSpeechObj.Draw();
	}
	
	/**
	 * Runs the main section when no wait is pending, then handles forced speech lines driven by
	 * key presses.
	 */
	public void ScriptObjectProc(ScriptInstance inst)
	{
		if(inst==null)return;
		if(inst.scriptCode.codeMainPos<=0)return;
		
		if(inst.scriptWaitTime<=0)
		{
			inst.tick++;
			SettingScriptInstance(inst,1);
			runScript( curScriptCode_.scriptCode,  curScriptInstance_.codeOffset_main,1);
			
		}else{
			inst.scriptWaitTime--;
		}
		
		// FileSpeech Main forceSkip 처리.
		if(bMsgFlg)
		{
			if(bForceSpeechLine)
			{
				// Undoes the container's per-frame tick advance, so the animation holds still
				// while lines are forced; the tick is restored when the mode ends.
				curEditAniContainer.tick--;// 시간을 멈춘다. 
				
				if(Applet.keyInput!=0)
				{
					// The first confirm press finishes typing the current line. Later presses step
					// lines until forceSpeechLine_End, then restore the tick and leave the mode.
					if(Applet.KeyPressCheck(16))// 확인키입력.
					{
						if(!curFileSpeechObj.bSpeechDone)
						{
							// 진행 강제 종료.
							curFileSpeechObj.SkipSpeechDone();
							
						}else{
							if(curFileSpeechObj.line_cur<forceSpeechLine_End)
								curFileSpeechObj.IncreaseLine();
							else
							{						
								// 강제 대화 종료
								curEditAniContainer.tick++;
								bForceSpeechLine=false;
							}
						}
					}	
					// Clears keys so that one press acts only once.
					Applet.KeyPressReset();
				}
				
				// A negative result from Run also ends the forced mode.
				int re=curFileSpeechObj.Run();
				if(re<0){
					curEditAniContainer.tick++;
					bForceSpeechLine=false;
				}
			}
			
		}
	}
	
	public void ScriptCanvasPaint(ScriptInstanceCanvas inst)
	{
		if(inst==null)return;
	
		// Managed objects are painted before the update script runs, so direct drawing lands on
		// top of them.
		inst.drawobjManager.paint();
		if(inst.scriptCode.codeUpdatePos>0)// update
		{
			SettingScriptInstance(inst,2);
			runScript( curScriptCode_.scriptCode,  curScriptInstance_.codeOffset_update,2);
		}
	}
	/**
	 * Steps a canvas instance according to its own scriptRunType: 1 runs with waits, 2 waits for
	 * key_respond, 4 handles a choice, and 5 handles a popup. In every case except the early delay
	 * return, the instance's draw list is then updated.
	 */
	public void ScriptCanvasProc(ScriptInstanceCanvas inst)
	{
		if(inst==null)return;
		if(inst.scriptCode.codeMainPos<=0)return;
		
		SceneProc();
	    switch(inst.scriptRunType)
	    {
	    case 1:
			if(inst.scriptWaitTime<=0)
			{
				ScriptCanvasUpdate(inst);
			}
			else{
				inst.scriptWaitTime--;
			}
	    	break;
	    // Key wait: once key_respond is pressed the instance goes back to normal running; the
	    // script runs again from the next tick.
	    case 2:
    		if(Applet.KeyPressCheck(inst.key_respond))
    		{
    			inst.scriptRunType=1;
    		}
    		break;
    	// Choice input uses the engine's scriptRunDelay and counter 11. Confirm jumps to the
    	// chosen target and stores it as the main offset, so the next main pass resumes there.
    	case 4:
    	{	
    		if(scriptRunDelay>0)
    		{
    			scriptRunDelay--;
    			// This return also skips drawobjManager.Update for the frame.
    			return;
    		}
    		// 키입력 대기상태
    		if(Applet.KeyPressCheck_Ctrl(16))
    		{
    			ccur=inst.codeOffset_main=chooseScriptOutPos[getCounter(11)];
    			inst.scriptRunType=1;
    		}else
    		{
    			if(Applet.KeyPressCheck_Ctrl(12))
    			{
    				// Moves up with wrap-around: with 3 options at 0, (0+3-1)%3 = 2.
    				int index=getCounter(11);
    				setCounter(11,(index+scriptChooseCount-1)%scriptChooseCount);
    			}
    			else if(Applet.KeyPressCheck_Ctrl(13))
    			{
    				int index=getCounter(11);
    				setCounter(11,(index+1)%scriptChooseCount);
    			}
    		}
    		break;
    	}
    	// Popup input toggles counter 11 between 0 and 1. Confirm only moves ccur and leaves the
    	// instance's offsets untouched.
    	case 5:
    		if(Applet.KeyPressCheck_Ctrl(16))
    		{
    			ccur=chooseScriptOutPos[getCounter(11)];
    		}
    		else if(Applet.KeyPressCheck_Ctrl(14) || Applet.KeyPressCheck_Ctrl(15))
    		{
    			setCounter(11,(getCounter(11)+1)%2);
    		}
    		break;
    	default:
    		break;
	    }
    	inst.drawobjManager.Update();
	}
	
	/**
	 * Counts ticks. Run state 2 switches screens once more than three state ticks have passed and
	 * skips the script. Run state 1 returns to 0 after the same delay and resets the touch screen.
	 */
	public void ScriptCanvasUpdate(ScriptInstanceCanvas inst)
	{
		inst.tick++;
		inst.runState_tick++;
		if(inst.scriptRunState==2)
		{
			if(inst.runState_tick>3)
			{
				Applet.updateChangeScreen();
				return;// 화면 전환 발생.
			}
		}else if(inst.scriptRunState==1)
		{
			if(inst.runState_tick>3)
			{
				inst.scriptRunState = 0;
				TouchScreen.SetScreen(Applet.curScreenId, 0, 0);
			}			
		}
		
		if(inst.scriptCode.codeMainPos>0)	// main	
		{
			SettingScriptInstance(inst,1);
			runScript( curScriptCode_.scriptCode,  curScriptInstance_.codeOffset_main,1);
		}
	}
	
	public void SceneProc()
	{
	}
	
	// 사칙/비트 연산 : 0:+ 1:- 2:* 3:/ 4:% 5:& 6:|
	private int calcOp(int op,int a,int b)
	{
		// Division and remainder by zero throw ArithmeticException; an op value outside 0..6
		// yields 0.
		switch(op)
		{
		case 0: return a+b;
		case 1: return a-b;
		case 2: return a*b;
		case 3: return a/b;
		case 4: return a%b;
		case 5: return a&b;
		case 6: return a|b;
		}
		return 0;
	}
	
	// 편집중인 애니메이션의 대상 오브젝트 선택 (상위 2비트: 종류, 하위 6비트: 인덱스)
	private AniKeyObj_Base getEditAniObj(int sel,byte part)
	{
		// Example: sel 0x45 gives type 64 and index 5, i.e. wrapList_mid2[5]. Type 192 returns
		// null.
		int type=sel&0xc0;
		if(type==0)
			return curEditAniContainer.aniObj;
		if(type==64)
			return curEditAniContainer.wrapList_mid2[sel&0x3f];
		if(type==128)
			return AniContainer.getPartObj_byIndex(curEditAniContainer, sel&0x3f, part);
		return null;
	}
	
// ------------------------------ runScript --------------------
	public void runScript(byte[] code,int ccur_start,int run_end_step)
	{
		// Interprets code from ccur_start until an opcode stops the run or bScriptBreak is set. It
		// then stores the cursor as the main offset when run_end_step is 1, and as the update
		// offset otherwise. A start at or past the end of the code returns at once without
		// changing any state.
		if(ccur_start>=code.length)
			return;
		runCode=code;
		ccur=ccur_start;
		this.run_end_step=run_end_step;
		bScriptBreak=false;
		boolean run=true;
		
		while (run==true && !bScriptBreak)
		{
			// Each handler below must read exactly its own operands, because the next pass of the
			// loop treats the following byte as an opcode.
			byCode=runCode[ccur++];
	        switch(byCode&0xf0)
	        {
	        case 0:// 플래그
	        	switch(byCode&0xf)
	        	{
	        	case 0:
	        		setFlgs(FLGS_INDEX(), 1);
	        		break;
	        	case 1:
	        		setFlgs(FLGS_INDEX(), 0);
	        		break;
	        	case 2:
	        		// Arguments are evaluated left to right, so the destination index byte comes
	        		// before the source index byte.
	        		setFlgs(FLGS_INDEX(), getFlgsNum(FLGS_INDEX()));
	        		break;
	        	case 3:
	        		setFlgs(FLGS_INDEX(), getFlgsNum(FLGS_INDEX())==0?1:0);
	        		break;
	        	case 4:
	        		setFlgs(FLGS_INDEX(), getCounter(COUNTS_INDEX())==0?0:1);
	        		break;
	        	case 5:
	        		setFlgs(FLGS_INDEX(), getCounter(COUNTS_INDEX())==0?1:0);
	        		break;
	        	}
	            break;
			case 16:// 카운터
			{
				// The operation byte is signed; values 0x80 and above appear here as negative
				// cases.
				byte op=runCode[ccur++];
				int dst;
				switch(op)
				{
				case -128:
					dst=COUNTS_INDEX();
					// Two two-byte bounds are read, lower first, for ClbUtil.Rand_2.
					setCounter(dst, ClbUtil.Rand_2(getValue(2),getValue(2)));
					break;
				case -127:
					dst=COUNTS_INDEX();
					setCounter(dst, ClbUtil.Rand(getValue(2)));
					break;
				case -126:
					dst=COUNTS_INDEX();
					setCounter(dst, ClbUtil.Rand(getCounter(COUNTS_INDEX())));
					break;
				case -125:
					dst=COUNTS_INDEX();
					setCounter(dst, ClbRms.readValue(runCode[ccur++]));
					break;
				case -124:
					dst=COUNTS_INDEX();
					setCounter(dst, this.mFileObj[runCode[ccur++]].line_cur);
					break;
				case -123:
					dst=COUNTS_INDEX();
					setCounter(dst, this.curFileSpeechObj.line_cur);
					break;
				case -122:
					dst=COUNTS_INDEX();
					// Parses the last host result; a result that is not a numeric string throws.
					setCounter(dst, Integer.parseInt((String)callFunc.g_HostRet));
					break;
				case -121:
				{
					dst=COUNTS_INDEX();
					byte attr=runCode[ccur++];
					setCounter(dst, getDrawObjAttr(curDrawObj, attr));
					break;
				}
				case -119:// 캐릭터 파트 속성 읽기
				{
					dst=COUNTS_INDEX();
					byte sel=runCode[ccur++];
					byte slot=runCode[ccur++];
					byte part=runCode[ccur++];
					byte attr=runCode[ccur++];
					int value;
					if(attr==51)
						value=curStandChara.tick;
					else
					{
						AniKeyObj_Base partObj;
						// The slot byte packs two indices: its top three bits and its low five
						// bits, e.g. 0x43 gives 2 and 3. Part 255 selects the wrap list instead of
						// a part object.
						if((part&0xff)!=255)
							partObj=StandingChara.getPartObj_byIndex(curStandChara, sel, (slot&0xe0)>>5, slot&0x1f, part);
						else
							partObj=curStandChara.wrapList[sel][(slot&0xe0)>>5][slot&0x1f];
						value=KeyAniManager.getValue_KeyValueAttr(partObj, partObj.obj_tick, attr);
					}
					setCounter(dst, value);
					break;
				}
				case 104:// 애니메이션 속성 읽기
				{
					dst=COUNTS_INDEX();
					byte sel=runCode[ccur++];
					byte part=runCode[ccur++];
					byte attr=runCode[ccur++];
					int value;
					if(attr==51)
						value=curEditAniContainer.tick;
					else
					{
						AniKeyObj_Base aniObj=getEditAniObj(sel, part);
						value=KeyAniManager.getValue_KeyValueAttr(aniObj, aniObj.obj_tick, attr);
					}
					setCounter(dst, value);
					break;
				}
				// Operations 0 to 6 read or assign a counter directly; array reads take a signed
				// array byte, then an element byte or a counter index.
				case 0:
					dst=COUNTS_INDEX();
					setCounter(dst, getCounter(dst)+1);
					break;
				case 1:
					dst=COUNTS_INDEX();
					setCounter(dst, getCounter(dst)-1);
					break;
				case 2:
					dst=COUNTS_INDEX();
					setCounter(dst, getConstNum());
					break;
				case 3:
					dst=COUNTS_INDEX();
					setCounter(dst, getCounter(COUNTS_INDEX()));
					break;
				case 4:
					dst=COUNTS_INDEX();
					setCounter(dst, getInParam());
					break;
				// 배열
				case 5:
				{
					dst=COUNTS_INDEX();
					int arrayIndex=runCode[ccur++];
					int index=runCode[ccur++];
					setCounter(dst, mArrays[arrayIndex][index]);
					break;
				}
				case 6:
				{
					dst=COUNTS_INDEX();
					int arrayIndex=runCode[ccur++];
					int index=getCounter(COUNTS_INDEX());
					setCounter(dst, mArrays[arrayIndex][index]);
					break;
				}
				// 카운터 op= 상수
				case 16: case 17: case 18: case 19: case 20: case 21: case 22:
					// The low nibble of the operation is the calcOp operation, e.g. 18 multiplies
					// the counter by the constant.
					dst=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getCounter(dst), getConstNum()));
					break;
				// 카운터 op= 카운터
				case 32: case 33: case 34: case 35: case 36: case 37: case 38:
				{
					dst=COUNTS_INDEX();
					int src=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getCounter(dst), getCounter(src)));
					break;
				}
				// 카운터 = 카운터 op 상수
				case 48: case 49: case 50: case 51: case 52: case 53: case 54:
				{
					dst=COUNTS_INDEX();
					int src=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getCounter(src), getConstNum()));
					break;
				}
				// 카운터 = 상수 op 카운터
				case 64: case 65: case 66: case 67: case 68: case 69: case 70:
					// The constant is read before the counter index, matching the operand order
					// the comment names.
					dst=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getConstNum(), getCounter(COUNTS_INDEX())));
					break;
				// 카운터 = 카운터 op 카운터
				case 80: case 81: case 82: case 83: case 84: case 85: case 86:
				{
					dst=COUNTS_INDEX();
					int src1=COUNTS_INDEX();
					int src2=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getCounter(src1), getCounter(src2)));
					break;
				}
				// 카운터 = 상수 op 상수
				case 96: case 97: case 98: case 99: case 100: case 101: case 102:
					dst=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getConstNum(), getConstNum()));
					break;
				// 카운터 op= 입력 파라미터
				case 112: case 113: case 114: case 115: case 116: case 117: case 118:
					dst=COUNTS_INDEX();
					setCounter(dst, calcOp(op&0xf, getCounter(dst), getInParam()));
					break;
				}
				break;
			}
			// Array writes: 0-2 use a literal element byte, 48-50 take the element from a counter,
			// and the 16-, 32-, 64- and 80-ranges combine the element with a value through calcOp.
			case 32:// 배열
			{
				byte op=runCode[ccur++];
				int arr,idx;
				switch(op)
				{
				case 0:
					arr=runCode[ccur++];
					idx=runCode[ccur++];
					setArrays(arr, idx, getConstNum());
					break;
				case 1:
					arr=runCode[ccur++];
					idx=runCode[ccur++];
					setArrays(arr, idx, getCounter(COUNTS_INDEX()));
					break;
				case 2:
					arr=runCode[ccur++];
					idx=runCode[ccur++];
					setArrays(arr, idx, getInParam());
					break;
				case 16: case 17: case 18: case 19: case 20: case 21: case 22:
					arr=runCode[ccur++];
					idx=runCode[ccur++];
					setArrays(arr, idx, calcOp(op&0xf, getArrays(arr, idx), getConstNum()));
					break;
				case 32: case 33: case 34: case 35: case 36: case 37: case 38:
					arr=runCode[ccur++];
					idx=runCode[ccur++];
					setArrays(arr, idx, calcOp(op&0xf, getArrays(arr, idx), getCounter(COUNTS_INDEX())));
					break;
				// The array byte is read first, then the counter naming the element, then the
				// value.
				case 48:
					arr=runCode[ccur++];
					setArrays(arr, getCounter(COUNTS_INDEX()), getConstNum());
					break;
				case 49:
					arr=runCode[ccur++];
					setArrays(arr, getCounter(COUNTS_INDEX()), getCounter(COUNTS_INDEX()));
					break;
				case 50:
					arr=runCode[ccur++];
					setArrays(arr, getCounter(COUNTS_INDEX()), getInParam());
					break;
				case 64: case 65: case 66: case 67: case 68: case 69: case 70:
					arr=runCode[ccur++];
					idx=getCounter(COUNTS_INDEX());
					setArrays(arr, idx, calcOp(op&0xf, getArrays(arr, idx), getConstNum()));
					break;
				case 80: case 81: case 82: case 83: case 84: case 85: case 86:
					arr=runCode[ccur++];
					idx=getCounter(COUNTS_INDEX());
					setArrays(arr, idx, calcOp(op&0xf, getArrays(arr, idx), getCounter(COUNTS_INDEX())));
					break;
				}
				break;
			}
			case 48:// 시스템
				switch(byCode&0xf)
				{
				case 0:
				{
					byte sound_flag=runCode[ccur++];
					byte sound_id=runCode[ccur++];
					// Bit 3 of the flag byte becomes the boolean argument and its low two bits the
					// last argument.
					Sound.SetSound(sound_id,0,(sound_flag&8)!=0,sound_flag&3);
					break;
				}
				case 1:
					Applet.camera_x=getFactorIntNext(runCode[ccur++]);
					Applet.camera_y=getFactorIntNext(runCode[ccur++]);
					break;
				// Hides messages, sets engine run mode 2 and stops the run.
				case 2:
					bMsgFlg=false;
					scriptRunType=2;
					run=false;
					break;
				case 3:
				{
					int value=getShortValue();
					ClbSound.VibrationSet(value, getShortValue());
					break;
				}
				// Stops the run after setting the wait; the Proc methods count it down before the
				// next main pass.
				case 4:
					curScriptInstance_.scriptWaitTime=getShortValue();
					run=false;
					break;
				// A selector byte picks the applet request; operands are read left to right in
				// argument order.
				case 5:
				{
					int value;
					switch(runCode[ccur++])
					{
					case 100:
						value=getFactorIntNext(runCode[ccur++]);
						Applet.postSendEvent(100, value, 0, 0, 0, null);
						break;
					case 101:
						value=getFactorIntNext(runCode[ccur++]);
						Applet.postSendEvent(101, value, 0, 0, 0, null);
						break;
					case 102:
						value=getFactorIntNext(runCode[ccur++]);
						Applet.postSendEvent(102, value, getFactorIntNext(runCode[ccur++]), 0, 0, null);
						break;
					case 103:
						Applet.postSendEvent(103, 0, 0, 0, 0, null);
						break;
					case 105:
						Applet.postSendEvent(105, 0, 0, 0, 0, null);
						break;
					case 106:
						Applet.postCloseApplet();
						break;
					case 107:
						Applet.postSendEvent(107, 0, 0, 0, 0, null);
						break;
					case 108:
						Applet.postSendEvent(108, 0, 0, 0, 0, null);
						break;
					case 110:
						Applet.postScreenBack();
						break;
					case 111:
						value=getFactorIntNext(runCode[ccur++]);
						Applet.postScriptScreenPush(value, getFactorIntNext(runCode[ccur++]),
								getFactorIntNext(runCode[ccur++]),
								getFactorIntNext(runCode[ccur++]));
						break;
					case 112:
						value=getFactorIntNext(runCode[ccur++]);
						Applet.postScriptScreenChange(value, getFactorIntNext(runCode[ccur++]),
								getFactorIntNext(runCode[ccur++]),
								getFactorIntNext(runCode[ccur++]));
						break;
					}
					break;
				}
				// File and resource operations chosen by a type byte: saved data (0-3), speech
				// files (4-8) and the animation edit container (9-10).
				case 6:// 파일
				{
					byte type=runCode[ccur++];
					String s="";
					switch(type)
					{
					// Types 0 and 1 take an inline name string and a mode operand, and differ only
					// in the boolean passed to ClbRms.open.
					case 0:
					{
						int len=setScriptString(load_str_byte,false);
						int mode=getFactorIntNext(runCode[ccur++]);
						try{
							s=new String(load_str_byte,0,len,cons.encodingChar);
						}
						catch(Exception e){}
						ClbRms.open(s, false, mode);
						break;
					}
					case 1:
					{
						int len=setScriptString(load_str_byte,false);
						int mode=getFactorIntNext(runCode[ccur++]);
						try{
							s=new String(load_str_byte,0,len,cons.encodingChar);
						}
						catch(Exception e){}
						ClbRms.open(s, true, mode);
						break;
					}
					case 2:
						ClbRms.close();
						break;
					case 3:
					{
						int counterIndex=COUNTS_INDEX();
						byte slot=runCode[ccur++];
						ClbRms.writeValue(getCounter(counterIndex), slot);
						break;
					}
					case 4:
					{
						// Frees any speech file already in the slot before loading; if the load
						// fails, the slot is left null.
						byte file_index=runCode[ccur++];
						int res_id=getFactorIntNext(runCode[ccur++]);
						if(mFileObj[file_index]!=null)
						{
							mFileObj[file_index].Free(true);
							mFileObj[file_index]=null;
						}
						mFileObj[file_index]=new SceneSpeech();
						if(!mFileObj[file_index].LoadBinary(res_id))
							mFileObj[file_index]=null;
						break;
					}
					case 5:
					{
						int res_id=getFactorIntNext(runCode[ccur++]);
						// An existing speech object is freed and reused; a new one is created only
						// when none is set.
						if(curFileSpeechObj!=null)
							curFileSpeechObj.Free(true);
						else
							curFileSpeechObj=new SceneSpeech();
						if(!curFileSpeechObj.LoadBinary(res_id))
							curFileSpeechObj=null;
						fileSpeechObjKind=0;
						break;
					}
					case 6:
					{
						int file_index=runCode[ccur++];
						mFileObj[file_index].Free(true);
						mFileObj[file_index]=null;
						break;
					}
					case 7:
						curFileSpeechObj.Free(true);
						break;
					case 8:
					{
						// Makes a stored slot the current speech object and marks kind 1, so a
						// later SetFileSpeechObj deletes the edit container.
						int file_index=runCode[ccur++];
						curFileSpeechObj=mFileObj[file_index];
						fileSpeechObjKind=1;
						break;
					}
					case 9:
						curEditAniContainer=ClbLoader.CreateAniContainer(getFactorIntNext(runCode[ccur++]),
								ResourceManager.imgResHashTable);
						break;
					case 10:
						cons.SAFE_DELETE_ANICONTAINER(curEditAniContainer);
						curEditAniContainer=null;
						break;
					}
					break;
				}
				case 7:// 호스트 함수
				{
					byte func=runCode[ccur++];
					byte param_count=runCode[ccur++];
					// The count byte is signed; the parameters fill g_HostParamList from index 0
					// in order.
					for(int i=0;i<param_count;i++)
						callFunc.g_HostParamList[i]=getFactorIntNext(runCode[ccur++]);
					callFunc.HostFunc(func);
					break;
				}
				}
				break;
			case 64:// 이펙트
				setScriptEffect();
				break;
			// Flow control: jumps, calls, counter switches, stops, choices, scene changes, returns
			// and popups.
			case 80:// 흐름 제어
				switch(byCode&0xf)
				{
				// Absolute jump to a two-byte offset within runCode.
				case 0:
					ccur=getShortValue();
					break;
				// The return address is ccur+2, just past the two-byte target, so a return resumes
				// at the next opcode.
				case 1:
					if(curScriptCode_.script_kind==2)
						subFuncReturnPos_Canvas[subFuncLevel_Canvas++]=ccur+2;
					else
						subFuncReturnPos_Object[subFuncLevel_Object++]=ccur+2;
					ccur=getShortValue();
					break;
				// Switch on counter 11: a count byte, then entries of one value byte and a
				// two-byte target, then a default target. Example: entries (0,T0),(1,T1) with
				// counter 11 at 1 skip the first target and jump to T1. If nothing matches, the
				// default is used.
				case 2:
				{
					int count=runCode[ccur++];
					int i;
					for(i=0;i<count;i++)
					{
						int counter=getCounter(11);
						if(counter==runCode[ccur++])
						{
							ccur=getShortValue();
							break;
						}
						ccur+=2;
					}
					if(i==count)
						ccur=getShortValue();
					break;
				}
				case 3:
				case 4:
					run=false;
					break;
				// Moves the cursor and the update offset to the start of the update section, then
				// stops.
				case 5:
					ccur=curScriptInstance_.codeOffset_update=curScriptCode_.codeUpdatePos;
					run=false;
					break;
				// Each choice entry: one skipped byte, an index operand, a string resource
				// operand, a line operand, another skipped byte and a two-byte target. Afterwards
				// counter 11 is reset to 0, mode 4 is set with a 30-frame delay, and the run
				// stops.
				case 6:// 선택지
					scriptChooseCount=(short)runCode[ccur++];
					for(int i=0;i<scriptChooseCount;i++)
					{
						ccur++;
						int choose_index=getFactorIntNext(runCode[ccur++]);
						int str_res=getFactorIntNext(runCode[ccur++]);
						int str_line=getFactorIntNext(runCode[ccur++]);
						ccur++;
						levelStrEncode[choose_index]=ClbLoader.LoadStringLine_RegFile(str_res, str_line);
						chooseScriptOutPos[choose_index]=getShortValue();
					}
					setCounter(11, 0);
					scriptRunType=4;
					scriptRunDelay=30;
					TouchScreen.SetScreen(1000, scriptChooseCount, 0);
					Applet.KeyPressReset();
					run=false;
					break;
				// The scene id comes from a counter (type 0), a two-byte literal (type 1) or an
				// input parameter (type 2). The cursor is saved before the change is posted.
				case 7:
				{
					byte type=runCode[ccur++];
					int scene_id=0;
					if(type==0)
						scene_id=getCounter(COUNTS_INDEX());
					else if(type==1)
						scene_id=getShortValue();
					else if(type==2)
						scene_id=getInParam();
					byte move_type=runCode[ccur++];
					ccur_buf=ccur;
					LoadScene(scene_id,move_type);
					run=false;
					break;
				}
				// Pops the call stack that matches the bound script's kind.
				case 8:
					if(curScriptCode_.script_kind==2)
						ccur=subFuncReturnPos_Canvas[--subFuncLevel_Canvas];
					else
						ccur=subFuncReturnPos_Object[--subFuncLevel_Object];
					break;
				// Sets counter 11 to -1 and engine mode 5, then stops.
				case 9:
				{
					popup_kind=runCode[ccur++];
					byte popup_str=runCode[ccur++];
					ClbLoader.LoadPopupString(tempString, popup_str);
					setCounter(11, -1);
					scriptRunType=5;
					run=false;
					break;
				}
				// Returns at once; the cursor is not written back to the instance.
				case 10:
					return;
				}
				break;
			// Speech window and line control for the current speech object.
			case 96:// 대화
				switch(byCode&0xf)
				{
				case 0:
					bySubCode=runCode[ccur++];
					break;
				case 1:
					bMsgFlg=false;
					break;
				case 2:
					bMsgFlg=true;
					StartSpeech();
					break;
				// Appends to msgString when the window is active, otherwise starts it afresh.
				case 3:
					setScriptString(msgString,bMsgFlg);
					break;
				// Selects a stored speech file by slot, then sets its line and window type.
				case 4:
				{
					byte file_index=runCode[ccur++];
					int line=getFactorIntNext(runCode[ccur++]);
					byte window_type=runCode[ccur++];
					curFileSpeechObj=mFileObj[file_index];
					curFileSpeechObj.SetLine(line);
					curFileSpeechObj.windowType=window_type;
					break;
				}
				case 5:
				{
					int line=getFactorIntNext(runCode[ccur++]);
					byte window_type=runCode[ccur++];
					curFileSpeechObj.SetLine(line);
					curFileSpeechObj.windowType=window_type;
					break;
				}
				case 6:
					curFileSpeechObj.IncreaseLine();
					break;
				case 7:
					curFileSpeechObj.decLine();
					break;
				// Sets the bound canvas instance's run type to 3, which ScriptCanvasProc handles
				// in its default branch, so no main code runs while that value stays.
				case 8:
					bMsgFlg=true;
					curScriptInstanceCanvas.scriptRunType=3;
					curFileSpeechObj.StartSpeech();
					run=false;
					break;
				}
				break;
			case 112:// 입력 파라미터
				switch(byCode&0xf)
				{
				case 0:
					getInParam();
					break;
				case 1:
					setInParam();
					break;
				}
				break;
			// Draw-object management: attribute set on curDrawObj, load, delete from slot or
			// array, and selection of curDrawObj.
			case 128:// 그리기 오브젝트
				switch(byCode&0xf)
				{
				case 1:
				{
					byte attr=runCode[ccur++];
					int value=getFactorIntNext(runCode[ccur++]);
					setDrawObjAttr(curDrawObj, attr, value);
					break;
				}
				// Deletions below remove the object from the canvas draw list before clearing its
				// slot.
				case 2:
					LoadObject();
					break;
				case 3:
				{
					int index=DRAWOBJ_INDEX();
					if(mDrawObj[index]==null)
						break;
					curScriptInstanceCanvas.drawobjManager.Delete(mDrawObj[index]);
					mDrawObj[index]=null;
					break;
				}
				case 4:
				{
					byte arr=runCode[ccur++];
					byte index=runCode[ccur++];
					if(mDrawObjArray[arr][index]==null)
						break;
					curScriptInstanceCanvas.drawobjManager.Delete(mDrawObjArray[arr][index]);
					mDrawObjArray[arr][index]=null;
					break;
				}
				case 5:
				{
					int index=runCode[ccur++];
					curDrawObj=mDrawObj[index];
					break;
				}
				case 6:
				{
					byte arr=runCode[ccur++];
					byte index=runCode[ccur++];
					curDrawObj=mDrawObjArray[arr][index];
					break;
				}
				}
				break;
			case 144:// 조건 분기
				scriptIFProc(runCode[ccur++]);
				break;
			// Direct drawing and draw-list control on the bound canvas instance.
			case 160:// 직접 그리기
				switch(byCode&0xf)
				{
				case 0:
					DrawDirect();
					break;
				case 1:
					curScriptInstanceCanvas.drawobjManager.Add(mDrawObj[DRAWOBJ_INDEX()]);
					break;
				case 2:
					curScriptInstanceCanvas.drawobjManager.Delete(mDrawObj[DRAWOBJ_INDEX()]);
					break;
				case 3:
					curScriptInstanceCanvas.drawobjManager.DeleteAll();
					break;
				// Sets the default pixel operation from three operands; operation 5 turns it off
				// by setting kind to 0.
				case 4:
					pixelOp.kind=getFactorIntNext(runCode[ccur++]);
					pixelOp.value=getFactorIntNext(runCode[ccur++]);
					pixelOp.color=getFactorIntNext(runCode[ccur++]);
					break;
				case 5:
					pixelOp.kind=0;
					break;
				case 6:
					// Alpha is forced opaque, e.g. 0x123456 becomes 0xff123456.
					Graph.SetColor(0xff000000 | getIntValue());
					break;
				case 7:
				{
					int clip_x=getFactorIntNext(runCode[ccur++]);
					Graph.SetClip(clip_x, getFactorIntNext(runCode[ccur++]),
							getFactorIntNext(runCode[ccur++]),
							getFactorIntNext(runCode[ccur++]));
					break;
				}
				case 8:
					Graph.ResetClip();
					break;
				}
				break;
			// Animation editing on curEditAniContainer or curStandChara: attributes, run state,
			// links and nested resources.
			case 176:// 애니메이션
				switch(byCode&0xf)
				{
				// Attribute 51 sets the container tick; any other attribute is set on the selected
				// part object.
				case 1:
				{
					byte sel=runCode[ccur++];
					byte part=runCode[ccur++];
					byte attr=runCode[ccur++];
					int value=getFactorIntNext(runCode[ccur++]);
					if(attr==51)
						curEditAniContainer.tick=value;
					else
						KeyAniManager.setValue_KeyValueAttr(getEditAniObj(sel, part), attr, value);
					break;
				}
				case 2:
					curEditAniContainer.run_state=1;
					break;
				case 3:
					curEditAniContainer.run_state=0;
					break;
				// Links a pack at the container's current tick plus an offset.
				case 4:
				{
					byte sel=runCode[ccur++];
					byte part=runCode[ccur++];
					short pack_index=getShortValue();
					short tick_offset=getShortValue();
					short link_option=getShortValue();
					AniKeyObj_Base.AniLink_ListPack(getEditAniObj(sel, part),
							AniListPackManage.aniPackList[pack_index],
							curEditAniContainer.tick+tick_offset, link_option, 0);
					break;
				}
				case 5:
				{
					byte sel=runCode[ccur++];
					byte part=runCode[ccur++];
					short pack_index=getShortValue();
					byte list_index=runCode[ccur++];
					byte link_type=runCode[ccur++];
					AniKeyObj_Base.AniLink_AniList(getEditAniObj(sel, part),
							AniListPackManage.aniPackList[pack_index].aniList[list_index], link_type,
							getShortValue(), getShortValue(), 0);
					break;
				}
				case 6:
				{
					byte sel=runCode[ccur++];
					byte part=runCode[ccur++];
					byte link_type=runCode[ccur++];
					short value=getShortValue();
					AniKeyObj_Base.AniUnLink(getEditAniObj(sel, part), link_type, value);
					break;
				}
				case 7:
				{
					int index=runCode[ccur++];
					if(mDrawObj[index].objKind==0)
						curEditAniContainer=((DrawObj_Obj)mDrawObj[index]).aniContainer;
					else if(mDrawObj[index].objKind==4)
						curEditAniContainer=((DrawObj_Eff)mDrawObj[index]).aniContainer;
					break;
				}
				case 8:
				{
					byte arr=runCode[ccur++];
					byte index=runCode[ccur++];
					if(mDrawObjArray[arr][index].objKind==0)
						curEditAniContainer=((DrawObj_Obj)mDrawObjArray[arr][index]).aniContainer;
					else if(mDrawObjArray[arr][index].objKind==4)
						curEditAniContainer=((DrawObj_Eff)mDrawObjArray[arr][index]).aniContainer;
					break;
				}
				// Reads part attribute 17 as an index into resList_mid, then moves the edit target
				// into that nested resource, depending on whether its res_kind is 1 or 2.
				case 9:
				{
					byte sel=runCode[ccur++];
					byte part=runCode[ccur++];
					AniKeyObj_Base partObj=AniContainer.getPartObj_byIndex(curEditAniContainer, sel, part);
					int res_index=KeyAniManager.getValue_KeyValueAttr(partObj, partObj.obj_tick, 17);
					myViewRes res=curEditAniContainer.resList_mid[res_index];
					if(res.res_kind==1)
						curEditAniContainer=(AniContainer)res;
					else if(res.res_kind==2)
						curStandChara=(StandingChara)res;
					break;
				}
				// Uses the same slot packing and part-255 wrap rule as the part read in group 16.
				case 10:
				{
					byte sel=runCode[ccur++];
					byte slot=runCode[ccur++];
					byte part=runCode[ccur++];
					byte attr=runCode[ccur++];
					int value=getFactorIntNext(runCode[ccur++]);
					if(attr==51)
					{
						curStandChara.tick=value;
						break;
					}
					KeyAniManager.setValue_KeyValueAttr((part&0xff)!=255
							? StandingChara.getPartObj_byIndex(curStandChara, sel, (slot&0xe0)>>5, slot&0x1f, part)
							: curStandChara.wrapList[sel][(slot&0xe0)>>5][slot&0x1f],
							attr, value);
					break;
				}
				// Only character objects (kind 1) change curStandChara; the array variant that
				// follows casts without checking the kind.
				case 11:
				{
					int index=runCode[ccur++];
					if(mDrawObj[index].objKind==1)
						curStandChara=CharacterManager.GetGameCharByIndex(((DrawObj_Cha)mDrawObj[index]).character_id).charData;
					break;
				}
				case 12:
				{
					byte arr=runCode[ccur++];
					byte index=runCode[ccur++];
					curStandChara=CharacterManager.GetGameCharByIndex(((DrawObj_Cha)mDrawObjArray[arr][index]).character_id).charData;
					break;
				}
				// Like case 9, but the nested resource is taken from the standing character's
				// first resource list.
				case 13:
				{
					byte sel=runCode[ccur++];
					byte slot=runCode[ccur++];
					byte part=runCode[ccur++];
					AniKeyObj_Base partObj=StandingChara.getPartObj_byIndex(curStandChara, sel, (slot&0xe0)>>5, slot&0x1f, part);
					int res_index=KeyAniManager.getValue_KeyValueAttr(partObj, partObj.obj_tick, 17);
					myViewRes res=curStandChara.resList[0][res_index];
					if(res.res_kind==1)
						curEditAniContainer=(AniContainer)res;
					else if(res.res_kind==2)
						curStandChara=(StandingChara)res;
					break;
				}
				}
				break;
			}
		}
		// 주소 보정.
		if(run_end_step==1)
			curScriptInstance_.codeOffset_main=ccur;
		else
			curScriptInstance_.codeOffset_update=ccur;
	}
}
