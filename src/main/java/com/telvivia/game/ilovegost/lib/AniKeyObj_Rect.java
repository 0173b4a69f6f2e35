package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Rect extends AniKeyObj
{
    /**
     * pos_z is the draw depth. The border uses its own pixel2_ settings, separate from the fill
     * pixel operation inherited from AniKeyObj.
     */
    public int          pos_z;          //定義Z position
    public byte         cornerRound;    //圓角半徑
    public byte         depth;          //凹陷深度
    public int          pixel2_color;   //Pixel Operation 色祤, 邊線
    public byte         pixel2_value;   //Pixel Operation 参数值, 邊線
    public byte         pixel2_kind;    //Pixel Operation 种类, 邊線
   
    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_cRound;
    public AniList_Scalar   list_depth;


    public AniKeyObj_Rect()
    {
        obj_kind = 28;
    }  


}
