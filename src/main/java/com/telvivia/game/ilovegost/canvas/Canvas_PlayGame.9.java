package com.telvivia.game.ilovegost.canvas;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BACKCARD_PART;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.BIG_CARD_PART;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.lib.stCoordinate;

public class Canvas_PlayGame extends ClbCanvas {
    // for draw
    private static short CARD_GAP_X = 3;
    private static short CARD_GAP_Y = 3;

    private myImage pImgBigCard;

    private static int CARD_START_X = 5;
    public static short BLANKET_RANGE_X = 480;

    public int[] QY = new int[30];
    public int dumy_x, dumy_y;
    public int m_PickupCount;
    public int m_CardCur;
    public int m_CurrentPro;

    public int hasCardPosX;
    public int hasCardPosY;

    // for view card send to background
    public BACKCARD[] m_BCard = new BACKCARD[12];
    public int cardSendMoveState_tick;
    public int cardSendMoveState;

    // for throw card buffer
    public byte[] throwCardBuf = new byte[10];
    public byte[] throwCardBuf_index = new byte[10];
    public byte[] throwCardBuf_depth = new byte[10];
    public byte[] throwCardBuf_tick = new byte[10];
    public byte throwCardCount;

    public int m_GameFocus;
    public int m_CurPlayer;

    public GamePlayer[] m_Player = new GamePlayer[2];
    public BIG_CARD m_BigCard = new BIG_CARD();

    public int m_CardStrikePower;
    public int m_SoundIndex;

    // card deck
    public byte[] m_GameCard = new byte[52];

    // send 2 back
    public void PY_ChoiceSendBack(int myMoveCard, int cardIndex) {
        int i, j;

        cardSendMoveState = 1;
        // empty card
        if (myMoveCard == 100) {
            for (i = 0; i < 12; i++) {
                if (m_BCard[i].backCard[0].card == 100) {
                    m_BCard[i].backCard[0].card = cardIndex;
                    m_SoundIndex = 10;
                    SetEGXY(i);
                    return;
                }
            }
        }
        // same card
        for (i = 0; i < 12; i++) {
            for (j = 0; j < 8; j++) {
                if (m_BCard[i].backCard[j].card == myMoveCard) // Already exist.
                {
                    if (myMoveCard == 100) {
                        m_BCard[i].backCard[j].card = cardIndex;
                        m_SoundIndex = 10;
                        return;
                    }
                    // searching empty card first
                    for (j = 1; j < 8; j++) {
                        if (m_BCard[i].backCard[j].card == 100) {
                            m_BCard[i].backCard[j].card = cardIndex;
                            break;
                        }
                    }

                    m_SoundIndex = 8;
                    // i : index of background card
                    SetEGXY(i);
                    return;
                }
            }
        }
    }

    public void PY_SendBack_BigCard(BIG_CARD_PART pEBC) {
        cardSendMoveState = 1;
        cardSendMoveState_tick = 0;

        if (pEBC.mBackLay_index == -1)
            return;

        ////////////////////////////////////////////////////////////
        //
        //	pEBC 정보를 가지고 백카드 어느(index)곳에
        //	놓을 것인가를 본다. mBackLay_index로.
        ////////////////////////////////////////////////////////////

        BACKCARD pBC = m_BCard[pEBC.mBackLay_index];

        // if empty stack, insert card index
        if (pBC.backCard[0].card == 100) {
            pBC.backCard[0].Reset();
            pBC.backCard[0].card = pEBC.mCard_index;
            pBC.backCard[0].scale = 90;
            SetEGXY(pEBC.mBackLay_index);
            if (m_CurrentPro == 50) {
                if (m_GameFocus == 0)
                    m_SoundIndex = 10;
            }
        } else {
            // 비어있는 첫 칸에 카드를 놓는다.
            int lastSlot = 0;
            for (; lastSlot < 8; lastSlot++) {
                if (pBC.backCard[lastSlot].card == 100) {
                    break;
                }
            }
            if (lastSlot >= 8)
                return;

            pBC.backCard[lastSlot].card = pEBC.mCard_index;

            // 카드가 날라가는 거리.
            int dx = (pEBC.mDest_x - pEBC.mStart_x) / 15;
            int dy = (pEBC.mDest_y - pEBC.mStart_y) / 15;
            int angle_range;

            if (m_CardStrikePower > 0) {
                m_CardStrikePower = 0;
                if (dx > 0) {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else if (dx < 0) {
                    dx -= (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half) - (cons.smallCard_width_half >> 1);
                }
                if (dy > 0) {
                    dy += (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else if (dy < 0) {
                    dy -= (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else {
                    dy += (int) ClbUtil.Rand((int) cons.smallCard_width_half) - (cons.smallCard_width_half >> 1);
                }

                if (dx > cons.card_width_half) {
                    dx = cons.card_width_half;
                } else if (dx < -cons.card_width_half) {
                    dx = -cons.card_width_half;
                }

                if (dy > cons.card_width_half) {
                    dy = cons.card_width_half;
                } else if (dy < -cons.card_width_half) {
                    dy = -cons.card_width_half;
                }
                angle_range = 10;
            } else {
                if (dx > 0) {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else if (dx < 0) {
                    dx -= (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1) - (cons.smallCard_width_half >> 2);
                }
                if (dy > 0) {
                    dy += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else if (dy < 0) {
                    dy -= (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else {
                    dy += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1) - (cons.smallCard_width_half >> 2);
                }

                dx = (dx >> 1) + (dx >> 2);
                dy = (dy >> 1) + (dy >> 2);
                angle_range = 5;
            }

            pBC.backCard[lastSlot].forceVec.x = cons.FIX(dx);
            pBC.backCard[lastSlot].forceVec.y = cons.FIX(dy);

            int rand_factor = ClbMath.Distance2D(0, 0, dx, dy) >> 1;

            if (dx > 0) {
                pBC.backCard[lastSlot].forceAngle = -(ClbUtil.Rand_2(0, rand_factor + 1) + ClbUtil.Rand_2(0, angle_range));
            } else {
                pBC.backCard[lastSlot].forceAngle = ClbUtil.Rand_2(0, rand_factor + 1) + ClbUtil.Rand_2(0, angle_range);
            }
            pBC.backCard[lastSlot].off_x = pBC.backCard[lastSlot].off_y = 0;

            // copy quadObj coords, 처음위치를 셋팅해줌.
            int i = 0;
            for (; i < 4; i++) {
                stCoordinate.copy(pBC.backCard[lastSlot].coord[i], pEBC.quadObj.coord[i]);
            }

            if (lastSlot == 1) // 2층이다.
            {
                // 이 코드는 1층카드를 살짝 흔들어주는 것인데 거리값을 조정해주면 된다.
                pBC.backCard[0].forceVec.x = pBC.backCard[1].forceVec.x >> 1;
                pBC.backCard[0].forceVec.y = pBC.backCard[1].forceVec.y >> 1;
            } else if (lastSlot == 2) // 3층이다.
            {
                // 이 코드는 2층카드를 살짝 흔들어주는 것인데 거리값을 조정해주면 된다.
                pBC.backCard[1].forceVec.x += pBC.backCard[2].forceVec.x >> 1;
                pBC.backCard[1].forceVec.y += pBC.backCard[2].forceVec.y >> 1;

                // 1,2층 중 angle이 있으면 2층을 랜덤하게 흔든다.
                if (pBC.backCard[0].angle != 0 || pBC.backCard[1].angle != 0) {
                    int dist = ClbMath.Distance2D(0, 0, pBC.backCard[lastSlot].forceVec.x, pBC.backCard[lastSlot].forceVec.y);
                    pBC.backCard[1].forceVec.x += (int) ClbUtil.Rand(dist) - (dist >> 1);
                    pBC.backCard[1].forceVec.y += (int) ClbUtil.Rand(dist) - (dist >> 1);
                    pBC.backCard[1].forceAngle = (int) ClbUtil.Rand(20) - 10;    // -10~+10
                }
            } else if (lastSlot >= 3) // 4층 이상이다.
            {
                int dist = ClbMath.Distance2D(0, 0, pBC.backCard[lastSlot].forceVec.x, pBC.backCard[lastSlot].forceVec.y);
                // 먼저 제일 위애서 부터 어느만큼 밀리는지 보아보자.
                if (pBC.backCard[1].angle == 0 && pBC.backCard[2].angle == 0) {
                    for (int j = (lastSlot - 1); j > 0; j--) {
                        int push_x = pBC.backCard[lastSlot].forceVec.x / (lastSlot - j);
                        int push_y = pBC.backCard[lastSlot].forceVec.y / (lastSlot - j);
                        pBC.backCard[j].forceVec.x += ClbUtil.Rand_2(push_x >> 1, push_x);
                        pBC.backCard[j].forceVec.y += ClbUtil.Rand_2(push_y >> 1, push_y);
                        pBC.backCard[j].forceVec.x += (int) ClbUtil.Rand(dist) - (dist >> 1);
                        pBC.backCard[j].forceVec.y += (int) ClbUtil.Rand(dist) - (dist >> 1);
                        pBC.backCard[j].forceAngle = (int) ClbUtil.Rand(90) - 45;    // -45~+45
                    }
                } else {
                    for (int j = (lastSlot - 1); j > 0; j--) {
                        if (j <= 4) // 4층까지만 바운싱이 있다.
                        {
                            int push_x = pBC.backCard[lastSlot].forceVec.x / (lastSlot - j);
                            int push_y = pBC.backCard[lastSlot].forceVec.y / (lastSlot - j);
                            pBC.backCard[j].forceVec.x += ClbUtil.Rand_2(push_x >> 1, push_x);
                            pBC.backCard[j].forceVec.y += ClbUtil.Rand_2(push_y >> 1, push_y);
                            pBC.backCard[j].forceVec.x += (int) ClbUtil.Rand(dist >> 1) - (dist >> 2);
                            pBC.backCard[j].forceVec.y += (int) ClbUtil.Rand(dist >> 1) - (dist >> 2);
                            pBC.backCard[j].forceAngle += (int) ClbUtil.Rand(j * 10) - ((j * 10) >> 1);
                        }
                    }
                }
            }

            // 애니메이션을 돌려라~~~~
            Update_CardSendMove();

            m_SoundIndex = 8;
            SetEGXY(pEBC.mBackLay_index);

            //////////////////////////////////////////////
            //
            //	애니메이션을 시작하게 하는 루틴
            //
            //////////////////////////////////////////////
            throwCardBuf_index[throwCardCount] = (byte) pEBC.mBackLay_index;
            throwCardBuf_depth[throwCardCount] = (byte) lastSlot;
            throwCardBuf_tick[throwCardCount] = 0;
            throwCardBuf[throwCardCount++] = (byte) pEBC.mCard_index;
        }
    }


    public void SetBigCard(int index, int shot_index, int myid, int type) {
        if (m_BigCard.mCnt >= 5)
            return;

        GamePlayer pGP = null;
        if (myid < 2)
            pGP = m_Player[myid];
        int dumy_size = (60 - m_CardCur) / 2;
        int dx, dy;

        if (type == 128) {
            int start_x = dumy_x - dumy_size;
            int start_y = dumy_y - dumy_size;

            // replicate rendering sequence
            if (myid == 1)// outter card
            {
                dx = CARD_START_X + cons.bigCard_width_half
                        + (BLANKET_RANGE_X - cons.bigCard_width_half) / 10 * shot_index;
                dy = -cons.bigCard_height_half;
            } else {
                dx = hasCardPosX + cons.bigCard_width_half
                        + (shot_index % 5) * (cons.bigCard_width + CARD_GAP_X);
                dy = hasCardPosY + cons.bigCard_height_half
                        + (shot_index / 5) * (cons.bigCard_height + CARD_GAP_Y);
            }
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    shot_index, dx, dy, type,
                    m_CurPlayer, 2);
            return;
        }

        if (type == 64) {
            int start_x = dumy_x - dumy_size;
            int start_y = dumy_y - dumy_size;
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    shot_index, 0, 0, type,
                    m_CurPlayer, 2);
            return;
        }

        if (type == 256) {
            int start_x = dumy_x - dumy_size;
            int start_y = dumy_y - dumy_size;
            // replicate rendering sequence
            if (myid == 2) {
                dx = m_BCard[shot_index].x;
                dy = m_BCard[shot_index].y;
            } else {
                if (myid == 1) // outter card
                {
                    dx = CARD_START_X + cons.bigCard_width_half
                            + (BLANKET_RANGE_X - cons.bigCard_width_half) / 10 * shot_index;
                    dy = -cons.bigCard_height_half;
                } else {
                    dx = hasCardPosX + cons.bigCard_width_half
                            + (shot_index % 5) * (cons.bigCard_width + CARD_GAP_X);
                    dy = hasCardPosY + cons.bigCard_height_half
                            + (shot_index / 5) * (cons.bigCard_height + CARD_GAP_Y);
                }
            }

            m_BigCard.SetCard(start_x, start_y,
                    index, myid != 1 ? (int) cardImgIdx[index] : (int) cardImgIdx[53],
                    shot_index, dx, dy, type,
                    myid, myid);
            return;
        }

        int start_x;
        int start_y;
        // for myid == 0,1,2
        if (myid == 2) // MYID = 2
        {
            start_x = dumy_x - dumy_size;
            start_y = dumy_y - dumy_size;
        } else if (myid == 1) // MYID == 1
        {
            start_x = CARD_START_X + cons.bigCard_width_half
                    + (BLANKET_RANGE_X - cons.bigCard_width_half)
                    / 10 * pGP.GetCardOrder(index);
            start_y = 10;
        } else // MYID == 0
        {
            start_x = hasCardPosX + cons.bigCard_width_half
                    + (pGP.GetCardOrder(index) % 5) * (cons.bigCard_width + CARD_GAP_X);
            start_y = hasCardPosY + cons.bigCard_height_half
                    + (pGP.GetCardOrder(index) / 5) * (cons.bigCard_height + CARD_GAP_Y);
        }

        if (myid != 2)
            pGP.SetThrowCard(index);

        if (shot_index >= 0) {
            if (myid != 2) {
                if (m_BCard[shot_index].backCard[0].card != 100) {
                    dx = m_BCard[shot_index].x;
                    dx += (int) ClbUtil.Rand(10) - 5;
                    dy = m_BCard[shot_index].y;
                    dy += (int) ClbUtil.Rand(10) - 5;
                } else {
                    dx = m_BCard[shot_index].x;
                    dy = m_BCard[shot_index].y;
                }
            } else {
                dx = m_BCard[shot_index].x;
                dy = m_BCard[shot_index].y;
            }
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    shot_index, dx, dy, type,
                    m_CurPlayer, myid);
        } else if (shot_index == -1) {
            if (index < CardValue.length) {
                int cardGroup = GetCardGroup(CardValue[index]);
                dx = EatedCardByIndex_x(m_CurPlayer, cardGroup,
                        pGP.GetGroupCardCount(cardGroup));
                if (m_CurPlayer == 0)
                    dy = QY[7];
                else
                    dy = QY[1];
            } else {
                dx = 0;
                dy = 0;
            }
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    -1, dx, dy, type,
                    m_CurPlayer, myid);
        }
    }

    public void DrawThrowCard() {
        if (m_BigCard.mCnt <= 0)
            return;
        m_BigCard.Draw(m_CurPlayer);
    }

    public void DrawPickupCard() {
        GamePlayer pGP = m_Player[m_CurPlayer];

        int ATTR = 0;
        int my_dest_x = (m_CurPlayer == 0) ? QY[7] - cons.card_width_half : QY[6] + cons.card_width_half;
        int action_cards = m_PickupCount;
        for (int i = 0; i <= action_cards; i++) {
            if (pGP.m_PicCard[i] == 100)
                continue;
            if (pGP.m_PicCard_back_index[i] >= 0) {
                BACKCARD_PART pBcg = m_BCard[pGP.m_PicCard_back_index[i]].backCard[pGP.m_PicCard_back_stack[i]];
                int dx = m_BCard[pGP.m_PicCard_back_index[i]].x + pBcg.off_x;
                int dy = m_BCard[pGP.m_PicCard_back_index[i]].y + pBcg.off_y;

                int card_index = CardValue[pGP.m_PicCard[i]];
                int group = GetCardGroup(card_index);
                int mx = dx + (EatedCardByIndex_x(m_CurPlayer, group, pGP.GetGroupCardCount(group)) - dx) * pGP.m_PicCard_Count[i] / 3;
                int my = dy + (EatedCardByIndex_y(m_CurPlayer, group, pGP.GetGroupCardCount(group)) - dy) * pGP.m_PicCard_Count[i] / 3;

                int angle = (pGP.m_PicCard_Count[i] < 2) ? pBcg.angle >> pGP.m_PicCard_Count[i] : 0;

                if (angle == 0) {
                    DrawBackCard(mx - pGP.m_PicCard_back_stack[i] * 3, my - pGP.m_PicCard_back_stack[i] * 3,
                            0, pGP.m_PicCard[i], 0, 0, 0, 0, true);
                } else {
                    DrawBackCard(mx, my, angle, pGP.m_PicCard[i], 0, 0, 0, 0, true);
                }
            } else {
                if (pGP.m_PicCard_Count[i] < 4) {
                    int dx = pGP.m_PicCard_back_stack[i] & 0xFFFF;
                    int dy = (pGP.m_PicCard_back_stack[i] >> 16) & 0xFFFF;
                    dy = dy + ((my_dest_x - dy) / 12 * pGP.m_PicCard_Count[i]);
                    int scl = (6 - pGP.m_PicCard_Count[i]) * 10 + 100;
                    ATTR = scl;
                    Graph.DrawImageScalePart(pImgBigCard,
                            dx, dy, cons.card_width, cons.card_height,
                            (cardImgIdx[pGP.m_PicCard[i]] % 8) * cons.card_width,
                            (cardImgIdx[pGP.m_PicCard[i]] / 8) * cons.card_height,
                            0, 0, 0, scl, ATTR, 1, 1, 0, 0, null);
                } else {
                    int dx = pGP.m_PicCard_back_stack[i] & 0xFFFF;
                    int dy = (pGP.m_PicCard_back_stack[i] >> 16) & 0xFFFF;
                    dy = dy + ((my_dest_x - dy) / 6 * pGP.m_PicCard_Count[i]);
                    int scl = (6 - pGP.m_PicCard_Count[i]) * 10 + 100;
                    ATTR = scl;
                    Graph.DrawImageScalePart(pImgBigCard,
                            dx, dy, cons.card_width, cons.card_height,
                            (cardImgIdx[pGP.m_PicCard[i]] % 8) * cons.card_width,
                            (cardImgIdx[pGP.m_PicCard[i]] / 8) * cons.card_height,
                            0, 0, 0, scl, ATTR, 1, 1, 0, 0, null);
                }
            }
        }
    }

    public byte PY_GetTurnupCard() {
        byte val = m_GameCard[m_CardCur];
        m_CardCur++;
        // mark the drawn card's slot as used
        m_GameCard[m_CardCur - 1] = 100;

        return val;
    }
}
