/*
 * Dispatches numbered host calls from the script engine to Java code. Parameters are placed in the
 * ten-slot g_HostParamList before HostFunc is called.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;

public class CallFunc {

    public Object g_HostRet;
    public Object[] g_HostParamList;
    ScriptEngine script;

    public CallFunc(ScriptEngine script) {
        this.g_HostParamList = new Object[10];
        this.script = script;
    }

    /**
     * Id 0 skips the current speech, and id 1 passes the parameter list to
     * Applet.SpeechGamePrepare. Any other id does nothing.
     */
    public void HostFunc(int funcId) {
        switch (funcId) {
            case 0:
                skipSpeech(this.g_HostParamList);
                break;
            case 1:
                Applet.SpeechGamePrepare(this.g_HostParamList);
                break;
        }
    }

    public void skipSpeech(Object[] param) {
        script.curFileSpeechObj.SkipSpeechDone();
    }
}
