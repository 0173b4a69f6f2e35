/*
 * Extended polygon key object, kind 31, adding shear, perspective, flip and a second pixel
 * operation for the edge line, each with its own animation list.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Poly_Ex extends AniKeyObj
{
    public byte         vertex_num;             //頂點數
    public byte         flip;                   //是否使用翻印, bit標記值
    public byte         pixel2_value;  //Pixel Operation 参数值, 邊線
    public byte         pixel2_kind;   //Pixel Operation 种类, 邊線

    /**
     * Shear and perspective are plain shorts, each of which can be driven by the list of the same
     * name below.
     */
    public short        shear_x;
    public short        shear_y;
    public short        perspect_h;
    public short        perspect_v;
    /**
     * Both vertex arrays are allocated at construction with fixed sizes of eight shorts and four
     * lists, whatever vertex_num holds.
     */
    public short[] vertex = new short[8];
    public int          pixel2_color;  //Pixel Operation 色祤, 邊線顔色
    public int          pos_z;          //定義Z position


    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_shear_x;
    public AniList_Scalar   list_shear_y;
    public AniList_Scalar   list_perspect_h;
    public AniList_Scalar   list_perspect_v;
    public AniList_Scalar   list_pixel2_kind;
    public AniList_Scalar   list_pixel2_value;
    public AniList_Scalar   list_pixel2_color;
    public AniList_Scalar   list_flip;
    public AniList_Pos [] list_vertex = new AniList_Pos[4];


    public AniKeyObj_Poly_Ex()
    {
        obj_kind = 31;
    }  


}
