/*
 * Extends the running-script state for canvas scripts with a draw-object manager, a run-state
 * tick, a run state and type, and a key-response value.
 */
package com.telvivia.game.ilovegost.lib;

/**
 * 这个应该是正在运行的脚本
 *
 */
public class ScriptInstanceCanvas extends ScriptInstance {

    public DrawObjManager drawobjManager; // 绘画对象管理器
    public int runState_tick; // 运行状态的时钟


    public int scriptRunState; // 脚本运行状态
    public int scriptRunType; // 脚本运行类型
    
    public int key_respond;

    /**
     * The constructor sets the run state and type to 1, while initOffsetCanvas sets the run state
     * to 0, so the two give different starting states.
     */
    public ScriptInstanceCanvas(ScriptCode_Canvas myScriptCode) {
        super(myScriptCode);

        drawobjManager = new DrawObjManager();
        scriptRunType=1;
        scriptRunState = 1;

        runState_tick = 0;
        key_respond = 0;

    }

    // 重置时钟、代码偏移值和运行状态
    public static void initOffsetCanvas(ScriptInstanceCanvas sI) {

        // 主代码偏移值
        sI.tick = 0;
        // Repeats the resets of ScriptInstance.initOffset; drawobjManager and scriptRunType keep
        // their values.
        sI.codeOffset_main = sI.scriptCode.codeMainPos;
        sI.codeOffset_update = sI.scriptCode.codeUpdatePos;


        sI.runState_tick = 0;
        sI.scriptRunState = 0;

        sI.key_respond = 0;
    }

}
