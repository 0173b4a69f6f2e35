/*
 * Minimal container key object, kind 7, holding only an action index.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Container_Base extends AniKeyObj_Base
{
    public byte         action_index;   //action用順位法


    public AniKeyObj_Container_Base()
    {
        obj_kind = 7;
    }
}
