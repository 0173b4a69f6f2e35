package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Text_Base extends AniKeyObj_Base
{
    /**
     * strList holds the text; pos_z sets the draw depth; obj_kind is set to 6.
     */
    public String[]     strList;        //輸入字串
    
    public int      pixelop_color;  //Pixel Operation 色祤
    public byte     pixelop_value;  //Pixel Operation 参数值
    public byte     pixelop_kind;   //Pixel Operation 种类
    
    public int      pos_z;          //定義Z position


    public AniKeyObj_Text_Base()
    {
        obj_kind = 6;
    }  


}
