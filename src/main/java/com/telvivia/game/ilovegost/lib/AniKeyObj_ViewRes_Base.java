/*
 * Minimal view-resource key object, kind 1, holding image, part, palette, action and flip indices
 * and a z position.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_ViewRes_Base extends AniKeyObj_Base
{
    public byte         img_index;
    public short        partImg_index;
    public byte         pal_index;
    public byte         action_index;
    public byte         flip;
    
    public int          pos_z;          //定義Z position


    public AniKeyObj_ViewRes_Base()
    {
        obj_kind = 1;
    }
}
