/*
 * Simple key object base that adds a resource kind, a position list and aniCalcBit.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Simp extends AniKeyObj_Base
{
    public byte             res_kind;       //資源種類
    public AniList_Pos      list_pos;       //對應到 pos_x pos_y

    public short            aniCalcBit;
}
