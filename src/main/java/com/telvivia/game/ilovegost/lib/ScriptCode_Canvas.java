/*
 * Parses one canvas-type script record from a byte buffer into a ScriptCode_Canvas, and later
 * drops the references it built. SetScriptCodeCanvas reads the parts in this order: seven count
 * bytes, one row-length byte for each int array and draw-object array, each function as a short
 * length plus its bytes, three shorts, the script bytes, and a resource id table. It sizes every
 * array from those counts before filling them, and returns how many bytes it consumed so the
 * caller can step to the next record. FreeScriptCodeData walks the same counts to null what the
 * parse built.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.data.SceneSpeech;

public class ScriptCode_Canvas extends ScriptCode_Base {
	 /////////////////////////////// data
    public DrawObj mDrawObj[]; // 绘画对象数组
    public SceneSpeech mFileObj[]; // 文件对象数组

    public int mArrays[][]; // 数组数组
    public byte mFlgs[]; // flag 标记
    public int mCounts[]; // 计数器标记

    public DrawObj mDrawObjArray[][]; // 绘画对象数组的数组
    public byte mDrawObjArrayLen[]; // 绘画对象数组的长度

    ///////////////////////////////  settings
    public byte nCntNum; // 计数器数量
    public byte nFlgNum; // flag数量

    public byte nObjNum; // 绘画对象数量
    public byte nFileNum; // 文件对象数量

    public byte nArrNum; // 数组数量
    public byte nArrObjNum; // 对象的数组数量

    /// functions 需要的功能代码
    public byte nFuncMaxNum; // 最多数量
    public byte funcCodes[][]; // 功能代码
    public short funcCodesLen[]; // 功能代码长度
    
    
    /**
     * 初始化一段脚本指令
     * 
     * @param bytes
     * @return 读取的字节数
     */
    public static int SetScriptCodeCanvas(byte[] bytes, int pos_cnt, ScriptCode_Canvas myCode) {
    	 int pos_in = pos_cnt;
       
        // Counts are signed bytes, so a stored value above 127 reads as negative; the > 0 checks
        // below then skip allocation, the matching loops run zero times, and that array stays
        // null.
        myCode.nCntNum = bytes[pos_cnt++];
        myCode.nFlgNum = (byte) bytes[pos_cnt++];
        myCode.nObjNum = (byte) bytes[pos_cnt++];
        myCode.nFileNum = (byte) bytes[pos_cnt++];

        myCode.nArrNum = (byte) bytes[pos_cnt++];
        myCode.nArrObjNum = (byte) bytes[pos_cnt++];

        myCode.nFuncMaxNum = (byte) bytes[pos_cnt++]; // 最多本数量

        // 初始化数据
        if (myCode.nCntNum > 0) {
            myCode.mCounts = new int[myCode.nCntNum];
        }

        if (myCode.nFlgNum > 0) {
            myCode.mFlgs = new byte[myCode.nFlgNum];
        }

        if (myCode.nArrNum > 0) {
            myCode.mArrays = new int[myCode.nArrNum][];
        }

        if (myCode.nObjNum > 0) {
            myCode.mDrawObj = new DrawObj[myCode.nObjNum];
        }

        if (myCode.nFileNum > 0) {
            myCode.mFileObj = new SceneSpeech[myCode.nFileNum];
        }

        // mDrawObjArrayLen is only allocated here and not filled; the row sizes go straight into
        // the mDrawObjArray rows below.
        if (myCode.nArrObjNum > 0) {
            myCode.mDrawObjArrayLen = new byte[myCode.nArrObjNum];
            myCode.mDrawObjArray = new DrawObj[myCode.nArrObjNum][];
        }

        if (myCode.nFuncMaxNum > 0) {
            myCode.funcCodesLen = new short[myCode.nFuncMaxNum];
            myCode.funcCodes = new byte[myCode.nFuncMaxNum][];
        }

        // 分析数据
        for (int i = 0; i < myCode.nArrNum; i++) {
            // Each row length is one byte, read in array order right after the header; e.g.
            // nArrNum 2 with bytes 4,3 gives rows of 4 and 3 ints and advances pos_cnt by 2.
            myCode.mArrays[i] = new int[bytes[pos_cnt++]];
        }

        for (int i = 0; i < myCode.nArrObjNum; i++) {
            myCode.mDrawObjArray[i] = new DrawObj[bytes[pos_cnt++]];
        }

        for (int i = 0; i < myCode.nFuncMaxNum; i++) {
            // 读取short
            myCode.funcCodesLen[i] = ClbUtil.readShort(bytes, pos_cnt);
            pos_cnt += 2;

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
         // Only the resource ids are read; resLists is sized to match but its entries stay null
         // here.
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
        
                 // Kind 2 tags the record as a canvas script, where SetScriptCodeObj uses 1.
                 myCode.script_kind = 2; 
           
         
        // Bytes consumed; with every count zero and no resources this is 7 header bytes, 6 for the
        // shorts, scriptCodeLen and 1 resource-count byte, e.g. 14 + 20 = 34 for a 20-byte script.
        return (pos_cnt - pos_in);
    }

    /**
     * The loops use the stored counts, so this must be called on an object filled by
     * SetScriptCodeCanvas, before those counts change; it always returns true.
     */
    public static boolean FreeScriptCodeData(ScriptCode_Canvas myCode) {
        // 释放数据组 数组
        for (int i = 0; i < myCode.nArrNum; i++) {
            myCode.mArrays[i] = null;
        }

        // 释放数据组 数组 对象数组
        for (int i = 0; i < myCode.nArrObjNum; i++) {
            myCode.mDrawObjArray[i] = null;
        }

        // 释放功能代码
        for (int i = 0; i < myCode.nFuncMaxNum; i++) {
            myCode.funcCodes[i] = null;
        }
        myCode.funcCodes = null;

        myCode.mCounts = null;
        myCode.mFlgs = null;
        myCode.mArrays = null;
        myCode.mDrawObj = null;
        myCode.mFileObj = null;
        myCode.mDrawObjArray = null;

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
