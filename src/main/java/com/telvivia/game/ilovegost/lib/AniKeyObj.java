/*
 * Full key object adding scale, rotation, visibility, anchor and pixel operation values, each
 * paired with an animation list that can drive it.
 */
package com.telvivia.game.ilovegost.lib;

/***********************************************************************************************************************
 * 动画块相關定義
 ***********************************************************************************************************************/
public class AniKeyObj extends AniKeyObj_Simp
{
    public short            scale_x = 100;  //XY軸縮放比例, 100為原物件
    public short            scale_y = 100;  //XY軸縮放比例, 100為原物件
    public short            rotate;         //旋轉角度
    public byte             visible = 1; //默认显示
    
    public AniList_Pos      list_scale;
    public AniList_Scalar   list_rotate;
    public AniList_Scalar   list_visible;

    
    /**
     * These lists pair with the anchor_x and anchor_y fields inherited from AniKeyObj_Base.
     */
    public AniList_Scalar   list_anchor_x;
    public AniList_Scalar   list_anchor_y;
    
    /**
     * These three lists pair with the pixelop_kind, pixelop_value and pixelop_color fields below.
     */
    public AniList_Scalar   list_pixelOp_kind;
    public AniList_Scalar   list_pixelOp_value;
    public AniList_Scalar   list_pixelOp_color;

    public int              pixelop_color;  //Pixel Operation 色祤
    public byte             pixelop_value;  //Pixel Operation 参数值
    public byte             pixelop_kind;   //Pixel Operation 种类

}
