/*
 * Full view-resource key object, kind 24, selecting image, part, palette, action, flip and alpha
 * indices, with lists for depth and action.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_ViewRes extends AniKeyObj
{
    public byte         img_index;
    public short        partImg_index;
    public byte         pal_index;
    public byte         action_index;
    public byte         flip;
    
    public byte         alpha_index;
    
    public int          pos_z;          //定義Z position
    
    public AniList_Scalar   list_zPos;
    public AniList_Scalar   list_actionIndex;


    public AniKeyObj_ViewRes()
    {
        obj_kind = 24;
    }
}
