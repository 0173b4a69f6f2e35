/*
 * Extended text key object, kind 34, adding animation lists for font style, font height and a word
 * range.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Text_Ex extends AniKeyObj
{
    public byte         textIndex;      //本字串存放的strList陣列所指
    public byte         fontHeight;     //字型高度
    public byte         fontStyle;      //字體样式设定
    /**
     * wordStart and wordLen are shorts, so a range past 32767 characters cannot be stored.
     */
    public short        wordStart;      //list_wordRange 的起點
    public short        wordLen;        //list_wordRange 的長度
    
    public String[]     strList;        //輸入字串
    
    public int          pos_z;          //定義Z position
    
    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_textIndex;
    public AniList_Scalar   list_fontStyle;
    public AniList_Scalar   list_fontHeight;
    public AniList_Pos      list_wordRange;


    public AniKeyObj_Text_Ex()
    {
        obj_kind = 34;
    }  

}
