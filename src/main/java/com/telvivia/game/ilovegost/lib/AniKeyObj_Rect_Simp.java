package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Rect_Simp extends AniKeyObj_Simp
{
    /**
     * These are rectangle sizes, not a 100-based ratio; list_scale drives both values. The
     * pixel-op values each have a matching list_pixelOp_ list.
     */
    public short    scale_x;        //矩形X轴尺寸
    public short    scale_y;        //矩形Y轴尺寸
    
    public int      pixelop_color;  //Pixel Operation 色祤
    public byte     pixelop_value;  //Pixel Operation 参数值
    public byte     pixelop_kind;   //Pixel Operation 种类
    
    public byte     rect_kind;      //矩形状态变化控制码
    public int      pos_z;          //定義Z position
    

    
    public AniList_Pos      list_scale;
    public AniList_Scalar   list_pixelOp_kind;
    public AniList_Scalar   list_pixelOp_value;
    public AniList_Scalar   list_pixelOp_color;


    public AniKeyObj_Rect_Simp()
    {
        obj_kind = 15;
    }  


}
