/*
 * Full text key object, kind 33, that shows one of strList's strings, chosen by textIndex, with a
 * font height, a style and a z position.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Text extends AniKeyObj
{
    public byte         textIndex;      //本字串存放的strList陣列所指
    public byte         fontHeight;     //字型高度
    public byte         fontStyle;      //字體样式设定
    
    public String[]     strList;        //輸入字串
    
    public int          pos_z;          //定義Z position
    
    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_textIndex;


    public AniKeyObj_Text()
    {
        obj_kind = 33;
    }  

}
