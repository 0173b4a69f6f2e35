/*
 * Keeps a list of up to 100 pending gifts, saves and loads it through ClbRms, and shows it as a
 * scrolling notebook list. Start resets state, builds the row strings and scroll range, and loads
 * the title image. A first tap on a row selects it; a second tap on the same row applies the gift,
 * removes it, saves and rebuilds the list. New gifts pass CheckValidGift before being appended.
 * ApplyGift checks them again, CashItemApply grants the reward and saves the affected file, and
 * the result text goes to Applet.infoString and Applet.largyString. InputKey sets runState to 2,
 * Update then returns 1, and Paint slides the panel by tick.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class GiftBox
{
    /**
     * Each kind code is also an index into GIFT_CAT_KIND_STR, so the codes and the array order
     * must stay matched; GIFT_CAT_KIND_MAXNUM equals the array length of 10.
     */
    public final static byte GIFT_CAT_KIND_SKILL = 0;
    public final static byte GIFT_CAT_KIND_STAGE = 1;
    public final static byte GIFT_CAT_KIND_SEXY_BET = 2;
    public final static byte GIFT_CAT_KIND_MONEY = 3;
    public final static byte GIFT_CAT_KIND_SKILL_PACK = 4;
    public final static byte GIFT_CAT_KIND_STAGE_PACK = 5;
    public final static byte GIFT_CAT_KIND_CLOTH = 6;
    public final static byte GIFT_CAT_KIND_OPEN_ALL_MODE = 7;
    public final static byte GIFT_CAT_KIND_EX_MODE_SKIP = 8;
    public final static byte GIFT_CAT_KIND_PUSH_ITEM = 9;
    public final static byte GIFT_CAT_KIND_MAXNUM = 10;

    /**
     * Indexed by kind in ToString, ApplyGift and GiftString.
     */
    public static String[] GIFT_CAT_KIND_STR = new String[]
    {
        "스킬아이템",
        "자동아이템",
        "섹시베팅",
        "게임머니",
        "스킬아이템팩",
        "자동아이템팩",
        "섹시의상",
        "전체모드",
        "벗기대전프리",
        "밀기아이템"
    };

    /**
     * giftListCnt is a byte, and this capacity of 100 fits within its range.
     */
    public final static byte GIFT_LIST_MAXNUM = 100;
    /**
     * The live gifts are giftData[0] to giftData[giftListCnt-1]; slots past that are ignored by
     * every loop here.
     */
    public byte giftListCnt;
    public GiftData[] giftData = new GiftData[GIFT_LIST_MAXNUM]; 
    /**
     * Paint reads one entry per live gift, so this must be rebuilt by SetGiftListCnt after the
     * list grows.
     */
    public String[] giftStr;

    public final static  byte GIFT_SEND_ITEM_MAXNUM		= 100;

    public int tick;
    /**
     * 1 while the panel slides in or stays open, 2 once the player leaves; Update returns 1 in
     * state 2.
     */
    public int runState; //1 in, 2 out
    /**
     * -1 means no row is selected.
     */
    public int curSelect;
    public int list_start_y;
    public int list_contents_height;
    public void init()
    {	
        tick = 0;
        runState = 1;
        curSelect = -1;
	
    } 

    /**
     * Empties the list; unlike LoadData, later loads then create fresh GiftData objects.
     */
    public void initialize()
    {
        giftListCnt = 0;
        for( int i = 0; i < GIFT_LIST_MAXNUM; i++ )
        {
            giftData[i] = null;
        }
    }

    public void Start()
    {
        init();
		
        SetGiftListCnt();

        if( imgTitle == null )
            imgTitle = ClbLoader.CreateImage( 617 , 0 ,0);
    } 

    public void SetGiftListCnt()
    {
        // The scroll range covers only the rows beyond the first nine: with 12 gifts max is 3 and
        // the drag may go down to -(60*3) = -180, while nine or fewer gifts give a range of 0.
        int max = giftListCnt - 9;
        max = max < 0 ? 0 : max;

        list_contents_height = 60;
        list_start_y = Graph.lcd_ch-235;

        TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height*max);
        TouchScreen.mTouchArea[0].minmax_height.y = 0;

        giftStr = new String[giftListCnt];
        for( int i = 0; i < giftListCnt; i++ )
        {
            // Each row string comes from GiftData.ToString, so every live slot must be non-null
            // here.
            giftStr[i] = giftData[i].ToString();
        }
    }

    public void Free()
    {
        giftStr = null;
        cons.SAFE_DELETE_IMAGE(imgTitle);
        imgTitle = null;	
    }

    /**
     * Format: one byte count, then for each gift byte kind, byte index, int cnt and int param;
     * LoadData reads in the same order.
     */
    public boolean SaveData()
    {
        ClbRms.writeByte(giftListCnt);
        for( int i = 0; i < giftListCnt; i++ )
        {
            giftData[i].SaveData();
        }
		
        return true;		
    }

    public boolean LoadData()
    {
        // Existing GiftData objects are reused, and only empty slots are allocated.
        giftListCnt = (byte)ClbRms.readByte();
        for( int i = 0; i < giftListCnt; i++ )
        {
            if( giftData[i] == null ) giftData[i] = new GiftData();
            giftData[i].LoadData();
        }
		
        return true;		
    }

    public boolean TouchClick(int touchX, int touchY)
    {
        // Subtracting the list top, moved up half a row and shifted by the current drag, then
        // dividing by the row height gives the row; with height 60 and no drag, touches from
        // list_start_y-30 to list_start_y+29 hit row 0.
        int idx = (touchY-(list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[0].curDrag.y))/list_contents_height;
        if( idx >= 0 && idx < giftListCnt )
        {
            // A tap on a different row only moves the selection and plays a sound.
            if( curSelect != idx )
            {
                curSelect = idx;
                Sound.SetEf(1,0);
            }
            else
            {	
                //적용......
                //삭제하고 세이브....
                ApplyGift( curSelect );
                DeleteGiftData(curSelect);
                Applet.SaveFile(7,0,0);
                SetGiftListCnt();
				Applet.postScreenChange( 41 ,1 ,0 ,25);
				
				//선물
                Sound.SetEf(0,0);
            }
        }
        return true;
    }


    public void InputKey( int keyCode )
    {
        // Returns before KeyPressReset for a zero key and during the first five ticks.
        if( keyCode == 0 ) return;
		
        if( tick < 5 ) return;
		
        // Key 17 starts the slide-out: tick restarts at 0 so Paint can animate it.
        if( Applet.KeyPressCheck(17) )
        {
            runState = 2;
            tick = 0;
            Sound.SetEf(2,0);
        }	
		
        Applet.KeyPressReset();	
    }

    public int Update()
    {
        tick++;

        // Returns 1 on the first Update after the state change, without waiting for the slide to
        // finish.
        if( runState == 2 )
        {
            return 1;
        }
		
        return 0;		
    }

    /**
     * An inner, non-static class, so instances need a GiftBox; ToString relies on the outer
     * GiftString.
     */
    public class GiftData
    {
        public byte kind;
        public byte index;
        public int cnt;
        public int param;

        public void Set( int _kind, int _index, int _cnt, int _param )
        {
            // kind and index are narrowed to byte, so only values in byte range survive unchanged.
            kind = (byte) _kind;
            index = (byte) _index;
            cnt = _cnt;
            param = _param;
        }

        public boolean SaveData()
        {
            ClbRms.writeByte( kind );
            ClbRms.writeByte( index );
            ClbRms.writeInt( cnt );
            ClbRms.writeInt( param );
			
            return true;						
        }

        public boolean LoadData()
        {
            kind = (byte)ClbRms.readByte();
            index = (byte)ClbRms.readByte();
            cnt = ClbRms.readInt();
            param = ClbRms.readInt();
			
            return true;		
        }

        public void Copy( GiftData src )
        {
            kind = src.kind;
            index = src.index;
            cnt = src.cnt;
            param = src.param;
        }

        /**
         * The category name and detail text each get a $-prefixed code, the same markup used in
         * largyString.
         */
        public String ToString()
        {
            return "$w"+GIFT_CAT_KIND_STR[kind] + "$g"+GiftString( kind, index, cnt );
        }

    }
	
    ////////////////////////////////////////////////화면그린다.	
    myImage imgTitle;
    /**
     * Draws the panel, the list rows with the selected one tinted, the empty-list message and the
     * scroll bar.
     */
    public void Paint()
    { 
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch;
        int rate = 0;

        if( runState == 2 )
        {
            // rate runs 0 to 5 and each step shifts the panel 150 pixels right: sliding in starts
            // at +750 and reaches the centre at tick 5, while sliding out moves from the centre to
            // +750.
            rate = tick > 5 ? 5 : tick;
        }
        else
        {
            rate = 5 - (tick > 5 ? 5 : tick);
        }
        cx = cx + rate*150;
        Applet.DrawNoteBook( cx, cy, Graph.lcd_w, Graph.lcd_h, 2, -1 , 0xffbab19e, imgTitle, Applet.imgNoteBookHold , Applet.imgNoteBookBtnClr );

        // Rows drawn outside this band are clipped until ResetClip.
        Graph.SetClip( 0 , Graph.lcd_ch-265 , Graph.lcd_w , 550 );	

        if( giftStr == null || giftListCnt <= 0 )
        {
            Applet.DrawShadowString( cx, cy, 1,1, 0xff000000, 0, "들어온 선물이 없습니다" );
        }

        if( giftStr != null )
        {
		
            // Rows are placed using touchDragMove, whereas TouchClick uses curDrag.
            int y = list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y ;
            for( int i =0; i < giftListCnt; i++ )
            { 

                Applet.gPixelOp.kind = 0;
                if( i == curSelect )
                {
                    // Only the selected row gets the PixelOp tint, because gPixelOp.kind is reset
                    // to 0 for every row.
                    PixelOp.set( Applet.gPixelOp , 4, 120 ,0xff0000ff);
                }

                Applet.DrawLargyListBar( cx, y ,436, list_contents_height, 1, 1 , 0 ,  Applet.imgListBar , Applet.gPixelOp );
                Applet.tempString = (i+1) + ". " +giftStr[i];
                Applet.DrawShadowString( cx, y,  1,1, 0xffffffff,0,  Applet.tempString );
                y += list_contents_height;
				
            }
        }
        Graph.ResetClip();
        TouchScreen.mTouchArea[0].DrawScrollBar( 0,0, 1, true , true );
    }

    /**
     * Entries after the deleted one are copied down one slot to keep their order, and an index
     * outside the live range returns false.
     */
    public boolean DeleteGiftData( int deleteIndex )
    {
        if( deleteIndex < 0 || deleteIndex >= giftListCnt )
            return false;
        giftListCnt--;
        for( int i = deleteIndex; i < giftListCnt; i++ )
        {
            giftData[i].Copy( giftData[i+1] );
        }
        return true;
    }

    public boolean AddGiftData( int kind, int index, int cnt, int param )
    {
        // Invalid gifts are rejected before any object is created.
        if( CheckValidGift( kind, index, cnt ) == false ) return false;
        GiftData gift = new GiftData();
        gift.Set( kind, index, cnt, param );
        return AddGiftData( gift );
    }

    public boolean AddGiftData( GiftData gift )
    { 
        // Returns false once 100 gifts are held; the given object is stored, not copied.
        if( giftListCnt >= GIFT_LIST_MAXNUM )
            return false;
        giftData[giftListCnt++] = gift;
        return true;
    }

    public boolean ApplyGift( int curSelect )
    {
        if( curSelect < 0 || curSelect >= giftListCnt ) return false;
        Applet.tempString = "";
        byte kind = giftData[curSelect].kind;
        byte index = giftData[curSelect].index;
        int cnt = giftData[curSelect].cnt;
        // The gift is validated again, because data loaded from a save did not pass through
        // AddGiftData.
        if( CheckValidGift( kind, index, cnt ) == false ) return false;
        switch( kind )
        {
            case GIFT_CAT_KIND_SKILL:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s %s %d개 충전 \n", SkillBox.SKILL_NAME_STR[index],GIFT_CAT_KIND_STR[0], cnt);  
                break;
            case GIFT_CAT_KIND_STAGE:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s %s %d개 충전 \n",  SkillBox.STAGE_SKILL_NAME_STR[index],GIFT_CAT_KIND_STR[kind], cnt);  
                break;
            case GIFT_CAT_KIND_SEXY_BET:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s 오픈 \n", GIFT_CAT_KIND_STR[kind]);  
                break;
            case GIFT_CAT_KIND_MONEY:
                CashItemApply( kind , index, cnt );
                // cnt is multiplied as a long: the largest valid cnt, 2000000000, gives 2*10^17,
                // which would overflow an int.
                Applet.infoString = String.format( "%s 게임머니 충전 \n",  Applet.ConvertMoneyString( cnt*100000000L ) );
                break;
            case GIFT_CAT_KIND_SKILL_PACK:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s 각각 %d 개씩 충전 \n", GIFT_CAT_KIND_STR[kind], cnt);  
                break;
            case GIFT_CAT_KIND_STAGE_PACK:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s 각각 %d 개씩 충전 \n", GIFT_CAT_KIND_STR[kind], cnt);  
                break;
            case GIFT_CAT_KIND_CLOTH:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s 오픈 \n", SkillBox.CLOTH_NAME_STR[index]);  
                break;
            case GIFT_CAT_KIND_OPEN_ALL_MODE:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s 오픈 \n", GIFT_CAT_KIND_STR[kind]);  
                break;
            case GIFT_CAT_KIND_EX_MODE_SKIP:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s 적용 \n", GIFT_CAT_KIND_STR[kind]);  
                break;
            case GIFT_CAT_KIND_PUSH_ITEM:
                CashItemApply( kind , index, cnt );
                Applet.infoString = String.format( "%s %d개 충전 \n", GIFT_CAT_KIND_STR[kind], cnt);  
                break;
        }
        // The kind's message is followed by a thank-you line in largyString; an unmatched kind
        // leaves infoString as it was.
        Applet.largyString = Applet.infoString + "$y이용해 주셔서 감사합니다.$w";
        return true;
    }

    /**
     * Each kind saves the store it changed: item kinds save 5, unlock flags save 2, and hero money
     * or clothing save 3 with the default hero index.
     */
    public boolean CashItemApply( int kind, int index, int cnt )
    {
        switch( kind )
        {
            case GIFT_CAT_KIND_SKILL:	
                Applet.skillBox.AddSkillItem_Game( index, cnt );
                Applet.SaveFile( 5,0,0 );
                break;
            case GIFT_CAT_KIND_STAGE:
                Applet.skillBox.AddStageItem_Game( index, cnt );
                Applet.SaveFile( 5,0,0 );
                break;		
            case GIFT_CAT_KIND_SEXY_BET:	
                Applet.SetCDataIndex_Game( 20 ,1);
                Applet.SaveFile( 2,0,0 );
                break;		
            case GIFT_CAT_KIND_MONEY:	
                CharacterManager.defaultHeroData.AddMoney( cnt*100000000L );
                Applet.SaveFile( 3 , CharacterManager.defaultHeroIndex,0 );
                break;					
            case GIFT_CAT_KIND_SKILL_PACK:									
                // The packs add cnt to skill indices 0 to 7 and stage indices 0 to 3, the same
                // ranges CheckValidGift allows for single items.
                for( int i = 0; i < 8; i++ )
                {
                    Applet.skillBox.AddSkillItem_Game( i, cnt );
                }
                Applet.SaveFile( 5,0,0 );
                break;		
            case GIFT_CAT_KIND_STAGE_PACK:
                for( int i = 0; i < 4; i++ )
                {
                    Applet.skillBox.AddStageItem_Game( i, cnt );
                }
                Applet.SaveFile( 5,0,0 );
                break;		
            case GIFT_CAT_KIND_CLOTH:
                CharacterManager.defaultHeroData.SetClothSkill_Game( index , 1 );
                Applet.SaveFile( 3 , CharacterManager.defaultHeroIndex,0 );
                break;		
            case GIFT_CAT_KIND_OPEN_ALL_MODE:
		
                Applet.SetCDataIndex_Game( 22 ,1);
                Applet.SaveFile( 2,0,0 );
                break;
            case GIFT_CAT_KIND_EX_MODE_SKIP:
		
                Applet.SetCDataIndex_Game( 23 ,1);
                Applet.SaveFile( 2,0,0 );
                break;
            case GIFT_CAT_KIND_PUSH_ITEM:
		
                Applet.skillBox.AddPushItem_Game( cnt );
                Applet.SaveFile( 5,0,0 );
                break;
        }
        return true;
    }

    /**
     * Returns an empty string for a kind with no case.
     */
    public static String GiftString( int kind, int index, int cnt )
    {
        String str = "";
        switch( kind )
        {
            case GIFT_CAT_KIND_SKILL:
                str = String.format( " %s %d 개 선물 \n", SkillBox.SKILL_NAME_STR[index] , cnt );
                break;
            case GIFT_CAT_KIND_STAGE:
                str = String.format( " %s %d 개 선물 \n", SkillBox.STAGE_SKILL_NAME_STR[index] , cnt );
                break;
            case GIFT_CAT_KIND_SEXY_BET:
                str = String.format( " 오픈 선물 \n");
                break;
            case GIFT_CAT_KIND_MONEY:
                str = String.format( " %s 선물 \n", Applet.ConvertMoneyString( cnt*100000000L ) );
                break;
            case GIFT_CAT_KIND_SKILL_PACK:
                str = String.format( " 각각 %d 개씩 선물 \n", cnt);
                break;
            case GIFT_CAT_KIND_STAGE_PACK:
                str = String.format( " 각각 %d 개씩 선물 \n", cnt);
                break;
            case GIFT_CAT_KIND_CLOTH:
                str = String.format( "%s 오픈 선물 \n",  SkillBox.CLOTH_NAME_STR[index] , cnt );
                break;
            case GIFT_CAT_KIND_OPEN_ALL_MODE:
                str = String.format( " 오픈 선물 \n");
                break;
            case GIFT_CAT_KIND_EX_MODE_SKIP:
                str = String.format( " 적용 선물 \n");
                break;
            case GIFT_CAT_KIND_PUSH_ITEM:
                str = String.format( " %s %d 개 선물 \n", GIFT_CAT_KIND_STR[kind] , cnt );
                break;
        }
        return str;
    }

    /**
     * An unknown kind returns false; kinds without an index check accept any index, and SEXY_BET,
     * OPEN_ALL_MODE and EX_MODE_SKIP accept any count.
     */
    public boolean CheckValidGift( int kind, int index, int cnt )
    {
        switch( kind )
        {
            case GIFT_CAT_KIND_SKILL:
                if( index < 0 || index >= 8 )
                    return false;
                if( cnt < 0 || cnt > 100 ) return false;
                break;
            case GIFT_CAT_KIND_STAGE:
                if( index < 0 || index >= 4 )
                    return false;
                if( cnt < 0 || cnt > 100 ) return false;
                break;
            case GIFT_CAT_KIND_SEXY_BET:
                break;
            case GIFT_CAT_KIND_MONEY:
                if( cnt < 0 || cnt > 2000000000 ) return false;
                break;
            case GIFT_CAT_KIND_SKILL_PACK:
                if( cnt < 0 || cnt > 100 ) return false;
                break;
            case GIFT_CAT_KIND_STAGE_PACK:
                if( cnt < 0 || cnt > 100 ) return false;
                break;
            case GIFT_CAT_KIND_CLOTH:
                if( index < 0 || index >= 7 )
                    return false;
                break;	
            case GIFT_CAT_KIND_OPEN_ALL_MODE:
                break;
            case GIFT_CAT_KIND_EX_MODE_SKIP:
                break;
            case GIFT_CAT_KIND_PUSH_ITEM:
                if( cnt < 0 || cnt > 100 ) return false;
                break;
            default:
                return false;
        }	

        return true;
    }

}
