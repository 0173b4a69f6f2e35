package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Text_Simp extends AniKeyObj_Simp
{
    /**
     * Selects an entry in strList, so it must stay below both strList.length and 128.
     */
    public byte         textIndex;      //本字串存放的strList陣列所指
    
    public String[]     strList;        //輸入字串
    
    public int          pixelop_color;  //Pixel Operation 色祤
    public byte         pixelop_value;  //Pixel Operation 参数值
    public byte         pixelop_kind;   //Pixel Operation 种类
    
    public int          pos_z;          //定義Z position
    
    public AniList_Scalar   list_textIndex;


    public AniKeyObj_Text_Simp()
    {
        obj_kind = 18;
    }  

}
