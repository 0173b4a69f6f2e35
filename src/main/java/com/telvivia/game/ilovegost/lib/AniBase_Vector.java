/*
 * Holds integer x, y and z coordinates as a subtype of AniBase, with no behavior of its own.
 */
package com.telvivia.game.ilovegost.lib;

/*************************************************************************************************
 * 动画块相關定義
 *************************************************************************************************/
public class AniBase_Vector extends AniBase
{
    public int x;
    public int y;
    public int z;
}
