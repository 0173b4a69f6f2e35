/*
 * A link that pairs an AniListPack with frame offsets; its link_kind of 2 is the kind AniUnLink
 * matches by listPack.id.
 */
package com.telvivia.game.ilovegost.lib;

/***********************************************************************************************************************
 * 动画帧打包连结
 ***********************************************************************************************************************/
public class AniFramePack extends AniLinkBase
{
    public short[]      list_frame_offset_arr;
    public AniListPack  listPack;


    public AniFramePack()
    {
        link_kind = 2;
    }
}
