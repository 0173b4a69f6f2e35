package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Poly_Base extends AniKeyObj_Base
{
    public byte         vertex_num;         //頂點數
    /**
     * Eight shorts hold up to four x,y vertex pairs; obj_kind is set to 4.
     */
    public short[] vertex = new short[8];
    public byte     poly_kind;      //图形轮廓线控制码
    
    public int      pixelop_color;  //Pixel Operation 色祤
    public byte     pixelop_value;  //Pixel Operation 参数值
    public byte     pixelop_kind;   //Pixel Operation 种类
    
    public int      pos_z;          //定義Z position


    public AniKeyObj_Poly_Base()
    {
        obj_kind = 4;
    }  

}
