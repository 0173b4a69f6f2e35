package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
   
    public static short BLANKET_POS_Y[] = {0,102,479,581};
    
    public int g_BackEqualCard;
    
    public byte m_GameCard[] = new byte[52];
    public int m_CardCur;
    
    public int m_Mission[] = new int[13];
    public int stageMulty;
    
    public byte throwCardCount;
    public byte throwCardBuf_index[] = new byte[10];
    public byte throwCardBuf_depth[] = new byte[10];
    public byte throwCardBuf_tick[] = new byte[10];
    
    public int chanceMissionKind;
    public int chanceMissionMulty;
    
    public int dumy_x;
    public int dumy_y;
    
    public int m_PlayState;
    public int m_CurPlayer;
    
    public myImage imgTemp_play[] = new myImage[22];
    
    public myImage imgNumberScore;
    public myImage imgUiScore;
    public myImage imgCardArrow;
    
    public myImage imgBtnMenu;
    
    public myImage imgBtnItem;
    
    public myImage imgIcon_mission;
   
    public GamePlayer m_Player[] = new GamePlayer[2];
    
    
    private myImage pImgSmallCard;
    
    public int m_GameFocus_tick;
    public int m_GameFocus_runState;
    
    public BACKCARD m_BCard[] = new BACKCARD[12];
    
    public void BC_DrawBack()
    {
        //바닥과 블랜켓 그리기.
        Graph.CopyImageFrameBuffer(Graph.lcd_cw,Graph.lcd_ch,1,1,0);
        int tempVar;
        // buttons shrink while pressed
        if(Applet.move_tick<0&&Applet.moveValue == 17)
            tempVar = (100-Applet.move_tick*3);
        else
            tempVar = 100;
        Graph.DrawImageScale(imgBtnMenu,Graph.lcd_w-45,Graph.lcd_h-40,0,0,0,tempVar,tempVar, 1, 1,0,0,null);
        if(Applet.move_tick<0&&Applet.moveValue == 10)
            tempVar = (100-Applet.move_tick*3);
        else
            tempVar = 100;
        Graph.DrawImageScale(imgBtnItem,Graph.lcd_w-45,Graph.lcd_h-145,0,0,0,tempVar,tempVar, 1, 1,0,0,null);
    }
    public void BC_DrawUi()
    {
        Graph.DrawImage(imgUiScore,Graph.lcd_cw,BLANKET_POS_Y[2]-5,0,0,0, 1, 2,0,null);
        Graph.DrawImage(imgUiScore,Graph.lcd_cw,BLANKET_POS_Y[1]+5,0,0,0, 1, 0,0,null);
        Graph.DrawImage(imgNumberScore,Graph.lcd_cw+63,BLANKET_POS_Y[2]-8,10,0,0, 2, 2,0,null);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw+60,BLANKET_POS_Y[2]-8,0,stageMulty*m_Player[0].m_itemMulty*m_Player[0].itemMulty_cloth, 0,2,0,false);
        
        
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw+24,BLANKET_POS_Y[2]-8-(m_Player[0].uiNumberChange[0]<<3), 0,m_Player[0].m_VScore, 2, 2, -3, false);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw+24,BLANKET_POS_Y[1]+27-(m_Player[1].uiNumberChange[0]<<3), 0,m_Player[1].m_VScore, 2, 2, 0, false);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw-26,BLANKET_POS_Y[2]-8, 0,m_Player[0].m_GoCnt, 2, 2, 0, false);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw-26,BLANKET_POS_Y[1]+27, 0,m_Player[1].m_GoCnt, 2, 2, 0, false);
        
        
        
    }
    public void BC_DrawBackObject()
    {
        int dis_y;
        int dis_x;
        BACKCARD m_pBCard[] = m_BCard;
        int g;
        int j;
        int h;
        int tempCard;
        int tempVar;
        

        int highlight;
        if(throwCardCount == 0)
        {
            for(j = 0; j < 8; j ++)
            {

                for(h = 0; h < 12; h ++)
                {
                    if(m_pBCard[h].backCard[j].card == 100)
                        continue;
                    tempCard = m_pBCard[h].backCard[j].card;
                    if(tempCard == 100)
                        break;
                    dis_x = m_pBCard[h].x + m_pBCard[h].backCard[j].off_x;
                    dis_y = m_pBCard[h].y +m_pBCard[h].backCard[j].off_y;
                    if(m_pBCard[h].backCard[j].angle == 0)
                    {
                        tempVar = (m_pBCard[h].backCard[2].card==100)?(j*8):(j * 6);
                        dis_x -= tempVar;dis_y -= tempVar;
                    }
                    DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j], 0, 0, 0xFFFFFFFF, 0,true);
                    g = CheckMissionCard(tempCard);
                    if(g>0&&(g&2)!=0)
                    {
                        Graph.DrawImage(imgIcon_mission,dis_x+cons.card_width_half,dis_y-cons.card_height_half,0,0,0, 2, 0,0,null);
                    }

                }
            }
        } else
        {
            for(j = 0; j < 8; j ++)
            {

                for(h = 0; h < 12; h ++)
                {
                    if(m_pBCard[h].backCard[j].card == 100)
                        continue;
                    tempCard = m_pBCard[h].backCard[j].card;
                    if(tempCard == 100)
                        break;
                    // cards being thrown are drawn afterwards
                    if(CheckInThrowCard(tempCard) != -1)
                        continue;
                    dis_x = m_pBCard[h].x + m_pBCard[h].backCard[j].off_x;
                    dis_y = m_pBCard[h].y + m_pBCard[h].backCard[j].off_y;
                    highlight = 0;
                    if(m_PlayState==15&&tempCard<48&&g_BackEqualCard/4==tempCard/4)
                    {
                        tempCard = (tick%10>=5?(10-tick%10):tick%10)<<1;
                        highlight = 2;
                    }
                    if(m_pBCard[h].backCard[j].angle == 0)
                    {
                        tempVar = (m_pBCard[h].backCard[2].card==100)?(j*8):(j * 6);
                        dis_x -= tempVar;dis_y -= tempVar;
                        DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j],highlight,tempCard, 0xFFFFFFFF, 0,true);
                        g = CheckMissionCard(tempCard);
                        if(g>0&&(g&2)!=0)
                        {
                            Graph.DrawImage(imgIcon_mission,dis_x+cons.card_width_half,dis_y-cons.card_height_half,0,0,0, 2, 0,0,null);
                        }
                    } else
                    {
                        DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j],highlight,tempCard, 0xFF0000FF, 0,true);
                    }
                }
            }
            for(int i = 0; i < throwCardCount; i ++)
            {
                throwCardBuf_tick[i] ++;
                h = throwCardBuf_index[i];
                j = throwCardBuf_depth[i];
                tempCard = m_pBCard[h].backCard[j].card;
                if(tempCard == 100)
                    continue;
                dis_x = m_pBCard[h].x + m_pBCard[h].backCard[j].off_x;
                dis_y = m_pBCard[h].y + m_pBCard[h].backCard[j].off_y;
                highlight = 0;
                if(m_PlayState==15&&tempCard<48&&g_BackEqualCard/4==tempCard/4)
                {
                    tempCard = tick%10>=5?(10-tick%10)<<1:(tick%10)<<1;
                    highlight = 2;
                }
                
                if(m_pBCard[h].backCard[j].angle == 0)
                {
                    tempVar = (m_pBCard[h].backCard[2].card==100)?(j*8):(j * 6);
                    DrawBoardBackCard(dis_x-tempVar,dis_y-tempVar,m_pBCard[h].backCard[j],highlight,tempCard, 0xFFFFFFFF, 0,true);
                } else
                {
                    DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j],highlight,tempCard, 0xFF0000FF, 0,true);
                }
            }
        }
        if(m_CardCur<Applet.cardMaxCount)
        {
            Applet.gPixelOp.kind = 0;
            Graph.SetPixelFlg(Applet.gPixelOp);

            // edge lines showing the thickness of the remaining deck
            g = (60-m_CardCur)/2;
            int red;
            for(h = 0; h < g; h ++)
            {
                red = 30+h*15;
                if(red>200)
                    red = 200;
                Graph.SetColor3(red,10,10);
                dis_x = dumy_x-h+cons.card_width_half; dis_y = dumy_y-h-cons.card_height_half;
                Graph.DrawLine(dis_x,dis_y,dis_x,(dumy_y-h+cons.card_height_half+1));
                Graph.DrawLine(dumy_x-h-cons.card_width_half,(dumy_y-h+cons.card_height_half),(dumy_x-h+cons.card_width_half),(dumy_y-h+cons.card_height_half));
                
            }
            DrawBackCard(dumy_x-h+1,dumy_y-h+1,0,53,0,0,0,0,false);
            if(Applet.skillBox.stackCardTurnView>0&&m_CurPlayer==0&&m_PlayState==15)
            {
                tempCard = m_GameCard[m_CardCur];
                DrawBackCard(dumy_x-h+1,dumy_y-h+1,0,tempCard,1,15,0,0,false);
            }
             

        } else
        {
            m_CardCur = m_CardCur;
        }
    }
    public void DrawUserCard(int account)
    {
        GamePlayer player = m_Player[account];
        m_GameFocus_tick = 0;
        m_GameFocus_runState = 2;
        int lcd_cw = Graph.lcd_cw;
        int lcd_ch = Graph.lcd_ch;
        int startX = lcd_cw - 160;
        int dis_y = lcd_ch - 360;
        int row_y;
        int underCardPosX;
        int cardCount;
        int tick_x, tick_y;
        int tempVar;
        Graph.DrawImage(imgTemp_play[0],0,0,0,0,0,0,0,0,null);
        // rows: gwang, tee, tti, pee
        for(int nextNx = 0; nextNx < 4; nextNx ++)
        {
            row_y = dis_y + (nextNx<3?50:95);
            tick_x = cons.card_width_half+startX-10;
            Graph.DrawImage(imgTemp_play[5],lcd_cw - 238,row_y,nextNx,0,0,0, 1,0,null);
            if(nextNx<3)
            {
                PixelOp.set(Applet.gPixelOp,1,80,0xFF000000);
                Graph.FillRect_Ex(0,row_y+50,Graph.lcd_w-65,2,0,0,0,Applet.gPixelOp);
            }
            switch (nextNx)
            {
                case 0:
                cardCount = player.GetCardCount(5);
                underCardPosX = cons.card_width + 3;
                for(int j = 0; j < 5; j++ )
                {
                    if(player.m_GetCard_gwang[j] == 100)
                        break;
                    DrawBackCard(tick_x,row_y,0,player.m_GetCard_gwang[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;
                case 1:
                cardCount = player.GetCardCount(6);
                underCardPosX = cardCount < 6 ? cons.card_width + 3
                               : 280/(cardCount+1);
                for(int j = 0; j < 9; j++ )
                {
                    if(player.m_Sort_GetCard_10[j] == 100)
                        break;
                    DrawBackCard(tick_x,row_y,0,player.m_Sort_GetCard_10[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;
                case 2:
                
                cardCount = player.GetCardCount(7);
                underCardPosX = cardCount < 6 ? cons.card_width + 3
                               : 280/(cardCount+1);
                for(int j = 0; j < 10; j++ )
                {
                    if(player.m_Sort_GetCard_tti[j] == 100)
                        break;
                    DrawBackCard(tick_x,row_y,0,player.m_Sort_GetCard_tti[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;

                default:
                dis_y = row_y - 40;
                
                cardCount = player.GetCardCount(8);
                int peeCardCount = player.GetPeeCardCount();
                underCardPosX = peeCardCount < 12 ? cons.card_width + 3
                               : 280/((peeCardCount+1)>> 1);
                for(int j = 0; j < 28; j++ )
                {
                    if(player.m_GetCard_pee[j] == 100)
                        break;
                    // pee cards are laid out in two lines
                    if(j==(peeCardCount>>1))
                    {
                        dis_y += cons.card_height+5;
                        tick_x = startX+cons.card_width_half-10;
                    }
                    DrawBackCard(tick_x,dis_y,0,player.m_GetCard_pee[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;
            }
            Graph.DrawNum(Applet.imgNumber_Middle,lcd_cw+218,row_y,0,cardCount,1, 1, -5,false);
            dis_y += 100;
        }
        Graph.DrawImage(imgTemp_play[1],Graph.lcd_w,360,0,0,0, 2, 1,0,null);
        Graph.DrawImage(imgTemp_play[2],0,Graph.lcd_h,0,0,0, 0, 2,0,null);
        Graph.DrawImage(imgTemp_play[3],Graph.lcd_w+3,Graph.lcd_h+4,0,0,0, 2, 2,0,null);
        Graph.DrawImage(imgTemp_play[10+account],4,Graph.lcd_h-5,0,0,0, 0, 2,0,null);
        Graph.DrawNum(Applet.imgNumber_Large,lcd_cw-10,lcd_ch+208,0,player.m_VScore,2,2,0,false);
        long moneyUnitAccount;
        moneyUnitAccount = account == 0 ? CharacterManager.defaultHeroData.GetMoneyCount_Game() : player.gameCha.charInfo.GetMoneyCount_Game();
        tick_x = moneyUnitAccount >= 10000000000000000L? 1: 0;
        for(tempVar =0; tempVar < 4; tempVar++ )
            Graph.DrawImage(Applet.imgMoneyUnit,lcd_cw-10,lcd_ch+380-tempVar*30,tick_x+(tempVar),0,0, 0, 2,0,null);
        Applet.DrawMoneyVirt45(moneyUnitAccount,lcd_cw-20,lcd_ch+380,30,Applet.imgNumber_Middle,-2);
        
        tick_x = lcd_cw-88;tick_y = lcd_ch+226;
        Graph.DrawNum(Applet.imgNumber_Small,tick_x,tick_y,0,player.m_GoCnt,0,2,0,false);
        Graph.DrawNum(Applet.imgNumber_Small,tick_x+37,tick_y,0,player.m_ShakeCnt,0,2,0,false);
        Graph.DrawNum(Applet.imgNumber_Small,tick_x+75,tick_y,0,player.m_PeeCnt,0,2,0,false);
        
        DrawMissionUi(0 ,imgTemp_play[4]);

    }
    public void DrawMissionUi(int nextNx,myImage _imgIcon_)
    {
        int nx = Graph.lcd_cw+145;
        int ny = Graph.lcd_ch+186;
        int nsy;
        nsy = m_Mission[4];
        Graph.DrawImage(_imgIcon_,nx+30,ny,10,0,0,0, 1,0,null);
        Graph.DrawImage(_imgIcon_,nx+48,ny-1,nsy,0,0,0, 1,0,null);
        int width = (cons.smallCard_width+5);

        int disX = nx-50;
        int disY = ny+58;

        for(int j = 0; j < 3; j ++)
        {
            Graph.DrawImagePart(pImgSmallCard,disX,disY,cons.smallCard_width,cons.smallCard_height,
                                cardImgIdx[m_Mission[j]]%8*cons.smallCard_width,
                                cardImgIdx[m_Mission[j]]/8*cons.smallCard_height,0,0,
                                0,1, 1,0,null);
            // arrow shows which player has taken the mission card
            if(m_Player[0].CheckCardEatedCard(m_Mission[j])!=-1)
            {
                Graph.DrawImage(imgCardArrow,disX,disY+25,0+2,0,0,1,1,0,null);
            } else if(m_Player[1].CheckCardEatedCard(m_Mission[j])!=-1)
            {
                Graph.DrawImage(imgCardArrow,disX,disY+25,0+3,0,0,1,1,0,null);
            }
            disX += width;
        }
        if(m_Mission[7]>=0)
        {
            Graph.DrawImage(imgTemp_play[6],nx+80,ny+50,0,0,0, 1, 1,0,null);
        }


        
        if(chanceMissionMulty>1)
        {
            ny += 114;
            Graph.DrawImage(_imgIcon_,nx+30,ny,10,0,0,0, 1,0,null);
            Graph.DrawImage(_imgIcon_,nx+48,ny-1,chanceMissionMulty,0,0,0, 1,0,null);
            Graph.SetColor(0xFFFFFFFF);
            ClbTextData.SetFont(3);
            ClbTextData.DrawMultiLineString(cons.missionChanceStr[chanceMissionKind],nx-80,ny+40,nx+60,2,0,0xFFFFFFFF,0xFFFFFFFF,0xFFFFFFFF);
        }
    }
	@Override
	public boolean delete_this()
	{
	return true;
	}
	@Override
	public boolean handleEvent(int keyCode)
	{
	return true;
	}
	public void UpdateChanceMissionSuccess()
	{
	
	}
	public int PY_GetComPush()
	{
	return 0;
	}
	
	public int GetCardGroup(int card)
	{
	return (card<100?(card<10?(card<5?3:2):1):0);
	}
	
	private void PushDrawGageIncrease(int number)
	{
	}
	@Override
	public boolean TouchDrag(int x,int y)
    {
        return true;
    }
    
    @Override
    public boolean TouchRelease(int x,int y)
    {
        return true;
    }

}
