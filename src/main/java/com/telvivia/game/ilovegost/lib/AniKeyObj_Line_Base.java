package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Line_Base extends AniKeyObj_Base
{
    public int      pixelop_color;  //Pixel Operation 色祤
    public byte     pixelop_value;  //Pixel Operation 参数值
    public byte     pixelop_kind;   //Pixel Operation 种类

    public int      pos_z;          //定義Z position
    
    /**
     * sx, sy and ex, ey are short line endpoints; obj_kind is set to 5.
     */
    public short    sx;
    public short    sy;
    public short    ex;
    public short    ey;


    public AniKeyObj_Line_Base()
    {
        obj_kind = 5;
    }  


}
