/*
 * Holds the per-run state of one script: a tick counter, read positions into its main and update
 * code, a wait time, and the script being run.
 */
package com.telvivia.game.ilovegost.lib;

public class ScriptInstance {
	
	 public int tick; // 时钟
	    public int codeOffset_main; // 指令的偏移值
	    public int codeOffset_update; // 指令的偏移值
	    public short scriptWaitTime; // 脚本本身的等待时间
	    public ScriptCode_Base scriptCode; // 脚本指令信息
	    
	    /**
	     * The constructor starts codeOffset_main at 0, not codeMainPos; initOffset moves it to the
	     * script's main entry and zeroes tick, while scriptWaitTime is left unchanged.
	     */
	    public ScriptInstance(ScriptCode_Base myScriptCode) {
	        tick = 0;
	        scriptWaitTime = 0;
	        codeOffset_main = 0;
	        codeOffset_update = myScriptCode.codeUpdatePos;
	        scriptCode = myScriptCode;
	    }
	    
	    
	    // 重置时钟和代码偏移值
	    public static void initOffset(ScriptInstance sI) {

	        // 主代码偏移值
	        sI.tick = 0;
	        sI.codeOffset_main = sI.scriptCode.codeMainPos;
	        sI.codeOffset_update = sI.scriptCode.codeUpdatePos;

	    }
}
