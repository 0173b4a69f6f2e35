/*
 * Loads every script record from one data file into a static list indexed by script id. LoadManage
 * reads a four-byte count, then for each script a kind byte and a record whose parser returns its
 * length, advancing a single read position through the buffer. The getters index that list
 * directly, so LoadManage must have succeeded first.
 */
package com.telvivia.game.ilovegost.lib;

/**
 * 脚本列表的静态管理，负责从数据文件载入脚本
 */
public class ScriptObjListManage {

    public static ScriptCode_Base[] scriptCodeList; // 脚本列表
    public static int scriptListCount; // 脚本数量

    /**
     * This works because each script's id is set to its list index during loading.
     */
    public static ScriptCode_Base getScriptCodeById(int id) {
        return scriptCodeList[id];
    }

    public static byte[] getScriptBytesById(int id) {
        return scriptCodeList[id].scriptCode;
    }

    // 读取脚本数据文件，建立脚本列表
    public static boolean LoadManage() {

        byte[] data = ClbLoader.Load_FileData_byName(ClbUtil.DirectoryCombine_FullPath("data/f_objscript.dat"));

        // A missing file leaves the list untouched and returns false.
        if (data == null)
            return false;

        int pos = 0;

        // 获得脚本数量
        scriptListCount = ClbUtil.readInt(data, pos);
        pos += 4;

        // 初始化脚本列表
        scriptCodeList = new ScriptCode_Base[scriptListCount];

        int mLen = 0;
        // 循环加载
        for (int i = 0; i < scriptListCount; i++) {

            // 脚本种类
            byte script_kind;

            // 读取种类byte
            script_kind = data[pos++];

            // Kind 0 builds a plain base script and kind 1 an object script; each parser starts
            // just after the kind byte, and its returned length moves pos to the next record's
            // kind byte.
            if (script_kind == 0) {
                scriptCodeList[i] = new ScriptCode_Base();
                scriptCodeList[i].id = (short) i;
                mLen = ScriptCode_Base.SetScriptCode(data, pos, scriptCodeList[i]);
                pos += mLen;


            } else if(script_kind == 1) {
                scriptCodeList[i] = new ScriptCode_Obj();
                scriptCodeList[i].id = (short) i;
                mLen = ScriptCode_Obj.SetScriptCodeObj(data, pos, (ScriptCode_Obj) (scriptCodeList[i]));
                pos += mLen;

            }
        }

        return true;
    }


}
