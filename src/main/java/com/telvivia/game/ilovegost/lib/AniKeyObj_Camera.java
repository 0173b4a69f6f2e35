/*
 * Full camera key object, kind 37, adding a depth and a clip size, each driven by its own
 * animation list.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Camera extends AniKeyObj
{
    public int          pos_z;          //定義Z position
    public short        clip_width;     //clip width
    public short        clip_height;    //clip height
    
    public AniList_Scalar   list_zPos;
    public AniList_Pos      list_clip_wh;


    public AniKeyObj_Camera()
    {
        obj_kind = 37;
    }

}
