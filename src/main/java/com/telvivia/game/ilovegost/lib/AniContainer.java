/*
 * Holds one running animation: a key object, camera and wrap lists, and the view resources it
 * loaded, and moves them forward one step per Update call. Update first drops the key object's
 * links whose time window ended before the current tick. Then, while running, it increments tick
 * and releases each resource whose end frame the key object's obj_tick has passed. The two lookup
 * methods take a wrap from wrapList_mid2 by index and cast it by obj_kind to reach its part list.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.ResourceManager;

/*************************************************************************************************
 * 动画块相關定義
 *************************************************************************************************/
public class AniContainer extends myViewRes
{
    public AniKeyObj_Base   aniObj    = null;
    public AniKeyObj_Base[] cameraList= null; //摄影机列表
    /**
     * getPartLists_byIndex and getPartObj_byIndex return null for any index at or above this
     * count.
     */
    public byte             wrapCount;        //wrapList的数量
    public byte             cameraListCount;  //cameraList的数量
    public byte             curCameraIndex = -1;  //camera序号
    
    public byte             curWrapIndex = 0;

    public short res_id_List[];
    public short res_end_frame[];
    public short res_use_idx[];

    public myViewRes[]      resList_mid=null;
    public AniKeyObj_Base[] wrapList_mid2=null; //wrap 列表
    /**
     * Bounds the release loop in Update, so it must not exceed the length of resList_mid.
     */
    public byte             resCount =0;    //resList的数量
    
    
    /**
     * Starts at -1 so the first running Update moves it to 0; link expiry compares against this
     * value.
     */
    public int              tick = -1;
    /**
     * Update advances only in state 0 and returns 1 in state 2; any other value returns 0 without
     * advancing.
     */
    public byte             run_state;      //0: 运行, 2: 停止
    
    public static int Update(AniContainer aniC)
    {
        // A null container returns 1, the same result as a stopped one.
        if( aniC == null )
        {
            return 1;
        }
        
        if( aniC.aniObj != null
            && aniC.aniObj.aniLinkCount > 0
        )
        {
            for( int i = 0; i < aniC.aniObj.aniLinkCount; i++ )
            {
                // A link is kept while start plus length is not below tick: with start 10 and
                // length 5 it survives tick 15 and goes at tick 16. The check runs before this
                // call's tick increment.
                if( (aniC.aniObj.aniLinkList[i].time_start
                   + aniC.aniObj.aniLinkList[i].time_len)
                  < aniC.tick
                )
                {   //长度已过, 删除
                    AniKeyObj_Base.DeleteAniLink( aniC.aniObj, i );
                    // DeleteAniLink shifts later links down one slot, so i steps back to test the
                    // entry that moved into it.
                    i--;
                }
            }
        }//delete nouse aniLink
        
        
        if( aniC.run_state == 0 )
        {   //运行中
            //time sign
            aniC.tick++;
            
            // Resource expiry follows the key object's own obj_tick, not the container's tick.
            int obj_tick = aniC.aniObj.obj_tick;
            
            for( int i = 0; i < aniC.resCount; i++ )
            {
                // An end_frame of 0 or below never expires; a released slot is set to null so
                // later passes skip it.
                if( aniC.resList_mid[i] != null
                    &&  aniC.resList_mid[i].end_frame > 0
                    &&  obj_tick > aniC.resList_mid[i].end_frame 
                )
                {   //删除已过期的资源
                    ClbLoader.DeleteMyViewResource( aniC.resList_mid[i], ResourceManager.imgResHashTable );
                    aniC.resList_mid[i] = null;
                }
            }
        }
        else
        if( aniC.run_state == 2 )
        {   //动画Container更新已停止
            return 1;
        }
        return 0;
    }
    
    

    /**
     * Picks the cast from obj_kind 22, 0, 23, 9 or 10 to read partList; any other kind gives null.
     */
    public static AniKeyObj_Base[] getPartLists_byIndex( AniContainer aniC, int index )
    {
        if( index >= aniC.wrapCount )
            return null;
        
        byte                    aniObjKind  = aniC.wrapList_mid2[index].obj_kind;
        
        if( aniObjKind           == 22 )
            return ((AniKeyObj_Wrap)        aniC.wrapList_mid2[index]).partList;
        else
        if( aniObjKind      == 0 )
            return ((AniKeyObj_Wrap_Base)   aniC.wrapList_mid2[index]).partList;
        else
        if( aniObjKind      == 23 )
            return ((AniKeyObj_Wrap_Ex)     aniC.wrapList_mid2[index]).partList;
        else
        if( aniObjKind      == 9 )
            return ((AniKeyObj_Wrap_Simp)   aniC.wrapList_mid2[index]).partList;
        else
        if( aniObjKind      == 10 )
            return ((AniKeyObj_Wrap_Simp_Ex)aniC.wrapList_mid2[index]).partList;
        
        return null;
    }


    /**
     * Resolves the part list the same way as getPartLists_byIndex, then indexes it directly, so
     * partIndex must lie within that list.
     */
    public static AniKeyObj_Base getPartObj_byIndex( AniContainer aniC, int index, int partIndex )
    {
        if( index >= aniC.wrapCount )
            return null;
        
        AniKeyObj_Base  currWrap    = aniC.wrapList_mid2[index];
        AniKeyObj_Base[]currParts   = null;
        byte            aniObjKind  = currWrap.obj_kind;
        
        if( aniObjKind           == 22 )
            currParts = ((AniKeyObj_Wrap)        currWrap).partList;
        else
        if( aniObjKind      == 0 )
            currParts = ((AniKeyObj_Wrap_Base)   currWrap).partList;
        else
        if( aniObjKind      == 23 )
            currParts = ((AniKeyObj_Wrap_Ex)     currWrap).partList;
        else
        if( aniObjKind      == 9 )
            currParts = ((AniKeyObj_Wrap_Simp)   currWrap).partList;
        else
        if( aniObjKind      == 10 )
            currParts = ((AniKeyObj_Wrap_Simp_Ex)currWrap).partList;
        
        if( currParts != null )
            return currParts[ partIndex ];
        else
            return null;
    }
}
