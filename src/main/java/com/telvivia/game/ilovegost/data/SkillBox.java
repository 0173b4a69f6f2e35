/*
 * Runs the skill and item shop popup: a small state machine (start, skill list, error, message,
 * disappear, end) driven by update() each frame, inputProcess() for buttons, and TouchClick() for
 * list rows, all drawn by paint(). It holds the player's stock of skill, stage and push items as
 * packed shorts read and written only through ClbUtil's cipher helpers keyed by Applet.testValue,
 * and saves them with SaveData/LoadData in a fixed order. Clicking an item either applies a skill
 * to the game canvas through ApplySkill or opens a purchase prompt whose confirmation goes to
 * Applet.gameNet.Link via BuyLink and CheckBuyConfirm. SetCanvas must be called first; it picks
 * the opening tab and enters STATE_START, which loads the images that STATE_END frees again.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

/**
 * Holds one popup session at a time; most fields are public and are read or set by the canvas that
 * owns it.
 */
public class SkillBox {

    /**
     * Current STATE_* value; only changeRunState resets tick, while SetError and SetMessage assign
     * it directly, so tick keeps counting through popups.
     */
    public int runState;

    public static final int STATE_START = 0;    // 시작
    public static final int STATE_SKILL = 1;    // 스킬셋팅
    public static final int STATE_ERROR = 2;    // 스킬 사용조건 오류
    public static final int STATE_MESSAGE = 3;    // 구입 컨펌 메세지
    public static final int STATE_DISAPPEAR = 4;    // 사라짐
    public static final int STATE_LOTTERY = 5;
    public static final int STATE_END = 6;    // Skill End

    /**
     * Tick count given to tick_clickSkill when a skill or stage icon is tapped; paint shows the
     * explanation bar until it counts down to zero.
     */
    public static final int TIME_EXPLAIN_POPUP = 100;

    /////////////////////////////////////////////////////
    int tick;
    /**
     * Countdown decremented once per update(); paint uses it both as a visibility timer and, below
     * 6, as the fade alpha of the explanation bar.
     */
    public int tick_clickSkill;
    public int screen_id;
    /**
     * Set to -1 on STATE_START and not read anywhere in this class.
     */
    public int endAfterState;

    /**
     * Saved scroll offset of the touch list, copied from curDrag.y before a popup or close so that
     * entering STATE_SKILL can put the list back where it was.
     */
    public int store_list_pos_y;

    /**
     * Last TouchScreen.paramStore seen in the use or skill tab; paint also passes it to the
     * package buttons as their pressed-state parameter.
     */
    public int touchParam;
    /**
     * Id of the error or message currently shown; it indexes SKILL_ERROR_STR and, for purchases,
     * is passed on as the next prompt id.
     */
    public int mError;
    /**
     * Which of the two message buttons is highlighted; SetMessage starts it at 1 and the arrow
     * keys toggle it between 0 and 1.
     */
    public int mSelect;

    /////////////////////////////////////////////////////////
    public int canvasType;
    /**
     * restore_value and restore_value_2 are outputs of the EAT_BBAK floor search in ApplySkill:
     * the first card of the matching floor slot and which group check matched (0 or 1).
     */
    public int restore_value, restore_value_2, restore_value_3;
    /**
     * Static, so the loop index left by the EAT_BBAK search is shared by all instances; reaching
     * 12 means no floor slot qualified.
     */
    static int searchIndex;
    /**
     * True from SetCanvas until STATE_END is reached in update(); StageInit also clears it.
     */
    public boolean bFocus;

    /////////////////////////////////////////////////////////
    String messageStr;

    /**
     * Index 0..7 of the highlighted skill in the use tab, or -1; only one of this and
     * curSelectStage is non-negative after a click.
     */
    public int curSelectSkill;  //현재 선택된 스킬
    public int curSelectStage; //현재 선택된 스테이지 아이템
    /**
     * Row of the item being bought, read together with cashItemKind: for skills 0..2 are packs and
     * 3..10 are single skills (skill kind + 3), for stage items 0 is the pack and 1..4 are stage
     * kinds + 1, for cloth 0..9 index SKILL_CLOTH_*; -1 after a tab change.
     */
    public int curSelectCash; //현재 선택된 캐쉬 옵션
    public static final int CASH_TAP_USE = 0;
    public static final int CASH_TAP_SKILL = 1;
    public static final int CASH_TAP_CLOTH = 2;
    public static final int CASH_TAP_MAXNUM = 3;
    /**
     * Current tab, one of the CASH_TAP_* values; it decides which list paint draws and how
     * TouchClick maps rows.
     */
    public int clickedCashTab; //클릭된 캐쉬팝에 탭

    /**
     * Selects which price, name and link kind the purchase path uses; ClickBtnCash compares it
     * with curSelectCash so a second tap on the same row opens the prompt.
     */
    public byte cashItemKind; //캐쉬 아이템 구매시 사용하는 아이템 종류 (스킬, 스테이지, 의상, 밀기)

    public static final int CASH_ITEM_KIND_SKILL = 0;
    public static final int CASH_ITEM_KIND_STAGE = 1;
    public static final int CASH_ITEM_KIND_CLOTH = 2;
    public static final int CASH_ITEM_KIND_PUSH = 3;

    /**
     * Stage skill kinds index stageContents, imgIconStage frames and STAGE_SKILL_* strings.
     */
    public static final int STAGE_SKILL_KIND_BLOCK_PEE = 0;  //피 보호
    public static final int STAGE_SKILL_KIND_STRAIGHT = 1;   //승리시 연승
    public static final int STAGE_SKILL_KIND_SCORE_PLUS = 2; //점수를 3점 가지고 시작
    public static final int STAGE_SKILL_KIND_MULTY = 3;      //승리시 3배 획득
    public static final int STAGE_SKILL_kIND_MAXNUM = 4;    //스테이지 스킬 종류 개수

    public static final int PUSH_SKILL_KIND_PACK = 0;
    public static final int PUSH_SKILL_KIND_MIDDLE = 1;
    public static final int PUSH_SKILL_KIND_PART = 2;
    public static final int PUSH_SKILL_KIND_MAXNUM = 3;    //밀기 아이템 종류 개수

    /////////////////////////////////// 스킬 Use Command
    public static final int SKILL_KIND_STEAL_3_PEE = 0;
    /**
     * Skill kinds index skillContents, skillUseCounts, imgIconSkill frames and the bits of
     * useSkillCheck; ApplySkill switches on them.
     */
    public static final int SKILL_KIND_STEAL_CARD_ALL = 1;
    public static final int SKILL_KIND_STEAL_EAT_BEFORE = 2;
    public static final int SKILL_KIND_STEAL_SELECT_CARD = 3;
    public static final int SKILL_KIND_EAT_BBAK = 4;
    public static final int SKILL_KIND_VIEW_SECRET = 5;
    public static final int SKILL_KIND_CHANGE_ALLCARD = 6;
    public static final int SKILL_KIND_ITEM_RESET = 7;
    public static final int SKILL_KIND_MAXNUM = 8;

    /////////////////////////////////// 아이템 구입 Command
    public static final int SITEM_KIND_SET_LARGY_PACK = 0;
    /**
     * Purchasable skill rows: 0..2 are packs, and each single skill's id is its SKILL_KIND_* value
     * plus 3, e.g. SKILL_KIND_EAT_BBAK 4 maps to SITEM_KIND_SET_EAT_BBAK 7; these ids index
     * SKILL_CASH_MONEY and the ITEM_SKILL_* strings.
     */
    public static final int SITEM_KIND_SET_MIDDLE_PACK = 1;
    public static final int SITEM_KIND_SET_SMALL_PACK = 2;
    public static final int SITEM_KIND_SET_PACK_MAXNUM = 3;
    public static final int SITEM_KIND_SET_STEAL_3_PEE = 3;
    public static final int SITEM_KIND_SET_STEAL_CARD_ALL = 4;
    public static final int SITEM_KIND_SET_STEAL_EAT_BEFORE = 5;
    public static final int SITEM_KIND_SET_STEAL_SELECT_CARD = 6;
    public static final int SITEM_KIND_SET_EAT_BBAK = 7;
    public static final int SITEM_KIND_SET_VIEW_SECRET = 8;
    public static final int SITEM_KIND_SET_CHANGE_ALLCARD = 9;
    public static final int SITEM_KIND_SET_ITEM_RESET = 10;
    public static final int SITEM_KIND_SET_MAXNUM = 11;

    /////////////////////////////////// 스테이지 아이템 구입
    public static final int STAGE_SITEM_SET_LARGY_PACK = 0;
    /**
     * Stage purchase rows: 0 is the large pack and each single stage item is its
     * STAGE_SKILL_KIND_* value plus 1, matching STAGE_CASH_MONEY and ITEM_STAGE_* strings.
     */
    public static final int STAGE_SITEM_SET_BLOCK_PEE = 1;
    public static final int STAGE_SITEM_SET_STRAIGHT = 2;
    public static final int STAGE_SITEM_SET_SCORE_PLUS = 3;
    public static final int STAGE_SITEM_SET_MULTY = 4;
    public static final int STAGE_SITEM_SET_MAXNUM = 5;
    /////////////////////////////////////////////////////

    public static final int SKILL_ERROR_NO_USE_3_PEE = 0;      //사용실패 카드없음
    /**
     * Error and prompt ids index SKILL_ERROR_STR one to one (0..17, SKILL_ERROR_MAXNUM entries);
     * the WARN_BUY ids open a two-button prompt, the rest a one-button error.
     */
    public static final int SKILL_ERROR_NO_USE_ALLCARD = 1;    //사용실패 상대카드 존재 하지 않음
    public static final int SKILL_ERROR_NO_USE_EAT_BEFORE = 2;      //사용실패 상대카드 존재 하지 않음
    public static final int SKILL_ERROR_NO_USE_SELECT_CARD = 3;    //사용실패 카드없음
    public static final int SKILL_ERROR_NO_USE_BBAK_TAKE = 4;//사용실패 상대카드 존재 하지 않음
    public static final int SKILL_ERROR_NO_USE_CHANGE_ALLCARD = 5;//사용실패 교체할 카드가 존재 하지 않음
    public static final int SKILL_ERROR_ALREADY_USE = 6;//사용실패 이미 사용했음
    public static final int SKILL_ERROR_NOT_BUY_SKILL = 7;//사용실패 아이템 소유하고 있지 않음
    public static final int SKILL_ERROR_EXCESS_BUY = 8;//구매가능 개수 초과
    public static final int SKILL_WARN_BUY_SKILL_ITEM = 9;
    public static final int SKILL_WARN_BUY_STAGE_ITEM = 10;
    public static final int SKILL_WARN_BUY_CLOTH = 11;
    public static final int SKILL_WARN_BUY_PUSH_ITEM = 12;
    public static final int SKILL_ERROR_BUY_SKILL_ITEM_THANKS = 13;
    public static final int SKILL_ERROR_BUY_STAGE_ITEM_THANKS = 14;
    public static final int SKILL_ERROR_BUY_CLOTH_THANKS = 15;
    public static final int SKILL_ERROR_BUY_PUSH_ITEM_THANKS = 16;
    public static final int SKILL_WARN_BUY_FINISH = 17;
    /////////////////////////////////////////////////////////////////////

    private short[] skillContents = new short[SKILL_KIND_MAXNUM];  //남은 스킬들.
    /**
     * Stored packed: every read and write goes through ClbUtil's cipher helpers with
     * Applet.testValue, never by direct index.
     */
    private short[] stageContents = new short[STAGE_SKILL_kIND_MAXNUM];  //남은 스테이지 스킬들.
    /**
     * Packed the same way as the arrays, through PackValueCipher and GetUnpackValueCipher.
     */
    private short pushExCount; //남은 밀기 아이템 개수.

    /**
     * Plain, unpacked counters; ApplySkill increments the entry of each skill it applies, and they
     * are saved with the stock.
     */
    public short[] skillUseCounts = new short[SKILL_KIND_MAXNUM]; //한번이라도 사용한 스킬들 사용 회수

    /**
     * Prices per purchase row id; each value is an int constant narrowed to short, so an entry
     * above 32767 (e.g. 3300 * 10) would not compile.
     */
    public static final short[] SKILL_CASH_MONEY = {2990 * 10, 1990 * 10, 990 * 10, 130 * 10, 180 * 10, 180 * 10, 200 * 10, 180 * 10, 150 * 10, 100 * 10, 200 * 10};
    /**
     * Indexed by STAGE_SITEM_SET_* rows, e.g. row 0 costs 1990 * 10 = 19900.
     */
    public static final short[] STAGE_CASH_MONEY = {1990 * 10, 200 * 10, 200 * 10, 200 * 10, 300 * 10};
    /**
     * Only indices 0..3 are read by SetMessageString: packs 0..2 use their own entry and every
     * single outfit (rows 3..9) uses entry 3.
     */
    public static final short[] CLOTH_CASH_MONEY = {1490 * 10, 990 * 10, 890 * 10, 390 * 10, 390 * 10, 390 * 10, 390 * 10, 390 * 10, 390 * 10, 390 * 10};
    public static final short[] PUSH_CASH_MONEY = {1490 * 10, 300 * 10, 100 * 10};

    /**
     * Y of the first row's centre in the scrolling list; update() recomputes it from Graph.lcd_ch
     * for the skill and cloth tabs.
     */
    public int list_start_y;
    /**
     * Row height in pixels; ChangeTab sets it to 80 before computing scroll limits, and TouchClick
     * divides by it to find the touched row.
     */
    public int list_contents_height = 90;
    /**
     * Row count of the current list tab: 12 for skills (8 skills + 4 stage items), 10 for cloth.
     */
    public int list_maxnum;

    //구입개수
    public static int[] CNT_BUY_PUSH = {30, 10, 2};
    /**
     * These counts are read at class initialisation to build the ITEM_*_EXPLAIN_STR texts, so
     * later changes at run time do not update those strings.
     */
    public static int CNT_BUY_STAGE_LARGY_PACK = 200;
    public static int CNT_BUY_STAGE_SET = 20;
    public static int CNT_BUY_SITEM_SKILL_PACK = 5;
    public static final int SKILL_BUY_MAXNUM = 1000;

    /**
     * Per-skill counts of the three skill packs; ITEM_SKILL_EXPLAIN_STR multiplies each by 8 skill
     * kinds, e.g. 100 * 8 = 800 in total for the large pack.
     */
    public static int[] CNT_BUY_SITEM_PACK = {100, 30, 10};

    public static int CNT_BUY_SPECIAL_SKILL = 800;
    public static int CNT_BUY_SPECIAL_STAGE = 400;
    public static int CNT_BUY_SPECIAL_PUSH = 50;
    public static int CNT_BUY_SPECIAL_TOTAL = 1250;
    public static final int SKILL_PACK_IDX_STAGE = 0;
    public static final int SKILL_PACK_IDX_SKILL_1 = 1;
    public static final int SKILL_PACK_IDX_SKILL_2 = 2;
    public static final int SKILL_PACK_IDX_SKILL_TOTAL = 3;
    public static final int SKILL_PACK_IDX_MAXNUM = 4;

    public static final int PACK_KIND_INDEX_SKILL_LARGY = 0;
    public static final int PACK_KIND_INDEX_SKILL_MIDDLE = 1;
    public static final int PACK_KIND_INDEX_SKILL_SMALL = 2;
    public static final int PACK_KIND_INDEX_SKILL_STAGE = 3;
    public static final int PACK_KIND_INDEX_SKILL_MAXNUM = 4;

    ClbCanvas pCanvas;

    public myImage imgBoard;
    public myImage imgItemIconRect;
    public myImage imgSaleMark;
    public myImage imgBoardDarkRect;
    public myImage imgBoardTap;
    public myImage imgBoardTapTxt;

    public myImage imgBuyFinish;

    public myImage imgIconPackage;
    public myImage imgIconSkill;
    public myImage imgIconStage;
    public myImage imgIconCloth;
    public myImage imgIconClothPack;

    public myImage imgSkillName;
    public myImage imgStageName;
    public myImage imgClothName;
    public myImage imgClothPackName;
    public myImage imgTxtSkillKind;

    public static final int SKILL_ERROR_MAXNUM = 18;

    /**
     * Order must stay aligned with the SKILL_ERROR_* and SKILL_WARN_* ids; %d and %s entries are
     * filled by String.format in SetError or SetMessageString.
     */
    static String SKILL_ERROR_STR[] = {
            "가져올 피가 없습니다.",               //0
            "가져올 상대방의 카드가 없습니다", //1
            "이전턴에 먹은 상대방의 카드가 없습니다", //2
            "가져올 상대방의 카드가 없습니다", //3
            "뻑을 가져올수 있는 카드가 없습니다",    //4
            "가지고 있는 카드중 교체할 카드가 없습니다", //5
            "한번 사용한 스킬은 같은 판에서는 다시 사용할수 없습니다", //6
            "구입한 스킬이 없습니다", //7
            "구매가능한 아이템 개수는 $y%d$w 개까지입니다", //8
            "%s 아이템을 구입하시겠습니까?", //9
            "%s 아이템을 구입하시겠습니까?", //10
            "%s을 구입하시겠습니까?",
            "%s 밀기 아이템을 구입하시겠습니까?",
            "선택한 $y%s 스킬아이템 세트$w를 구매하였습니다. \n감사합니다", //13
            "선택한 $y%s 스테이지아이템 세트$w를 구매하였습니다. \n감사합니다", //14
            "선택한 $y%s $w을 구매하였습니다. \n감사합니다", //15
            "선택한 $y밀기 아이템$w을 를 구매하였습니다. \n감사합니다", //16
            "이미 구입한 상품입니다.", //17
    };
    /**
     * Reset by changeMenuItem and not otherwise read in this class.
     */
    public int itemChangeTime;

    /**
     * Set to 1 by the VIEW_SECRET skill and cleared by StageInit; the play canvas reads it.
     */
    public int stackCardTurnView;//몰래보기 사용시 뒷장패 보기
    public int enemyCardView;//몰래보기 사용시 상대패 보기
    /**
     * Incremented once per applied skill, including the reset skill, and cleared by StageInit.
     */
    public byte stageUseCount; //스테이지에서 아이템 사용회수

    /**
     * One bit per skill kind, set when that skill is applied in the current stage; ClickBtnSkill
     * refuses a set bit and paint dims that icon.
     */
    public int useSkillCheck;  //사용한 스킬들 체크
    /**
     * Number of confirmations needed before the link fires; every caller sets it to 1 with
     * curBuyConfirm 0, so one confirm completes a purchase.
     */
    public int buyConfirmDepth; // 구매시의 질문팝업창 개수
    public int curBuyConfirm; // 한 아이템에 대한 구매컨펌콤보 값
    /**
     * Bit per skill kind for kinds 1..6, the cases that reach the shared fall-through end of
     * ApplySkill; cleared by StageInit.
     */
    public int powerItemUseArr;  //사용한 파워아이템 비트

    /**
     * Only resets the per-stage flags; stock and use counts are kept.
     */
    public void init() {
        StageInit();
    }

    /**
     * Clears per-stage state so every skill can be used again and no view effect stays active.
     */
    public void StageInit() {
        bFocus = false;
        mError = 0;
        stackCardTurnView = 0;
        enemyCardView = 0;
        stageUseCount = 0;
        useSkillCheck = 0;
        powerItemUseArr = 0;
    }

    /**
     * Checks the game state for the given skill, sets up the play canvas for it, then consumes one
     * item, marks the skill used, saves and closes the box. Every path returns true; on a failed
     * check SetError shows the reason and nothing is consumed. Cases fall through in order, each
     * guarded by kind == ..., so kinds 1..6 all end at the shared powerItemUseArr bit and break.
     */
    public boolean ApplySkill(int kind) {
        Canvas_PlayGame pca = (Canvas_PlayGame) pCanvas;

        switch (kind) {

            case SKILL_KIND_STEAL_3_PEE: //3피뺏기
                if (pca.m_Player[1].GetCardCount(8) < 1) {
                    SetError(SKILL_ERROR_NO_USE_3_PEE);
                    return true;
                }

                // Configures the play canvas for the take-cards step and switches its play state;
                // the numbers are play-canvas codes set here before ChangePlayState.
                pca.m_TakeCardRoot = 1;
                pca.m_TakeCardKind = 4;
                pca.m_TakeCardCount = 3;
                pca.m_NextState = 13;
                pca.m_StoreState = 13;
                pca.ChangePlayState(8);
                break;

            // Kind 1 runs only this check; the guarded blocks below are skipped for it until it
            // reaches the shared end.
            case SKILL_KIND_STEAL_CARD_ALL: //몽땅 뺏어오기
                if (pca.m_Player[1].GetCardCount(9) == 0) {
                    SetError(SKILL_ERROR_NO_USE_ALLCARD);
                    return true;
                }
            // Reached directly for kind 2 or by fall-through from kind 1; the kind test keeps kind
            // 1 from being refused by this check.
            case SKILL_KIND_STEAL_EAT_BEFORE: //전턴 뺏어오기
                if (kind == SKILL_KIND_STEAL_EAT_BEFORE) //전턴 가져오기
                {
                    if (pca.m_Player[1].m_BeforePicCardCount <= 0) {
                        SetError(SKILL_ERROR_NO_USE_EAT_BEFORE);
                        return true;
                    }
                }
            case SKILL_KIND_STEAL_SELECT_CARD: //골라 뺏어오기
                if (kind == SKILL_KIND_STEAL_SELECT_CARD) //골라 뺏어오기
                {
                    // Needs at least 2 cards since this skill lets the player pick two; on success
                    // the opponent's cards are revealed for picking.
                    if (pca.m_Player[1].GetCardCount(9) < 2) {
                        SetError(SKILL_ERROR_NO_USE_SELECT_CARD);
                        return true;
                    }
                    pca.SetPlayerCardView(1);
                }
            case SKILL_KIND_EAT_BBAK: //뻑 뺏어오기
                if (kind == SKILL_KIND_EAT_BBAK) //뻑 빼앗기
                {
                    if (pca.m_Player[0].GetMyCardCount(1) <= 0) {
                        SetError(SKILL_ERROR_NO_USE_BBAK_TAKE);
                        return true;
                    }

                    // Scans all 12 floor slots and stops at the first whose third back card is not
                    // 100 and whose first card passes group check 3 (restore_value_2 = 0) or else
                    // check 0 (restore_value_2 = 1).
                    for (searchIndex = 0; searchIndex < 12; searchIndex++) //가져올 수 있는 바닥패 검색
                    {

                        if (pca.m_BCard[searchIndex].backCard[2].card != 100) {
                            restore_value = pca.m_BCard[searchIndex].backCard[0].card;
                            if (pca.CardFamilyCount_HasGroup(3, restore_value)
                                    != 0)
                            {
                                restore_value_2 = 0;
                                break;
                            } else if (pca.CardFamilyCount_HasGroup(0, restore_value) != 0)
                            {
                                restore_value_2 = 1;
                                break;
                            }
                        }
                    }
                    // The loop leaves searchIndex at 12 only when no slot matched, so the skill is
                    // refused.
                    if (searchIndex == 12) {
                        SetError(SKILL_ERROR_NO_USE_BBAK_TAKE);
                        return true;
                    }
                }
            case SKILL_KIND_VIEW_SECRET: //몰래보기
                if (kind == SKILL_KIND_VIEW_SECRET) //몰래보기
                {
                    // Both view flags turn on and the canvas tick restarts so its timed reveal
                    // starts from zero.
                    stackCardTurnView = 1;
                    enemyCardView = 1;
                    pca.tick = 0;
                }
            case SKILL_KIND_CHANGE_ALLCARD: //전체교체
                if (kind == SKILL_KIND_CHANGE_ALLCARD) {
                    if (pca.m_Player[0].GetMyCardCount(1) <= 0) {
                        SetError(SKILL_ERROR_NO_USE_CHANGE_ALLCARD);
                        return true;
                    }
                }
                // Kinds 1..6 all end here; kind 0 left earlier with its own break.
                powerItemUseArr |= (1 << kind);
                break;
            // The reset skill clears every used bit except its own, so all other skills become
            // usable again, and it returns without closing the box or resetting the canvas
            // item-use step.
            case SKILL_KIND_ITEM_RESET:
                useSkillCheck = 0;
                useSkillCheck |= (1 << kind);
                Sound.SetEf(26, 0);
                // A skill can be applied with zero stock; the decrement is skipped rather than
                // going negative.
                if (GetSkillCnt_Game(kind) > 0) //하나 차감
                {
                    SubSkillItem_Game(kind, 1);
                }
                stageUseCount++;
                skillUseCounts[kind]++;
                Applet.SaveFile(5, 0, 0);
                return true;
            // Unknown kinds just close the box.
            default:
                changeRunState(STATE_END);
                return true;
        }

        // Shared tail for kinds 0..6: sound, consume one item (clamped at 0), count the use, mark
        // the bit, restart the canvas item-use animation, save and close.
        Sound.SetEf(26, 0);
        if (GetSkillCnt_Game(kind) > 0) //하나 차감
        {
            SubSkillItem_Game(kind, 1);
        }
        stageUseCount++;
        useSkillCheck |= (1 << kind);
        pca.itemUse_Step = 0;
        pca.itemUse_tick = 0;
        skillUseCounts[kind]++;    //스킬 사용한 회수 증가
        Applet.SaveFile(5, 0, 0);
        changeRunState(STATE_END);
        return true;

    }

    /**
     * Maps a touch y in the scrolling list to a row and forwards it to ClickBtnCash as a tap
     * (bButton false), so the first tap selects and a second tap on the same row opens the
     * purchase prompt. Example with list_start_y 590, row height 80 and no drag: the list top is
     * 550, y = 700 gives row (700 - 550) / 80 = 1, skill purchase id 1 + 3 = 4. Rows from 8 on
     * become stage ids row - 8 + 1, e.g. row 9 is stage id 2.
     */
    public boolean TouchClick(int x, int y) {
        int index = 0;
        /////////////////////////////
        if (clickedCashTab == CASH_TAP_SKILL || clickedCashTab == CASH_TAP_CLOTH) {
            index = (y - (list_start_y - (list_contents_height >> 1) + TouchScreen.mTouchArea[0].curDrag.y)) / list_contents_height;
            // Rows outside 0..list_maxnum-1 are ignored; the method still returns true so the
            // touch counts as handled.
            if (index < 0 || index >= list_maxnum) {
                return true;
            }
            if (clickedCashTab == CASH_TAP_SKILL) {
                if (index < CASH_ITEM_KIND_STAGE + 7) {
                    ClickBtnCash(CASH_ITEM_KIND_SKILL, index + 3, false);
                } else {
                    ClickBtnCash(CASH_ITEM_KIND_STAGE, index - (CASH_ITEM_KIND_STAGE + 7) + 1, false);
                }
            } else if (clickedCashTab == CASH_TAP_CLOTH) {
                ClickBtnCash(CASH_ITEM_KIND_CLOTH, index, false);
            }

        }
        return true;
    }

    /**
     * Handles one button event; returns false only for button 0, otherwise true unless a branch
     * returns early. Key 17 is the id of the close button drawn in paint and of the cancel button
     * created by SetError and SetMessage; 16 is the message confirm button.
     */
    public boolean inputProcess(int button) {

        if (button == 0) {
            return false;
        }

        switch (runState) {
            case STATE_START:
                // Any button during the slide-in skips straight to the list state.
                changeRunState(STATE_SKILL);
                break;
            case STATE_SKILL:

                if (Applet.KeyPressCheck(17)) {
                    changeRunState(STATE_DISAPPEAR);
                } else if (Applet.KeyPressCheck(10)) {
                    // Key 10 carries the tab index in TouchScreen.paramStore; re-pressing the
                    // current tab does nothing.
                    if (clickedCashTab != TouchScreen.paramStore) {
                        ChangeTab(TouchScreen.paramStore);
                    }
                } else if (Applet.KeyPressCheck(13)) {
                    Applet.ChangeMoveTick(-5, 13);
                    // Only jumps to the reward screen when the ad control reports the button
                    // available, the same check paint uses to draw it.
                    if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
                        Applet.changeNextScreenDirect(22, 1, 0, 0);
                    }
                } else {
                    if (clickedCashTab == CASH_TAP_USE) {
                        touchParam = TouchScreen.paramStore;

                        if (Applet.KeyPressCheck(1)) {
                            Applet.move_tick = -5;
                            Applet.moveValue = 1;
                            // In the use tab a successful skill application or purchase prompt
                            // returns at once, so the rest of this frame's input is not processed.
                            if (ClickBtnSkill(touchParam)) {
                                return true;
                            }
                        } else if (Applet.KeyPressCheck(2)) {
                            Applet.move_tick = -5;
                            Applet.moveValue = 2;
                            if (ClickBtnStage(touchParam)) {
                                return true;
                            }
                        } else if (Applet.KeyPressCheck(3)) {
                            Applet.move_tick = -5;
                            Applet.moveValue = 3;
                            // The use tab shows two package buttons: 0 opens the skill full pack
                            // prompt, any other the stage pack prompt.
                            if (touchParam == 0) {
                                ClickBtnCash(CASH_ITEM_KIND_SKILL, 0, true);
                            } else {
                                ClickBtnCash(CASH_ITEM_KIND_STAGE, 0, true);
                            }
                        }
                    } else if (clickedCashTab == CASH_TAP_SKILL) {
                        touchParam = TouchScreen.paramStore;
                        if (Applet.KeyPressCheck(1)) {
                            Applet.move_tick = -5;
                            Applet.moveValue = 1;
                            // In the skill tab the first three package buttons are the skill packs
                            // 0..2 and the fourth is the stage pack.
                            if (touchParam < 3) {
                                ClickBtnCash(CASH_ITEM_KIND_SKILL, touchParam, true);
                            } else {
                                ClickBtnCash(CASH_ITEM_KIND_STAGE, 0, true);
                            }
                        }
                    }
                }
                break;
            case STATE_MESSAGE:
                if (Applet.KeyPressCheck_Ctrl(14) || Applet.KeyPressCheck_Ctrl(15)) {
                    // Toggles 0 and 1: the pre-increment makes 1 become 2 % 2 = 0 and 0 become 1.
                    mSelect = ++mSelect % 2;
                } else if (Applet.KeyPressCheck_Ctrl(16)) {
                    // A purchase goes through only when option 0 is selected and the message is a
                    // skill, stage or cloth buy prompt; any other confirm just returns to the
                    // list.
                    if (mSelect == 0) {
                        switch (mError) {
                            case SkillBox.SKILL_WARN_BUY_SKILL_ITEM:
                            case SkillBox.SKILL_WARN_BUY_STAGE_ITEM:
                            case SkillBox.SKILL_WARN_BUY_CLOTH:
                                return BuyLink();
                        }
                    }
                    changeRunState(STATE_SKILL);
                } else if (Applet.KeyPressCheck(17)) {
                    changeRunState(STATE_SKILL);
                }
                break;
            case STATE_ERROR:
                if (Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17)) {
                    changeRunState(STATE_SKILL);
                }
                break;
        }
        return true;
    }

    /**
     * Advances a multi-step confirmation: once curBuyConfirm reaches buyConfirmDepth the purchase
     * link is sent and the list returns; otherwise the prompt with id Type is shown again. With
     * depth 1 and curBuyConfirm incremented from 0 by BuyLink, the link fires on the first
     * confirm.
     */
    public void CheckBuyConfirm(int kind, int value, int Type) {
        if (curBuyConfirm == buyConfirmDepth) {
            {
                Applet.gameNet.Link(1, kind, value);
                changeRunState(SkillBox.STATE_SKILL);
            }
        } else {
            SetMessage(Type);
        }
    }

    /**
     * Advances timers and the state machine once per frame; returns true only once the box has
     * reached STATE_END, signalling the owner to stop using it.
     */
    public boolean update() {

        tick++;
        if (tick_clickSkill > 0) {
            tick_clickSkill--;
        }

        if (clickedCashTab == CASH_TAP_SKILL) {
            // The skill list starts 50 px above the screen centre and the cloth list 240 px above,
            // matching the row counts each tab shows.
            list_start_y = Graph.lcd_ch - 50;
        } else if (clickedCashTab == CASH_TAP_CLOTH) {
            list_start_y = Graph.lcd_ch - 240;
        }

        switch (runState) {
            case STATE_START:
                // 15 ticks matches the PopupMoveTick length used by paint for the slide-in and
                // slide-out.
                if (tick > 15) {
                    changeRunState(STATE_SKILL);
                }
                break;
            case STATE_SKILL:
                if (tick > 2) {
                    // Rebuilds the touch buttons when fewer than two exist, e.g. after a popup
                    // cleared them.
                    if (TouchScreen.button_count < 2) {
                        TouchScreen.SetScreen(6, 0, 0);
                    }
                }
                break;
            case STATE_DISAPPEAR:
                if (tick > 15) {
                    changeRunState(STATE_END);
                }
                break;
            case STATE_END:
                bFocus = false;
                return true;
        }
        return false;
    }

    /**
     * Draws the board slid horizontally during START and DISAPPEAR, the three tabs, the active
     * tab's content, the optional reward button, the explanation bar and any error or message
     * popup. The left and top parameters are overwritten: x comes from the screen centre and top
     * is fixed at 320 px above it. Nothing is drawn in STATE_END.
     */
    public void paint(int left, int top) {

        Applet.getActiveCanvasId();
        if (runState == STATE_END) {
            return;
        }
        int gap_x;

        gap_x = Graph.lcd_cw;
        top = Graph.lcd_ch - 320;

        if (runState == STATE_START) {
            // The offset moves the whole board for 15 ticks, the same duration after which
            // update() changes state.
            int ret = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);
            gap_x += ret;
        } else if (runState == STATE_DISAPPEAR) {
            gap_x += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2);
        }

        Graph.DrawImage(imgBoard, gap_x, top - 26, 0, 0, 0, 1, 0, 0, null);

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, gap_x + 180, top + 680, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);//닫기
        int i;
        int tempx, tempy;

        // Three tabs 135 px apart, centred on gap_x; the active tab uses frame 1.
        for (i = 0; i < 3; ++i) {

            tempx = gap_x - 135 + i * 135;
            tempy = top;

            Applet.DrawImageScaleByMoveTick(imgBoardTap, tempx, tempy, 0, ((i != clickedCashTab) ? 0 : 1), 0, 1, 2, 0, null, 10, clickedCashTab, i, 2);
            Graph.DrawImage(imgBoardTapTxt, tempx, tempy - 20, i, 0, 0, 1, 1, 0, null);

        }

        int clip_x, clip_y, clip_w, clip_h;

        int ix, iy;

        if (clickedCashTab == CASH_TAP_USE) //사용 폼
        {
            // Two rows of four skill slots at x offsets -120, -40, 40 and 120, indexed by skill
            // kind (pairs of x, y).
            int[] skillPos = new int[8 * 2];
            skillPos[0 * 2 + 0] = gap_x - 120;
            skillPos[0 * 2 + 1] = top + 90;
            skillPos[1 * 2 + 0] = gap_x - 40;
            skillPos[1 * 2 + 1] = top + 90;
            skillPos[2 * 2 + 0] = gap_x + 40;
            skillPos[2 * 2 + 1] = top + 90;
            skillPos[3 * 2 + 0] = gap_x + 120;
            skillPos[3 * 2 + 1] = top + 90;

            skillPos[4 * 2 + 0] = gap_x - 120;
            skillPos[4 * 2 + 1] = top + 190;
            skillPos[5 * 2 + 0] = gap_x - 40;
            skillPos[5 * 2 + 1] = top + 190;
            skillPos[6 * 2 + 0] = gap_x + 40;
            skillPos[6 * 2 + 1] = top + 190;
            skillPos[7 * 2 + 0] = gap_x + 120;
            skillPos[7 * 2 + 1] = top + 190;

            int[] stagePos = new int[4 * 2];
            stagePos[0 * 2 + 0] = gap_x - 120;
            stagePos[0 * 2 + 1] = top + 350;
            stagePos[1 * 2 + 0] = gap_x - 40;
            stagePos[1 * 2 + 1] = top + 350;
            stagePos[2 * 2 + 0] = gap_x + 40;
            stagePos[2 * 2 + 1] = top + 350;
            stagePos[3 * 2 + 0] = gap_x + 120;
            stagePos[3 * 2 + 1] = top + 350;

            Graph.DrawImage(imgTxtSkillKind, gap_x, top + 22, 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImage(imgTxtSkillKind, gap_x, top + 285, 1, 0, 0, 1, 1, 0, null);

            Graph.DrawImageScale(
                    imgBoardDarkRect, gap_x, top + 150,
                    0, 0, 0, 100, 120, 1, 1, 0, 0, null);
            Graph.DrawImageScale(
                    imgBoardDarkRect, gap_x, top + 355,
                    0, 0, 0, 100, 60, 1, 1, 0, 0, null);

            // Prepared once for all icons; it is only applied to skills whose bit in useSkillCheck
            // is set, dimming used skills.
            PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
            for (i = 0; i < 8; i++) {
                Applet.DrawImageScaleByMoveTick(imgItemIconRect, skillPos[i * 2 + 0], skillPos[i * 2 + 1], 0, (curSelectSkill == i ? 1 : 0), 0, 1, 1, 0, null,
                        1, curSelectSkill, i, 0);
                Graph.DrawImage(imgIconSkill, skillPos[i * 2 + 0], skillPos[i * 2 + 1],
                        0, i, 0, 1, 1, 0, (cons.BIT_CHECK(useSkillCheck, i) == 0 ? null : Applet.gPixelOp));
                Graph.DrawImage(imgSkillName, skillPos[i * 2 + 0], skillPos[i * 2 + 1] + 30, i, 0, 0, 1, 1, 0, null);

                // The count badge appears only when the player owns at least one.
                if (GetSkillCnt_Game(i) > 0) {
                    Graph.DrawNum(Applet.imgNumber_Micro, skillPos[i * 2 + 0] + 32, skillPos[i * 2 + 1] - 32, 0, GetSkillCnt_Game(i), 2, 0, 0, false);
                }
            }
            for (i = 0; i < 4; i++) {
                Applet.DrawImageScaleByMoveTick(imgItemIconRect, stagePos[i * 2 + 0], stagePos[i * 2 + 1], 0, (curSelectStage == i ? 1 : 2), 0, 1, 1, 0, null,
                        2, curSelectStage, i, 0);
                Graph.DrawImage(imgIconStage, stagePos[i * 2 + 0], stagePos[i * 2 + 1], 0, i, 0, 1, 1, 0, null);
                Graph.DrawImage(imgStageName, stagePos[i * 2 + 0], stagePos[i * 2 + 1] + 30, i, 0, 0, 1, 1, 0, null);

                if (GetStageCnt_Game(i) > 0) {
                    Graph.DrawNum(Applet.imgNumber_Micro, stagePos[i * 2 + 0] + 32, stagePos[i * 2 + 1] - 32, 0, GetStageCnt_Game(i), 2, 0, 0, false);
                }
                // While a game is running, a marker shows under stage items the play canvas
                // reports as in use.
                if (Applet.bPlaying) {
                    if (((Canvas_PlayGame) (Applet.canvas_play)).stageSkillUse[i] == 1) {
                        Graph.DrawImageScale(Applet.imgArrowHorz, stagePos[i * 2 + 0], stagePos[i * 2 + 1] + 45,
                                0, 0, 0, 60, 60, 1, 1, 3, 0, null);

                    }
                }
            }

            for (i = 0; i < 2; i++) {
                Applet.DrawImageScaleByMoveTick(imgIconPackage, gap_x - 100 + i * 200, top + 490, 0,
                        (i == 0 ? 0 : 3), 0, 1, 1, 0, null,
                        3, touchParam, i, 3);
                //할인 스티커 종류
                tempx = gap_x - 100 + i * 200;
                tempy = top + 490;
                // The second package shows the sale mark of the push pack entry (index 3), not
                // index 1.
                int packKind = (i == 0 ? CASH_ITEM_KIND_SKILL : CASH_ITEM_KIND_PUSH);
                if (SkillBox.SALE_COUNT_PACK[packKind] > 0) {
                    // tick % 6 halved gives 0, 0, 1, 1, 2, 2, so the sale mark bobs 0..2 px on a
                    // six-frame cycle.
                    int saleimg_wave_x = tick % 6;
                    saleimg_wave_x >>= 1;

                    Graph.DrawImage(imgSaleMark, tempx + 75,
                            tempy - 25 + saleimg_wave_x, 0, 0, 0, 1, 1, 0, null);
                    tempy -= 30;
                    Applet.DrawSmallShadowString(tempx + 70, tempy + saleimg_wave_x, 1, 1, 0xffffffff, 0xff000000, SALE_COUNT_PACK[packKind] + "%");
                }
            }
        } else if (clickedCashTab == CASH_TAP_SKILL) {
            int[] stagePos = new int[4 * 2];
            stagePos[0 * 2 + 0] = gap_x - 100;
            stagePos[0 * 2 + 1] = top + 70;
            stagePos[1 * 2 + 0] = gap_x + 100;
            stagePos[1 * 2 + 1] = top + 70;
            stagePos[2 * 2 + 0] = gap_x - 100;
            stagePos[2 * 2 + 1] = top + 160;
            stagePos[3 * 2 + 0] = gap_x + 100;
            stagePos[3 * 2 + 1] = top + 160;

            // Four package buttons in a 2 x 2 grid, each with its SALE_COUNT_PACK percentage.
            for (i = 0; i < 4; i++) {
                Applet.DrawImageScaleByMoveTick(imgIconPackage, stagePos[i * 2 + 0], stagePos[i * 2 + 1], 0, i, 0, 1, 1, 0, null,
                        1, touchParam, i, 3);
                ix = stagePos[i * 2 + 0];
                iy = stagePos[i * 2 + 1];
                int saleimg_wave_x = tick % 6;
                saleimg_wave_x >>= 1;
                Graph.DrawImage(imgSaleMark, ix + 75,
                        iy - 20 + saleimg_wave_x, 0, 0, 0, 1, 1, 0, null);
                Applet.DrawSmallShadowString(ix + 72, iy - 25 + saleimg_wave_x, 1, 1, 0xffffffff, 0xff000000, SALE_COUNT_PACK[i] + "%");
            }

            clip_x = gap_x;
            clip_y = list_start_y - (list_contents_height >> 1);
            clip_w = Graph.lcd_w;
            // The clip shows five rows; ChangeTab's scroll limit of 80 * (12 - 5) = 560 lets the
            // last row reach the bottom.
            clip_h = list_contents_height * 5;

            tempx = clip_x;
            tempy = list_start_y;
            tempy += TouchScreen.mTouchArea[0].curDrag.y;

            Graph.SetClip(clip_x, clip_y, clip_w, clip_h, 1, 0);
            // Rows 0..7 are single skills and rows 8..11 stage items; the row-to-id mapping must
            // match TouchClick.
            for (i = 0; i < 12; i++) {
                if (i < CASH_ITEM_KIND_STAGE + 7) {
                    // The highlight operation is reset per skill row so only the selected row is
                    // tinted.
                    Applet.gPixelOp.kind = 0;

                    // The selected purchase id of a skill row is its kind + 3, as set by
                    // ClickBtnCash.
                    if (curSelectCash == i + 3) {
                        PixelOp.set(Applet.gPixelOp, 4, 120, 0xffff0000);
                    }
                    Applet.DrawLargyListBar(gap_x, tempy, 410, list_contents_height, 1, 1, 0, Applet.imgListBar, Applet.gPixelOp);

                    int iconpos_x = tempx - 160;
                    int iconpos_y = tempy;
                    Graph.DrawImage(imgItemIconRect, iconpos_x, iconpos_y, 0, 1, 0, 1, 1, 0, null);
                    Graph.DrawImage(imgIconSkill, iconpos_x, iconpos_y, 0, i, 0, 1, 1, 0, null);

                    if (GetSkillCnt_Game(i) > 0) {
                        Graph.DrawNum(Applet.imgNumber_Micro, iconpos_x + 32, iconpos_y - 32, 0, GetSkillCnt_Game(i), 2, 0, -2, false);
                    }

                    Graph.DrawImage(imgSkillName, tempx + 30, iconpos_y - 15, i, 0, 0, 1, 1, 0, null);

                    Graph.DrawNum(Applet.imgNumber_Small, iconpos_x - 30, iconpos_y + 25, 0, SkillBox.CNT_BUY_SITEM_SKILL_PACK, 0, 1, 0, true);
                    Applet.DrawSmallShadowString(tempx + 30, iconpos_y + 15, 1, 1, 0xffffff00, 0, SKILL_EXPLAIN_STR[i]);

                } else {
                    // Stage rows always get a tint: red when selected, blue otherwise; their
                    // purchase id is the stage kind + 1.
                    int value = i - (CASH_ITEM_KIND_STAGE + 7);
                    if (curSelectCash == value + 1) {
                        PixelOp.set(Applet.gPixelOp, 4, 120, 0xffff0000);
                    } else {
                        PixelOp.set(Applet.gPixelOp, 4, 80, 0xff0000ff);
                    }
                    Applet.DrawLargyListBar(gap_x, tempy, 410, list_contents_height, 1, 1, 0, Applet.imgListBar, Applet.gPixelOp);

                    int iconpos_x = tempx - 160;
                    int iconpos_y = tempy;
                    Graph.DrawImage(imgItemIconRect, iconpos_x, iconpos_y, 0, 1, 0, 1, 1, 0, null);
                    Graph.DrawImage(imgIconStage, iconpos_x, iconpos_y, 0, value, 0, 1, 1, 0, null);

                    if (GetStageCnt_Game(value) > 0) {
                        Graph.DrawNum(Applet.imgNumber_Micro, iconpos_x + 32, iconpos_y - 32, 0, GetStageCnt_Game(value), 2, 0, -2, false);
                    }

                    Graph.DrawImage(imgStageName, tempx + 30, iconpos_y - 15, value, 0, 0, 1, 1, 0, null);

                    Graph.DrawNum(Applet.imgNumber_Small, iconpos_x - 30, iconpos_y + 25, 0, SkillBox.CNT_BUY_STAGE_SET, 0, 1, 0, true);
                    Applet.DrawSmallShadowString(tempx + 30, iconpos_y + 15, 1, 1, 0xffffff00, 0, STAGE_SKILL_EXPLAIN_STR[value]);
                }
                tempy += list_contents_height;
            }
            Graph.ResetClip();

            TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);

            Graph.DrawImage(Applet.imgLightLineHorz, gap_x, list_start_y - (list_contents_height >> 1), 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, gap_x, list_start_y - (list_contents_height >> 1) + list_contents_height * 5, 0, 0, 0, 1, 1, 0, null);

        } else if (clickedCashTab == CASH_TAP_CLOTH) {
            clip_x = gap_x;
            clip_y = list_start_y - (list_contents_height >> 1);
            clip_w = Graph.lcd_w;
            // Seven visible rows out of ten, giving a scroll limit of 80 * (10 - 7) = 240.
            clip_h = list_contents_height * 7;

            tempx = clip_x;
            tempy = list_start_y;
            tempy += TouchScreen.mTouchArea[0].curDrag.y;

            Graph.SetClip(clip_x, clip_y, clip_w, clip_h, 1, 0);
            for (i = 0; i < 10; i++) {
                Applet.gPixelOp.kind = 0;
                if (curSelectCash == i) {
                    PixelOp.set(Applet.gPixelOp, 4, 120, 0xffff0000);
                }
                Applet.DrawLargyListBar(gap_x, tempy, 410, list_contents_height, 1, 1, 0, Applet.imgListBar, Applet.gPixelOp);

                Applet.DrawSmallShadowString(tempx + 30, tempy + 15, 1, 1, 0xffffff00, 0, SKILL_CLOTH_EXPLAIN_STR[i]);

                int iconpos_x = tempx - 160;
                int iconpos_y = tempy;

                Graph.DrawImage(imgItemIconRect, iconpos_x, iconpos_y, 0, 2, 0, 1, 1, 0, null);

                // Rows 0..2 are outfit packs, each marked bought when the hero data reports the
                // whole pack owned.
                if (i < 3) {
                    Graph.DrawImage(imgIconClothPack, iconpos_x, iconpos_y, 0, i, 0, 1, 1, 0, null);
                    Graph.DrawImage(imgClothPackName, tempx + 30, tempy - 15, i, 0, 0, 1, 1, 0, null);
                    switch (i) {
                        case 0: {
                            if (CharacterManager.defaultHeroData.CheckHeroSkillPackAll()) {
                                Graph.DrawImage(imgBuyFinish, gap_x + 60, tempy, 0, 0, 0, 1, 1, 0, null);
                            }
                            break;
                        }
                        case 1: {
                            if (CharacterManager.defaultHeroData.CheckHeroSkillPackAll_Special()) {
                                Graph.DrawImage(imgBuyFinish, gap_x + 60, tempy, 0, 0, 0, 1, 1, 0, null);
                            }
                            break;
                        }
                        case 2: {
                            if (CharacterManager.defaultHeroData.CheckHeroSkillPackAll_Gwang()) {
                                Graph.DrawImage(imgBuyFinish, gap_x + 60, tempy, 0, 0, 0, 1, 1, 0, null);
                            }
                            break;
                        }
                    }
                } else {
                    // Rows 3..9 are single outfits; the hero data is queried with index row - 3.
                    int value = i - 3;
                    Graph.DrawImage(imgIconCloth, iconpos_x, iconpos_y, 0, value, 0, 1, 1, 0, null);
                    Graph.DrawImage(imgClothName, tempx + 30, tempy - 15, value, 0, 0, 1, 1, 0, null);
                    if (CharacterManager.defaultHeroData.GetClothSkill_Game(value) > 0) {
                        Graph.DrawImageScale(imgBuyFinish, gap_x + 120, tempy, 0, 0, 0, 80, 80, 1, 1, 0, 0, null);
                    }
                }

                // Only the full pack shows the sale sticker, and only while it is not yet fully
                // owned.
                if ((i == 0)) {
                    if (!CharacterManager.defaultHeroData.CheckHeroSkillPackAll()) {
                        int saleimg_wave_x = tick % 6;
                        saleimg_wave_x >>= 1;

                        Graph.DrawImage(imgSaleMark, iconpos_x + 50,
                                tempy - 15 + saleimg_wave_x, 0, 0, 0, 1, 1, 0, null);
                        Applet.DrawSmallShadowString(iconpos_x + 47, tempy - 20 + saleimg_wave_x, 1, 1, 0xffffffff, 0xff000000, "45%");
                    }
                }
                tempy += list_contents_height;
            }
            Graph.ResetClip();

            TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);

            Graph.DrawImage(Applet.imgLightLineHorz, gap_x, list_start_y - (list_contents_height >> 1), 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, gap_x, list_start_y - (list_contents_height >> 1) + list_contents_height * 7, 0, 0, 0, 1, 1, 0, null);
        }

        int tempx1, tempy1;
        tempx1 = gap_x;
        tempy1 = top + 690;

        if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
            Applet.netManager.adControl.DrawRvBtn(tempx1, tempy1,
                    13, 0, Applet.moveParam,
                    0, null);
        }

        // Bar alpha is 220 while more than 5 ticks remain, then tick * 35 (5 gives 175, 1 gives
        // 35) as it fades out.
        if (tick_clickSkill > 0) {
            if (tick_clickSkill > 5) {
                PixelOp.set(Applet.gPixelOp, 1, 220, 0xff000000);
            } else {
                PixelOp.set(Applet.gPixelOp, 1, tick_clickSkill * 35, 0xff000000);
            }
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, 35, 0, 0, 0, Applet.gPixelOp);

            // The text is dropped for the last three ticks so only the fading bar shows.
            if (tick_clickSkill > 3) {
                if (curSelectSkill >= 0) {
                    Applet.tempString = SKILL_EXPLAIN_STR[curSelectSkill];
                } else if (curSelectStage >= 0) {
                    Applet.tempString = STAGE_SKILL_EXPLAIN_STR[curSelectStage];
                }
                Applet.DrawShadowString(Graph.lcd_cw, 18, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
            }
        }

        // Text slot 1 holds the wrapped popup text prepared by SetError or SetMessageString; slot
        // 0 is restored afterwards for other text drawing.
        if (runState == STATE_ERROR || runState == STATE_MESSAGE) {
            ClbTextData.SetTextIndex(1);
            int py = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
            PixelOp.set(Applet.gPixelOp, 1, 60, 0xff000000);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
            // The popup height is the text height plus 30; errors and messages use different frame
            // styles (0 and 10).
            Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, py + 30, 1, 1, (runState == STATE_ERROR ? 0 : 10), 8, 220, null);
            Graph.SetColor(0xffffffff);

            py = Graph.lcd_ch - (py >> 1) + 15;
            ClbTextData.DrawCurPageText(Graph.lcd_cw, py, 1, 1, cons.TEXT_GAP_NORMAL, 0xffffffff);
            ClbTextData.SetTextIndex(0);
        }
    }

    /**
     * Guarded by imgBoard so a second call while loaded does not create the images again; Free
     * nulls imgBoard so the next STATE_START reloads them.
     */
    public void Load() {
        if (imgBoard == null) {
            imgBoard = ClbLoader.CreateImage(1211, 0, 0);
            imgBoardTap = ClbLoader.CreateImage(1208, 15, 0);
            imgBoardTapTxt = ClbLoader.CreateImage(1209, 0, 0);
            imgBoardDarkRect = ClbLoader.CreateImage(1212, 0, 0);
            imgItemIconRect = ClbLoader.CreateImage(1204, 0xff, 0);

            imgBuyFinish = ClbLoader.CreateImage(1217, 0, 0);

            imgIconPackage = ClbLoader.CreateImage(1202, 0xff, 0);
            imgIconSkill = ClbLoader.CreateImage(1200, 0xffff, 0);
            imgIconStage = ClbLoader.CreateImage(1201, 0xff, 0);

            imgIconClothPack = ClbLoader.CreateImage(1205, 0xff, 0);
            imgIconCloth = ClbLoader.CreateImage(1206, 0xffff, 0);

            imgSaleMark = ClbLoader.CreateImage(1207, 0, 0);
            imgSkillName = ClbLoader.CreateImage(1213, 0, 0);
            imgStageName = ClbLoader.CreateImage(1214, 0, 0);
            imgClothPackName = ClbLoader.CreateImage(1215, 0, 0);
            imgClothName = ClbLoader.CreateImage(1216, 0, 0);

            imgTxtSkillKind = ClbLoader.CreateImage(1210, 0, 0);

        }
    }

    /**
     * Releases every image and nulls the fields so Load rebuilds them; also resets tick and
     * mError.
     */
    public void Free() {
        mError = 0;
        tick = 0;

        cons.SAFE_DELETE_IMAGE(imgBoard);
        imgBoard = null;
        cons.SAFE_DELETE_IMAGE(imgBoardTap);
        imgBoardTap = null;
        cons.SAFE_DELETE_IMAGE(imgBoardTapTxt);
        imgBoardTapTxt = null;
        cons.SAFE_DELETE_IMAGE(imgBoardDarkRect);
        imgBoardDarkRect = null;
        cons.SAFE_DELETE_IMAGE(imgItemIconRect);
        imgItemIconRect = null;

        cons.SAFE_DELETE_IMAGE(imgBuyFinish);
        imgBuyFinish = null;

        cons.SAFE_DELETE_IMAGE(imgIconPackage);
        imgIconPackage = null;
        cons.SAFE_DELETE_IMAGE(imgIconSkill);
        imgIconSkill = null;
        cons.SAFE_DELETE_IMAGE(imgIconStage);
        imgIconStage = null;

        cons.SAFE_DELETE_IMAGE(imgIconClothPack);
        imgIconClothPack = null;
        cons.SAFE_DELETE_IMAGE(imgIconCloth);
        imgIconCloth = null;

        cons.SAFE_DELETE_IMAGE(imgSaleMark);
        imgSaleMark = null;
        cons.SAFE_DELETE_IMAGE(imgSkillName);
        imgSkillName = null;
        cons.SAFE_DELETE_IMAGE(imgStageName);
        imgStageName = null;
        cons.SAFE_DELETE_IMAGE(imgClothPackName);
        imgClothPackName = null;
        cons.SAFE_DELETE_IMAGE(imgClothName);
        imgClothName = null;

        cons.SAFE_DELETE_IMAGE(imgTxtSkillKind);
        imgTxtSkillKind = null;

    }

    ////////////////////////////////////////////////
    //	Set Skill
    ////////////////////////////////////////////////
    public void SetError(int error) {
        Sound.SetEf(3, 0);
        mError = error;
        runState = STATE_ERROR;
        store_list_pos_y = TouchScreen.mTouchArea[0].curDrag.y;
        switch (mError) {
            case SKILL_ERROR_EXCESS_BUY:
                // The only %d entry, filled with the stock cap of 1000.
                messageStr = String.format(SKILL_ERROR_STR[mError], SKILL_BUY_MAXNUM);
                break;
            case SKILL_ERROR_BUY_SKILL_ITEM_THANKS:
                // Thanks messages take the item name from the row in curSelectCash and play a
                // voice line for the hero's style.
                messageStr = String.format(SKILL_ERROR_STR[mError], ITEM_SKILL_NAME_STR[curSelectCash]);
                Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 39, 0, 0L, 0);
                break;
            case SKILL_ERROR_BUY_STAGE_ITEM_THANKS:
                messageStr = String.format(SKILL_ERROR_STR[mError], ITEM_STAGE_NAME_STR[curSelectCash]);
                Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 39, 0, 0L, 0);
                break;
            case SKILL_ERROR_BUY_CLOTH_THANKS:
                messageStr = String.format(SKILL_ERROR_STR[mError], SKILL_CLOTH_NAME_STR[curSelectCash]);
                Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 39, 0, 0L, 0);
                break;

            default:
                messageStr = SKILL_ERROR_STR[mError];
                break;
        }

        ClbTextData.SetTextIndex(1);
        ClbTextData.WordWrapingPage(messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 1);
        int py = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
        // Button y is the screen centre plus half of text height + 60, e.g. 2 lines of gap g put
        // it at lcd_ch + (2g + 60) / 2.
        py += 60;
        py = Graph.lcd_ch + (py >> 1);
        TouchScreen.initTouch();
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, py, 120, 120, 1, 1, 0, 0);
        ClbTextData.SetTextIndex(0);
    }

    /**
     * Shows a two-button prompt for messageId: confirm (key 16) left and cancel (key 17) right of
     * centre, each offset and sized by the screen ratio. mSelect starts at 1, the second option.
     */
    public void SetMessage(int messageId) {

        Sound.SetEf(4, 0);

        mError = messageId;
        runState = STATE_MESSAGE;

        mSelect = 1;
        store_list_pos_y = TouchScreen.mTouchArea[0].curDrag.y;
        // Fills text slot 1 with price included; the line count read just after comes from that
        // wrapped text.
        SetMessageString(mError, 1, true);

        int m_Text_Line = (ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL);
        int py = (m_Text_Line + (60)) >> 1;

        int x, y, sx, sy;

        y = Graph.lcd_ch + py;

        Applet.lcd_value = (int) (80 * Applet.ratio_lcd);
        Applet.lcd_value2 = (int) (120 * Applet.ratio_lcd);

        x = Graph.lcd_cw - Applet.lcd_value;
        sx = Applet.lcd_value2;    //  Separate Button
        sy = Applet.lcd_value2;

        TouchScreen.initTouch();
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, x, y, sx, sy, 1, 1, 0, 0);

        x = Graph.lcd_cw + Applet.lcd_value;
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, x, y, sx, sy, 1, 1, 0, 0);
        ClbTextData.SetTextIndex(0);

        if (messageId == SKILL_WARN_BUY_SKILL_ITEM || messageId == SKILL_WARN_BUY_STAGE_ITEM) {
            Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 36, 0, 0L, 0);
        }

    }

    /**
     * Builds the prompt text for a buy message from the selected row's description, name and
     * optional price, then word-wraps it into the given text slot. The billing notice is added
     * only when GameNetConnect.bander_kind is 2 and price is true; cloth prompts never include it.
     */
    public void SetMessageString(int messageId, int textIndex, boolean price) {
        String priceMessage;
        if (GameNetConnect.bander_kind != 2) {
            priceMessage = "";
        } else {
            priceMessage = "\n$o*결제하신 금액은 익월 요금 고지서에 합산 청구 됩니다.$w('구매'선택시 구매완료)";
        }
        switch (messageId) {
            case SKILL_WARN_BUY_SKILL_ITEM: {
                String explain = ITEM_SKILL_EXPLAIN_STR[curSelectCash];
                Applet.tempString = String.format(SKILL_ERROR_STR[messageId], ITEM_SKILL_NAME_STR[curSelectCash]);
                if (price) {
                    Applet.tempString += " \n$y(가격: " + SKILL_CASH_MONEY[curSelectCash] + "원)$w";
                } else {
                    priceMessage = "";
                }
                messageStr = String.format("\n$g%s$w \n%s %s", explain, Applet.tempString, priceMessage);
                break;
            }
            case SKILL_WARN_BUY_STAGE_ITEM: {
                String explain = ITEM_STAGE_EXPLAIN_STR[curSelectCash];
                Applet.tempString = String.format(SKILL_ERROR_STR[messageId], ITEM_STAGE_NAME_STR[curSelectCash]);
                if (price) {
                    Applet.tempString += " \n$y(가격: " + STAGE_CASH_MONEY[curSelectCash] + "원)$w";
                } else {
                    priceMessage = "";
                }
                messageStr = String.format("\n$g%s$w \n%s %s", explain, Applet.tempString, priceMessage);
                break;
            }
            case SKILL_WARN_BUY_CLOTH: {
                String explain = SKILL_CLOTH_EXPLAIN_STR[curSelectCash];
                Applet.tempString = String.format(SKILL_ERROR_STR[messageId], SKILL_CLOTH_NAME_STR[curSelectCash]);
                if (price) {
                    short price_temp = 0;
                    if (curSelectCash < 3) {
                        price_temp = CLOTH_CASH_MONEY[curSelectCash];
                    } else {
                        price_temp = CLOTH_CASH_MONEY[3];
                    }
                    Applet.tempString += " \n$y(가격: " + price_temp + "원)$w";
                }
                messageStr = String.format("\n$g%s$w \n%s", explain, Applet.tempString);
                break;
            }
            default:
                messageStr = SKILL_ERROR_STR[messageId];
                break;
        }
        ClbTextData.SetTextIndex(textIndex);
        ClbTextData.WordWrapingPage(messageStr, 400, 200, cons.TEXT_GAP_NORMAL, textIndex);
    }

    ////////////////////////////////////////////////////////////////////
    public void changeRunState(int nextState) {
        tick = 0;
        runState = nextState;

        switch (runState) {
            case STATE_START:
                endAfterState = -1; //끝난 후에 넘어갈 스테이트
                tick = 0;
                // Images are loaded on entry, so a box must pass through STATE_START before paint.
                Load();
                break;
            case STATE_MESSAGE:
            case STATE_ERROR:
                break;
            case STATE_DISAPPEAR:
                store_list_pos_y = TouchScreen.mTouchArea[0].curDrag.y;
                break;
            case STATE_END:
                // Images are freed on close; on the play canvas its touch layout is restored.
                Free();

                if (canvasType == 2) {
                    ((Canvas_PlayGame) pCanvas).TouchSetting(1);
                }
                store_list_pos_y = TouchScreen.mTouchArea[0].curDrag.y;

                break;
            case STATE_SKILL:
                Sound.SetEf(4, 1);
                TouchScreen.SetScreen(6, 0, 0);
                // Restores the saved scroll into both the drag position and drag target so the
                // list does not jump.
                TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = store_list_pos_y;
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////
    public void changeMenuItem(int select_index) {
        itemChangeTime = 0;
        Sound.SetEf(0, 0);
    }

    ////////////////////////////////////////////////////////////////////
    public void SetCanvas(ClbCanvas canvas) {
        pCanvas = canvas;
        canvasType = canvas.canvasType;
        screen_id = canvas.screenId;
        bFocus = true;
        curSelectSkill = -1;
        curSelectStage = -1;
        curSelectCash = 0;
        clickedCashTab = CASH_TAP_USE;
        tick_clickSkill = 0;
        clickedCashTab = (pCanvas.canvasType == 2 ? CASH_TAP_USE : CASH_TAP_SKILL);
        store_list_pos_y = 0;
        TouchScreen.mTouchArea[0].curDrag.init();
        ChangeTab(clickedCashTab);

        changeRunState(STATE_START);
    }

    /**
     * Resets the stock through ClbUtil's packed memset helper (skills and stage items get
     * different fill arguments, 1 and 5) and packs a push count of 0.
     */
    public void ItemInitialize() {
        ClbUtil.PackCipherShortArrayMemset(Applet.testValue, skillContents, 1, 0, skillContents.length);
        ClbUtil.PackCipherShortArrayMemset(Applet.testValue, stageContents, 5, 0, stageContents.length);
        pushExCount = ClbUtil.PackValueCipher(Applet.testValue, (short) 0);
    }

    /**
     * Writes 21 shorts in this order: 8 packed skill counts, 4 packed stage counts, 8 raw use
     * counts, 1 packed push count; LoadData must read the same order.
     */
    public boolean SaveData() {
        int i;
        //스킬저장
        for (i = 0; i < SKILL_KIND_MAXNUM; i++) {
            ClbRms.writeShort(skillContents[i]);
        }
        //스테이지저장
        for (i = 0; i < STAGE_SKILL_kIND_MAXNUM; i++) {
            ClbRms.writeShort(stageContents[i]);
        }
        //스킬 사용 회수저장
        for (i = 0; i < SKILL_KIND_MAXNUM; i++) {
            ClbRms.writeShort(skillUseCounts[i]);
        }
        //밀기아이템 개수 저장.
        ClbRms.writeShort(pushExCount);
        return true;
    }

    /**
     * Reads the same 21 shorts back; the packed values are stored as they are, so they stay valid
     * only with the same Applet.testValue.
     */
    public boolean LoadData() {
        int i;
        //스킬 읽기
        for (i = 0; i < SKILL_KIND_MAXNUM; i++) {
            skillContents[i] = (short) ClbRms.readShort();
        }
        //스테이지 읽기
        for (i = 0; i < STAGE_SKILL_kIND_MAXNUM; i++) {
            stageContents[i] = (short) ClbRms.readShort();
        }
        //스킬 사용 회수 읽기
        for (i = 0; i < SKILL_KIND_MAXNUM; i++) {
            skillUseCounts[i] = (short) ClbRms.readShort();
        }
        //밀기 아이템 읽기
        pushExCount = (short) ClbRms.readShort();
        return true;
    }

    /**
     * Unpacks one skill count; indices outside 0..7 return 0 instead of throwing.
     */
    public int GetSkillCnt_Game(int idx) {
        if (idx >= 0 && idx < SKILL_KIND_MAXNUM) {
            return (ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, skillContents, idx));
        }
        return 0;
    }

    public int GetStageCnt_Game(int idx) {
        if (idx >= 0 && idx < SkillBox.STAGE_SKILL_kIND_MAXNUM) {
            return (ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageContents, idx));
        }
        return 0;
    }

    public int GetPushItem_Game() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, pushExCount);
    }

    /**
     * Stores value packed; out-of-range indices are ignored.
     */
    public void SetSkillCnt_Game(int idx, int value) {
        if (idx >= 0 && idx < SKILL_KIND_MAXNUM) {
            ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, skillContents, idx, value);
        }
    }

    public void SetStageCnt_Game(int idx, int value) {
        if (idx >= 0 && idx < SkillBox.STAGE_SKILL_kIND_MAXNUM) {
            ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, stageContents, idx, value);
        }
    }

    public void SetPushItem_Game(int value) {
        this.pushExCount = ClbUtil.PackValueCipher(Applet.testValue, (short) value);
    }

    /**
     * Sums the unpacked counts of all 8 skills.
     */
    public int GetSkillCntAll_Game() {
        int total = 0;
        for (int i = 0; i < SKILL_KIND_MAXNUM; i++) {
            total += ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, skillContents, i);
        }
        return total;
    }

    public int GetStageCntAll_Game() {
        int total = 0;
        for (int i = 0; i < SkillBox.STAGE_SKILL_kIND_MAXNUM; i++) {
            total += ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageContents, i);
        }
        return total;
    }

    /**
     * Same as GetSkillCntAll_Game plus GetStageCntAll_Game in one pass.
     */
    public int GetSkillStageCntAll_Game() {
        int total = 0;
        for (int i = 0; i < SKILL_KIND_MAXNUM; i++) {
            total += ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, skillContents, i);
        }
        for (int i = 0; i < SkillBox.STAGE_SKILL_kIND_MAXNUM; i++) {
            total += ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageContents, i);
        }
        return total;
    }

    public int GetSkillUseCntAll() {
        int total = 0;
        for (int i = 0; i < SKILL_KIND_MAXNUM; i++) {
            total += skillUseCounts[i];
        }
        return total;
    }

    /**
     * No bounds check: idx must be 0..7 or the array access throws.
     */
    public int GetSkillUseCnt(int idx) {
        return skillUseCounts[idx];
    }

    /**
     * Adds to a skill's stock, capped at SKILL_BUY_MAXNUM, e.g. 995 + 10 stores 1000.
     */
    public void AddSkillItem_Game(int idx, int value) {
        if (idx >= 0 && idx < SKILL_KIND_MAXNUM) {
            value += ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, skillContents, idx);
            value = (value > SKILL_BUY_MAXNUM ? SKILL_BUY_MAXNUM : value);
            ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, skillContents, idx, value);
        }
    }

    /**
     * Subtracts, clamping at 0, e.g. 3 - 5 stores 0.
     */
    public void SubSkillItem_Game(int idx, int value) {
        if (idx >= 0 && idx < SKILL_KIND_MAXNUM) {
            value = (ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, skillContents, idx) - value);
            value = (value <= 0 ? 0 : value);
            ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, skillContents, idx, value);
        }
    }

    public void AddStageItem_Game(int idx, int value) {
        if (idx >= 0 && idx < STAGE_SKILL_kIND_MAXNUM) {
            value += ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageContents, idx);
            value = (value > SKILL_BUY_MAXNUM ? SKILL_BUY_MAXNUM : value);
            ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, stageContents, idx, value);
        }

    }

    public void SubStageItem_Game(int idx, int value) {
        if (idx >= 0 && idx < STAGE_SKILL_kIND_MAXNUM) {
            value = (ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageContents, idx) - value);
            value = (value <= 0 ? 0 : value);
            ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, stageContents, idx, value);
        }
    }

    /**
     * No upper cap here; the sum is narrowed to short before packing.
     */
    public void AddPushItem_Game(int value) {
        value = (ClbUtil.GetUnpackValueCipher(Applet.testValue, pushExCount) + value);
        this.pushExCount = ClbUtil.PackValueCipher(Applet.testValue, (short) value);
    }

    public void SubPushItem_Game(int value) {
        value = (ClbUtil.GetUnpackValueCipher(Applet.testValue, pushExCount) - value);
        value = (value <= 0 ? 0 : value);
        this.pushExCount = ClbUtil.PackValueCipher(Applet.testValue, (short) value);
    }

    /**
     * Total of all held skill, stage and push items, unpacked.
     */
    public int GetAllItemsCnt() {
        int total = (GetSkillCntAll_Game() + GetStageCntAll_Game() + GetPushItem_Game());
        return total;
    }

    //////////////////////////
    //TouchClick
    /////////////////////////
    public boolean ClickBtnSkill(int idx) {
        if (idx >= SkillBox.SKILL_KIND_MAXNUM) {
            return false;
        }
        if (canvasType == 2) {

            if (GetSkillCnt_Game(idx) == 0) {
                cashItemKind = CASH_ITEM_KIND_SKILL;
                curSelectCash = idx + 3;   //구매 아이템 결정.
                buyConfirmDepth = 1;               //질문 갯수 결정
                curBuyConfirm = 0;               //질문값 초기화
                SetMessage(SKILL_WARN_BUY_SKILL_ITEM);
                return true;
            }

            if (cons.BIT_CHECK(useSkillCheck, idx) != 0) {
                SetError(SkillBox.SKILL_ERROR_ALREADY_USE);
                return true;
            }

            return ApplySkill(idx);
        } else {
            curSelectSkill = idx;
            curSelectStage = -1;
            tick_clickSkill = TIME_EXPLAIN_POPUP;
            Sound.SetEf(0, 0);
        }
        return false;
    }

    /**
     * Only selects the stage item and shows its explanation; it never applies or buys, and returns
     * false.
     */
    public boolean ClickBtnStage(int idx) {
        curSelectStage = idx;
        curSelectSkill = -1;
        tick_clickSkill = TIME_EXPLAIN_POPUP;
        Sound.SetEf(0, 0);
        return false;
    }

    /**
     * Selects or opens a purchase for a row after validating it with CheckItemIndex. For taps
     * (bButton false) the first tap on a new row only selects it and returns false; tapping the
     * selected row again, or any button press, opens the prompt. Owned outfits show the
     * already-bought error instead; push items pass validation but open no prompt.
     */
    public boolean ClickBtnCash(int kind, int idx, boolean bButton) {

        if (!CheckItemIndex(kind, idx)) {
            return false;
        }

        if (!bButton) {
            if (kind != cashItemKind || idx != curSelectCash) {
                cashItemKind = (byte) kind;
                curSelectCash = idx;
                Sound.SetEf(0, 0);
                return false;
            }
        } else {
            cashItemKind = (byte) kind;
            curSelectCash = idx;
        }
        Sound.SetEf(1, 0);

        if (kind == CASH_ITEM_KIND_SKILL) {
            buyConfirmDepth = 1;               //질문 갯수 결정
            curBuyConfirm = 0;               //질문값 초기화
            SetMessage(SKILL_WARN_BUY_SKILL_ITEM);
        } else if (kind == CASH_ITEM_KIND_STAGE) {
            buyConfirmDepth = 1;               //질문 갯수 결정
            curBuyConfirm = 0;               //질문값 초기화
            SetMessage(SKILL_WARN_BUY_STAGE_ITEM);
        } else if (kind == CASH_ITEM_KIND_CLOTH) {
            boolean ret = false;
            if (idx == 0) {
                ret = CharacterManager.defaultHeroData.CheckHeroSkillPackAll();
            } else if (idx == 1) {
                ret = CharacterManager.defaultHeroData.CheckHeroSkillPackAll_Special();
            } else if (idx == 2) {
                ret = CharacterManager.defaultHeroData.CheckHeroSkillPackAll_Gwang();
            } else {
                int clothData = CharacterManager.defaultHeroData.GetClothSkill_Game(idx - 3);
                ret = (clothData > 0 ? true : false);
            }
            if (!ret) {
                buyConfirmDepth = 1;               //질문 갯수 결정
                curBuyConfirm = 0;               //질문값 초기화
                SetMessage(SKILL_WARN_BUY_CLOTH);
            } else {
                SetError(SKILL_WARN_BUY_FINISH);
                return true;
            }
        }

        return true;
    }

    /**
     * Opens the buy prompt for the currently selected skill or stage row; other kinds do nothing.
     * Returns true in all cases.
     */
    public boolean ClickBtnBuy() {
        if (cashItemKind == CASH_ITEM_KIND_SKILL) {
            buyConfirmDepth = 1;               //질문 갯수 결정
            curBuyConfirm = 0;               //질문값 초기화
            SetMessage(SKILL_WARN_BUY_SKILL_ITEM);

        } else if (cashItemKind == CASH_ITEM_KIND_STAGE) {
            buyConfirmDepth = 1;               //질문 갯수 결정
            curBuyConfirm = 0;               //질문값 초기화
            SetMessage(SKILL_WARN_BUY_STAGE_ITEM);
        }

        return true;
    }

    /**
     * Records the purchase kind and row on Applet.gameNet and advances the confirmation; kinds map
     * to link codes 0 (skill), 1 (stage) and 3 (cloth). mError is passed so the same prompt can be
     * shown again if more confirmations are needed.
     */
    public boolean BuyLink() {
        if (cashItemKind == CASH_ITEM_KIND_SKILL) {
            Applet.gameNet.cashBuyKind = 0;
            Applet.gameNet.cashBuyIndex = curSelectCash;
            Sound.SetEf(11, 0);
            curBuyConfirm++;
            CheckBuyConfirm(0, curSelectCash, mError);

        } else if (cashItemKind == CASH_ITEM_KIND_STAGE) {
            Applet.gameNet.cashBuyKind = 1;
            Applet.gameNet.cashBuyIndex = curSelectCash;
            Sound.SetEf(11, 0);
            curBuyConfirm++;
            CheckBuyConfirm(1, curSelectCash, mError);

        } else if (cashItemKind == CASH_ITEM_KIND_CLOTH) {

            Applet.gameNet.cashBuyKind = 3;
            Applet.gameNet.cashBuyIndex = curSelectCash;
            Sound.SetEf(11, 0);
            curBuyConfirm++;
            CheckBuyConfirm(3, curSelectCash, mError);

        }

        return true;
    }

    ////////////////////////////////////////////////
    //	Set
    ////////////////////////////////////////////////
    public void ChangeTab(int index) {
        clickedCashTab = index;
        // The use tab has no list, so its scroll area is left as it was.
        if (clickedCashTab == CASH_TAP_USE) {

        } else if (clickedCashTab == CASH_TAP_SKILL) {
            list_contents_height = 80;
            list_maxnum = SKILL_KIND_MAXNUM + STAGE_SKILL_kIND_MAXNUM;
            cashItemKind = CASH_ITEM_KIND_SKILL;
            curSelectCash = -1;
            TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * (list_maxnum - 5));
            TouchScreen.mTouchArea[0].minmax_height.y = 0;
            TouchScreen.mTouchArea[0].curDrag.init();
            TouchScreen.mTouchArea[0].touchDragMove.init();
            TouchScreen.initTouchMove();
        } else if (clickedCashTab == CASH_TAP_CLOTH) {
            list_contents_height = 80;
            list_maxnum = CLOTH_CASH_MAXNUM;
            cashItemKind = CASH_ITEM_KIND_CLOTH;
            curSelectCash = -1;
            TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * (list_maxnum - 7));
            TouchScreen.mTouchArea[0].minmax_height.y = 0;
            TouchScreen.mTouchArea[0].curDrag.init();
            TouchScreen.mTouchArea[0].touchDragMove.init();
            TouchScreen.initTouchMove();
        }

        curSelectSkill = -1;
        curSelectStage = -1;
        tick_clickSkill = 0;
        store_list_pos_y = 0;

        if (runState == STATE_SKILL) {
            Applet.ChangeMoveTick(-5, 10);
        }
        TouchScreen.SetScreen(6, 0, 0);
    }

    /**
     * Valid rows are 0..10 for skills, 0..4 for stage, 0..9 for cloth and 0..2 for push; any other
     * kind is rejected.
     */
    public boolean CheckItemIndex(int kind, int idx) {
        if (kind == CASH_ITEM_KIND_SKILL) {
            if (idx < 0 || idx >= SITEM_KIND_SET_MAXNUM) {
                return false;
            }
        } else if (kind == CASH_ITEM_KIND_STAGE) {
            if (idx < 0 || idx >= STAGE_SITEM_SET_MAXNUM) {
                return false;
            }
        } else if (kind == CASH_ITEM_KIND_CLOTH) {
            if (idx < 0 || idx >= CLOTH_CASH_MAXNUM) {
                return false;
            }
        } else if (kind == CASH_ITEM_KIND_PUSH) {
            if (idx < 0 || idx >= PUSH_SKILL_KIND_MAXNUM) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sale percentages drawn on the package buttons: indices 0..2 for the skill packs and 3 for
     * the push pack (or, in the skill tab, the stage pack).
     */
    public static int[] SALE_COUNT_PACK = {90, 70, 50, 90};

    /**
     * Per-outfit bonus points and win multipliers, in the same order as CLOTH_EXPLAIN_STR, e.g.
     * entry 6 is +5 points and x3.
     */
    public static int[] CLOTH_CAP_PLUS = {1, 2, 2, 2, 1, 2, 5};
    public static int[] CLOTH_CAP_MULTY = {2, 2, 2, 2, 2, 2, 3};

    //1000원
    public static final short MONEY_CHARING_RELIVE = (1000);
    //3900
    public static final short MONEY_OPEN_SEXY_BAT = (3900);
    //2900
    public static final short MONEY_OPEN_ALL_MODE = (2900);
    public static final short MONEY_EX_MODE_SKIP = (2900);

    /**
     * Row ids of single outfits in the SKILL_CLOTH_* tables (3..9); rows 0..2 are the
     * CLOTH_CASH_PACK_* packs.
     */
    public static final int CLOTH_CASH_HONGDAN = 5;
    public static final int CLOTH_CASH_CHODAN = 6;
    public static final int CLOTH_CASH_CHUNDAN = 4;
    public static final int CLOTH_CASH_GODORY = 3;

    public static final int CLOTH_CASH_GWANG_3 = 7;
    public static final int CLOTH_CASH_GWANG_4 = 8;
    public static final int CLOTH_CASH_GWANG_5 = 9;

    /**
     * Number of single outfits, rows 3..9 of the cloth list.
     */
    public static final int CLOTH_CASH_PART_MAXNUM = 7;

    public static final int CLOTH_CASH_MAXNUM = 10;
    public static final int CLOTH_CASH_PACK_ALL = 0;
    public static final int CLOTH_CASH_PACK_SET_SPECIAL = 1;
    public static final int CLOTH_CASH_PACK_SET_GWANG = 2;
    public static final int CLOTH_CASH_PACK_MAXNUM = 3;

    public static String[] SKILL_NAME_STR = {
            "3피뺏기",    //0
            "몽땅뺏기",   //1
            "한턴뺏기",   //2
            "골라뺏기",   //3
            "뻑먹기", //4
            "몰래보기",   //5
            "전체교환",     //6
            "스킬리셋",         //7
    };

    public static String[] STAGE_SKILL_NAME_STR = {
            "피보호",
            "승리연승",
            "3점추가",
            "3배보상",
    };

    /**
     * Instance tables, indexed by skill kind and stage kind for the explanation bar and list rows.
     */
    String[] SKILL_EXPLAIN_STR = {
            "상대의 피3장을 빼앗아 옵니다",    //0
            "상대방 먹은패중 광,10끗,띠,피 모두 한장씩 뺏어옵니다",   //1
            "바로전 상대턴에서 가져간패 모두를 뺏어옵니다",   //2
            "10초안에 상대방 먹은패중 2장을 클릭해서 뺏어옵니다",   //3
            "선택한 패를 뻑을 먹을수 있는 패와 교체(폭탄패는 제외)", //4
            "상대방의 패와 뒷장패를 5초간 볼수 있습니다",   //5
            "자신의 패전체를 상대방패와 모두 바꿉니다",     //6
            "사용된 스킬을 초기화시켜 사용한 스킬을 다시 쓸수있습니다",         //7
    };

    String[] STAGE_SKILL_EXPLAIN_STR = {
            "상대에게 피를 빼앗기지 않게 보호한다",
            "승리시 연승배율이 적용된다",
            "점수를 3점 갖고 시작한다",
            "승리시 x3배 배율이 적용됩니다",
    };

    public static String[] ITEM_PUSH_NAME_STR = {
            "밀기 파워팩",
            "밀기 팩",
            "밀기아이템",
    };
    /**
     * Built once at class initialisation from CNT_BUY_PUSH, which must stay declared above this
     * line so it is already set.
     */
    public static String[] ITEM_PUSH_EXPLAIN_STR = {
            "밀기 " + CNT_BUY_PUSH[0] + "개와 스킬아이템 각각 5개씩 총 40개의 스킬아이템 구매",
            "밀기 " + CNT_BUY_PUSH[1] + "개 구매",
            "밀기 " + CNT_BUY_PUSH[2] + "개 구매",
    };

    public static String[] ITEM_SKILL_NAME_STR = {
            "스킬풀패키지",
            "스킬패키지(중)",
            "스킬패키지(소)",
            "3피뺏기팩",
            "몽땅뺏기팩",   //1
            "한턴뺏기팩",   //2
            "골라뺏기팩",   //3
            "뻑먹기팩",     //4
            "몰래보기팩",   //5
            "전체교환팩",     //6
            "스킬리셋",         //7
    };

    /**
     * Totals are computed at initialisation, e.g. 30 * 8 = 240 for the middle pack; indexed by
     * purchase row like ITEM_SKILL_NAME_STR.
     */
    public static String[] ITEM_SKILL_EXPLAIN_STR = {
            "모든 스킬아이템마다 " + CNT_BUY_SITEM_PACK[0] + "개씩 총 " + CNT_BUY_SITEM_PACK[0] * SkillBox.SKILL_KIND_MAXNUM + "개 스킬구입(90%할인)",
            "모든 스킬아이템마다 " + CNT_BUY_SITEM_PACK[1] + "개씩 총 " + CNT_BUY_SITEM_PACK[1] * SkillBox.SKILL_KIND_MAXNUM + "개 스킬구입(70%할인)",
            "모든 스킬아이템마다 " + CNT_BUY_SITEM_PACK[2] + "개씩 총 " + CNT_BUY_SITEM_PACK[2] * SkillBox.SKILL_KIND_MAXNUM + "개 스킬구입(50%할인)",
            "3피뺏기 스킬아이템 " + CNT_BUY_SITEM_SKILL_PACK + "개 구입",   //0
            "몽땅뺏기 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",   //1
            "한턴뺏기 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",   //2
            "골라뺏기 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",   //3
            "뻑먹기 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",     //4
            "몰래보기 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",   //5
            "전체교환 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",     //6
            "스킬리셋 스킬아이템" + CNT_BUY_SITEM_SKILL_PACK + "개 구입",        //7
    };

    public static String[] ITEM_STAGE_NAME_STR = {
            "자동스킬팩",
            "피보호팩",
            "승리연승팩",   //1
            "3점추가팩",   //2
            "3배보상팩",   //3
    };

    /**
     * Row 0 totals 200 * 4 = 800 stage items; rows 1..4 each give CNT_BUY_STAGE_SET.
     */
    public static String[] ITEM_STAGE_EXPLAIN_STR = {
            "모든 자동스킬마다 " + CNT_BUY_STAGE_LARGY_PACK + "개씩 총 " + SkillBox.CNT_BUY_STAGE_LARGY_PACK * SkillBox.STAGE_SKILL_kIND_MAXNUM + "개 스킬구입(90%할인)",
            "피보호 자동스킬 " + CNT_BUY_STAGE_SET + "개 구입",
            "승리연승 자동스킬 " + CNT_BUY_STAGE_SET + "개 구입",
            "3점추가 자동스킬 " + CNT_BUY_STAGE_SET + "개 구입",
            "3배보상 자동스킬 " + CNT_BUY_STAGE_SET + "개 구입",
    };

    public static String[] CLOTH_NAME_STR = {
            "고도리 섹시의상",    //0
            "청단 섹시의상",   //1
            "홍단 섹시의상",   //2
            "초단 섹시의상",   //3
            "3광 섹시의상", //4
            "4광 섹시의상",   //5
            "5광 섹시의상",     //6
    };

    public static String[] CLOTH_EXPLAIN_STR = {
            "고도리시 +1점 (의상착용 고도리 승리시 x2배율 적용)",    //0
            "청단시 +2점 (의상착용 청단 승리시 x2배율 적용)",   //1
            "홍단시 +2점 (의상착용 홍단 승리시 x2배율 적용)",   //2
            "초단시 +2점 (의상착용 초단 승리시 x2배율 적용)",   //3
            "3광시 +1점 (의상착용 3광 승리시 x2배율 적용)", //4
            "4광시 +2점 (의상착용 4광 승리시 x2배율 적용)",   //5
            "5광시 +5점 (의상착용 5광 승리시 x3배율 적용)",     //6
    };

    /**
     * Indexed by cloth purchase row 0..9, the same order as the cloth list in paint and
     * CLOTH_CASH_MAXNUM.
     */
    public static String[] SKILL_CLOTH_NAME_STR = {
            "섹시의상 풀셋",    //0
            "족보 섹시의상셋",   //1
            "광 섹시의상셋",   //2
            "고도리 섹시의상",   //3
            "청단 섹시의상", //4
            "홍단 섹시의상",   //5
            "초단 섹시의상",     //6
            "3광 섹시의상", //7
            "4광 섹시의상",   //8
            "5광 섹시의상",     //9
    };

    public static String[] SKILL_CLOTH_EXPLAIN_STR = {
            "모든 족보, 광 섹시스킬 의상 풀패키지 구입(45%할인)",    //0
            "모든 족보 섹시스킬 의상 패키지 구입(24%할인)",   //1
            "모든 광 섹시스킬 의상 패키지 구입(16%할인)",   //2
            "고도리시 +1점 (의상착용 고도리 승리시 x2배율 적용)",   //3
            "청단시 +2점 (의상착용 청단 승리시 x2배율 적용)", //4
            "홍단시 +2점 (의상착용 홍단 승리시 x2배율 적용)",   //5
            "초단시 +2점 (의상착용 초단 승리시 x2배율 적용)",     //6
            "3광시 +1점 (의상착용 3광 승리시 x2배율 적용)", //7
            "4광시 +2점 (의상착용 4광 승리시 x2배율 적용)",   //8
            "5광시 +5점 (의상착용 5광 승리시 x3배율 적용)",     //9
    };

    public static String[] CLOTH_CAP_APPLY_PLUS_EXPLAIN = {

            "고도리의상 1점 추가",
            "청단의상 2점 추가",   //1
            "홍단의상 2점 추가",   //2
            "초단의상 2점 추가",   //3
            "3광의상 1점 추가", //4
            "4광상 2점 추가",   //5
            "5광의상 5점 추가",     //6
    };

    public static String[] CLOTH_CAP_APPLY_MULTY_EXPLAIN = {

            "고도리 의상착용 승리 x2배율 적용",
            "청단 의상착용 승리 x2배율 적용",   //1
            "홍단 의상착용 승리 x2배율 적용",   //2
            "초단 의상착용 승리 x2배율 적용",   //3
            "3광 의상착용 승리 x2배율 적용", //4
            "4광 의상착용 승리 x2배율 적용",   //5
            "5광 의상착용 승리 x3배율 적용",     //6
    };

}
