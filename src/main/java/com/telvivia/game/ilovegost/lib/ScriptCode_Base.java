/*
 * Parses one script record from a byte buffer into a ScriptCode_Base and releases it again.
 * SetScriptCode reads three shorts: the main position, the update position and the code length. It
 * then copies that many code bytes, reads a one-byte resource count and that many short ids, and
 * marks the record kind 0. resLists is allocated but left unfilled. FreeScriptCodeObj drops the
 * arrays.
 */
package com.telvivia.game.ilovegost.lib;

/**
 * 脚本指令的基本信息 (script_kind 0:基本 1:ScriptCode_Obj 2:ScriptCode_Canvas)
 */
public class ScriptCode_Base {

	public short id; // 脚本ID
	public byte script_kind; // 脚本种类

	public short codeMainPos; // main 代码的位置
	public short codeUpdatePos; // update 代码的位置
	public short scriptCodeLen; // 代码长度
	public byte scriptCode[]; // 代码

	public byte resCount; // 资源数量
	public short res_id_List[]; // 资源ID列表
	public myViewRes resLists[]; // 资源列表

	/**
	 * 初始化一段脚本指令 (没有计数器, 标记, 功能代码)
	 * 
	 * @param bytes
	 * @return 读取的字节数
	 */
	public static int SetScriptCode(byte[] bytes, int pos_cnt, ScriptCode_Base myCode) {
		int pos_in = pos_cnt;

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
		myCode.resCount = bytes[pos_cnt++];
		// A zero or negative count leaves res_id_List and resLists null.
		if (myCode.resCount > 0) {
			myCode.res_id_List = new short[myCode.resCount];
			myCode.resLists = new myViewRes[myCode.resCount];

			for (int i = 0; i < myCode.resCount; i++) {
				// 读取short
				myCode.res_id_List[i] = ClbUtil.readShort(bytes, pos_cnt);
				pos_cnt += 2;
			}
		}

		myCode.script_kind = 0;

		// Bytes consumed, for example 2+2+2 for the shorts, 10 code bytes, 1 count byte and 2 ids
		// of 2 bytes give 21.
		return (pos_cnt - pos_in);
	}

	public static boolean FreeScriptCodeObj(ScriptCode_Base myCode) {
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
