/*
 * Simple polygon key object, kind 16, with vertices, an outline code, a z position and pixel
 * operation values; vertex holds eight shorts and list_vertex holds four lists, both allocated at
 * construction.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Poly_Simp extends AniKeyObj_Simp
{
    public byte         vertex_num;         //頂點數
    public short[] vertex = new short[8];
    public byte     poly_kind;      //图形轮廓线控制码
    
    public int      pixelop_color;  //Pixel Operation 色祤
    public byte     pixelop_value;  //Pixel Operation 参数值
    public byte     pixelop_kind;   //Pixel Operation 种类
    
    public int          pos_z;          //定義Z position

    public AniList_Pos [] list_vertex = new AniList_Pos[4];
    public AniList_Scalar   list_pixelOp_kind;
    public AniList_Scalar   list_pixelOp_value;
    public AniList_Scalar   list_pixelOp_color;
    

    public AniKeyObj_Poly_Simp()
    {
        obj_kind = 16;
    }  


}
