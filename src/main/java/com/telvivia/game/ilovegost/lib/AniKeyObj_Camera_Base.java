/*
 * Minimal camera key object, kind 8, holding only a depth and a visibility flag.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Camera_Base extends AniKeyObj_Base
{
    ///基本坐標
    public int  pos_z;      //同 AniKeyObj#pos_z
    public byte visible;    //同 AniKeyObj#visible

    public AniKeyObj_Camera_Base()
    {
        obj_kind = 8;
    }
}
