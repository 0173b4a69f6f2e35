/*
 * Simple container key object, kind 19, with an action index that list_action can drive.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Container_Simp extends AniKeyObj_Simp
{
    public byte         action_index;   //action用順位法
    
    public AniList_Scalar list_action;


    public AniKeyObj_Container_Simp()
    {
        obj_kind = 19;
    }
}
