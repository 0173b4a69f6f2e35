/*
 * Base of every animated key object: a kind code, shared position and anchor fields, a tick
 * counter, and a list of animation links with static helpers that edit it. The link array is sized
 * exactly to aniLinkCount. Every insert or delete builds a new array, swaps it in, then changes
 * the count. The two AniLink_ factories build a link and append it through AddAniLink. AniUnLink
 * finds a link by kind and id and removes it through DeleteAniLink. DeleteLinkAll empties the list
 * from the end.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Base
{
///******************************************************************************************************
/// OBJ 属性区
///******************************************************************************************************
    
    public byte             obj_kind;       //物件种类
    /**
     * Starts at 0 with a null list; AddAniLink still works then, because both of its copy loops
     * are skipped when the count is 0.
     */
    public byte             aniLinkCount;   //本关键点动画物件上, 所具有的动画联结数量
    public AniLinkBase[]    aniLinkList;    //本关键点动画物件上, 所具有的动画联结列表
    
    public short            key_start;      //动画key帧起点
    public short            key_end;        //动画key帧终点
    
    /**
     * AniContainer.Update compares this with each resource's end_frame to decide which resources
     * to release.
     */
    public int              obj_tick;       //本动画物件存活时间记录


    public int              pos_x;
    public int              pos_y;
    public short            anchor_x;
    public short            anchor_y;
    
    /**
     * Appends a pack link at the end; start, len and offset are cast to short, so values outside
     * that range wrap.
     */
    public static void AniLink_ListPack( AniKeyObj_Base aniObj, AniListPack pack, int start, int len, int offset )
    {
        AniPackLink aniLink = new AniPackLink();
        aniLink.time_start    = (short) start;
        aniLink.time_len      = (short) len;
        aniLink.ani_offset    = (short) offset;
        aniLink.aniListPack   = pack;
        AddAniLink( aniObj, aniLink, aniObj.aniLinkCount );
    }
    
    /**
     * Appends a free link to one AniList; attr is cast to byte and is the key AniUnLink matches
     * for link kind 1.
     */
    public static void AniLink_AniList( AniKeyObj_Base aniObj, AniList list, int attr, int timeStart, int time_len, int list_offset )
    {
        AniLinkFreedom  aniLink = new AniLinkFreedom();
        aniLink.time_start      = (short)   timeStart;
        aniLink.time_len        = (short)   time_len;
        aniLink.ani_offset      = (short)   list_offset;
        aniLink.aniSrc          = list;
        aniLink.attr            = (byte)    attr;
        AddAniLink( aniObj, aniLink, aniObj.aniLinkCount );
    }
    
    //aniObj     確定要在那邊插入
    //aniLinkObj 準備添加物主
    //index      插入位置
    public static void AddAniLink( AniKeyObj_Base aniObj, AniLinkBase aniLinkObj, int index )
    {
        // 先將原列表由 0 - index, 再放入 newLink, 最後剩餘 index+1 - count
        if( index > aniObj.aniLinkCount )
        {   //無效的位置
            // An index past the count is ignored; an index equal to the count appends at the end.
            return;
        }
        
        // With links [A,B] and index 1, the copies give [A,N,B] in an array one longer.
        AniLinkBase[] newLinkList = new AniLinkBase[ aniObj.aniLinkCount + 1 ];
        
        int i = 0;
        while( i < index )
        {
            newLinkList[i] = aniObj.aniLinkList[i];
            i++;
        }
        
        newLinkList[ index ] = aniLinkObj;
        
        int j = index;
        while( j < aniObj.aniLinkCount )
        {   //插入 index 之後的內容
            newLinkList[j+1] = aniObj.aniLinkList[j];
            j++;
        }
        
        aniObj.aniLinkList = null;
        aniObj.aniLinkList = newLinkList;
        
        aniObj.aniLinkCount++;
    }
    
    
    /**
     * Removes the first link of the given kind whose id (kinds 0 and 2) or attr (kind 1) equals
     * ID.
     */
    public static void AniUnLink( AniKeyObj_Base aniObj, int link_kind, int ID )
    {
        int index;
        for( index = 0; index < aniObj.aniLinkCount; index++ )
        {
            if( aniObj.aniLinkList[index].link_kind == link_kind )
            {
                if(      link_kind == 0 )
                {   //比較 ListPack ID
                    if( ((AniPackLink) aniObj.aniLinkList[index]).aniListPack.id == ID )
                        break;
                }
                else
                if( link_kind == 1 )
                {   //比較AniList attr
                    if( ((AniLinkFreedom) aniObj.aniLinkList[index]).attr == ID )
                        break;
                }
                else
                if( link_kind == 2 )
                {   //比較 ListPack ID
                    if( ((AniFramePack ) aniObj.aniLinkList[index]).listPack.id == ID )
                        break;
                }
            }
        } //取得對應的所在位置
        
        // If nothing matched, index equals aniLinkCount and DeleteAniLink leaves the list
        // unchanged.
        DeleteAniLink( aniObj, index );
    }

    
    /**
     * Compacts the remaining links into an array one shorter: [A,B,C] with index 1 becomes [A,C].
     */
    public static void DeleteAniLink( AniKeyObj_Base aniObj, int index )
    {
        //由 index 之後, 將圖層下移一位
        if( index >= aniObj.aniLinkCount )
        {   //錯誤, 且無法處理的 index
            return;
        }

        AniLinkBase[] newLinkList = new AniLinkBase[ aniObj.aniLinkCount - 1 ];
        
        // Nulling the slot lets the copy loop skip it by testing for null, so all other slots must
        // be non-null.
        aniObj.aniLinkList[index] = null;   //釋放要刪除的物件資源
        int i = 0;
        int j = 0;
        while( i < aniObj.aniLinkCount )
        {
            if( aniObj.aniLinkList[i] != null )
            {   //將所存在的物件, 建構至新的列表
                newLinkList[j] = aniObj.aniLinkList[i];
                j++;
            }
            i++;
        }
        
        aniObj.aniLinkList = null;
        aniObj.aniLinkList = newLinkList;
        
        aniObj.aniLinkCount--;
    }


    /**
     * Deletes the last link until the count reaches 0, leaving a zero-length array rather than
     * null.
     */
    public static void DeleteLinkAll( AniKeyObj_Base aniObj )
    {
        while( aniObj.aniLinkCount > 0 )
        {
            DeleteAniLink( aniObj, aniObj.aniLinkCount-1 );
        }
    }


}
