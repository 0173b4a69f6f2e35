package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Poly extends AniKeyObj
{
    public byte         vertex_num;         //頂點數
    /**
     * Fixed room for four x,y pairs, matching the four list_vertex slots.
     */
    public short[] vertex = new short[8];
    public int      pixel2_color;  //Pixel Operation 色祤, 邊線顔色
    public byte     pixel2_value;  //Pixel Operation 参数值, 邊線
    public byte     pixel2_kind;   //Pixel Operation 种类, 邊線
    
    public int          pos_z;          //定義Z position

    public AniList_Pos[] list_vertex = new AniList_Pos[4];
    public AniList_Scalar   list_zPos;


    public AniKeyObj_Poly()
    {
        obj_kind = 30;
    }  

}
