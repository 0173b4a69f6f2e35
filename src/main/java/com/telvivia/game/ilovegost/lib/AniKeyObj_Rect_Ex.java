/*
 * Extended rectangle key object, kind 29, adding corner radius, inset depth, flip, shear,
 * perspective and an edge pixel operation, each with its own animation list.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Rect_Ex extends AniKeyObj
{
    /**
     * Corner radius and depth are bytes, so their values run from -128 to 127.
     */
    public byte         cornerRound;    //圓角半徑
    public byte         depth;          //凹陷深度
    public byte         flip;           //是否使用翻印, bit標記值
    public byte         pixel2_value;   //Pixel Operation 参数值, 邊線
    public byte         pixel2_kind;    //Pixel Operation 种类, 邊線
    
    public int          pixel2_color;   //Pixel Operation 色祤, 邊線顔色
    public int          pos_z;          //定義Z position
    
    public short        shear_x;
    public short        shear_y;
    public short        perspect_h;
    public short        perspect_v;

    /**
     * Each list here shares its name with the field it can drive, such as list_cRound for
     * cornerRound.
     */
    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_cRound;
    public AniList_Scalar   list_depth;
    public AniList_Scalar   list_shear_x;
    public AniList_Scalar   list_shear_y;
    public AniList_Scalar   list_perspect_h;
    public AniList_Scalar   list_perspect_v;
    public AniList_Scalar   list_pixel2_kind;
    public AniList_Scalar   list_pixel2_value;
    public AniList_Scalar   list_pixel2_color;
    public AniList_Scalar   list_flip;


    public AniKeyObj_Rect_Ex()
    {
        obj_kind = 29;
    }  


}
