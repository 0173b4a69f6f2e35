/*
 * Simple camera key object, kind 21, with depth, clip size and visibility; only the depth has its
 * own animation list.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Camera_Simp extends AniKeyObj_Simp
{
    public int          pos_z;          //定義Z position
    public short        clip_width;     //clip width
    public short        clip_height;    //clip height
    
    public byte         visible;
    
    public AniList_Scalar list_zPos;


    public AniKeyObj_Camera_Simp()
    {
        obj_kind = 21;
    }

}
