/*
 * Parses one object-type script record from a byte buffer into a ScriptCode_Obj, and later
 * releases it. The layout is a reduced form of the canvas record: three count bytes for counters,
 * flags and functions. Then come each function as a one-byte length plus its bytes, the main
 * entry, update entry and script length shorts, the script bytes, and the resource id table.
 * SetScriptCodeObj returns the bytes consumed, which ScriptObjListManage adds to its read
 * position.
 */
package com.telvivia.game.ilovegost.lib;

public class ScriptCode_Obj extends ScriptCode_Base {

    /////////////////////////////// data

    public int mCounts[];// 计数器数组

    public byte mFlgs[]; // flag 标记

    ///////////////////////////////  settings
    public byte nCntNum;

    public byte nFlgNum;//标志位的个数
  

    /// functions 需要的功能代码
    public byte nFuncMaxNum; // 最多数量

    public byte funcCodes[][]; // 功能代码

    /**
     * Lengths are stored as one signed byte, so each function body here is limited to 0–127 bytes,
     * unlike the short lengths of the canvas record.
     */
    public byte funcCodesLen[]; // 功能代码长度

    
    
	/**
     * 初始化一段脚本指令
     * 
     * @param bytes
     * @return 读取的字节数
     */
    public static int SetScriptCodeObj(byte[] bytes, int pos_cnt, ScriptCode_Obj myCode) {
    	 int pos_in = pos_cnt;
       
        myCode.nCntNum = bytes[pos_cnt++];
        myCode.nFlgNum = (byte) bytes[pos_cnt++];
       
        myCode.nFuncMaxNum = (byte) bytes[pos_cnt++]; // 最多本数量

        // 初始化数据
        if (myCode.nCntNum > 0) {
            myCode.mCounts = new int[myCode.nCntNum];
        }

        if (myCode.nFlgNum > 0) {
            myCode.mFlgs = new byte[myCode.nFlgNum];
        }

       

        if (myCode.nFuncMaxNum > 0) {
            myCode.funcCodesLen = new byte[myCode.nFuncMaxNum];
            myCode.funcCodes = new byte[myCode.nFuncMaxNum][];
        }

        // 分析数据
       

        for (int i = 0; i < myCode.nFuncMaxNum; i++) {
        	// 读取byte
            myCode.funcCodesLen[i] = bytes[pos_cnt++];
            myCode.funcCodes[i] = new byte[myCode.funcCodesLen[i]];
            System.arraycopy(bytes, pos_cnt, myCode.funcCodes[i], 0, myCode.funcCodesLen[i]);

            pos_cnt += myCode.funcCodesLen[i];
        }

        // 读取short
        myCode.codeMainPos = ClbUtil.readShort(bytes, pos_cnt);
        pos_cnt += 2;

        // 读取short
        myCode.codeUpdatePos = ClbUtil.readShort(bytes, pos_cnt);
        pos_cnt += 2;

        // 读取short
        myCode.scriptCodeLen = ClbUtil.readShort(bytes, pos_cnt);
        pos_cnt += 2;

        myCode.scriptCode = new byte[myCode.scriptCodeLen];

        System.arraycopy(bytes, pos_cnt, myCode.scriptCode, 0, myCode.scriptCodeLen);
        pos_cnt += myCode.scriptCodeLen;
        
        
        // 资源数量
         myCode.resCount = 0;
         myCode.resCount = bytes[pos_cnt++];
         if (myCode.resCount > 0) {
        
             myCode.res_id_List = new short[myCode.resCount];
             myCode.resLists = new myViewRes[myCode.resCount];
        
             for (int i = 0; i < myCode.resCount; i++) {
                 // 读取short
                 myCode.res_id_List[i] = ClbUtil.readShort(bytes, pos_cnt);
                 pos_cnt += 2;
           
             }
         }
        
                 // Kind 1 matches the kind byte ScriptObjListManage reads before calling this
                 // parser.
                 myCode.script_kind = 1; 
           
         
        // Bytes consumed are 3 + each function's (1 + length) + 6 + scriptCodeLen + 1 + 2 ×
        // resCount; e.g. no functions, a 20-byte script and two resources give 3 + 6 + 20 + 1 + 4
        // = 34.
        return (pos_cnt - pos_in);
    }

    /**
     * Relies on nFuncMaxNum and resCount still matching what was allocated; counters and flags are
     * nulled without loops, and it always returns true.
     */
    public static boolean FreeScriptCodeObj(ScriptCode_Obj myCode) {
     

        // 释放功能代码
        for (int i = 0; i < myCode.nFuncMaxNum; i++) {
            myCode.funcCodes[i] = null;
        }
        myCode.funcCodes = null;
        
        
        myCode.funcCodesLen = null;

        myCode.mCounts = null;
        myCode.mFlgs = null;
      

        myCode.scriptCode = null;

       

        // 释放资源
        if (myCode.resCount > 0) {
            myCode.res_id_List = null;

            for (int i = 0; i < myCode.resCount; i++) {
                myCode.resLists[i] = null;
            }

            myCode.resLists = null;
        }
        
        

        return true;
    }
}
