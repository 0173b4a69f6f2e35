package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CLICKCARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameEvtAction;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;

public class Canvas_PlayGame extends ClbCanvas {

    // Stored card slots
    public int g_BackEqualCard;
    public int g_BackEqualCardOld;

    // Turn / players
    public GamePlayer pPy;
    public GamePlayer[] m_Player = new GamePlayer[2];
    public int m_CurPlayer;
    public int m_CurrentPro;
    public int m_PlayState;
    public int m_GameFocus;
    public int m_delay_state_out;
    public int m_pro_tick;
    public int m_step;
    public int m_PlayCount;
    public int m_Winner;
    public long m_TurnMoney;

    //------------------------------------------------------------------
    // Game-event / skill-panel state
    //------------------------------------------------------------------
    public int itemUse_Step;
    public int itemUse_tick;
    public int storeCardCnt = 0;
    public int[] storeCards = new int[52];
    public GameEvtAction gameEvent = new GameEvtAction();
    public int powerItemApply;

    // Per-turn counters
    public int m_PushCnt;
    public int m_NogameCnt;
    public int pushMaxNum;

    public int gameResult_ex;
    public int clickCardCnt = 0;
    public CLICKCARD[] clickCards = new CLICKCARD[52];
    public int selectCardStore;
    public boolean bSexyBatCan;
    public boolean bTwoSelect;
    public boolean bViewBoard;
    public boolean bCardSelectPrepareOk;
    public int keyStore;

    //------------------------------------------------------------------
    // Input handling
    //------------------------------------------------------------------
    @Override
    public boolean inputProcess() {
        if( Applet.keyInput == 0 ) return false;
        if( Applet.gameScript.scriptMode > 0 ){

            Applet.gameScript.KeyProcess( Applet.keyInput );
            Applet.KeyPressReset();
            return true;
        }

        if( runState == 2 || runState == 1 ) return true;

        switch(m_CurrentPro){
        case 30:
            if( m_pro_tick > 5 ){
                ChangeNextProPush(51);
            }
            break;
        case 40:
            if( m_pro_tick > 5 ){
                ChangeProcessState(41);
            }
            break;
        case 51:
            if( m_pro_tick < 10 ) break;
            switch(m_step){
            case 0:
                if( gameResult_ex == 0 ){
                    if( Applet.KeyPressCheck( 1 ) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) ){
                        Applet.ChangeMoveTick(-5,1);
                        Applet.changeNextScreenDirect( 22,1,0, 0 );
                        Applet.KeyPressReset();
                        return true;
                    }
                    else if( Applet.KeyPressCheck( 14 ) ){
                        if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0L &&
                            CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0L ){
                            Applet.ChangeMoveTick(-5,14);
                            changeNextScreenDirect(40,1,0, 1 );
                        }
                    }
                    else if( Applet.KeyPressCheck( 15 ) || Applet.KeyPressCheck( 16 ) ){
                        Applet.ChangeMoveTick(-5,15);
                        m_NogameCnt = 0;
                        if( CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0L ){
                            if( Applet.playMode == 0 ){
                                Applet.GostopGameFinish();
                                Applet.postScreenPush( 68,0,1,0 );
                            }
                            else{
                                Applet.GostopGameFinish();
                                Applet.postScreenPush( 68,0,1,0 );
                            }
                            Sound.SetEf(2,0);
                            Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 54, 0,0L,0);
                        }
                        else if( Applet.playMode == 3 ){
                        }
                        else if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0L ){
                            Applet.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 54,0,0L,0);
                            Applet.GostopGameFinish();
                            if( Applet.playMode == 0 ){
                                changeNextScreenPush(60,0,1, 0 );
                            }
                            else{
                                changeNextScreenPush(60,0,1, 0 );
                            }
                            Sound.SetEf(2,0);
                        }
                        else if( m_CurPlayer == 0 ){
                            m_PushCnt = 0;
                            ChangeNextProPush(1);
                            Sound.SetEf(2,0);
                        }
                        else if( PY_GetComPush() == 0 ){
                            m_PushCnt = 0;
                            ChangeNextProPush(1);
                            Sound.SetEf(2,0);
                        }
                        else{
                            PY_PushSubtractMoney(m_TurnMoney);
                            ++m_PushCnt;

                            m_step = 1;
                            Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);
                            Applet.SaveFile(3,CharacterManager.pChar_enemy.cha_kind,0);
                            Sound.SetEf( 29 ,0);
                            TouchSetting(0);
                        }
                    }
                    else if( Applet.KeyPressCheck( 12 ) ){
                        if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0L &&
                            CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0L &&
                            Applet.playMode < 3
                        ){
                            Applet.ChangeMoveTick(-5,12);
                            if( m_Player[1].gameCha.charInfo.GetMoneyCount_Game() > 0L ){
                                m_NogameCnt = 0;
                                if( m_Winner != 0 || m_PushCnt >= pushMaxNum ){
                                    if( Applet.skillBox.GetPushItem_Game() <= 0 ){
                                        gameResult_ex = 3;
                                        m_pro_tick = 0;
                                        Applet.store_value = 0;
                                        TouchSetting(0);
                                        Sound.SetEf(0,0);
                                    }
                                    else{
                                        changeNextScreenDirect(40,1,0, 10 );
                                    }
                                }
                                else{
                                    changeNextScreenDirect(40,1,0, 9 );
                                    if( m_PushCnt > 1 ){
                                        Applet.SetVoiceSound( m_Player[(m_CurPlayer+1)%2].gameCha.m_style, 57,0,0L,0 );
                                    }
                                }
                            }
                        }
                    }
                    else if( Applet.KeyPressCheck( 10 ) ){
                        if( GameNetConnect.bander_kind == 3 ||
                            CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0L ||
                            CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0L
                        ) {
                        }
                        else if( m_Winner != 0 ){
                        }
                        else{
                            Applet.ChangeMoveTick(-5,10);
                            if( Applet.GetCDataIndex_Game(20) == 0 ){
                                changeNextScreenDirect(40,1,0, 15 );
                            }
                            else if( CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0L ||
                                     CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0L ||
                                     !bSexyBatCan ) {
                            }
                            else if( m_PushCnt == pushMaxNum ){
                               changeNextScreenDirect(40,1,0, 17 );
                            }
                            else{
                                // start the high-low betting sub-game
                                gameResult_ex = 2;
                                Applet.highLowBatting.Load();
                                Applet.highLowBatting.SetStepState(0,1);
                                bSexyBatCan = false;
                            }
                        }
                    }
                    else if( Applet.KeyPressCheck( 11 ) ){
                        Applet.ChangeMoveTick(-5,11);
                        gameResult_ex = 1;
                        TouchSetting(0);
                    }
                    else if( Applet.KeyPressCheck( 13 ) ){

                        changeNextScreenDirect( 67 ,1,0, 0 );
                        if( Applet.netManager.adControl.CheckBannerVisible() ){
                            Applet.netManager.adControl.HideBannerAd();
                        }
                    }
                    // touch on a character: voice and face reaction
                    else if( Applet.KeyPressCheck( 0 ) ){
                        int inx = CharacterManager.SkinShipTouchArea( m_Player[1].gameCha.cha_kind , Graph.lcd_cw-300, Graph.lcd_h,TouchScreen.pointerX,TouchScreen.pointerY,100);
                        if( inx >= 0 ){
                            if( Applet.gameData[15] != 0 ) {
                                Applet.SetVoiceSound( m_Player[1].gameCha.m_style, 34, inx,0L,0);
                                if( inx == CharacterManager.SS_KIND_BREAST ||
                                    inx == CharacterManager.SS_KIND_LEG    ){
                                    CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,2);
                                }
                                else{
                                    CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,1);
                                }
                                Applet.faceChangeCnt = 30;
                            }
                        }
                        else{
                            inx = CharacterManager.SkinShipTouchArea( CharacterManager.GetBaseCharIndex(m_Player[1].gameCha.cha_kind) , Graph.lcd_cw+300, Graph.lcd_h,TouchScreen.pointerX,TouchScreen.pointerY,100);
                            if( inx >= 0 ){
                                if( Applet.gameData[15] != 0 ) {
                                    Applet.SetVoiceSound( m_Player[1].gameCha.m_style, 34,inx,0L,0);
                                    if( inx == CharacterManager.SS_KIND_BREAST ||
                                        inx == CharacterManager.SS_KIND_LEG    ){
                                        CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,2);
                                    }
                                    else{
                                        CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,1);
                                    }
                                    Applet.faceChangeCnt = 30;
                                }
                            }
                        }
                    }
                }
                else if( gameResult_ex == 1 ){
                    gameResult_ex = 0;
                    TouchSetting(0);
                    Sound.SetEf(0,0);
                }
                else if( gameResult_ex == 2 ){
                    Applet.highLowBatting.InputKey(Applet.keyInput);
                }
                else if( gameResult_ex == 3 ){
                    if( Applet.KeyPressCheck( 17 ) ){
                        gameResult_ex = 0;
                        TouchSetting(0);
                        Sound.SetEf(0,0);
                    }
                    else if( Applet.KeyPressCheck( 10 ) ){
                        Applet.ChangeMoveTick(-5,10);
                        Applet.store_value = TouchScreen.paramStore;
                        changeNextScreenDirect(40,1,0, 11 );
                    }
                }
                break;

            case 1:
                ChangeNextProPush(1);
                Sound.SetEf(2,0);
                break;

            }
            break;
        case 50:
            switch(m_GameFocus){
            case 0:
                if( gameEvent.bAction ){
                    gameEvent.InputKey(this, Applet.keyInput);
                    break;
                }
                switch(m_PlayState){
                case 15:
                    if( m_CurPlayer == 0 && powerItemApply == 3 ){
                        if( itemUse_Step == 1 && Applet.KeyPressCheck( 16 ) ){
                            int i;
                            for(i=0; i < clickCardCnt; ++i){
                                if( ClbUtil.CollisionRectPoint(clickCards[i].x,clickCards[i].y, cons.card_width, cons.card_height,  TouchScreen.pointerX,TouchScreen.pointerY, 1,1) ){
                                    break;
                                }
                            }
                            if( i < clickCardCnt ){
                                if( storeCardCnt == 0 ){
                                    storeCards[storeCardCnt++] = clickCards[i].cardIdx;
                                }
                                else if( storeCards[0] != clickCards[i].cardIdx ){
                                    storeCards[storeCardCnt++] = clickCards[i].cardIdx;
                                }
                                Sound.SetEf(1,0);
                            }
                            if( storeCardCnt >= 2 ){
                                itemUse_Step = 2; itemUse_tick = 0;
                            }
                        }
                    }
                    else if( m_CurPlayer == 0 && powerItemApply == 4 ){
                        int i,selC = -1 ;
                        for(i=0;i<=9;++i){
                            if( (Applet.keyInput&(1<<i)) == 0 ) continue;
                            if( i == 0 && pPy.m_CardCount == 10 ) selC = 9;
                            else if( (i-1) < pPy.m_CardCount ){ selC = i-1; }
                        }
                        if( selC >= 0 && selC < 10 && m_Player[0].m_MyCard[ selC ] < 52 ){
                            itemUse_Step = 2; itemUse_tick = 0;
                            pPy.m_SelC = selC;
                        }
                    }
                    else if( m_CurPlayer == 0 && bCardSelectPrepareOk ){
                        // pkey: key was handled by a button; pkeyOk: a card was chosen
                        boolean pkey = false;
                        boolean pkeyOk = false;

                        for(int i=18;i>=0;--i){
                            if( (Applet.keyInput&(1<<i)) == 0 ) continue;
                            switch(i){
                            case 0:
                                if( pPy.m_CardCount == 10 ){
                                    pPy.m_SelC = 9;
                                    pkeyOk = true;
                                }
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                if( (i-1) < pPy.m_CardCount ){
                                    pPy.m_SelC = i-1;
                                    pkeyOk = true;
                                }
                                break;
                            case 10:
                                Applet.skillBox.SetCanvas(this);
                                DelayGameFocus_In(4,1);
                                Applet.move_tick = -5;
                                Applet.moveValue = 10;
                                pkey = true;
                                break;
                            case 11:
                                SetAniEvent(0, 2,1,0,0);
                                pkey = true;
                                break;
                            case 12:
                                DelayGameFocus_In(2,1);
                                Sound.SetEf(12,0);
                                pkey = true;
                                break;
                            case 13:
                                DelayGameFocus_In(1,1);
                                Sound.SetEf(12,0);
                                pkey = true;
                                break;
                            case 14:
                                pPy.m_SelC = (pPy.m_SelC+pPy.m_CardCount-1) % pPy.m_CardCount;
                                UserChangeCard();
                                break;
                            case 15:
                                pPy.m_SelC = (pPy.m_SelC+1) % pPy.m_CardCount;
                                UserChangeCard();
                                break;
                            case 16:
                                pkeyOk = true;
                                break;
                            case 17:
                                changeNextScreenPush(5,1,0,0);
                                Applet.ChangeMoveTick(-5,17);
                                pkey = true;
                                break;
                            case 18:
                                SetAniEvent(0, 41,1,0,0);
                                pkey = true;
                                break;
                            }
                            if( pkey == false ){
                                g_BackEqualCardOld = g_BackEqualCard;
                                g_BackEqualCard = pPy.m_MyCard[ pPy.m_SelC ];
                                if( pkeyOk == true ){
                                    g_BackEqualCard = 100;
                                    if( Applet.skillBox.stackCardTurnView > 0 ) --Applet.skillBox.stackCardTurnView;

                                    GOSTOP_CheckBeforeSelect(pPy.m_SelC);
                                }
                            }
                            if( Applet.skillBox.enemyCardView > 0 ){
                                Applet.skillBox.enemyCardView = -1;
                                Applet.skillBox.powerItemUseArr = 0;
                                powerItemApply = -1;
                            }

                        }
                    }
                    break;

                case 50:
                    if( bTwoSelect == false ){
                        if( Applet.KeyPressCheck( 14 ) && !bViewBoard ){
                            m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
                            m_Player[m_CurPlayer].m_GoCnt++;
                            DelayState_Out( 80, 6 );
                            keyStore = 14;
                            bTwoSelect = true;
                            Sound.SetEf(1,0);
                        }
                        else if( Applet.KeyPressCheck( 15 ) && !bViewBoard ){
                            DelayState_Out( 81, 6 );
                            keyStore = 15;
                            bTwoSelect = true;
                            Sound.SetEf(1,0);
                        }
                        else if( Applet.KeyPressCheck( 10 ) ){
                            bViewBoard = !bViewBoard;
                            Sound.SetEf(2,0);
                            TouchSetting(0);
                            if( Applet.netManager.adControl.CheckBannerVisible() ){
                                Applet.netManager.adControl.HideBannerAd();
                            }
                        }
                        else if( Applet.KeyPressCheck( 16 ) ){
                            bViewBoard = false;
                            Sound.SetEf(2,0);
                            TouchSetting(0);
                        }
                    }
                    break;

                case 51:
                case 52:
                case 53:
                    if( bTwoSelect == false || (bTwoSelect == true && m_delay_state_out == 0) ){
                        int pk= -1;
                        if( Applet.KeyPressCheck_Ctrl( 14 ) && !bViewBoard ){
                            keyStore = 14;
                            pk = 0 ;
                        }
                        else if( Applet.KeyPressCheck_Ctrl( 15 ) && !bViewBoard ){
                            keyStore = 15;
                            pk = 1 ;
                        }

                        if( pk == 0 || pk == 1 ){
                            bTwoSelect = true;
                            if( m_PlayState == 53 ){
                                if( pk == 1 ){
                                    m_Player[m_CurPlayer].SetGetCard(32, 1);
                                    m_Player[m_CurPlayer].CardDelete_Kind(6,32);
                                }
                                DelayState_Out( 43, 6 );
                            }
                            else{
                                if( m_PlayState == 51 ){
                                    m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 1 : 0 ];
                                    DelayState_Out( 26 , 6 );
                                }
                                else if( m_PlayState == 52 ) {
                                    m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 1 : 0 ];
                                    DelayState_Out( 27 , 6 );
                                }
                                selectCardStore = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 0 : 1 ];
                                m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 0 : 1 ];
                            }
                            Sound.SetEf(1,0);
                        }
                        else if(Applet.KeyPressCheck(10)){
                            bViewBoard = !bViewBoard;
                            Sound.SetEf(2,0);
                            TouchSetting(0);
                        }
                        else if(Applet.KeyPressCheck(16)){
                            bViewBoard = false;
                            TouchSetting(0);
                        }
                    }
                    break;

                default:
                    break;
                }
                break;

            case 1:
                if( Applet.KeyPressCheck(17) ){
                    DelayGameFocus_Out(0,1);
                    Sound.SetEf(2,0);
                }
                else if( Applet.KeyPressCheck(12) || Applet.KeyPressCheck(13) ){
                    Applet.ChangeMoveTick(-10,12);
                    if( m_GameFocus == 1 ) m_GameFocus = 2;
                    else m_GameFocus = 1;
                    Sound.SetEf(0,0);
                }
                break;

            case 2:
                if( Applet.KeyPressCheck(17) ){
                    DelayGameFocus_Out(0,1);
                    Sound.SetEf(2,0);
                }
                else if( Applet.KeyPressCheck(12) || Applet.KeyPressCheck(13) ){
                    Applet.ChangeMoveTick(-10,12);
                    if( m_GameFocus == 1 ) m_GameFocus = 2;
                    else m_GameFocus = 1;
                    Sound.SetEf(0,0);
                }
                break;

            case 4:
                Applet.skillBox.inputProcess(Applet.keyInput);
                break;
            }
            break;
        }


        Applet.KeyPressReset();
        return true;
    }

}
