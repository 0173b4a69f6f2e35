package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BACKCARD_PART;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public class Canvas_PlayGame extends ClbCanvas {

    public int m_CurPlayer;
    public int uluck_max;
    public int com_KissCnt,
            m_CardCur,
            max_comLucky, selectCardEat;
    public byte m_GameCard[] = new byte[52];
    public GamePlayer m_Player[] = new GamePlayer[2];
    public BACKCARD m_BCard[] = new BACKCARD[12];

    public int cardSendMoveState;

    public int Update_CardSendMove() {
        int i, j, cnt = 0;
        BACKCARD_PART cp;

        for (i = 0; i < 12; i++) {
            for (j = 0; j < 8; j++) {
                cp = m_BCard[i].backCard[j];
                if (cp.card == 100) {
                    break;
                } else {

                    if (cp.forceAngle != 0) {
                        cp.angle = (cons.ROTATE_RESULT(cp.angle, cp.forceAngle));
                        cp.forceAngle /= 3;
                        if (cp.forceAngle == -1 || cp.forceAngle == 1) {
                            cp.forceAngle = 0;
                        }
                        cnt++;
                    }
                    if (cp.forceVec.x < -30000 || cp.forceVec.x > 30000) {
                        cp.off_x += cons.UNFIX(cp.forceVec.x);
                        cp.forceVec.x /= 2;
                        cnt++;
                    }
                    if (cp.forceVec.y < -30000 || cp.forceVec.y > 30000) {
                        cp.off_y += cons.UNFIX(cp.forceVec.y);
                        cp.forceVec.y /= 2;
                        cnt++;
                    }

                    if (cp.scale == 90) {
                        cp.scale = 100;
                        cnt++;
                    }
                }
            }
        }
        // nothing left moving: card sending is finished
        if (cnt == 0) {
            cardSendMoveState = 2;
        }
        return cnt;
    }

    public int PY_SetGetCardX(int card, int count) {
        m_Player[m_CurPlayer].SetGetCard(card, count);
        return 0;
    }

    public boolean PY_Check4Card(int p, int card) {
        return m_Player[p].Check4Card(m_BCard, 12, card);
    }

    public int PY_GetCardCount(int p, int select) {
        return m_Player[p].GetCardCount(select);
    }

    public int PY_GetScore(int p, int scoreInfo) {
        return m_Player[p].GetScore(scoreInfo);
    }

    public void PY_AutoSelectCur() {
        m_Player[m_CurPlayer].MyCardStateSet(m_GameCard, Applet.cardMaxCount, (byte) m_CardCur);
        m_Player[m_CurPlayer].AutoSelectCur(m_BCard, 12);
    }

    public int straightLose;

    public int PY_GetComGoStop() {
        int i, j, p0score, p1score, nineCount, goCnt, comScore, playerScore, gtPoint0, gtPoint0Ent, gtPoint1, gtPoint1Ent,
                sm_bigCard, bm_exceptCard, groupCnt, groupCard, dgroupCard, gpCard, myCardCount, peeBonus, eatIndex,
                serviceCnt, groupCnt4, groupCnt8;

        GamePlayer player = m_Player[0], com = m_Player[1];

        p0score = PY_GetScore(0, 31);
        p1score = PY_GetScore(1, 31);
        nineCount = player.GetCardCount(8);
        goCnt = com.GetCardCount(8);

        // a weaker computer tends to stop after several Go calls
        if (com.gameCha.charInfo.m_Level < 80) {
            if (com.m_GoCnt > com.gameCha.charInfo.m_Level / 20 + 2) {
                if (ClbUtil.Rand(100) < 30) {
                    return 1;
                }
                p0score += 3 - com.gameCha.charInfo.m_Level / 20;
            } else if (com.m_GoCnt > com.gameCha.charInfo.m_Level / 20 + 4) {
                return 1;
            }
        }
        if (p0score >= 6) {
            return 1;
        }

        gtPoint0 = 0;
        gtPoint0Ent = 0;
        gtPoint1 = 0;
        gtPoint1Ent = 0;
        for (i = 0; i < 4; i++) {
            if (player.m_MkCkFlg[2 + i] < 0) {
                continue;
            }
            if (player.m_MkCk[2 + i] == 3 || com.m_MkCk[2 + i] == 3) {
                continue;
            }

            groupCard = i + 0;
            gpCard = SpecialCardCount_HasGroup(1, groupCard);
            myCardCount = com.GetCardCount_MyCard(groupCard);

            if (com.m_MkCk[2 + i] + myCardCount + gpCard > 2) {
                if (
                    (com.m_MkCk[2 + i] > 0 && gpCard == 0)
                    || (gpCard == 1)) {
                    if (gpCard == 1) {
                        dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                        if (dgroupCard >= 0) {
                            j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                            if (j < 0 || com.NumCard[j] != 4) {
                                continue;
                            }
                        }
                    }
                    int v = 0;
                    if (i == 0) {
                        v = 5;
                    } else {
                        v = 3;
                    }

                    if (v > 0) {
                        gtPoint0 += v;
                        gtPoint0Ent++;
                    }
                }
            }

            if (player.m_MkCk[2 + i] == 2 && myCardCount == 0) {

                if (gpCard == 1) {
                    dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                    if (dgroupCard >= 0) {
                        j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                        if (j < 0 || com.NumCard[j] != 4) {
                            continue;
                        }
                    }
                }
                int v = 0;
                if (i == 0) {
                    v = 5;
                } else {
                    v = 3;
                }

                if (v > 0) {
                    gtPoint1 += v;
                    gtPoint1Ent++;
                }
            }
        }

        groupCard = 5;
        sm_bigCard = SpecialCardCount_HasGroup(1, groupCard);

        bm_exceptCard = com.GetCardCount_MyCard(groupCard);

        int backCardSm1 = com.GetSpecialCardCount(0);
        int playerSmCount = player.GetSpecialCardCount(0);
        if (backCardSm1 + playerSmCount < 5) {
            if (backCardSm1 + bm_exceptCard + sm_bigCard > 2) {
                int v = 0;
                if (backCardSm1 == 2) {
                    if (bm_exceptCard == 0) {
                        dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                        if (dgroupCard >= 0) {
                            j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                            if (j >= 0 && com.NumCard[j] == 4) {
                                v = 3;
                            }
                        }
                    } else {
                        v = 3;
                    }

                    if (v > 0) {
                        gtPoint0 += v;
                        gtPoint0Ent++;
                    }
                } else if (playerSmCount == 0 
                        && backCardSm1 + playerSmCount + bm_exceptCard + sm_bigCard == 5
                        && backCardSm1 > 2 && (sm_bigCard == 0 || sm_bigCard == 1)) {
                    v = ClbUtil.Rand_2(5, 11);

                    if (sm_bigCard == 1) {
                        dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                        if (dgroupCard >= 0) {
                            j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                            if (j >= 0 && com.NumCard[j] == 4) {
                            } else {
                                v = 0;
                            }
                        } else {
                            v = 0;
                        }
                    }

                    if (v > 0) {
                        gtPoint0 += v;
                        gtPoint0Ent++;
                    }
                }

            }
            if ((sm_bigCard + playerSmCount >= 2)) {
                if (playerSmCount == 2) {
                    gtPoint1 += 3;
                    gtPoint1Ent++;
                } else if (backCardSm1 + bm_exceptCard == 0) {
                    if (playerSmCount >= 3) {
                        gtPoint1 += playerSmCount == 4 ? 15 : ClbUtil.Rand_2(1, 6);
                        gtPoint1Ent++;
                    }
                }
            }
        }


        // score the piles on the board as if they were eaten
        if (CountBBak() > 0) {
            for (i = 0; i < 12; i++) {
                if (m_BCard[i].backCard[2].card == 100) {
                    continue;
                }
                if (CardFamilyCount_HasGroup(3, m_BCard[i].backCard[0].card) > 0) {
                    com.Copy_TestEatCard();
                    for (j = 0; j < 8 && m_BCard[i].backCard[j].card < 52; j++) {
                        com.SetGetCard_TestEatCard(m_BCard[i].backCard[j].card, 1);
                    }

                    peeBonus = 1;
                    for (j = 0; j < 3; j++) {
                        if (com.m_PeeBuf[j] >> 2 == m_BCard[i].backCard[0].card >> 2) {
                            peeBonus++;
                            break;
                        }
                    }

                    comScore = com.GetScore_TestEatCard(255);
                    if (goCnt < 10) {
                        peeBonus += goCnt;
                        if (peeBonus >= 10) {
                            peeBonus -= 9;
                            comScore += peeBonus;
                        }
                    } else {
                        comScore += peeBonus;
                    }
                    gtPoint0 += comScore - p1score;
                    gtPoint0Ent++;
                } else {
                    player.Copy_TestEatCard();
                    for (j = 0; j < 8 && m_BCard[i].backCard[j].card < 52; j++) {
                        player.SetGetCard_TestEatCard(m_BCard[i].backCard[j].card, 1);
                    }

                    peeBonus = 1;
                    for (j = 0; j < 3; j++) {
                        if (player.m_PeeBuf[j] >> 2 == m_BCard[i].backCard[0].card >> 2) {
                            peeBonus++;
                            break;
                        }
                    }

                    playerScore = player.GetScore_TestEatCard(255);
                    if (nineCount < 10) {
                        peeBonus += nineCount;
                        if (peeBonus >= 10) {
                            peeBonus -= 9;
                            playerScore += peeBonus;
                        }
                    } else {
                        playerScore += peeBonus;
                    }
                    gtPoint1 += playerScore - p0score;
                    gtPoint1Ent++;
                }
            }
        }

        eatIndex = player.CheckCardEatedCard(32);
        gpCard = 0;
        if (eatIndex >= 0) {
            if (player.m_GetCard_pee[eatIndex] != 32 && nineCount > 8) {
                gpCard = nineCount == 9 ? 1 : 2;
            }
        }

        serviceCnt = com.GetServiceCardCount_MyCard(0)
                + com.GetServiceCardCount(0)
                + player.GetServiceCardCount(0);

        if (serviceCnt < 4) {
            groupCard = 10 - (com.GetServiceCardCount_MyCard(1)
                    + com.GetServiceCardCount(1)
                    + player.GetServiceCardCount(1));
            dgroupCard = groupCard > 5 ? 5 : groupCard;
            groupCard = ClbUtil.Rand_2(3, dgroupCard + (4 - serviceCnt) + 1);

            if (nineCount + gpCard <= 8) {
                if (nineCount + gpCard + groupCard > 9) {
                    groupCard = nineCount + gpCard + groupCard - 9;
                } else {
                    groupCard = 0;
                }
            }
            gpCard += groupCard;

        }

        SpecialCardCount_HasGroup(1, 9);
        groupCnt4 = SpecialCardCount_HasGroup(1, 4);
        groupCnt8 = SpecialCardCount_HasGroup(1, 8);

        if (gtPoint1 > 2) {
            gtPoint1 /= gtPoint1Ent > 1 ? gtPoint1Ent : 1;
        }

        if (groupCnt4 + groupCnt8 > 0) {
            comScore = ClbUtil.Rand_2(2, 4);
            if (nineCount > 9) {
                gtPoint1 += comScore;
            } else if (nineCount + comScore > 9) {
                gtPoint1 += nineCount + comScore - 9;
            }
        }

        if (gtPoint1 < 4) {
            if (player.GetCardCount(7) >= 4) {
                groupCnt = SpecialCardCount_HasGroup(1, 7);
                if (groupCnt > 0) {
                    gtPoint1++;
                }
            }

            if (player.GetCardCount(6) >= 4) {
                groupCnt = SpecialCardCount_HasGroup(1, 6);
                if (groupCnt > 0) {
                    gtPoint1++;
                }
            }

        }


        if (gtPoint0 > 2) {
            gtPoint0 /= gtPoint0Ent > 1 ? gtPoint0Ent : 1;
        }


        gtPoint0 = gtPoint0 >> 1;

        if (p0score > 1 && p0score + gpCard + gtPoint1 - gtPoint0 + (1 - com.trend_danger) >= 7) {
            return 1;
        }
        if (m_Player[1].gameCha.charInfo.m_Level < 100 && m_Player[1].m_GoCnt > 1) {
            if (uluck_max > 10) {
                gtPoint1 += ClbUtil.Rand(uluck_max / 5);

                if (p0score > 1 && p0score + gpCard + gtPoint1 - gtPoint0 >= 6) {
                    uluck_max -= 10;
                    return 1;
                }
            }
        }
        return 0;
    }

    public int PY_LuckyStageInit() {
        int i, j, n, comCar, comLuckyCnt;
        if (CharacterManager.pChar_enemy.charInfo.m_Level < 40) {
            comCar = ClbUtil.Rand(4 - CharacterManager.pChar_enemy.charInfo.m_Level / 10 + 1);
            if (comCar > 0) {
                for (i = 9; i <= 27; i++) {
                    if ((i < 9 || i > 13) && (i < 23 || i > 27)) {
                        continue;
                    }
                    if (m_GameCard[i] < 48 || m_GameCard[i] >= 52) {
                        continue;
                    }
                    j = ClbUtil.Rand(100) < 80 ? IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 8, 0)
                            : IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 6, 0);
                    if (j != -1) {
                        n = m_GameCard[j];
                        m_GameCard[j] = m_GameCard[i];
                        m_GameCard[i] = (byte) n;
                        if (--comCar <= 0) {
                            break;
                        }
                    }
                }
            }
        }
        // a losing streak gives the computer a negative luck count
        comCar = CharacterManager.pChar_enemy.charInfo.m_Level < 100 && straightLose > 1
                ? 0 - (straightLose - 1) : 0;
        comLuckyCnt = comCar;
        if (comLuckyCnt < 0) {
            comLuckyCnt = CharacterManager.pChar_enemy.charInfo.m_Level >= 50 ? CharacterManager.pChar_enemy.charInfo.m_Level < 100
                    ? comLuckyCnt >= -2 ? comLuckyCnt : -2 : comLuckyCnt / 2 >= -2 ? comLuckyCnt / 2 : -2 : comLuckyCnt >= -3 ? comLuckyCnt : -3;
        }
        if (Applet.playMode == 0) {
            if (Applet.GetCDataIndex_Game(Applet.playMode + 0) < 4) {
                for (i = 4; i <= 27; i++) {
                    if ((i < 4 || i > 8) && (i < 18 || i > 22)) {
                        continue;
                    }
                    if (CardValue[m_GameCard[i]] != 1) {
                        continue;
                    }

                    j = IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 4, 0);
                    if (j != -1) {
                        n = m_GameCard[j];
                        m_GameCard[j] = m_GameCard[i];
                        m_GameCard[i] = (byte) n;
                        break;
                    }
                }

            }
            if (Applet.GetCDataIndex_Game(Applet.playMode + 0) < 8) {
                if (ClbUtil.Rand(100) > Applet.GetCDataIndex_Game(Applet.playMode + 0) * 10) {
                    comLuckyCnt--;
                }
            }

        }
        if (comLuckyCnt > 0) {

            for (i = 9; i <= 27; i++) {
                if ((i < 9 || i > 13) && (i < 23 || i > 27)) {
                    continue;
                }
                if (CardValue[m_GameCard[i]] != 1) {
                    continue;
                }

                j = ClbUtil.Rand(100) < 50 ? IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 4, 0)
                        : IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 5, 0);
                if (j != -1) {
                    n = m_GameCard[j];
                    m_GameCard[j] = m_GameCard[i];
                    m_GameCard[i] = (byte) n;
                    comLuckyCnt--;
                    max_comLucky -= 10;
                    if (comLuckyCnt <= 0) {
                        break;
                    }
                }
            }
        } else if (comLuckyCnt < 0) {
            for (i = 4; i <= 27; i++) {
                if ((i < 4 || i > 8) && (i < 18 || i > 22)) {
                    continue;
                }
                if (CardValue[m_GameCard[i]] != 1) {
                    continue;
                }

                j = ClbUtil.Rand(100) < 70 ? IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 4, 0)
                        : IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 5, 0);
                if (j != -1) {
                    n = m_GameCard[j];
                    m_GameCard[j] = m_GameCard[i];
                    m_GameCard[i] = (byte) n;
                    comLuckyCnt++;
                    if (comLuckyCnt >= 0) {
                        break;
                    }
                }
            }
        }
        return comLuckyCnt;
    }

    public int PY_UserHelpAfter() {
        int i, j, phelp_lower, phelp_upper;

        if (Applet.skillBox.stackCardTurnView > 0) {
            return -1;
        }

        if (m_Player[1].m_GoCnt < 1) {
            return -1;
        }
        phelp_lower = CharacterManager.pChar_enemy.charInfo.m_Level;
        if (uluck_max >= 30
                || (uluck_max > 20 && ClbUtil.Rand(150) > phelp_lower && ClbUtil.Rand(100) < 30)
                ) {

            {

                if (CardValue[m_GameCard[m_CardCur]] > 100) {
                    return -1;
                } else if (
                        (m_GameCard[m_CardCur] >= 48 && m_GameCard[m_CardCur] < 52)) {
                    return -1;
                }
                i = CountBBak();
                if (i > 0) {
                    phelp_upper = IndexBBak_BackCard(ClbUtil.Rand(i));

                    j = IndexFamilyCardStackCard(m_BCard[phelp_upper].backCard[0].card, 0);
                    if (j > m_CardCur && (j - m_CardCur) % 2 == 1) {
                        if (ClbUtil.Rand(100) < 40) {
                            if (ClbUtil.Rand(150) > phelp_lower) {
                                ChangeStackCardIndex(m_CardCur, j);
                                uluck_max -= 30;
                                return m_Player[0].m_SelC;
                            }
                        }
                    }

                }
                if (selectCardEat == 0 && ClbUtil.Rand(100) < 40 && ClbUtil.Rand(150) > phelp_lower) {
                    j = IndexFamilyCardStackCard(m_Player[0].m_SelCard, 0);
                    if (j != -1) {
                        if (j > m_CardCur) {
                            ChangeStackCardIndex(m_CardCur, j);
                            uluck_max -= 20;
                            return m_Player[0].m_SelC;
                        }
                    }
                }

                phelp_upper = SpecialCardCount_HasGroup(0, 4);
                if (phelp_upper > 0) {

                    if (ClbUtil.Rand(100) < 40 && ClbUtil.Rand(150) > phelp_lower) {
                        i = IndexSpecialCardStackCard(4, ClbUtil.Rand(phelp_upper), 0);
                        if (i > m_CardCur && (i - m_CardCur) % 2 == 1 && (m_GameCard[i] >= 48 && m_GameCard[i] < 52)) {
                            ChangeStackCardIndex(m_CardCur, i);
                            uluck_max -= 20;
                            return m_Player[0].m_SelC;
                        }
                    }
                }

            }

        } else {
            return -1;
        }
        return -1;
    }

    public int PY_GetComPlayCard() {
        return m_Player[1].GetComPlayCard(m_Player[0], m_BCard, 12);
    }

    public int PY_DifficultyTurnMix() {
        int j, k;

        if (Applet.skillBox.stackCardTurnView > 0) {
            return -1;
        }

        if (CharacterManager.pChar_enemy.charInfo.m_Level > 80) {
            return -1;
        }

        j = IndexFamilyCard_BackCard(m_GameCard[m_CardCur]);
        if (j != -1) {

            if (m_BCard[j].backCard[1].card == 100 || m_GameCard[m_CardCur] >> 2 != 
                    m_Player[m_CurPlayer].m_SelCard >> 2) {
                if (m_CurPlayer == 1) {
                    if (m_Player[m_CurPlayer].m_SelCard >> 2 == m_GameCard[m_CardCur] >> 2
                        && com_KissCnt > 0 && (ClbUtil.Rand(100) > 30 + com_KissCnt * 20)
                        && ClbUtil.Rand(150) > CharacterManager.pChar_enemy.charInfo.m_Level) {
                        if (m_CardCur < Applet.cardMaxCount - 3) {
                                k = ClbUtil.Rand_2(m_CardCur + 1, Applet.cardMaxCount - 2);
                                ChangeStackCardIndex(m_CardCur, k);
                                return 2;
                        }
                    }
                }

                return -1;
            }

            int peeScore;
            peeScore = m_Player[0].m_PeeCnt + m_Player[1].m_PeeCnt;
            if (peeScore > 0
                    && (ClbUtil.Rand(100) > 20 + peeScore * 20)
                    && ClbUtil.Rand(120) > CharacterManager.pChar_enemy.charInfo.m_Level
                    && m_CardCur < Applet.cardMaxCount - 3) {
                k = ClbUtil.Rand_2(m_CardCur + 1, Applet.cardMaxCount - 2);
                ChangeStackCardIndex(m_CardCur, k);
                return 1;
            }
        }
        return -1;
    }
}
