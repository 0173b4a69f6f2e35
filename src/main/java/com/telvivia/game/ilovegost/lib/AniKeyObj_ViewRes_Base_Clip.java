/*
 * Minimal view-resource key object, kind 2, with the same fields as the kind 1 form plus a clip
 * rectangle given by x, y, width and height.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_ViewRes_Base_Clip extends AniKeyObj_Base
{
    public byte         img_index;
    public short        partImg_index;
    public byte         pal_index;
    public byte         action_index;
    public byte         flip;
    
    public int          pos_z;          //定義Z position
    
    public short        clip_x;
    public short        clip_y;
    public short        clip_width;
    public short        clip_height;


    public AniKeyObj_ViewRes_Base_Clip()
    {
        obj_kind = 2;
    }
}
