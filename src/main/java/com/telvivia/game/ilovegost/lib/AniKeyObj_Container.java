/*
 * Full container key object, kind 35, whose action index can be driven by list_action.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Container extends AniKeyObj
{
    public byte     action_index;   //action用順位法
    public AniList_Scalar list_action;


    public AniKeyObj_Container()
    {
        obj_kind = 35;
    }
}
