/*
 * Full line key object, kind 32, with endpoints sx, sy and ex, ey, a depth and a z position, plus
 * lists for depth, z and two points.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Line extends AniKeyObj
{
    public short        sx; //起始點
    public short        sy;
    public short        ex; //終點
    public short        ey;
    public byte         depth;
    
    public int          pos_z;  //定義Z position

    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_depth;
    public AniList_Pos      list_point_1;
    public AniList_Pos      list_point_2;


    public AniKeyObj_Line()
    {
        obj_kind = 32;
    }

}
