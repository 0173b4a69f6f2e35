/*
 * Keeps one player's state for a two-player card game: a ten-slot hand, four captured piles chosen
 * by each card's CardValue, a pickup queue carrying per-card offsets and angles, and the scoring
 * and computer-move logic. Card ids 0..47 form months of four (id/4), and 100 marks an empty slot
 * in every table. Each player reaches the opponent through OtherPlayer and reads and clears the
 * opponent's piles directly. init and Set_GameCharacter must run before StageInit resets a round,
 * and MyOrderInit resets the per-turn flags. GetComPlayCard scores each hand card into temp using
 * CheckCardValue_BringMe, CheckThrowCardMerit and SetStrategy, while GetScore and SetScore turn
 * the piles into points and a multiplier.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public class GamePlayer
{
	/**
	 * Per-card table indexed by card id. A value of 100 or more files a card in the gwang pile, 10
	 * or more in the ten pile, 5 or more in tti, and anything lower in pee. For pee cards the
	 * value is also the point count that GetCardCount(8) sums.
	 */
	public byte[] CardValue;
	/**
	 * Hand slots hold card ids, or 100 when empty. MyCardSort keeps them ascending so empty slots
	 * sit at the end, which CheckHasBomb and the loops that stop at the first 100 rely on.
	 */
	public byte[]	m_MyCard = new byte[10];		
	/**
	 * Throw flags parallel to m_MyCard, where 1 marks a slot set by SetThrowCard or BombCardCheck.
	 * MyCardSort clears them all because slot positions change.
	 */
	public byte[]	m_TFCard = new byte[10];		

	public int		m_MyOrder;		
	public int		m_PlayerNum;		
	public int		m_ComOrPeople;
	
	/**
	 * Number of filled hand slots, recounted after each removal; AutoSelectCur,
	 * CheckEatCardAtBackcard and the score sort read only this many slots.
	 */
	public int		m_CardCount;		
	public int		m_ShakeCnt;			
	public int		m_PeeCnt;			
	public int		m_BombFlag;			
	public int		m_BombCnt;
	public int		m_Bbak_LastTurn;	
	/**
	 * Slots 0..2 hold card ids, or 100 when empty, and CheckMyPeeCard compares them by month; slot
	 * 3 becomes 1 once one of them matches.
	 */
	public int[]	m_PeeBuf = new int[4];		
	public int		m_GoPoint;			
	public int		m_GoCnt;			
	public int		m_MungFlag;			

	public int		m_ThreeFlag;
	public int		m_SelfThreeFlag;
	public int		m_KissFlag;
	public int		m_EqualFlag;
	public int		m_AllFlag;
	public int		m_SpecialPeeTakeFlag;
	public int		m_Temp;

	public int		m_Face;				
	public int		m_PlayState_Choice;
	public int		m_PlayState_Turnup;

	/**
	 * These counters stay at 0 until set elsewhere; Update then raises every non-zero entry by one
	 * per call.
	 */
	public int[]	m_Emergency = new int[5];
	
	public int		m_BeforePicCardCount;			
	public int[]	m_ChoCard = new int[8];				
	/**
	 * Pickup queue of up to 16 card ids, packed from the front with 100 marking the end. The
	 * arrays below hold each entry's pile index, stack slot, counter, angle and offsets at the
	 * same position, so they move together.
	 */
	public int[]	m_PicCard = new int[16];
	public int[]	m_PicCard_back_index = new int[16];
	public int[]	m_PicCard_back_stack = new int[16];
	public int[]	m_PicCard_Count = new int[16];		
	public int[]	m_PicCard_Angle = new int[16];
	public int[]	m_PicCard_Offset_x = new int[16];
	public int[]	m_PicCard_Offset_y = new int[16];	

	public int		m_SelC;
	public int		m_SelCard;
	public int		m_TurCard;
	public int		m_NotChoBack1;
	public int		m_NotChoBack2;

	/**
	 * Log of cards filed by SetGetCard in arrival order; m_BeforePicCardCount is the next free
	 * slot and stops growing at 16.
	 */
	public int[]	m_BeforePicCard = new int[16];		
	/**
	 * Captured piles by kind, each filled from the front with 100 in unused slots. MyCardTableSort
	 * repacks them after removals so the first-empty-slot scans keep working.
	 */
	public byte[]	m_GetCard_gwang = new byte[5];		
	public byte[]	m_GetCard_10 = new byte[9];	
	public byte[]	m_GetCard_tti = new byte[10];		
	public byte[]	m_GetCard_pee = new byte[28]; 
	/**
	 * Scratch copies used only by the *_TestEatCard methods, so a capture can be scored without
	 * touching the real piles.
	 */
	public byte[]	m_GetCard_gwang_test = new byte[5];		
	public byte[]	m_GetCard_10_test = new byte[9];
	public byte[]	m_GetCard_tti_test = new byte[10];		
	public byte[]	m_GetCard_pee_test = new byte[28]; 
	/**
	 * Display orderings rebuilt by SortSpecailCard; the real piles keep arrival order, so slot
	 * lookups on them stay valid.
	 */
	public byte[]	m_Sort_GetCard_10 = new byte[9];			
	public byte[]	m_Sort_GetCard_tti = new byte[10];
	/**
	 * Per-set counters written by the Check* methods: slot 0 gwang count, 1 captured mission
	 * cards, 2 ten cards of value 11, 3..5 tti cards of values 8, 7 and 6. m_MkCkFlg goes negative
	 * when both players hold cards of a set, and the computer-move code skips sets with a negative
	 * flag.
	 */
	public int[]	m_MkCk = new int[7];
	public int[]	m_MkCkFlg = new int[7];
	/**
	 * Scratch scores, one per hand slot, written by the scorers and sorted by GetComPlayCard.
	 * Check4Card reuses entries 0..11 as month counters, so the two uses must not overlap.
	 */
	public int[]	temp = new int[20];
	/**
	 * Countdown per display number, indexed by the NUM_CH_ constants. It is set to 5 (4 for pee)
	 * when a value changes and lowered by one in each Update, so a non-zero entry means the value
	 * changed recently.
	 */
	public byte[] 	uiNumberChange = new byte[7];
	public byte[]	eatCardNum_kind = new byte[7];
	public static final int NUM_CH_SCORE			= 0;
	public static final int NUM_CH_BBAK				= 1;
	public static final int NUM_CH_SHAKE			= 2;
	public static final int NUM_CH_EATCARD_GWANG	= 3;
	public static final int NUM_CH_EATCARD_10		= 4;
	public static final int NUM_CH_EATCARD_TTI		= 5;
	public static final int NUM_CH_EATCARD_PEE		= 6;
	public static final int NUM_CH_MAXNUM			= 7;
	public int		m_ScoreOld;
	public int		m_VScore;			
	/**
	 * SetScore stores the multiplier and scores here only when called with flg 0; m_VScore is the
	 * shown score, set through RecordScore.
	 */
	public long		m_Mul;				
	public int		m_Score;			
	public long		m_TotalScore;		
	public int		m_BonusFlag;		
	public int		m_PEndFlag1;		
	public int		m_EatNineCard;		

	/**
	 * The opponent. It must be set before any method that reads it, and TakeCard and
	 * SetTakeCardsAtEated clear cards from its piles directly.
	 */
	public GamePlayer	OtherPlayer;
	public int		m_itemScore;			
	public int		m_itemMulty;			
	public int		itemMulty_cloth;		
	
	public  int m_PickupCheckTick;
	public  boolean bAsk_10_pee;
	public 	int m_SelBackIndex;

	
	/**
	 * Bonuses rebuilt by SetStrategy on each computer turn and added by CheckCardValue_BringMe:
	 * slots 0..3 for the special sets, 5 for gwang and 8 for pee.
	 */
	public int[]	strategyCardKind = new int[9];		
	public int		strategyMission;
	/**
	 * For each card id, the number of still unseen cards of its month, built by MyCardStateSet.
	 */
	public byte[]	CheckCard = new byte[48];
	/**
	 * Per hand slot, 4 or 1 copied from CheckCard and otherwise 0; it matches m_MyCard only until
	 * the hand is sorted again.
	 */
	public byte[]	NumCard = new byte[10];
	public short[]	PriorityNumCard = new short[10];
	/**
	 * aiFoolTotal grows with each computer move. Once it passes foolDegree, GetComPlayCard plays a
	 * random scored card and resets it.
	 */
	public int		aiFoolCnt;			
	public int		aiFoolTotal;		
	public int		foolDegree;			
	public int		trend_fool;			
	public int		trend_eat_pee;		
	public int		trend_eat_gwang;	
	public int		trend_eat_special;	
	public int		trend_quick;		
	public int		trend_mission;		
	public int		trend_danger;		
	public GameChar	gameCha;			
	/**
	 * Play canvas taken from Applet.canvas_play in init; the mission array, floor lookups and
	 * chance state are read from it.
	 */
	Canvas_PlayGame pPlayCanvas;

	public void init(byte[] card)
	{
		// Must run before any method reads CardValue or pPlayCanvas; the array reference is stored
		// as is, so later writes to it show here.
		CardValue = card;
			
		pPlayCanvas = (Canvas_PlayGame)Applet.canvas_play;
	}

	public void Update()
	{
		// Called once per tick: running m_Emergency counters advance, and each uiNumberChange
		// countdown winds down to 0 and stops there.
		for(int i=0;i<5;i++)
		{
			if(m_Emergency[i]!=0)	
				m_Emergency[i]++;
		}
		
		for(int i=0;i<NUM_CH_MAXNUM;i++)
		{
			if(uiNumberChange[i] > 0)
			{
				uiNumberChange[i]--;
			}
		}
	}
	
	public void IncreaseBBakCnt( int iCnt, int iTurn  )
	{
		// SetScore skips every multiplier and bonus once m_PeeCnt reaches 3.
		m_PeeCnt += iCnt;
		m_Bbak_LastTurn = iTurn;
		uiNumberChange[NUM_CH_BBAK] = 5;
	}
	
	public void IncreaseShakeCnt( int iCnt )
	{
		m_ShakeCnt += iCnt;
		uiNumberChange[NUM_CH_SHAKE] = 5;
	}
	
	public void RecordScore( int iScore )
	{
		// The countdown restarts only on a real change, so recording the same score every frame
		// does not keep the number flagged.
		if( iScore != m_VScore )
		{
			uiNumberChange[NUM_CH_SCORE] = 5;
		}

		m_VScore = iScore;
	}
	
	public void RecordEatCard( )
	{
		// Reads the pee point total from GetCardCount(8) and restarts the pee countdown when it
		// differs from the last one shown.
		int iEatCard_Gwang = GetCardCount( 8 );

		if( iEatCard_Gwang != eatCardNum_kind[NUM_CH_EATCARD_PEE] )
		{
			eatCardNum_kind[NUM_CH_EATCARD_PEE] = (byte) iEatCard_Gwang;
			uiNumberChange[NUM_CH_EATCARD_PEE] = 4;
		}
	}

	public  int StageInit(int lpOthPlayer, int PlayerNum,byte[] card,int level)
	{
		int i;
		
		// Resets everything for a new round and returns level unchanged. For m_PlayerNum above 0
		// it reads gameCha, so Set_GameCharacter must come first.
		m_PlayerNum		= PlayerNum;
		m_ComOrPeople	= 0;
		m_MyOrder		= 0;
		m_CardCount	= 10;
		m_ShakeCnt  = 0;
		m_PeeCnt   = 0;
		m_BombFlag = 0;
		m_Bbak_LastTurn = -100;


		// Empty pee buffer: three slots at 100 and the match flag cleared.
		m_PeeBuf[0]	= 100;
		m_PeeBuf[1]	= 100;
		m_PeeBuf[2]	= 100;
		m_PeeBuf[3]	= 0;
		m_GoPoint		= 0;
		m_GoCnt		= 0;
		m_MungFlag = 0;

		MyOrderInit();
		for(i=0;i<10;i++)
			m_MyCard[i]		= 100;
		for(i=0;i<10;i++)
			m_TFCard[i]		= 0;

		m_BeforePicCardCount		= 0;
		for(i=0;i<16;i++)
			m_BeforePicCard[i]	= 100;
		for(i=0;i<5;i++)
			m_GetCard_gwang[i]	= 100;
		for(i=0;i<9;i++)
			m_GetCard_10[i]	= 100;
		for(i=0;i<10;i++)
			m_GetCard_tti[i]	= 100;
		for(i=0;i<28;i++)
			m_GetCard_pee[i]	= 100;

		for(i=0;i<9;i++)
			m_Sort_GetCard_10[i]	= 100;
		for(i=0;i<10;i++)
			m_Sort_GetCard_tti[i]	= 100;

		for(i=0;i<7;i++)
		{
			m_MkCk[i] = 0;
			m_MkCkFlg[i] = 0;
		}		
		for (i = 0; i < NUM_CH_MAXNUM; i++)
		{
			uiNumberChange[i] = 0;
			eatCardNum_kind[i] = 0;
		}

		ClbUtil.memset(m_Emergency,0,0,5);
		
		ClbUtil.memset(strategyCardKind,0,0,9);
		strategyMission = 0;
		
		m_Score			= 0;				
		m_TotalScore	= 0;
		m_VScore	= 0;
		m_itemScore	= 0;
		m_itemMulty	= 1;
		itemMulty_cloth	= 1;
		m_PEndFlag1 = 0;
		m_EatNineCard	= 0;

		m_SelBackIndex = -1;
		bAsk_10_pee = false;

		
		aiFoolCnt = 0;
		aiFoolTotal = 0;
		foolDegree = 0;

		trend_fool = 0;
		if(m_PlayerNum>0)
		{
			byte cha_kind = gameCha.cha_kind;
			trend_danger	= 0;
			trend_eat_pee	= 0;
			trend_eat_gwang	= 0;
			trend_eat_special = 0;
			trend_quick		= 0;
			trend_mission	= 0;

			// stronger characters play more carefully
			if(this.gameCha.charInfo.m_Level>60)
			{
				trend_danger >>= 1;		
				trend_eat_pee >>= 1;	
				trend_eat_gwang >>= 1;	
				trend_eat_special >>= 1;
				trend_quick >>= 1;		
				trend_mission >>= 1;	
				// foolDegree is the threshold that GetComPlayCard compares aiFoolTotal with. Level
				// 70 gives 140 and level 40 gives 40, so stronger characters make random picks
				// less often.
				foolDegree = this.gameCha.charInfo.m_Level<<1;
			}
			else
				foolDegree = this.gameCha.charInfo.m_Level;
		}
		
		return level;
	}

	public  void	MyOrderInit()
	{
		int i;

		// Per-turn reset: event flags cleared, multiplier back to 1, selection fields set to their
		// empty values (10 for m_SelC, 100 for cards), and both pickup queues emptied.
		m_SelC=10;
		
		m_BombFlag	= 0;
		m_ThreeFlag = 0; 
		m_SelfThreeFlag = 0;
		m_KissFlag = 0; 
		m_EqualFlag = 0;
		m_AllFlag = 0; 
		m_BonusFlag = 0;
		m_SpecialPeeTakeFlag = 0;
		m_Mul			= 1;
		m_SelCard=100;
		m_TurCard=100;
		m_NotChoBack1=100;
		m_NotChoBack2=100;
		for(i=0;i<8;i++)
		{ 
			m_ChoCard[i]=100;
		}
		InitPicCards();
		InitBeforePicCards();
	}

	public  void	MyCardSort()
	{
		int i,j;
		byte temp;

		// Exchange sort into ascending id order; 100 is larger than every card id and 52, so empty
		// slots end up last.
		for(i=0;i<10;i++)
		{
			for(j=i+1;j<10;j++)
			{
				if(m_MyCard[i] > m_MyCard[j] )
				{
					temp = m_MyCard[i];
					m_MyCard[i] = m_MyCard[j];
					m_MyCard[j] = temp;
				}
			}
			m_TFCard[i] = 0;
		}
	}

	// moves all used slots to the front, 100 marks an empty slot
	public void	MyCardTableSort(byte[] table,int size)
	{
		// Used entries keep their order: [100,5,100,9] becomes [5,9,100,100], as 5 moves to slot 0
		// and then 9 moves to slot 1.
		int i,j;

		for(j=1;j<size;j++)
		{
			if(table[j] == 100 )
				continue;
			for(i=0;i<j;i++)
			{
				if(table[i] == 100)
				{
					table[i] = table[j];
					table[j] = 100;
					break;
				}
			}
		}
	}

	public void	MyCardStateSet(byte[] table,int size,int size2)
	{
		int i,j;

		// table[size2..size) and the opponent's hand count as seen. This player's own hand is
		// never cleared here, so it still counts as unseen.
		for(i=0;i<48;i++)
			CheckCard[i] = 1;

		for(i=size2;i<size;i++)
		{
			j = table[i];
			if( j < 48 )
				CheckCard[j] = 0;
		}
	
		GamePlayer other;
		other = OtherPlayer;

		for(i=0;i<10;i++)
		{
			j = other.m_MyCard[i];
			if( j < 48 )
				CheckCard[j] = 0;
		}

		// number of still unknown cards of each month
		for(i=0;i<48;i+=4)
		{
			// Afterwards every card of a month holds the month total. With 8 seen and 9, 10 and 11
			// unseen, slots 8..11 all hold 3.
			CheckCard[i]+=CheckCard[i+1]+CheckCard[i+2]+CheckCard[i+3];
			CheckCard[i+1] = CheckCard[i+2] = CheckCard[i+3] = CheckCard[i];
		}

		// Each own card lowers its month's count only once that count is below 4, so a month with
		// nothing seen stays at 4. Example: with 8 on the table and 9 and 10 in hand, the count
		// goes 3, then 2, then 1.
		for(i=0;i<10;i++)
		{
			j = m_MyCard[i];
			if( j < 48 )
			{
				if( CheckCard[j] < 4 )
				{
					j = (j/4)*4;
					CheckCard[j]--;
					CheckCard[j+1]--;
					CheckCard[j+2]--;
					CheckCard[j+3]--;

				}
			}
		}
		

		// Only 4 and 1 are kept and every other count becomes 0. A 4 means no card of the month
		// was seen on the table or in the opponent's hand.
		for(i=0;i<10;i++)
		{
			NumCard[i] = 0;
			if(m_MyCard[i] < 48)
			{
				j = CheckCard[m_MyCard[i]];
				if( j == 4 || j == 1 )
					NumCard[i] = (byte)j;
			}
		}
	}

	public int		SetTakeCardsAtEated(int lpEatCard[], int size  )
	{
		int i, k;
		int group_flg;

		// Moves the listed cards from the opponent's piles into this player's pickup queue, with
		// the old pile slot as the stack field, and clears them on the opponent's side. This
		// player's own piles are not filled here, and cards not found are skipped. Returns -1 for
		// an empty list, otherwise 1.
		GamePlayer player_point = OtherPlayer;

		if(size <= 0)
			return -1;

		for( i = 0; i < size; i++ )
		{
			group_flg = player_point.CheckGroupKindEatedCard( lpEatCard[i] );
			if( group_flg >= 0  )
			{
				k = player_point.CheckCardEatedCard( lpEatCard[i] );

				switch(group_flg)
				{
				case 5:
					this.SetTakeCard( (byte)lpEatCard[i],k );
					player_point.m_GetCard_gwang[k]=100;
					break;
				case 6:
					this.SetTakeCard((byte)lpEatCard[i], k);
					player_point.m_GetCard_10[k] = 100;
					break;
				case 7:
					this.SetTakeCard((byte)lpEatCard[i], k);
					player_point.m_GetCard_tti[k] = 100;
					break;
				case 8:
					this.SetTakeCard((byte)lpEatCard[i], k);
					player_point.m_GetCard_pee[k] = 100;
					break;
				}										
			}
		}

		// The opponent's piles are repacked only after all removals, so slots found by
		// CheckCardEatedCard inside the loop stay valid.
		MyCardTableSort( player_point.m_GetCard_gwang, player_point.m_GetCard_gwang.length );
		MyCardTableSort( player_point.m_GetCard_10,  player_point.m_GetCard_10.length);
		MyCardTableSort( player_point.m_GetCard_tti, player_point.m_GetCard_tti.length );
		MyCardTableSort( player_point.m_GetCard_pee, player_point.m_GetCard_pee.length );

		// Both players' display orders are rebuilt because the opponent's ten and tti piles
		// changed.
		SortSpecailCard(6);
		player_point.SortSpecailCard(6);
		SortSpecailCard(7);
		player_point.SortSpecailCard(7);
		return 1;
	}

	public void		SetTakeCard(byte card, int idx )
	{

		// Queues the card with back index -1, idx as the stack field, and zero offsets and angle.
		SetPickupCard(card,-1,idx,0,0,0);
	}

	public int		TakeCard(int kind)
	{
		int i,k;

		// Takes one card of the requested kind from the opponent's piles, scanning from the last
		// slot so the most recently filed match goes first. Kinds 0..4 take listed card ids, 5 a
		// gwang card valued above 100, 6 and 7 any ten or tti card, 8 a pee card of value 1.
		// Returns 1 on a take, 0 when nothing matched or the kind is unknown.
		GamePlayer player_point = OtherPlayer;

		if(kind == 1)	
		{
			for(i=9;i>=0;i--)
			{
				if( player_point.m_GetCard_tti[i] == 21
					|| player_point.m_GetCard_tti[i] == 33
					|| player_point.m_GetCard_tti[i] == 37 )
				{
					// k is the card's rank among the opponent's cards of this kind, read before
					// the slot is cleared.
					k = player_point.GetCardRelativeIndex(1,player_point.m_GetCard_tti[i]);
					SetTakeCard(player_point.m_GetCard_tti[i], k );
					player_point.m_GetCard_tti[i]=100;
					MyCardTableSort( player_point.m_GetCard_tti, player_point.m_GetCard_tti.length );
					SortSpecailCard(7);
					player_point.SortSpecailCard(7);
					return 1;
				}
			}
		}
		else if(kind == 2)
		{
			for(i=9;i>=0;i--)
			{
				if( player_point.m_GetCard_tti[i] == 1
				|| player_point.m_GetCard_tti[i] == 5
				|| player_point.m_GetCard_tti[i] == 9 )
				{
					k = player_point.GetCardRelativeIndex(2,player_point.m_GetCard_tti[i]);
					SetTakeCard(player_point.m_GetCard_tti[i], k );
					player_point.m_GetCard_tti[i]=100;
					MyCardTableSort( player_point.m_GetCard_tti, player_point.m_GetCard_tti.length );
					SortSpecailCard(7);
					player_point.SortSpecailCard(7);
					return 1;
				}
			}
		}
		else if(kind == 3)
		{
			for(i=9;i>=0;i--)
			{
				if( player_point.m_GetCard_tti[i] == 13
				|| player_point.m_GetCard_tti[i] == 17
				|| player_point.m_GetCard_tti[i] == 25 )
				{
					k = player_point.GetCardRelativeIndex(3,player_point.m_GetCard_tti[i]);
					SetTakeCard(player_point.m_GetCard_tti[i], k );
					player_point.m_GetCard_tti[i]=100;
					MyCardTableSort( player_point.m_GetCard_tti, player_point.m_GetCard_tti.length );
					SortSpecailCard(7);
					player_point.SortSpecailCard(7);
					return 1;
				}
			}
		}
		else if(kind == 4)
		{
			for(i=27;i>=0;i--)
			{
				if( player_point.m_GetCard_pee[i] == 32
				|| player_point.m_GetCard_pee[i] == 41
				|| (player_point.m_GetCard_pee[i] >= 47 && player_point.m_GetCard_pee[i] < 52 )
				)
				{
					k = player_point.GetCardRelativeIndex(8,player_point.m_GetCard_pee[i]);
					SetTakeCard(player_point.m_GetCard_pee[i], k );
					player_point.m_GetCard_pee[i]=100;
					MyCardTableSort( player_point.m_GetCard_pee, player_point.m_GetCard_pee.length );
					return 1;
				}
			}
		}
		else if(kind == 0)
		{
			for(i=8;i>=0;i--)
			{
				if( player_point.m_GetCard_10[i] == 4
				|| player_point.m_GetCard_10[i] == 12
				|| player_point.m_GetCard_10[i] == 29 )
				{
					k = player_point.GetCardRelativeIndex(0,player_point.m_GetCard_10[i]);
					SetTakeCard(player_point.m_GetCard_10[i], k );
					player_point.m_GetCard_10[i]=100;
					MyCardTableSort( player_point.m_GetCard_10, player_point.m_GetCard_10.length );
					SortSpecailCard(6);
					player_point.SortSpecailCard(6);
					return 1;
				}
			}
		}
		else if(kind == 5)
		{
			for(i=4;i>=0;i--)
			{
				if( player_point.m_GetCard_gwang[i] != 100 && CardValue[player_point.m_GetCard_gwang[i]] > 100 )
				{
					k = player_point.GetCardRelativeIndex(5,player_point.m_GetCard_gwang[i]);
					SetTakeCard(player_point.m_GetCard_gwang[i], k );
					player_point.m_GetCard_gwang[i]=100;
					MyCardTableSort( player_point.m_GetCard_gwang, player_point.m_GetCard_gwang.length );
					return 1;
				}
			}
		}
		else if(kind==8)
		{
			for(i=27;i>=0;i--)
			{				
				if (player_point.m_GetCard_pee[i] != 100 && (CardValue[player_point.m_GetCard_pee[i]] == 1))
				{
					k = player_point.GetCardRelativeIndex(8, player_point.m_GetCard_pee[i]);
					SetTakeCard(player_point.m_GetCard_pee[i], k);
					player_point.m_GetCard_pee[i] = 100;
					MyCardTableSort(player_point.m_GetCard_pee, player_point.m_GetCard_pee.length);
					return 1;
				}
			}
		}
		else if(kind==7)
		{
			for(i=9;i>=0;i--)
			{
				if(player_point.m_GetCard_tti[i] != 100)
				{
					k = player_point.GetCardRelativeIndex(7,player_point.m_GetCard_tti[i]);
					SetTakeCard(player_point.m_GetCard_tti[i], k );
					player_point.m_GetCard_tti[i]=100;
					MyCardTableSort( player_point.m_GetCard_tti, player_point.m_GetCard_tti.length );
					SortSpecailCard(7);
					player_point.SortSpecailCard(7);
					return 1;
				}
			}
		}
		else if(kind==6)
		{
			for(i=8;i>=0;i--)
			{
				if(player_point.m_GetCard_10[i] != 100)
				{
					k = player_point.GetCardRelativeIndex(6,player_point.m_GetCard_10[i]);
					SetTakeCard(player_point.m_GetCard_10[i], k );
					player_point.m_GetCard_10[i]=100;
					MyCardTableSort( player_point.m_GetCard_10, player_point.m_GetCard_10.length );
					SortSpecailCard(6);
					player_point.SortSpecailCard(6);
					return 1;
				}
			}
		}

		return 0;
	}

	public int GetCardRelativeIndex( int kind, int card )
	{
		// Returns the 0-based rank of card among the pile entries of the given kind, counting only
		// matching entries, or -1 when it is absent. For kinds 5 and 8 every slot counts, so the
		// rank equals the slot index.
		int i, j;
		switch( kind )
		{
		case 0:
			j = -1;
			for( i = 0; i < 9; i++ )
			{
				if( m_GetCard_10[i] == 4 || m_GetCard_10[i] == 12 || m_GetCard_10[i] == 29)
				{
					j++;
					if( m_GetCard_10[i] == card )
						return j;
				}
			}
			break;
		case 1:
			j = -1;
			for( i = 0; i < 10; i++ )
			{
				if( m_GetCard_tti[i] == 21 || m_GetCard_tti[i] == 33 || m_GetCard_tti[i] == 37 )
				{
					j++;
					if( m_GetCard_tti[i] == card )
						return j;
				}
			}
			break;
		case 2:
			j = -1;
			for( i = 0; i < 10; i++ )
			{
				if( m_GetCard_tti[i] == 1 || m_GetCard_tti[i] == 5 || m_GetCard_tti[i] == 9 )
				{
					j++;
					if( m_GetCard_tti[i] == card )
						return j;
				}
			}
			break;
		case 3:
			j = -1;
			for( i = 0; i < 10; i++ )
			{
				if( m_GetCard_tti[i] == 13 || m_GetCard_tti[i] == 17 || m_GetCard_tti[i] == 25 )
				{
					j++;
					if( m_GetCard_tti[i] == card )
						return j;
				}
			}
			break;
		case 4:
			j = -1;
			for( i = 0; i < 28; i++ )
			{
				if( m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || ( m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] <= 49 ) )
				{
					j++;
					if( m_GetCard_pee[i] == card )
						return j;
				}
			}
			break;
		case 8:
			j = -1;
			for(i=0;i<28;i++)
			{
				j++;
				if(m_GetCard_pee[i] == card)
					return j;
			}
			break;
		case 5:
			j = -1;
			for( i = 0; i < 5; i++ )
			{
				j++;
				if( m_GetCard_gwang[i] == card )
					return j;
			}
			break;
		case 6:
			j = -1;
			for( i = 0; i < 9; i++)
			{
				if( m_GetCard_10[i] != 100 && CardValue[m_GetCard_10[i]] != 11 )
				{
					j++;
					if( m_GetCard_10[i] == card )
						return j;
				}	
			}
			break;
		case 7:
			for( i = 0; i < 10; i++)
			{
				if(m_GetCard_tti[i] == 5)
					return 0;
			}
			break;
		}
		return -1;
	}

	public void		SortSpecailCard(int kind)
	{
		int i,cnt,idx;
		byte temp;

		if(kind == 6)
		{
			// Works on a copy, so the pile's own order, which the slot lookups depend on, is left
			// untouched.
			System.arraycopy(m_GetCard_10, 0, m_Sort_GetCard_10, 0, 9);

			byte[] tmp = m_Sort_GetCard_10;
		
			// Finds the last used slot; i ends at 0 when at most slot 0 is used.
			for(i=8;i>0;i--)
			{
				if(tmp[i] == 100)
					continue;
				break;
			}

			// move the cards of value 11 to the end
			cnt = i;
			// Scanning backward, each value-11 card swaps with the last non-11 card after it,
			// which pushes those cards toward the end.
			for(i=cnt-1;i>=0;i--)
			{
				if(CardValue[tmp[i]] != 11)
					continue;
				idx = i;
				for(int j=cnt;j>idx;j--)
				{
					if(CardValue[tmp[j]]!=11)
					{
						temp = tmp[j];
						tmp[j] = tmp[idx];
						tmp[idx] = temp;
						break;
					}
				}
			}
		}
		else if(kind == 7)
		{
			System.arraycopy(m_GetCard_tti, 0, m_Sort_GetCard_tti, 0, 10);

			byte[] tmp = m_Sort_GetCard_tti;

			// group the cards of value 8, then 7, then 6 at the front
			for(i=1;i<10;i++)
			{
				if(tmp[i] == 100)
					break;
				if(CardValue[tmp[i]] != 8)
					continue;
				idx = i;
				for(int j=0;j<idx;j++)
				{
					if(CardValue[tmp[j]]!=8)
					{
						temp = tmp[j];
						tmp[j] = tmp[idx];
						tmp[idx] = temp;
						break;
					}
				}
			}

			// cnt becomes the length of the leading value-8 run. The value-7 pass then swaps 7s
			// into the first non-7 slot from cnt on.
			for(i=0,cnt=0;i<10;i++)
			{
				if(tmp[i] == 100)
					break;
				if(CardValue[tmp[i]] != 8)
					break;
				cnt++;
			}
			for(i=cnt+1;i<10;i++)
			{
				if(tmp[i] == 100)
					break;
				if(CardValue[tmp[i]] != 7)
					continue;
				idx = i;
				for(int j=cnt;j<idx;j++)
				{
					if(CardValue[tmp[j]]!=7)
					{
						temp = tmp[j];
						tmp[j] = tmp[idx];
						tmp[idx] = temp;
						break;
					}
				}
			}

			// Extends cnt over the value-7 run before the value-6 cards are placed.
			for(i=cnt,cnt=i;i<10;i++)
			{
				if(tmp[i] == 100)
					break;
				if(CardValue[tmp[i]] != 7)
					break;
				cnt++;
			}
			for(i=cnt+1;i<10;i++)
			{
				if(tmp[i] == 100)
					break;
				if(CardValue[tmp[i]] != 6)
					continue;
				idx = i;
				for(int j=cnt;j<idx;j++)
				{
					if(CardValue[tmp[j]]!=6)
					{
						temp = tmp[j];
						tmp[j] = tmp[idx];
						tmp[idx] = temp;
						break;
					}
				}
			}
		}
	}

	public void		TakeCard_Send_MyEatCard(int card)
	{
		// Card 32 is passed with cnt 1 so SetGetCard files it as pee; every other card is filed by
		// its CardValue.
		byte temp = 0;
		if(card == 32)
			temp = 1;

		SetGetCard(card,temp);
	}

	public void		SetGetCard(int card,int cnt)
	{
		byte kind;
		// Files a captured card into the first free slot of the pile its value selects; a full
		// pile silently leaves the card out. Example: a card of value 11 takes the kind >= 10
		// branch, lands in m_GetCard_10, and the ten display order is rebuilt.
		kind = CardValue[card];

		// card 32 may be counted as a pee card
		if(cnt == 1)
		{
			if(card == 32)
			kind = 1;
		}
		
		if(kind >= 100)
		{
			for(int i=0;i<5;i++)
			{
				if(m_GetCard_gwang[i] == 100)
				{
					m_GetCard_gwang[i] = (byte)card;
					break;
				}
			}
		}
		else if(kind >= 10)
		{
			for(int i=0;i<9;i++)
			{
				if(m_GetCard_10[i] == 100)
				{
					m_GetCard_10[i] = (byte)card;
					break;
				}
			}
			
			SortSpecailCard(6);
		}
		else if(kind >= 5)
		{
			for(int i=0;i<10;i++)
			{
				if(m_GetCard_tti[i] == 100)
				{
					m_GetCard_tti[i] = (byte)card;
					break;
				}
			}
			
			SortSpecailCard(7);

		}
		else
		{
			for(int i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == 100)
				{
					m_GetCard_pee[i] = (byte)card;
					break;
				}				
			}
		}

	
		// Filing into the pile continues after 16 cards, but the m_BeforePicCard log stops at that
		// point.
		if(m_BeforePicCardCount < m_BeforePicCard.length)
			m_BeforePicCard[m_BeforePicCardCount++] = card;
	}

	
	public void SetThrowCard(int card )
	{
		// Marks every hand slot holding card as thrown; ids of 52 and above are ignored.
		if(card >= 52)	return;

		for(int i=0;i<10;i++)
			if(m_MyCard[i] == card)
				m_TFCard[i] = 1;

	}

	public int	CheckInThrowCard(int card )
	{
		// Returns the slot only when the card is also flagged as thrown, otherwise -1.
		if(card >= 52)	return -1;

		for(int i=0;i<10;i++)
			if(m_MyCard[i] == card && m_TFCard[i] == 1)
				return i;

		return -1;
	}

	public void		InitBeforePicCards()
	{
		m_BeforePicCardCount		= 0;
		for(int i=0;i<16;i++)
			m_BeforePicCard[i]	= 100;
	}

	public void		InitPicCards()
	{
		for(int i=0;i<16;i++)
			m_PicCard[i] = 100;
	}

	public void		SetPickupCard(int card,int back0,int stack,int ofx,int ofy,int angle)
	{
		int i;
		// Appends to the first free slot and resets its counter; when all 16 slots are used, the
		// card is dropped.
		for(i=0;i<16;i++)
		{	
				if(m_PicCard[i] == 100)
				{	
					m_PicCard[i] = card;
					m_PicCard_back_index[i] = back0;
					m_PicCard_back_stack[i] = stack;
					m_PicCard_Offset_x[i] = ofx;
					m_PicCard_Offset_y[i] = ofy;
					m_PicCard_Angle[i] = angle;
					m_PicCard_Count[i] = 0;
					break;
				}
		}
	}

	public int		GetPickupCardCount() 
	{
		int i;

		// The result is one less than the number of queued cards, so an empty queue gives -1; the
		// call also clears m_PickupCheckTick.
		int j = 0;

		m_PickupCheckTick = 0;

		for(i=0;i<16;i++)
			if(m_PicCard[i]!=100)	j++;

		return j - 1;
	}

	public boolean		CheckPickupCard(int card) 
	{
		// Stops at the first 100, so it depends on the queue being packed from the front.
		for(int i=0;i<16;i++)
		{
			if( m_PicCard[i] == card )
				return true;
			if( m_PicCard[i] == 100 )
				break;
		}

		return false;
	}

	public void	SortPickupCard(byte[] table,int size) 
	{
		int i,j,count,revcount;
		int temp;

		// Moves the queued cards named in table to the front in table order, carrying the
		// attribute arrays along, then reverses the used part. Example: queue [A,B,C] with table
		// [C,A] becomes [C,B,A], then [C,A,B], then [B,A,C].
		for(i=0;i<size;i++)
		{
			int idx=0;

			for(j=0;j<16;j++)
			{
				if(m_PicCard[j] == 100)
					break;
				if( table[i] == m_PicCard[j] )
				{
					if(i!=j)
					{
						temp = m_PicCard[i];
						idx=j;
						m_PicCard[i] = m_PicCard[idx];

						m_PicCard[idx] = temp;
						temp = m_PicCard_back_index[idx];
						m_PicCard_back_index[idx] = m_PicCard_back_index[i];
						m_PicCard_back_index[i] = temp;
						temp = m_PicCard_back_stack[idx];
						m_PicCard_back_stack[idx] = m_PicCard_back_stack[i];
						m_PicCard_back_stack[i] = temp;			
						temp = m_PicCard_Offset_x[idx];
						m_PicCard_Offset_x[idx] = m_PicCard_Offset_x[i];
						m_PicCard_Offset_x[i] = temp;
						temp = m_PicCard_Offset_y[idx];
						m_PicCard_Offset_y[idx] = m_PicCard_Offset_y[i];
						m_PicCard_Offset_y[i] = temp;			
						temp = m_PicCard_Angle[idx];
						m_PicCard_Angle[idx] = m_PicCard_Angle[i];
						m_PicCard_Angle[i] = temp;
						break;
					}
				}
			}		
		}

		// reverse the order of the picked up cards
		count = GetPickupCardCount()+1;

		// The +1 above undoes the minus one from GetPickupCardCount; swapping count/2 pairs leaves
		// a middle entry in place.
		for( i = 0; i < (count >> 1); i++ )
		{
			revcount = count - i - 1;
			temp = m_PicCard[i];
			m_PicCard[i] = m_PicCard[revcount];
			m_PicCard[revcount] = temp;
			temp = m_PicCard_back_index[i];
			m_PicCard_back_index[i] = m_PicCard_back_index[revcount];
			m_PicCard_back_index[revcount] = temp;
			temp = m_PicCard_back_stack[i];
			m_PicCard_back_stack[i] = m_PicCard_back_stack[revcount];
			m_PicCard_back_stack[revcount] = temp;			
			temp = m_PicCard_Offset_x[i];
			m_PicCard_Offset_x[i] = m_PicCard_Offset_x[revcount];
			m_PicCard_Offset_x[revcount] = temp;
			temp = m_PicCard_Offset_y[i];
			m_PicCard_Offset_y[i] = m_PicCard_Offset_y[revcount];
			m_PicCard_Offset_y[revcount] = temp;			
			temp = m_PicCard_Angle[i];		
			m_PicCard_Angle[i] = m_PicCard_Angle[revcount];
			m_PicCard_Angle[revcount] = temp;
		}
	}

	public int		GetCardOrder(int card)
	{
		// A card that is not in the hand also returns 0, the same as slot 0.
		for(int i=0;i<10;i++)
		{
			if(m_MyCard[i] == card)
				return i;
		}

		return 0;
	}

	public void		PickupBackCard(BACKCARD back,int turncard)
	{
		int i,j;

		// Moves every card of one floor stack except turncard into the pickup queue from the first
		// free slot on, recording the stack's back_index and each card's stack position, then
		// clears it in the stack.
		for(i=0;i<16;i++)
		{
			if(m_PicCard[i] == 100)
			{
				break;
			}
		}
		
		for(j=0;j<8;j++)
		{
			if(back.backCard[j].card == 100)
				continue;
			if(back.backCard[j].card == turncard)
				continue;

			m_PicCard[i] = back.backCard[j].card;
			m_PicCard_back_index[i] = back.back_index;
			m_PicCard_back_stack[i] = j;
			m_PicCard_Count[i] = 0;
			back.backCard[j].card = 100;

			i++;
		}

		// Shifts any card left in the stack, such as turncard, down into an empty lower slot.
		for(j = 7;j>=1;j--)
		{
			if(back.backCard[j].card == 100)
				continue;
			for(i = j-1;i>=0;i--)
			{
				if(back.backCard[i].card == 100)
				{
					back.backCard[i].card = back.backCard[j].card;
					back.backCard[j].card = 100;
				}
			}
		}
	}

	public void		BombCardCheck()
	{
		int bomb_card;

		
		// Flags every hand card of the selected card's month as thrown; the month is id/4.
		bomb_card = m_SelCard/4;
		for(int i=0;i<10;i++)
		{
			if( (m_MyCard[i] / 4) == bomb_card )
				m_TFCard[i] = 1;
		}
	}

	public void BombCardDelete(int kiss_flag)
	{
		int i,j;
		int bomb_card;

		// Removes all hand cards of the selected card's month and clears every throw flag. After
		// compacting, kiss_flag 3 fills two free slots with id 52 and kiss_flag 2 fills one, then
		// the hand is recounted and sorted.
		bomb_card = m_SelCard / 4;

		i = 0;
		while(i < 10)
		{
			if( m_MyCard[i] / 4 == bomb_card )
				m_MyCard[i] = 100;
			m_TFCard[i] = 0;
			i++;
		}	

		// The same order-keeping compaction as MyCardTableSort, applied to the hand.
		j = 1;
		while(j < 10)
		{
			if(m_MyCard[j] != 100)
			{
				for(i=0;i<j;i++)
				{
					if(m_MyCard[i] == 100)
					{
						m_MyCard[i] = m_MyCard[j];
						m_MyCard[j] = 100;
						break;
					}
				}
			}
			j++;
		}

		if(kiss_flag == 3)
		{
			for(i=0;i<10;i++)
			{
				if(m_MyCard[i] == 100)
				{
					m_MyCard[i+1] = 52;
					m_MyCard[i] = 52;
					break;
				}
			}
		}
		else if(kiss_flag == 2)
		{
			for(i=0;i<10;i++)
			{
				if(m_MyCard[i] == 100)
				{
					m_MyCard[i] = 52;
					break;
				}
			}
		}


		m_CardCount		= 0;
		for(int l=0;l<10;l++)
		{
			if(m_MyCard[l] != 100)
				m_CardCount++;
		}
		m_SelC=10;
		MyCardSort();
	}

	public int	ChoiceSendBack(int base, int card,BACKCARD[] back,int max)
	{
		int i;

		// Looks for the first of max floor stacks whose bottom card equals base. base 100 claims
		// an empty stack and returns 1. Otherwise card goes into the first free slot among 1..3
		// and the result is 2, even when all three were taken. Returns 0 when no stack matches.
		for(i=0;i<max;i++)
		{
			if(back[i].backCard[0].card != base)
				continue;

			if(base == 100)
			{
				back[i].backCard[0].card = card;
				return 1;
			}
			else
			{
				if(back[i].backCard[1].card == 100)
				{
					back[i].backCard[1].card = card;
				}
				else if(back[i].backCard[2].card == 100)
				{
					back[i].backCard[2].card = card;
				}
				else if(back[i].backCard[3].card == 100)
				{
					back[i].backCard[3].card = card;
				}
				
				return 2;
			}
		}

		return 0;
	}

	public void	ChoiceCardDelete()
	{
		int i,j;

		i = 0;
		
		// Removes the first slot holding m_SelCard, then recounts and sorts, which also clears
		// every throw flag.
		while(i < 10)
		{
			if(m_MyCard[i] == m_SelCard)
			{
				m_MyCard[i] = 100;
				m_TFCard[i] = 0;
				break;
			}
			i++;
		}


		m_CardCount		= 0;
		j=0;
		while(j<10)
		{
			if(m_MyCard[j] != 100)
				m_CardCount++;

			j++;
		}

		m_SelC=10;
		MyCardSort();
	}

	public void		CardDelete_Index(int index)
	{
		// Removes by slot index instead; index must be 0..9.
		m_MyCard[index] = 100;
		m_TFCard[index] = 0;

		m_CardCount		= 0;
		for(int j=0;j<10;j++)
		{
			if(m_MyCard[j] != 100)
				m_CardCount++;
		}
		m_SelC=10;
		MyCardSort();
	}

	public boolean		CardDelete_Kind(int kind,int index)
	{
		int i;

		// Removes the card whose id is index from the pile chosen by kind (5 gwang; 0 or 6 ten; 1,
		// 2, 3 or 7 tti; 4 or 8 pee) and repacks that pile. Returns false when the card is absent
		// or the kind is unknown.
		if(kind == 5)
		{
			for(i=0;i<5;i++)
			{
				if(m_GetCard_gwang[i] == index)
				{
					m_GetCard_gwang[i] = 100;
					MyCardTableSort( m_GetCard_gwang, 5 );
					return true;
				}
			}	
		}
		else if( kind == 0 || kind == 6)
		{
			for(i=0;i<9;i++)
			{
				if(m_GetCard_10[i] == index)
				{
					m_GetCard_10[i] = 100;
					MyCardTableSort( m_GetCard_10, 9);
					SortSpecailCard(6);
					return true;
				}
			}	
		}
		else if( kind == 1 || kind == 2 || kind == 3 || kind == 7 )
		{
			for(i=0;i<10;i++)
			{
				if(m_GetCard_tti[i] == index)
				{
					m_GetCard_tti[i]=100;
					MyCardTableSort( m_GetCard_tti, 10);
					SortSpecailCard(7);
					return true;
				}
			}	
		}
		else if(kind == 4 || kind == 8)
		{
			for(i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == index)
				{
					m_GetCard_pee[i]=100;
					MyCardTableSort( m_GetCard_pee, 28);
					return true;
				}
			}
		}
		
		return false;
	}

	public int			CheckMyPeeCard(int index)
	{
		int i;
		
		// Empty slots hold 100, whose month 25 is beyond any id 0..51, so they never match. A
		// match clears the slot, sets slot 3 and raises m_ThreeFlag.
		for(i=0;i<3;i++)
		{
			if(m_PeeBuf[i] /4 == index /4)
			{
				m_PeeBuf[i] = 100;
				m_PeeBuf[3] = 1;
				m_ThreeFlag++;
				m_SelfThreeFlag = 1;
				return 1;
			}
		}
		return 0;
	}


	public int CheckEatState_MyCard(int card)
	{
		// Finds the first hand card of the same month before the first empty slot and returns 1 if
		// its NumCard is 4, 0 otherwise, or -1 when there is none. NumCard must come from a
		// MyCardStateSet run on the current hand order.
		for(int i=0;i<10;i++)
		{
			if(m_MyCard[i] == 100) break;
			if(m_MyCard[i] >> 2 == card >> 2)
			{
				if( NumCard[i] == 4 )
					return 1;
				return 0;
			}
		}

		return -1;
	}

	public int			CheckMissionSuccess(int m_Mission[])
	{
		int finaly = 0;
		int j,k;
		
		// Slots 0..3 of the mission array hold card ids (100 when unused), slot 7 holds the winner
		// (-1 while open) and slot 8 the number needed. Returns 2 if this player had already won,
		// 1 if it wins now, else 0. Winning writes m_PlayerNum into m_Mission[7], changing the
		// caller's array.
		if( m_Mission[7] == m_PlayerNum )
		{
			return 2;
		}
		
		if( m_Mission[7] == -1 )
		{
			m_MkCk[1] = 0;
			for(j = 0;j < 4; j++)
			{
				// Each mission card is looked up only in the pile its value selects, and card 32
				// is tried in the ten pile first, then in pee. Example: with three mission cards
				// all captured and m_Mission[8] at 3, m_MkCk[1] reaches 3 and the mission is
				// claimed.
				if( m_Mission[j] != 100 )
				{
					k = CardValue[ m_Mission[j] ] ;
					if(m_Mission[j] == 32)
					{
						finaly = 0;
						for(int l=0;l<9;l++)
						{			
							if(m_GetCard_10[l] == m_Mission[j])
							{
								m_MkCk[1]++;
								finaly = 1;
								break;
							}
						}
						if(finaly == 0)
						{
							for(int l=0;l<28;l++)
							{
								if(m_GetCard_pee[l] == m_Mission[j])
								{
									m_MkCk[1]++;
									break;
								}
							}
						}	
					}
					else if(k < 5)
					{
						for(int l=0;l<28;l++)
						{
							if(m_GetCard_pee[l] == m_Mission[j])
							{
								m_MkCk[1]++;
								break;
							}
						}	
					}
					else if(k < 10)
					{
						for(int l=0;l<10;l++)
						{			
							if(m_GetCard_tti[l] == m_Mission[j])
							{
								m_MkCk[1]++;
								break;
							}
						}
					}
					else if(k < 100)
					{
						for(int l=0;l<9;l++)
						{			
							if(m_GetCard_10[l] == m_Mission[j])
							{
								m_MkCk[1]++;
								break;
							}
						}
					}
					else 
					{
						for (int l = 0; l < 5; l++)
						{			
							if(m_GetCard_gwang[l] == m_Mission[j])
							{
								m_MkCk[1]++;
								break;
							}
						}
					}
				}
			}
			if(m_MkCk[1]==m_Mission[8])
			{
				m_Mission[7] = m_PlayerNum;
			}
		}

		if( m_Mission[7] == m_PlayerNum )
		{
			return 1;
		}

		return 0;
	}

	public int			CheckMissionChance(int status, int condition)
	{
		int i;
		// Returns 0 once bChanceSuccess is 0 or more. Status 0: m_GoCnt at least 6; 1: bits 0x01
		// and 0x10 both set by a committed SetScore; 2: 25 or more pee points; 3: 8 ten cards; 4:
		// 9 tti; 5: five gwang and three value-11 cards; 6: three tti each of values 8, 7 and 6.
		if(pPlayCanvas.bChanceSuccess>=0)	return 0;

		switch(status)
		{
		case 0: 
			if(m_GoCnt>=6)	return 1;
			break;
		case 1: 
			i = m_PEndFlag1;

			if((i & 0x01) != 0)
			{
				if((i & 0x10) != 0)
				{
					return 1;
				}
			}
			break;
		case 2: 
			if(GetCardCount(8)>=25)	return 1;
			break;
		case 3: 
			if(GetCardCount(6)>=8)	return 1;
			break;
		case 4: 
			if(GetCardCount(7)>=9)	return 1;
			break;
		case 5: 
			if(GetCardCount(5)>=5)	
			{
				if(GetCardCount(0)>=3)	return 1;
			}

			break;
		case 6: 
			if(GetCardCount(1)>=3)
			{
				if(GetCardCount(2)>=3)
				{
					if(GetCardCount(3)>=3)
					{
						return 1;
					}
				}
			}

			break;
		}

		return 0;
	}

	public int			CheckGroupKindEatedCard(int card)
	{
		int i;
		byte kind;

		// Returns the pile id (5 gwang, 6 ten, 7 tti, 8 pee) that holds card, or -1. The card's
		// value picks the pile searched, and card 32 is searched in both the ten and pee piles.
		if(card >= 52) return -1;
		kind = CardValue[card];
		
		if(card == 32)
		{
			for(i=0;i<9;i++)
			{
				if(m_GetCard_10[i] == card)
					return 6;
			}
			for(i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == card)
					return 8;
			}
		}
		else if(kind < 5)
		{
			for(i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == card)
					return 8;
			}
		}
		else if(kind < 10)
		{
			for(i=0;i<10;i++)
			{
				if(m_GetCard_tti[i] == card)
					return 7;
			}
		}
		else if(kind < 100)
		{
			for(i=0;i<9;i++)
			{
				if(m_GetCard_10[i] == card)
					return 6;
			}		
		}
		else
		{
			for(i=0;i<5;i++)
			{
				if(m_GetCard_gwang[i] == card)
					return 5;
			}
		}	
		
		return -1;
	}

	public int			CheckCardEatedCard(int card)
	{
		int i;
		byte kind;

		// Same search as CheckGroupKindEatedCard, but returns the slot within that pile.
		if(card >= 52) return -1;
		kind = CardValue[card];

		if(card == 32)
		{
			for(i=0;i<9;i++)
			{
				if(m_GetCard_10[i] == card)
					return i;
			}

			for(i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == card)
					return i;
			}
		}
		else if(kind < 5)	
		{
			for(i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == card)
					return i;
			}
		}
		else if(kind < 10)	
		{
			for(i=0;i<10;i++)
			{
				if(m_GetCard_tti[i] == card)
					return i;
			}
		}
		else if(kind < 100)	
		{
			for(i=0;i<9;i++)
			{
				if(m_GetCard_10[i] == card)
					return i;
			}
		}
		else			
		{
			for(i=0;i<5;i++)
			{
				if(m_GetCard_gwang[i] == card)
					return i;
			}
		}

		return -1;
	}

	public int			CheckCardMyCard(int card)
	{
		int i;

		// Scans only up to the first empty slot.
		if(card >= 52) return -1;

		for(i=0;i<10;i++)
		{
			if(m_MyCard[i] == 100) break;
			if(m_MyCard[i] == card)
				return i;
		}
		return -1;
	}

	public int			CountFamilyCardEatedCard(int card)
	{
		int i,count;
		int family;

		// Counts captured cards of card's month across all four piles; ids of 52 and above give 0.
		family = card >> 2;

		if(card >= 52) return 0;

		count = 0;

		for(i=0;i<28;i++)		if(m_GetCard_pee[i] != 100 && m_GetCard_pee[i] >> 2 == family) count++;
		for(i=0;i<10;i++)		if(m_GetCard_tti[i] != 100 && m_GetCard_tti[i] >> 2 == family) count++;
		for(i=0;i<9;i++)		if(m_GetCard_10[i] != 100 && m_GetCard_10[i] >> 2 == family) count++;
		for(i=0;i<5;i++)		if(m_GetCard_gwang[i] != 100 && m_GetCard_gwang[i] >> 2 == family) count++;	

		return count;
	}

	public int			CountFamilyCardMyCard(int card)
	{
		int i,count;
		int family;

		family = card >> 2;

		if(card >= 52) return 0;

		count = 0;

		for(i=0;i<10;i++)
		{
			if(m_MyCard[i] == 100) break;
			if(m_MyCard[i] >> 2 == family)
				count++;
		}
		return count;
	}

	public int			IndexFamilyCardMyCard(int card, int no)
	{
		int i,count;			
		int family;

		// Returns the slot of the no-th hand card (0-based) of card's month, or -1. Empty slots
		// map to month 25 and id 52 to 13, so neither matches a card below 52.
		family = card >> 2;
		count=0;

		for(i=0;i<10;i++)
		{
			if(m_MyCard[i] >> 2 == family)
			{
				if(count == no)
					return i;
				count++;
			}
		}
		return -1;
	}

	public int			IndexSpecialCardMyCard(int kind,int no,int flg)
	{
		int i;
		int finaly = 0;
		// Finds the no-th hand card of a kind, using the kind codes of GetCardCount_MyCard, and
		// returns its id when flg is non-zero or its slot otherwise, or -1 when there are too few.
		// Ids of 52 and above are skipped before CardValue is read, except in kind 4 (fixed ids)
		// and kind 9 (any filled slot).
		switch( kind )
		{
		case 0:
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] == 11)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 1:
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] == 8)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 2:
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] == 7)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 3:
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] == 6)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 4:
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] == 32 || m_MyCard[i] == 41 || (m_MyCard[i] >= 47 && m_MyCard[i] <= 49))
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 5:
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] > 100)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 6:	
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] >= 10 && CardValue[m_MyCard[i]] < 100)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 7:	
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] >= 5 && CardValue[m_MyCard[i]] < 10)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 8:	
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] < 5)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 9:		
			finaly = 0;
			for(i=0;i<10;i++)
			{
					if(m_MyCard[i] == 100)	
						continue;
					else
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_MyCard[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		}

		return -1;
	}


	public int			IndexSpecialCardByEated(int kind,int no,int flg)
	{
		int i,l;
		int finaly = 0;

		// Pile version of the same lookup. Kinds: 5 gwang, 0 value-11 ten, 1/2/3 tti of value
		// 8/7/6, 4 the listed pee ids, 8 pee below value 5, 6 any ten, 7 any tti.
		switch( kind )
		{
		case 5:	
			finaly = 0;
			for(i=0;i<5;i++)
			{
					if(m_GetCard_gwang[i] == 100)
						continue;
					if(CardValue[m_GetCard_gwang[i]] > 100)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_gwang[i];
							else
								return i;
						}
						finaly++;
					}
			}
			break;
		case 0:	
			finaly = 0;
			for(l=0;l<9;l++)
			{	
					if(m_GetCard_10[l] == 100)
							continue;
					if(CardValue[m_GetCard_10[l]] == 11)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_10[l];
							else
								return l;
						}
						finaly++;
					}
			}
			break;
		case 1:
		case 2:
		case 3:
			i = 0;
			switch(kind)
			{
			case 1:	
				i= 8;
				break;
			case 2:
				i = 7;
				break;
			case 3:
				i = 6;
				break;
			}
			finaly = 0;
			for(l=0;l<10;l++)
			{
					if(m_GetCard_tti[l] == 100)
							continue;
					if(CardValue[m_GetCard_tti[l]] == i)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_tti[l];
							else
								return l;
						}
						finaly++;
					}
			}
			break;
		case 4:
			finaly = 0;
			for(l=0;l<28;l++)
			{
					if(m_GetCard_pee[l] == 100)
							continue;
					if(m_GetCard_pee[l] == 32 || m_GetCard_pee[l] == 41 || (m_GetCard_pee[l] >= 47 && m_GetCard_pee[l] <= 49))
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_pee[l];
							else
								return l;
						}
						finaly++;
					}
			}
			break;
		case 8:	
			finaly = 0;
			for(l=0;l<28;l++)
			{
					if(m_GetCard_pee[l] == 100)
							continue;
					if(CardValue[m_GetCard_pee[l]] < 5)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_pee[l];
							else
								return l;
						}
						finaly++;
					}
			}
			break;
		case 6:
			finaly = 0;
			for(l=0;l<9;l++)
			{
					if(m_GetCard_10[l] == 100)
							continue;
					if(CardValue[m_GetCard_10[l]] >= 10 && CardValue[m_GetCard_10[l]] < 100)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_10[l];
							else
								return l;
						}
						finaly++;
					}
			}
			break;
		case 7:	
			finaly = 0;
			for(l=0;l<10;l++)
			{
					if(m_GetCard_tti[l] == 100)
							continue;
					if(CardValue[m_GetCard_tti[l]] >= 5 && CardValue[m_GetCard_tti[l]] < 10)
					{
						if(finaly == no)
						{
							if(flg != 0)
								return m_GetCard_tti[l];
							else
								return l;
						}
						finaly++;
					}
			}
			break;
		}

		return -1;
	}

	public int	CheckEatCardAtBackcard(BACKCARD back[],int num)
	{
		int i,j;

		// Returns 1 if a held card shares a month with a floor stack's bottom card, else 0 if the
		// hand holds an id from 48 to 52, else -1. It reads only m_CardCount slots, so the hand
		// must be sorted and counted.
		for(i=0;i<m_CardCount;i++)
		{
			j = m_MyCard[i] >> 2;
			for(int l=0;l<num;l++)
			{
				if(back[l].backCard[0].card >> 2 == j)
				{
					return 1;
				}
			}

		}
		for( int k = 0; k < m_CardCount; k++ )
		{
			if( ( m_MyCard[k] >= 48 ) && ( m_MyCard[k] <= 52 ) )
				return 0;
		}

		return -1;
	}

	public boolean	Check4Card(BACKCARD back[],int back_max,int pap)
	{
		int i,l,j;
	
		// Counts cards per month in temp[0..11], from the first four slots of each floor stack
		// when pap is 0 or from the hand otherwise. The first month with all four has its ids
		// written to m_ChoCard. This overwrites any scores left in temp.
		for(i=0;i<12;i++)
			temp[i] = 0;

		if(pap==0)
		{	
			for(l=0;l<back_max;l++)
			{
				for(i=0;i<4;i++)
				{
					if(back[l].backCard[i].card < 48)
					{
					j = back[l].backCard[i].card / 4;
					temp[j]++;				
					}
				}
			}
		}
		else
		{
			for(i=0;i<10;i++)
			{
				if(m_MyCard[i] < 48)
				{
					j = m_MyCard[i] / 4;
					temp[j]++;
				}
			}
		}

		for(i=0;i<12;i++)
		{
			if(temp[i] == 4)
			{
				m_ChoCard[0] = i*4;					
				m_ChoCard[1] = i*4+1;					
				m_ChoCard[2] = i*4+2;					
				m_ChoCard[3] = i*4+3;					
				return true;
			}
		}
		return false;
	}

	public  int CheckGwang()
	{
		byte res = 0;

		for(byte i = 0; i < 5; i++)
		{
			if(m_GetCard_gwang[i] != 100)
			{
				res++;
			}
		}
		// Returns the new gwang count only when it differs from the stored one, storing it;
		// otherwise 0.
		if(res != m_MkCk[0])
		{
			m_MkCk[0] = res;
			return m_MkCk[0];
		}
		return 0;
	}

	public  int CheckGodolee()
	{
		byte res = 0;
		byte res1;

		for(byte i = 0; i < 9; i++)
		{
			if( (m_GetCard_10[i] != 100) && (CardValue[m_GetCard_10[i]] == 11) )
			{
				res++;
			}
		}
		// When this player's value-11 count changes, the opponent's count is stored as well. If
		// the opponent has none, this player's flag becomes its own count and that count is
		// returned. Otherwise both flags go negative, since ~x + 1 is -x: -1 here, and -5 or minus
		// the opponent's count there.
		if(res != m_MkCk[2])
		{
			GamePlayer other = OtherPlayer;
			
			m_MkCk[2] = res;
			
			res1 = (byte)other.GetCardCount(0);
			if( res1 == 0 )
			{
				other.m_MkCk[2] = 0;
				m_MkCkFlg[2] = res;
				return m_MkCk[2];
			}
			else if( (res1 == 2) && (res == 1) )
			{
				other.m_MkCk[2] = res1;
				other.m_MkCkFlg[2] = ~5 + 1;
				m_MkCkFlg[2] = ~1 + 1;
			}
			else
			{
				other.m_MkCk[2] = res1;
				other.m_MkCkFlg[2] = ~res1 + 1;
				m_MkCkFlg[2] = ~1 + 1;
			}
		}
		return 0;
	}

	public int CheckDan(int kind)
	{
		byte res = 0;
		byte res1;
		int i;
		int special;
		int card_kind;

		// Same bookkeeping for tti sets: kind 3 counts value 8 into slot 3, kind 4 value 7 into
		// slot 4, kind 5 value 6 into slot 5, each compared with the opponent's GetCardCount 1, 2
		// or 3. Other kinds return 0.
		card_kind = 0;
		switch(kind)
		{
		case 5:
			special = 6;
			i = 5;
			card_kind = 3;
			break;
		case 4:
			special = 7;
			i = 4;
			card_kind = 2;
			break;
		case 3:
			special = 8;
			i = 3;
			card_kind = 1;
			break;
		default:  
			return 0;
		}

			for( byte jj = 0; jj < 10; jj++)
			{
				if( (m_GetCard_tti[jj] != 100) && (CardValue[m_GetCard_tti[jj]] == special) )
				{
					res++;
				}
			}
			if(res != m_MkCk[i])
			{
				GamePlayer other = OtherPlayer;
				
				m_MkCk[i] = res;

				res1 = (byte)other.GetCardCount(card_kind);
				if( res1 == 0 )
				{
					other.m_MkCk[i] = 0;
					m_MkCkFlg[i] = res;
					return m_MkCk[i];
				}
				else if( (res1 == 2) && (res == 1) )
				{
					other.m_MkCk[i] = res1;
					other.m_MkCkFlg[i] = ~5 + 1;
					m_MkCkFlg[i] = ~1 + 1;
				}
				else
				{
					other.m_MkCk[i] = res1;
					other.m_MkCkFlg[i] = ~res1 + 1;
					m_MkCkFlg[i] = ~1 + 1;
				}
			}
		return 0;
	}

	
	// index of the no-th run of three cards of the same month in the sorted hand
	public int CheckHasBomb(int no)
	{
		// Needs the hand sorted so same-month cards sit next to each other. Scanning stops at the
		// first id of 48 or more and at slot 7, keeping i+2 inside the array. Four cards of one
		// month give runs at two positions: months [3,3,3,3,5] return 0 for no 0 and 1 for no 1.
		int i, j, flg;
		int finaly;

		finaly = 0;
		for(i=0;i<10;i++)
		{
			if(i>6) return -1;
			if(m_MyCard[i] >= 48)	return -1;
			j = m_MyCard[i] >> 2;

			flg = 0;
			for(int I=0;I<3;I++)
			{
				if(j != m_MyCard[i + I]>>2)	break;
				flg++;
			}

			if (flg == 3)
			{
				if(finaly == no)
					return i;
				finaly++;
			} 
		}
		return -1;
	}

	public int CheckMeritHasBomb(int no)
	{
		int i;
		int temp = 0;

		// Sums the own-card value (action 0) of the three cards in the no-th run; returns -1 when
		// there is no such run.
		i = CheckHasBomb(no);

		if(i < 0) return -1;

		
		temp += CheckCardValue_BringMe(this,OtherPlayer,m_MyCard[i], 0);
		temp += CheckCardValue_BringMe(this,OtherPlayer,m_MyCard[i + 1], 0);
		temp += CheckCardValue_BringMe(this,OtherPlayer,m_MyCard[i + 2], 0);		

		return temp;
	}
	
	public	void	CheckSpecialCardCount(int mission[])
	{
		// Because every counter starts again from 0, any non-zero set count counts as a change and
		// also rewrites the opponent's matching slots.
		for(int i = 0; i < 7; i++)
		{
			m_MkCk[i] = 0;
			m_MkCkFlg[i] = 0;
		}
		
		CheckMissionSuccess(mission);	
		CheckGwang();
		CheckGodolee();
		CheckDan(3);
		CheckDan(4);
		CheckDan(5);
	}

	public	int 	GetSpecialCardCount(int flg)
	{
		// Only slots 0..5 can be read; any other flg gives 0.
		if(flg<0||flg>5)	return 0;
		return m_MkCk[flg];
	}
	
	public int		GetGroupCardCount(int flg)
	{
		int finaly = 0;

		// Raw filled-slot counts: 0 gwang, 1 ten, 2 tti, 3 pee.
		if(flg >= 0 && flg < 4)
		{
			switch(flg)
			{
			case 0:	
				finaly = 0;
				for(int i=0;i<5;i++)
				{
						if(m_GetCard_gwang[i] != 100)
								finaly++;
				}
				break;
			case 1:	
				finaly = 0;
				for(int i=0;i<9;i++)
				{
						if(m_GetCard_10[i] != 100)
								finaly++;
				}
				break;
			case 2:	
				finaly = 0;
				for(int i=0;i<10;i++)
				{
						if(m_GetCard_tti[i] != 100)
								finaly++;
				}
				break;
			case 3:	
				finaly = 0;
				for(int i=0;i<28;i++)
				{
						if(m_GetCard_pee[i] != 100)
								finaly++;
				}
				break;
			}			
		}

		return finaly;
	}

	public int			GetCardCount(int flg)
	{
		int finaly = 0;
		int i;

		// Kind codes: 0 value-11 ten cards, 1/2/3 tti of value 8/7/6, 4 listed pee ids, 5 gwang, 6
		// ten, 7 tti, 8 pee points, 9 all gwang, ten and tti cards plus pee points; outside 0..9
		// gives 0. Pee points add each CardValue with card 32 counting 2, so a value-1 card, a
		// value-2 card and card 32 make 5.
		if(flg >= 0 && flg <= 9)
		{
			if(flg == 5 || flg == 9)
			{
				finaly = 0;
				for(i=0;i<5;i++)
				{
						if(m_GetCard_gwang[i] != 100)
									finaly++;
				}
			}

			if(flg == 0 || flg ==6 || flg ==9)
			{
				if( flg == 0 )
				{
					for(i=0;i<9;i++)
					{
							if(m_GetCard_10[i] == 100)
									continue;
							if(CardValue[m_GetCard_10[i]] == 11)
								finaly++;
					}
				}
				else
				{
					for(i=0;i<9;i++)
					{
							if(m_GetCard_10[i] != 100)
								finaly++;
					}
				}
			}

			if(flg==1||flg ==2||flg ==3||flg ==7||flg == 9)
			{
				if(flg == 1)
				{
					for(i=0;i<10;i++)
					{
						if(m_GetCard_tti[i] == 100)
								continue;
						if(CardValue[m_GetCard_tti[i]] == 8)
							finaly++;
					}
				}
				else if(flg == 2)
				{
					for(i=0;i<10;i++)
					{
						if(m_GetCard_tti[i] == 100)
								continue;
						if(CardValue[m_GetCard_tti[i]] == 7)
							finaly++;
					}
				}
				else if(flg == 3)
				{
					for(i=0;i<10;i++)
					{
						if(m_GetCard_tti[i] == 100)
								continue;
						if(CardValue[m_GetCard_tti[i]] == 6)
							finaly++;
					}
				}
				else
				{
					for(i=0;i<10;i++)
					{
							if(m_GetCard_tti[i] != 100)
								finaly++;
					}
				}
			}

			if(flg == 4 || flg == 8 || flg == 9)
			{
				if( flg == 4 )
				{
					for(i=0;i<28;i++)
					{			
							if(m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || (m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] < 52))
								finaly++;
					}
				}
				else
				{
					for(i=0;i<28;i++)
					{			
							if(m_GetCard_pee[i] == 100)
									continue;
							if(m_GetCard_pee[i] == 32)
								finaly+=2;
							else
								finaly+=CardValue[m_GetCard_pee[i]];
					}
				}
			}
		}

		return finaly;
	}

	public int			GetCardCount_MyCard(int flg)
	{
		int finaly = 0;

		// Same kind codes applied to the hand, except that 8 counts cards rather than points and 9
		// counts every filled slot, id 52 included.
		switch(flg)
		{
		case 0:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;

					if(CardValue[m_MyCard[i]] == 11)
							finaly++;
			}
			break;
		case 1:	
				finaly = 0;
				for(int i=0;i<10;i++)
				{
						if(m_MyCard[i] >= 52)	continue;
						if(CardValue[m_MyCard[i]] == 8)
								finaly++;
				}
				break;
		case 2:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] == 7)
							finaly++;
			}
			break;
		case 3:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] == 6)
							finaly++;
			}
			break;
		case 4:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(m_MyCard[i] == 32 || m_MyCard[i] == 41 || (m_MyCard[i] >= 47 && m_MyCard[i] < 52))
							finaly++;
			}
			break;
		case 5:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] > 100)
							finaly++;
			}
			break;
		case 6:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] >= 10 && CardValue[m_MyCard[i]] < 100)
							finaly++;
			}
			break;
		case 7:
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] >= 5 && CardValue[m_MyCard[i]] < 10)
							finaly++;
			}
			break;
		case 8:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(CardValue[m_MyCard[i]] < 5)
							finaly++;
			}
			break;
		case 9:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] != 100)
							finaly++;
			}
			break;
		}
		

		return finaly;
	}

	public int			GetMissionCardCount_MyCard(int flg)
	{
		int finaly = 0;
		// Only flg 0 is handled: it counts hand cards equal to one of mission slots 0..2.
		switch(flg)
		{
		case 0:	
			finaly = 0;
			for(int i=0;i<10;i++)
			{
					if(m_MyCard[i] >= 52)	continue;
					if(	(m_MyCard[i] == pPlayCanvas.m_Mission[0]) ||
						(m_MyCard[i] == pPlayCanvas.m_Mission[1]) ||
						(m_MyCard[i] == pPlayCanvas.m_Mission[2])		)
							finaly++;
			}
			break;
		}
		return finaly;
	}

	public int GetServiceCardCount(int flg)
	{
		int finaly = 0;
		// Pee cards with ids 48..51: flg 0 returns how many there are, any other flg returns their
		// summed values.
		for(int i=0;i<28;i++)
		{			
				if(m_GetCard_pee[i] >= 48 && m_GetCard_pee[i] < 52)
				{
					if(flg == 0)
						finaly++;
					else
						finaly+=CardValue[m_GetCard_pee[i]];

				}
		}
		return finaly;
	}

	public int			GetServiceCardCount_MyCard(int flg)
	{
		int finaly = 0;
		for(int i=0;i<10;i++)
		{			
				if(m_MyCard[i] >= 52)	continue;
				if(m_MyCard[i] >= 48 && m_MyCard[i] < 52)
				{
		
					if(flg == 0)

						finaly++;
					else
						finaly+=CardValue[m_MyCard[i]];

				}
		}
		return finaly;
	}

	public int			GetMyCardCount(int flg)
	{
		int finaly = 0;

		// flg 0 counts every filled slot; any other flg counts only ids below 52.
		if(flg == 0)
		{
			for(int i=0;i<10;i++)
				if(m_MyCard[i] != 100)
					finaly++;
		}
		else
		{
			for(int i=0;i<10;i++)
				if(m_MyCard[i] < 52)
					finaly++;
		}
		return finaly;
	}

	public int			GetPeeCardCount()
	{
		int finaly = 0;

		for(int i=0;i<28;i++)
			if(m_GetCard_pee[i] != 100)
				finaly++;

		return finaly;
	}

	public int			GetPeeCardCount(int flg)
	{	
		int finaly = 0;

		// flg 8 counts value-1 pee, 4 the listed ids, 9 every filled slot; any other flg gives 0.
		if(flg == 8)
		{
			for(int i=0;i<28;i++)
			{			
					if(m_GetCard_pee[i] == 100)
							continue;
					if(CardValue[m_GetCard_pee[i]] == 1)
						finaly++;
			}
		}
		else if(flg == 4)
		{
			for(int i=0;i<28;i++)
			{
				if(m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || (m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] < 52))
					finaly++;
			}
		}
		else if( flg == 9 )
			return GetPeeCardCount();

		return finaly;
	}

	public int			GetThrowCardCount()	
	{
		int finaly = 0;

		for(int i=0;i<10;i++)
			if(m_TFCard[i] == 1)
			{
				finaly++;
			}
		return finaly;
	}

	public void	AutoSelectCur(BACKCARD back[],int num)
	{
		int i,j;

		// Sets m_SelC in order of priority: the first held card matching a floor stack's month,
		// else the first id 48..51, else the first id 52, else the first slot with NumCard 4, else
		// slot 0.
		for(i=0;i<m_CardCount;i++)
		{
			j = m_MyCard[i] / 4;
			for(int l=0;l<num;l++)
			{
				if(back[l].backCard[0].card / 4 == j)
				{
					m_SelC = i;
					return;
				}
			}
		}
		
		for( i=0; i<m_CardCount; i++)
		{
			if( ( m_MyCard[i] >= 48 ) && ( m_MyCard[i] < 52 ) )
			{
				m_SelC = i;
				return;
			}
		}

		for( i=0; i<m_CardCount; i++)
		{
			if(m_MyCard[i] == 52)
			{
				m_SelC = i;
				return;
			}
		}

		for(i=0;i<m_CardCount;i++)
		{
			if(NumCard[i] == 4)
			{
				m_SelC = i;
				return;
			}
		}

		m_SelC = 0;
	

	}

	public int		GetComPlayCard_Simple(GamePlayer my,GamePlayer other,BACKCARD backCard[],int back_cnt)
	{
		int i,j,k,l,m;
		int card;

		// Scorer for characters below level 10. It writes this.temp per slot and returns how many
		// slots scored. Id 52 gets 1 and ids 48..51 get 2 plus Rand(20). Other cards gain for each
		// floor stack of their month: 10 for a stack already holding three cards (3 if the
		// opponent has no pee points), otherwise an amount set by the bottom card's value.
		for(i=0;i<10;i++)
			temp[i] = 0;

		m = 0;
		j = 0;	

		m = other.GetCardCount(8);

		for(i=0;i<10;i++)
		{
			card=m_MyCard[i];
			if(card == 100)	break;

			if(card == 52)
			{
				temp[i] =1;
				j++;
			}
			else if(card >= 48 && card < 52)
			{
				temp[i]=2 + ClbUtil.Rand(20);
				j++;
			}
			else
			{
				for(l=0;l<back_cnt;l++)
				{
					if(backCard[l].backCard[0].card >> 2 == card >> 2)
					{
						j++;

						
						if(backCard[l].backCard[2].card != 100)
						{	
							if(m!=0)
								temp[i]+=10;	
							else	
								temp[i]+=3;
						}
						else 
						{
							// Example: a bottom card of value 1 adds 2+1 = 3 and value 2 adds 4;
							// values 6..10 add 3, 11..100 add 2, and above 100 add 9.
							k = CardValue[backCard[l].backCard[0].card];
							if(k > 100)	temp[i]+=9;		
							else if(k > 10)	temp[i]+=2;		
							else if(k > 5 )	temp[i]+=3;		
							else if(k == 5)	temp[i]+=2;
							else			temp[i]+=2+k;	
						}

					}
				}
			}

		}
		return j;
	}
	
	public int		CheckBestCard(GamePlayer my,GamePlayer other,BACKCARD backCard[],int back_cnt)
	{		
		int i,j,l,m;
		int card;
		int bomb_pos;
	
		// Scores my's hand into my.temp and returns how many slots got a score. Ids 52 and 48..51
		// get small random scores. Any other card is scored by the first floor stack of its month:
		// a three-card stack by the opponent's pee and score threat, a two-card stack by the
		// better card for my, plus my card, plus the better card kept from other.
		for(i=0;i<10;i++)
			my.temp[i] = 0;

		j = 0;				

		for(i=0;i<10;i++)
		{
			card = my.m_MyCard[i];
			if(card == 100)
							continue;
								
			if(card == 52)	
			{
				my.temp[i] +=1 + ClbUtil.Rand(2);
				j++;
				continue;
			}	
			else if(card >= 48 && card < 52)
			{
				my.temp[i] +=2 + ClbUtil.Rand(4);	

				my.temp[i] +=  my.trend_quick;

				j++;
				m = other.GetCardCount(8);
					
				if( m == other.GetCardCount( 4 ) )
				{
					my.temp[i] += ClbUtil.Rand_2( my.gameCha.charInfo.m_Level>>1, my.gameCha.charInfo.m_Level );
				}
				
				// Random bonus below level 100 that shrinks as the level rises: level 40 gives
				// Rand(30).
				if( my.gameCha.charInfo.m_Level < 100 )
				{
					if( ( ClbUtil.Rand( 100 ) < 50 ) && ( m > 1 ) && (ClbUtil.Rand(8)<m))
						my.temp[i] += ClbUtil.Rand( 50 - ( my.gameCha.charInfo.m_Level >> 1 ) );

				}
					
			}
			else
			{
				for(l=0;l<back_cnt;l++)
				{		
					if(backCard[l].backCard[0].card >> 2 != my.m_MyCard[i] >> 2)
					{
						continue;
					}
							
					if(backCard[l].backCard[2].card != 100)
					{
						my.temp[i]++;


						if(other.GetCardCount(8) > 0)
						{
							my.temp[i]+=1+ClbUtil.Rand(3);
							my.temp[i] +=  my.trend_quick;
						}
							
					if(other.m_VScore > ClbUtil.Rand_2(1, 5))
					{
						if(other.m_VScore > my.m_VScore)
							my.temp[i]+=30+ClbUtil.Rand(11);
						else
							my.temp[i]+=20+ClbUtil.Rand(4*other.m_VScore);
					}
						

						m = other.GetCardCount(8);

						if( m == other.GetCardCount( 4 ) )
						{
							my.temp[i] += ClbUtil.Rand_2( my.gameCha.charInfo.m_Level>>2, my.gameCha.charInfo.m_Level>>1 );
						}
				
						// At level 60 this adds Rand(15) whenever the random draw exceeds 60.
						if( my.gameCha.charInfo.m_Level < 100 )
						{
							if( ( ClbUtil.Rand( 100 ) > my.gameCha.charInfo.m_Level ) && ( m > 1 ) )
								my.temp[i] += ClbUtil.Rand( 35 - ( my.gameCha.charInfo.m_Level / 3 ) );

						}
					}
					else if(backCard[l].backCard[1].card != 100)
					{
						int temp,temp1;
						temp =0;
						temp1=0;
								
						temp = CheckCardValue_BringMe(my,other,backCard[l].backCard[0].card, 1);
						temp1= CheckCardValue_BringMe(my,other,backCard[l].backCard[1].card, 1);
						my.temp[i]+=(temp >= temp1) ? temp : temp1;
								
						my.temp[i]+=CheckCardValue_BringMe(my,other,my.m_MyCard[i], 0);
			
								
						temp = CheckCardValue_BringMe(other,my,backCard[l].backCard[0].card, 1);
						temp1= CheckCardValue_BringMe(other,my,backCard[l].backCard[1].card, 1);
						my.temp[i]+=(temp >= temp1) ? temp : temp1;
					}
					else if(my.NumCard[i] == 4)
					{
						my.temp[i]+=2+ClbUtil.Rand(4);
						if(other.m_VScore > ClbUtil.Rand_2(1, 5))
						{
							my.temp[i] += CheckCardValue_BringMe(my,other,backCard[l].backCard[0].card, 1);
							my.temp[i] += CheckCardValue_BringMe(my,other,my.m_MyCard[i], 0);
						}
					}
					else
					{
						my.temp[i]+=CheckCardValue_BringMe(my,other,backCard[l].backCard[0].card, 1);
						my.temp[i]+=CheckCardValue_BringMe(my,other,my.m_MyCard[i], 0);
								
						my.temp[i]+=CheckCardValue_BringMe(other,my,backCard[l].backCard[0].card, 1);
					}
					j++;
					break;
				}

					

			}
		}
					

		// A run of three in this hand gains 10..31 when every pee card the opponent holds is one
		// of the ids counted by GetCardCount(4).
		if(j > 0)
		{

			
			bomb_pos = CheckHasBomb(0);
			if(bomb_pos >= 0)
			{
				m = OtherPlayer.GetGroupCardCount(3);
				l = OtherPlayer.GetCardCount(4);
				if(m > 0) if( m == l)
				{
					my.temp[bomb_pos]+=ClbUtil.Rand_2(10,31);
				}
			}



		}
		return j;

	} 

	public int		GetComPlayCard(GamePlayer other,BACKCARD backcard[],int back_cnt)
	{
		int i;
		int turn_pos=0;
		int turn_kind=0;
		int turn_test=0;
		int bomb_flg = 0;

		
		// Returns the hand slot to play. It needs a sorted hand and current NumCard and m_MkCk
		// values; SetStrategy refreshes the bonuses before CheckBestCard.
		i =	this.gameCha.charInfo.m_Level;
		if(i < 10)
			bomb_flg = GetComPlayCard_Simple(this,other,backcard,back_cnt);	
		else
		{
			SetStrategy();
			bomb_flg = CheckBestCard(this,other,backcard,back_cnt);	
		}

		if(bomb_flg > 0)
		{
			int[]  index=new int[10];

			for(i=0;i<10;i++)	
				index[i] = i;

			// Sorts the first m_CardCount scores together with their slot numbers; index[0]
			// becomes the pick, and the entries before the first zero score are the candidates for
			// a random pick.
			ClbUtil.SimpleSortFBAndIndex(temp,index,0,m_CardCount);
				
			for(i = 0;i < 10;i++)
			{
				if(temp[i] == 0)
					break;	
			}
			bomb_flg = i;		
			turn_pos = index[0];

			// now and then pick a random playable card instead of the best one
			aiFoolTotal += ClbUtil.Rand_2(10, 20);
			// Example: with foolDegree 40, a few calls push aiFoolTotal past it, and
			// ClbUtil.Rand(bomb_flg) then chooses among the non-zero scores.
			if( aiFoolTotal > foolDegree )
			{
				turn_pos = index[ClbUtil.Rand(bomb_flg)];
				aiFoolTotal = 0;
			}
		}
		else
		{
			// No card can take anything; from a run of three, the card the opponent would value
			// least as a take is given up.
			i = CheckHasBomb(0);
			if(i >= 0)
			{
				turn_pos = i;
				turn_test=1000;	
				for(int j=0;j<3;j++)
				{
					int	temp1 = CheckCardValue_BringMe(other,this,m_MyCard[i+j],1);
				
				  
					if(temp1 < turn_test)
					{
					  turn_kind  = temp1;
					  turn_pos=i+j;
					  turn_test = turn_kind;
					}
				}
				return turn_pos;
			}

			int[] 	tempf = new int[10];

			// Otherwise each card is rated by its value to the opponent plus its throw merit.
			// NumCard 4 subtracts 100 and empty slots get 200, then the first max held slots are
			// sorted and index[0] is played.
			for(i=0;i<10;i++)
			{
				if(m_MyCard[i] == 100)
				{
					tempf[i] = 200;
					continue;
				}
				else
				{
					tempf[i]=0;
					if(NumCard[i] == 4)
						tempf[i] -=100;
					
					turn_kind = CheckCardValue_BringMe(other,this,m_MyCard[i],1);
					tempf[i]+=turn_kind;

					
					turn_kind = CheckThrowCardMerit(this,other,m_MyCard[i],i);
					tempf[i]+=turn_kind;
				}
			}
			i = GetCardCount_MyCard(9);
	
			int[]  index=new int[10];
			int max = i;
				for(i=0;i<10;i++)	
					index[i] = i;

				ClbUtil.SimpleSortFSAndIndex(tempf,index,0,max);
			
				turn_pos = index[0];
		}
		return turn_pos;
	}


	public int CheckCardValue_BringMe(GamePlayer my,GamePlayer other,int turncard, int action)
	{
		// Rates turncard for my against other: action 1 rates taking it, 0 rates playing it from
		// the hand, and ids of 52 and above return 0. The rating is random noise plus kind bonuses
		// from set counters, pile counts, trends and strategyCardKind, with a mission bonus while
		// the mission is open.
		int i=0;
		byte kind = 0;
		int merit = 0;
		int temp;

		if(turncard >= 52)	return merit;
		kind = CardValue[turncard];

		if(kind > 100)	
		{
			temp = my.GetCardCount(5);
			i = other.GetCardCount(5);
			if(action == 1)
			{
				// Example: action 1 with my holding four gwang gives Rand_2(20,31) + 40 +
				// trend_eat_gwang, then strategyCardKind[5] and a fixed 20.
				merit += ClbUtil.Rand_2(20,31);		
				if(temp == 4)		merit += 40;	
				else if(temp == 3 || temp == 2)	merit += (i == 0) ? 20 : 5;	
				else if(temp == 0)	if(i > 2)	merit += (i - 2) * 10 + 10;
				merit += my.trend_eat_gwang;					
			}
			else		
			{
				merit+=5+ClbUtil.Rand(6);	
				if(temp == 4)		merit += 30;	
				else if(temp == 3 || temp == 2)	merit += (i == 0) ? ClbUtil.Rand_2(5,11) : ClbUtil.Rand(6);	
				else if(temp == 0)	if(i > 2)	merit += (i - 2) * 10 + 20;
			}
			merit += strategyCardKind[5];
			merit += 20;
		}
		else if(kind >= 10)	
		{
			merit+=2+ClbUtil.Rand(5);
			if(turncard == 32)	
			{
				merit+=ClbUtil.Rand(5);
				if(action == 1)
				{
					merit+=ClbUtil.Rand_2(15,21);
					merit += my.trend_eat_pee;					
				}
			}
			else
			{
				// Value-11 cards are rated only while my.m_MkCkFlg[2] is not negative; if either
				// side holds two of the set, taking adds 50.
				if(kind > 10 && my.m_MkCkFlg[2] >= 0)
				{
					if(action == 1)
					{
						if( (my.m_MkCk[2] == 2) || (other.m_MkCk[2] == 2))
						{
							merit += 50;
						}
						else if( (my.m_MkCk[2] == 1) || (other.m_MkCk[2] == 1))
						{
							merit += 10+ClbUtil.Rand(6);
						}
						merit += my.trend_eat_special;
					}
					else
					{
						if( (my.m_MkCk[2] == 2) || (other.m_MkCk[2] == 2))
						{
							merit += 15+ClbUtil.Rand(6);
							
							if(other.m_VScore > ClbUtil.Rand_2(1,5))
							{
								if(other.m_VScore > my.m_VScore)
								{
									merit+=20;
								}
								else
								{
									merit+=10;
								}
							}
						
						}
						else if( (my.m_MkCk[2] == 1) || (other.m_MkCk[2] == 1))
						{
							merit+=5+ClbUtil.Rand(6);
						}
					}
					merit += strategyCardKind[0];
				}
			}

			temp = my.GetCardCount(6);
			i = other.GetCardCount(6);
			// A one-sided ten pile above 7 cards adds for each extra card: 8 cards give 15 when
			// taking and 5 when playing.
			if(temp > 7 && i == 0)
			{
				if(action == 1)		merit += (temp - 7) * 15;
				else				merit += (temp - 7) * 5;
			}
			else if(i > 7 && temp == 0)
			{
				if(action == 1)		merit += (i - 7) * 15;
				else				merit += (i - 7) * 5;
			}
		}
		else if(kind >= 5)
		{
			merit+=2+ClbUtil.Rand(5);
			if(kind > 5)	
			{
				// tti values 6..8 use counter slot 3 + kind - 6; if either side holds two of that
				// set, taking adds 45.
				if(my.m_MkCkFlg[kind-6+3] >= 0)
				{
					if(action == 1)
					{
						if( (my.m_MkCk[3+kind-6] == 2) || (other.m_MkCk[3+kind-6] == 2))
						{
							merit += 45;		
						}
						else if( (my.m_MkCk[3+kind-6] == 1) || (other.m_MkCk[3+kind-6] == 1) )
						{
							merit+=5+ClbUtil.Rand(6);	
						}
						merit += my.trend_eat_special;
					}
					else
					{
						if( (my.m_MkCk[3+kind-6] == 2) || (other.m_MkCk[3+kind-6] == 2))
						{
							merit += 10+ClbUtil.Rand(6);		
			
							if(other.m_VScore > ClbUtil.Rand_2(1,5))
							{
								if(other.m_VScore > my.m_VScore)
								{
									merit+=20;
								}
								else
								{
									merit+=10;
								}
							}
						}
						else if( (my.m_MkCk[3+kind-6] == 1) || (other.m_MkCk[3+kind-6] == 1))
						{
							merit+=5+ClbUtil.Rand(6);	
						}
					}
					merit += strategyCardKind[1+kind-6];
				}
			}
		}
		else				
		{
			merit+=2+ClbUtil.Rand(4);
			if(kind>1)		
			{
				if(action == 1)		
				{
					merit+=ClbUtil.Rand_2(20,31);
				}
				merit += strategyCardKind[8];
			}

			// With fewer than 4 cards in hand, under 8 own pee points and an opponent leading
			// above 4 points, pee gains (5 - m_CardCount) * 4, which is 12 with two cards.
			if(my.m_CardCount < 4)
			{
				if(my.GetCardCount(8) < 8)
				{
					if(other.m_VScore > 4)
					{
						if(other.m_VScore > my.m_VScore)	merit += (5 - my.m_CardCount) * 4;
					}
				}
			}
			if(action == 1)		merit+=my.trend_eat_pee;
		}

		// bonus for open mission cards
		if(pPlayCanvas.m_Mission[7] == -1)
		{
			for(i=0;i<3;i++)
			{
				if(pPlayCanvas.m_Mission[i] == turncard)
				{
					if(action == 1)
						merit += strategyMission + my.trend_mission;
					else
						merit += (strategyMission>>1) + (my.trend_mission>>1);
				}
			}
		}
	
		return merit;
	}

	public int CheckThrowCardMerit(GamePlayer my, GamePlayer other, int throwcard, int throwindex)
	{
		int family, merit;
		int i, j, k;
		int temp;

		// Rates playing throwcard from slot throwindex. The base is set by value: 15 above 100, 2
		// for 6..100, 5 for 2..5, 1 otherwise. Terms are added for uncaptured set and gwang cards
		// of the same month, and 5 is taken off where the partner card is on the floor or
		// throwindex has NumCard 4.
		family = throwcard >> 2;
		byte kind = CardValue[throwcard];

		if(kind > 100)			merit = 15;		
		else if(kind > 5)	merit = 2;
		else if(kind > 1)	merit = 5;
		else				merit = 1;

		for(i=0;i<4;i++)
		{
			if( my.m_MkCkFlg[i+2] >= 0 )
			{
				if( (my.m_MkCk[2+i] == 3) || (other.m_MkCk[2+i] == 3)) continue;
				for(j=0;j<3;j++)
				{
					if(Canvas_PlayGame.SpecialCardIndex[i][j] >> 2 != family)	continue;
					if( my.CheckCardEatedCard (Canvas_PlayGame.SpecialCardIndex[i][j]) >= 0 || 
							other.CheckCardEatedCard(Canvas_PlayGame.SpecialCardIndex[i][j]) >= 0)
					{
						continue;
					}
					
					// k adds up the set's cards in the hand and both piles. A throwcard that is
					// itself the set card scores k*10+5, which is 25 with k = 2; a partner not yet
					// seen scores k*5+2.
					temp = i + 0;			
					
					k = my.GetCardCount_MyCard(temp);			
					k += my.GetCardCount(temp);					
					k += other.GetCardCount(temp);


					if( throwcard == Canvas_PlayGame.SpecialCardIndex[i][j] )
						k = k*10 + 5;
					else
					{
						if( my.CheckCardMyCard( Canvas_PlayGame.SpecialCardIndex[i][j] ) >= 0 )
						{
							if( my.NumCard[throwindex] == 4 )
							{
								merit -= 5;
								continue;
							}
							k++;
						}
						else
						{
							if( pPlayCanvas.CheckCardBackCard( Canvas_PlayGame.SpecialCardIndex[i][j] ) >= 0 )
							{
								merit -= 5;
								continue;
							}
							k = k*5 + 2;
						}
					}
					merit += k;
				}
			}
		}
		
		j = my.GetCardCount(5);
		i = other.GetCardCount(5);

		temp = my.GetCardCount_MyCard(5);
		k = j + i;
				
		
		// Gwang terms apply only while fewer than five are captured; a one-sided count (3 or more
		// against 0) scales them by the difference.
		if( k < 5 )
		{
			for(int mm = 0; mm < 5; mm++)
			{
				if(Canvas_PlayGame.GwangCardIndex[mm] >> 2 != family) continue;
			
				if( my.CheckCardEatedCard (Canvas_PlayGame.GwangCardIndex[mm]) >= 0 || 
						other.CheckCardEatedCard (Canvas_PlayGame.GwangCardIndex[mm]) >= 0)
				{
					continue;
				}
				
				if(throwcard != Canvas_PlayGame.GwangCardIndex[mm])
				{
					if( my.CheckCardMyCard ( Canvas_PlayGame.GwangCardIndex[mm] ) < 0 )
					{
						if( pPlayCanvas.CheckCardBackCard( Canvas_PlayGame.GwangCardIndex[mm]  ) < 0 )
						{
							if( ( j > 2 && i == 0 ) || ( i > 2 && j == 0 ) )
							{
								k = cons.ABS( j - i ) * 5;
							}
							else
							{
								k = ClbUtil.Rand_2(5, 11);
							}
							merit += k;
						}
						else
							merit -= 5;
					}
					else
					{
						if( my.NumCard[throwindex] == 4 )
							merit -= 5;
						else if( ( j > 2 && i == 0 ) || ( i > 2 && j == 0 ) )
							merit += cons.ABS( j - i ) * 2;
					}
				}
				else if( ( j > 2 && i == 0 ) || ( i > 2 && j == 0 ) )
					merit += cons.ABS( j - i ) * 10;
			}
		}	

		// An open mission with three or more cards gathered or within reach for either side adds
		// 5..11.
		if(pPlayCanvas.m_Mission[7] == -1)
		{
			j = GetMissionCardCount_MyCard(0);
			i = pPlayCanvas.MissionCardCount_HasGroup(1,0);
			if( ( m_MkCk[1] + j + i > 2 ) || ( other.m_MkCk[1] + i > 2 ) )
				merit += ClbUtil.Rand_2( 5, 11 );

		}
		
		return merit;
	}

	
	public void	SetStrategy()
	{
		int i,j,k,l,m;

		// Recomputes strategyCardKind and strategyMission from scratch. A set is skipped when its
		// flag is negative or a side already has 3. Otherwise it gets 10..16 when floor cards plus
		// either side's holdings exceed 2, or 3..8 when one side holds two and the other none.
		ClbUtil.memset(strategyCardKind,0,0,9);
		strategyMission = 0;

		for(i=0;i<4;i++)
		{
			if(m_MkCkFlg[i+2] < 0)	continue;
			if(m_MkCk[2+i] == 3 || OtherPlayer.m_MkCk[2+i] == 3)	continue;

			j = pPlayCanvas.SpecialCardCount_HasGroup( 1, i + 0 );
			k = GetCardCount_MyCard(i + 0);
			l = GetCardCount(i + 0);
			m = OtherPlayer.GetCardCount(i + 0);
			k += l; 

			if( k + j > 2 || j + m > 2)
			{
				strategyCardKind[i + 0] = ClbUtil.Rand_2( 10, 16 );
			}
			else
			{
				if( ( (k == 2) && OtherPlayer.m_MkCk[2+i] == 0 )  ||
					( (m == 2) && m_MkCk[2+i] == 0 ) )
					strategyCardKind[i + 0] = ClbUtil.Rand_2( 3, 8 );
			}
		}

		j = pPlayCanvas.SpecialCardCount_HasGroup( 1, 5 );
		k = GetCardCount_MyCard(5);
		l = GetCardCount(5);
		m = OtherPlayer.GetCardCount(5);

		// Gwang bonuses apply only while fewer than five are captured. 25..31 is given when this
		// side can reach all five, or when more than 3 are in the opponent's reach and this side
		// has none; 15..21 is given one step earlier.
		if(( l + m ) < 5)
		{
			k += l; 
			if( (j + k == 5) && (m == 0) )
			{
				strategyCardKind[5] = ClbUtil.Rand_2( 25, 31 );
			}
			else if( ( (j + m ) > 3) && (k == 0) )
			{
				strategyCardKind[5] = ClbUtil.Rand_2( 25, 31 );
			}
			else if( ( (j + k == 4) && (m == 0) ) ||
				( ( (j + m ) > 2) && (k == 0) ))
			{
				strategyCardKind[5] = ClbUtil.Rand_2( 15, 21 );
			}
		}

		j = GetCardCount_MyCard(8);
		k = GetCardCount_MyCard(4);
		l = GetCardCount(8);
		m = OtherPlayer.GetCardCount(8);

		// Pee gets 2..6 when plenty is within reach and the opponent has under 8 points. With
		// fewer than 4 cards in hand it gets a further (5 - m_CardCount) * 2, which is 6 with two
		// cards.
		if( ( (l + j + k) > 14 ) || ( (j + k) > 10 ) )
		{
			if( m < 8 )
				strategyCardKind[8] = ClbUtil.Rand_2( 2, 6 );
		}

		if( m_CardCount < 4 )
		{
			if( ( l < 7 ) || ( m < 7 ) )
				strategyCardKind[8] += ( ( 5 - m_CardCount ) << 1 );
		}

		if(pPlayCanvas.m_Mission[7] == -1)
		{
			j = GetMissionCardCount_MyCard(0);
			k = pPlayCanvas.MissionCardCount_HasGroup(1,0);

			if( ( m_MkCk[1] + j + k > 2 ) || ( OtherPlayer.m_MkCk[1] + k > 2 ) )
				strategyMission = ClbUtil.Rand_2( 5, 11 );
		}


	}

	public int		ComSelectCardByTwo(GamePlayer _op, int CardA, int CardB)
	{
		// Returns the card worth more to take, or CardA on a tie.
		if( CheckCardValue_BringMe( this, _op, CardA, 1 ) < CheckCardValue_BringMe( this, _op, CardB, 1 ) )
			return CardB;

		return CardA;
	}

	// hands nGetCount pee points from this player to op
	public void GetBloodCard(int nGetCount,GamePlayer op)
	{
		// Picks pee cards from the end of the pile: only value-1 cards when they are enough.
		// Otherwise it also takes 2-point cards (card 32 counts 2) and other cards at 3 while they
		// fit, remembering the first of each size that would overshoot. Chosen cards are queued in
		// op's pickup list with their old slot as the stack field, removed here, and the pile is
		// repacked.
		int get_pos[] = new int[4];
		int get_kind[] = new int[4];
		int temp1[] = new int[2];
		int get_cnt,get_count,flg;

		int	i,j;

		get_cnt=0;
		get_count=0;
			for(i=0;i<4;i++)
			{
				get_pos[i] = 100;
				get_kind[i] = 0;
			}
			temp1[0] = 100;
			temp1[1] = 100;
			j = GetPeeCardCount(8);
			if(j >= nGetCount)
			{
				for(i=27;i>=0;i--)
				{
					if( (m_GetCard_pee[i] != 100) && (CardValue[m_GetCard_pee[i]] == 1) )
					{
						get_pos[get_cnt] = i;
						get_kind[get_cnt]= 1;
						get_cnt++;
						get_count++;
						if(get_count >= nGetCount) break;
					}
				}
			}	
			else
			{
				for(i=27;i>=0;i--)
				{
					flg = 0;
					if( m_GetCard_pee[i] != 100)
					{
						if( (CardValue[m_GetCard_pee[i]] == 1) )
						{
							get_pos[get_cnt] = i;
							get_kind[get_cnt]= 1;
							get_cnt++;
							get_count++;
							flg = 1;
							if(get_count >= nGetCount) break;
						}
						else if( (CardValue[m_GetCard_pee[i]] == 2) || (m_GetCard_pee[i] == 32) )
						{
							if(get_count+2 > nGetCount)
							{
								if(temp1[0] == 100)
									temp1[0] = i;
								flg = 1;
								continue;
							}
							else
							{
								get_pos[get_cnt] = i;
								get_kind[get_cnt]= 2;
								get_cnt++;
								get_count += 2;
								flg = 1;
								if(get_count >= nGetCount) break;
							}
						}
						else if(flg == 0)
						{
							if(get_count+3 > nGetCount)
							{
								if(temp1[1] == 100)
									temp1[1] = i;
							}
							else
							{
								get_pos[get_cnt] = i;
								get_kind[get_cnt]= 3;
								get_cnt++;
								get_count += 3;
								if(get_count >= nGetCount) break;
							}
						}
					}
				}
			}

			// not enough yet: take a larger card and give back the overshoot
			if(get_count < nGetCount)
			{
				// Example: asked for 1 point with no value-1 pee and a single 2-point card, the
				// scan only remembers that card; it is added here anyway, so one point too many
				// moves.
				for(i=0;i<2;i++)
				{
					if(temp1[i] < 100)
					{
						if(get_count+i+2 - nGetCount == 2)  
						{	
							if(get_count+i+2 - nGetCount == 2)  
							{
								flg = -1;
								for(j=get_cnt-1;j >= 0;j--)
								{
										if(get_kind[j] == 2) 
										{
											flg = j;
											if(flg < get_cnt-1)
											{
												int count = get_cnt - flg;
												System.arraycopy(get_kind, flg+1, get_kind, flg, count);
												System.arraycopy(get_pos, flg+i, get_pos, flg, count);
											}
											
											get_cnt--;
											get_count-=2;
											break;
										}
								}
							}
						}

						if(get_count+i+2 - nGetCount > 0)
						{
							for(j=get_cnt-1;j >= 0;j--)
							{
									if(get_kind[j] == 1) 
									{
										if(j < get_cnt-1)
										{
											int count = get_cnt - j;
											System.arraycopy(get_kind, j+i, get_kind, j, count);
											System.arraycopy(get_pos, j+i, get_pos, j, count);
										}
										get_cnt--;
										get_count-=1;
										if(get_count+i+2 - nGetCount == 0)
											break;
									}
							}
						}

						get_pos[get_cnt] = temp1[i];
						get_kind[get_cnt]= i+2;
						get_cnt++;
						break;
					}
				}
			}

			// All three kinds move the same way; get_kind matters only for the count above.
			for(i=0;i<get_cnt;i++)
			{
				switch(get_kind[i])
				{
				case 1:	
					op.SetTakeCard( m_GetCard_pee[ get_pos[i] ], get_pos[i] );
					m_GetCard_pee[get_pos[i]] = 100;
					break;
				case 2:	
					op.SetTakeCard( m_GetCard_pee[ get_pos[i] ], get_pos[i] );
					m_GetCard_pee[get_pos[i]] = 100;
					break;
				case 3:	
					op.SetTakeCard( m_GetCard_pee[ get_pos[i] ], get_pos[i] );
					m_GetCard_pee[get_pos[i]] = 100;
					break;
				}
			}

			for(i=1;i<28;i++)
			{
				if(m_GetCard_pee[i] == 100)
					continue;
				for(int ii=0;ii<i;ii++)
				{
					if(m_GetCard_pee[ii] == 100)
					{
						m_GetCard_pee[ii] = m_GetCard_pee[i];
						m_GetCard_pee[i] = 100;
						break;
					}
				}
			}
	}
	
	// flg bits: 0x01 gwang, 0x02 ten, 0x04 tti, 0x08 pee
	public int			GetScore( int flg )
	{
		// Adds the parts selected by flg. Gwang uses the sum of values mod 100 (25 gives 2, 30
		// gives 3, 35 or 40 give 4, 45 gives 15). Ten cards add 5 when the sum ends in 3 and
		// sum/10 - 4 from 50 up. tti add count - 4 from five cards up, plus 3 per full trio of
		// value 8, 7 or 6. Pee adds points - 9 from 10 up, then m_itemScore.
		int plus = 0;

		if( (flg&0x01) != 0 )
		{
			int sum = 0;

			for(int i=0;i<5;i++)
			{
				if(m_GetCard_gwang[i] != 100)
					sum += ( CardValue[ m_GetCard_gwang[i] ]%100);
			}

			if(sum == 45)	plus = 15;	
			else if(sum == 35  || sum == 40)plus = 4;	
			else if(sum == 30)	plus = 3;	
			else if(sum == 25)	plus = 2;	

		}

		if( (flg&0x02) != 0 )
		{
			int sum = 0;

			for(int i=0;i<9;i++)
			{
				if(m_GetCard_10[i] != 100)
					sum += ( CardValue[ m_GetCard_10[i] ]%100);
			}

			// Example: a ten-card sum of 53 ends in 3 for 5 and adds 53/10 - 4 = 1, giving 6.
			if(((sum % 100) % 10) == 3)	plus += 5;	
			if(sum >= 50)	plus += (sum / 10 ) - 4;

		}
		if( (flg&0x04) != 0 )
		{
			int sum = 0;
			int tri_8 = 0;
			int tri_7 = 0;
			int tri_6 = 0;

			for(int i=0;i<10;i++)
			{
				if(m_GetCard_tti[i] != 100)
				{
					if (CardValue[m_GetCard_tti[i]] == 8)
						tri_8++;
					else if (CardValue[m_GetCard_tti[i]] == 7)
						tri_7++;
					else if (CardValue[m_GetCard_tti[i]] == 6)
						tri_6++;

					sum++;
				}
			}

			// Example: six tti cards including three of value 8 give 6 - 4 + 3 = 5.
			if(sum >= 5)	sum -= 4;
			else		sum = 0;

			if(tri_8 == 3)	sum += 3;
			if(tri_7 == 3)	sum += 3;
			if(tri_6 == 3)	sum += 3;

			plus += sum;
		}

		if( (flg&0x08) != 0 )
		{
			int sum = 0;
		
			for(int i=0;i<28;i++)
			{			
					if(m_GetCard_pee[i] == 100)	
						continue;
					if(m_GetCard_pee[i] == 32)
						sum+=2;
					else
						sum+=CardValue[m_GetCard_pee[i]];
			}

			if(sum >= 10) plus += sum - 9;
		}


		plus += m_itemScore;
	
		// Only the full mask 0xff records the result as the shown score.
		if(flg == 0xff)
			RecordScore(plus);


		return	 plus;
	}

	public long	SetScore( int[] mission, long mult, int score, int flg )
	{
		int i,j,k;
		GamePlayer other;
		long mult_;

		// Returns score times a multiplier. flg 0 also stores m_Mul, m_Score, m_TotalScore,
		// m_MungFlag and the m_PEndFlag1 bits; any other flg only previews. With m_PeeCnt at 3 or
		// more, every bonus and multiplier is skipped.
		other = OtherPlayer;
		mult_ = 1;
		if( m_PeeCnt < 3 )
		{
			i = m_GoCnt;
			if( i>=3 )
			{
				// Each go from the third on doubles, so m_GoCnt 4 gives 4, and the go count is
				// also added to score. Example: three goes, one shake, score 7 and mult 1 give (7
				// + 3) * 4 = 40.
				for( j = 3; j <= i; j++ )
				{
					mult_ = mult_ * 2;
				}
			}
			if( i > 0 )	score += (i);

			k = m_ShakeCnt;
			for( j = 0; j < k; j++ )
				mult_ = mult_ * 2;


			for( j=i=0; j<9; j++ )
			{
				if( m_GetCard_10[j] != 100 )
					i++;
			}
			if( i>= 7 ){
				if (flg == 0)	m_MungFlag = 1;
				mult_ = mult_ * 2;
			}

			i = GetCardCount(8);
			if( i >= 10 )
			{
				j = other.GetCardCount(8);
				if( ( j > 0 )&&( j < 8 ) ){
					if (flg == 0)	m_PEndFlag1 |= 0x01;
					mult_ = mult_ * 2;
				}
			}

			i = GetCardCount(5);
			if( i >= 3 )
			{
				j = other.GetCardCount(5);
				if( j == 0 ){
					if (flg == 0)	m_PEndFlag1 |= 0x10;
					mult_ = mult_ * 2;
				}
			}

			if( other.m_GoCnt != 0 )
			{
				if (flg == 0)	m_PEndFlag1 |= 0x0100;
				mult_ = mult_ * 2;
			}

			// The caller's mult applies only when score exceeds 1. The mission check can claim the
			// mission even during a preview.
			if( score > 1 )	mult_ *= mult;
			if( CheckMissionSuccess( mission ) != 0 ) mult_ *= (long)mission[4];

			if( ( m_PlayerNum == 0 )&&
				( pPlayCanvas.bChanceSuccess>=0 ) )
			{
				if( pPlayCanvas.chanceMissionMulty > 1 )
					mult_ *= (long)pPlayCanvas.chanceMissionMulty;
			}

		}

		if (flg == 0)	{
			m_Mul = mult_;
			m_Score = score;
		    m_TotalScore = ( (long)score ) * mult_;
		}

		return ( ((long)score) * mult_ );
	}
	
	public void		Copy_TestEatCard()
	{
		// Must run before SetGetCard_TestEatCard so the test piles start as copies of the real
		// ones.
		System.arraycopy(m_GetCard_gwang, 0, m_GetCard_gwang_test, 0, m_GetCard_gwang.length);
		System.arraycopy(m_GetCard_10, 0, m_GetCard_10_test, 0, m_GetCard_10.length);
		System.arraycopy(m_GetCard_tti, 0, m_GetCard_tti_test, 0, m_GetCard_tti.length);
		System.arraycopy(m_GetCard_pee, 0, m_GetCard_pee_test, 0, m_GetCard_pee.length);

	}

	public void		SetGetCard_TestEatCard(int index,int cnt)
	{
		byte kind=0;
		// Files a card into the test piles by the same rules as SetGetCard, but without display
		// sorting or the m_BeforePicCard log.
		kind = CardValue[index];

		

		if(cnt == 1)
		{
			if(index == 32)
			kind = 1;
		}
		
		if(kind >= 100)				
		{

			for(int i=0;i<5;i++)
			{
				if(m_GetCard_gwang_test[i] == 100)
				{
					m_GetCard_gwang_test[i] = (byte)index;
					break;
				}
			}
	    }
		else if(kind >= 10)			
		{

		   for(int i=0;i<9;i++)
			{
				if(m_GetCard_10_test[i] == 100)
				{
					m_GetCard_10_test[i] = (byte)index;
					break;
				}
			}
	    }
		else if(kind >= 5)		
		{

			for(int i=0;i<10;i++)
			{
				if(m_GetCard_tti_test[i] == 100)
				{
					m_GetCard_tti_test[i] = (byte)index;
					break;
				}
			}
	    }
		else					
		{

			for(int i=0;i<28;i++)
			{
				if(m_GetCard_pee_test[i] == 100)
				{
					m_GetCard_pee_test[i] = (byte)index;
					break;
				}				
			}
	    }

	}

	public int			GetScore_TestEatCard( int flg )
	{
		// Same scoring as GetScore, over the test piles; it never records the score.
		int plus = 0;

		if( (flg&0x01) != 0 )
		{
			int sum = 0;

			for(int i=0;i<5;i++)
			{
				if(m_GetCard_gwang_test[i] != 100)
					sum += ( CardValue[ m_GetCard_gwang_test[i] ]%100);
			}

			if(sum == 45)	plus = 15;	
			else if(sum == 35  || sum == 40)plus = 4;	
			else if(sum == 30)	plus = 3;	
			else if(sum == 25)	plus = 2;	

		}

		if( (flg&0x02) != 0 )
		{
			int sum = 0;

			for(int i=0;i<9;i++)
			{
				if(m_GetCard_10_test[i] != 100)
					sum += ( CardValue[ m_GetCard_10_test[i] ]%100);
			}

			if(((sum % 100) % 10) == 3)	plus += 5;	
			if(sum >= 50)	plus += (sum / 10 ) - 4;

		}
		if( (flg&0x04) != 0 )
		{
			int sum = 0;
			int tri_8 = 0;
			int tri_7 = 0;
			int tri_6 = 0;

			for(int i=0;i<10;i++)
			{
				if(m_GetCard_tti_test[i] != 100)
				{
					if (CardValue[m_GetCard_tti_test[i]] == 8)
						tri_8++;
					else if (CardValue[m_GetCard_tti_test[i]] == 7)
						tri_7++;
					else if (CardValue[m_GetCard_tti_test[i]] == 6)
						tri_6++;

					sum++;
				}
			}

			if(sum >= 5)	sum -= 4;
			else		sum = 0;

			if(tri_8 == 3)	sum += 3;
			if(tri_7 == 3)	sum += 3;
			if(tri_6 == 3)	sum += 3;

			plus += sum;
		}

		if( (flg&0x08) != 0 )
		{
			int sum = 0;
		
			for(int i=0;i<28;i++)
			{			
					if(m_GetCard_pee_test[i] == 100)	
						continue;
					if(m_GetCard_pee_test[i] == 32)
						sum+=2;
					else
						sum+=CardValue[m_GetCard_pee_test[i]];
			}

			if(sum >= 10) plus += sum - 9;
		}


		plus += m_itemScore;
	
		return	 plus;
	}
	
	public void				Set_GameCharacter(GameChar gameCha)
	{
		// Must be called before StageInit for players whose m_PlayerNum is above 0.
		this.gameCha = gameCha;
	}

	public GameChar	Get_GameCharacter()
	{
		return gameCha;
	}

}
