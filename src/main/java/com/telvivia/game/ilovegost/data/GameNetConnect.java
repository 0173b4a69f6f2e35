/*
 * Turns a purchase request (a category plus an index) into a product code, display name and price,
 * then grants the bought goods after payment. BuySet writes the request and its lookups onto a
 * GameNet object. BuyLink does the same and then opens the platform purchase dialog. CashBuyApply
 * later reads storeKind, storeSub and storeParam back from that object to decide what to give and
 * which save slot to write. BuyApplyByProductid goes the other way, from a product code string
 * back to a category and index. payCount on the shared Applet.gameNet lets a grant run once:
 * BuySet and BuyApplyByProductid set it to 0, and the grant paths raise it.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.Canvas_Popup;
import com.telvivia.game.ilovegost.cdata.GameNet;

import java.util.ArrayList;

public class GameNetConnect 
{
	
	static public String ONE_KEY = "";
	static public String AppID = "ILoveGostop_Goo"; 
	static public String AppFirstMain = "ILOVE_GOSTOP";
	static public String AppFirstName = "ILOVE_GOSTOP";
	static public String GAME_VERSION = "v1.0";
	static public int bander_kind = 3;
	static public String TeleComName = "GOOGLE";
	/**
	 * Built once at class initialisation from the two fields above it, giving
	 * "ILoveGostop_GooGOOGLE"; later changes to AppID or TeleComName do not update it.
	 */
	static public String GameTypeName = AppID+TeleComName;
	static public String RankGameTypeName = "ILoveGostop_Goo";
	static public String RankTelecomName = "GOOGLE";
	/**
	 * Format text whose %d takes an int amount, so 2900 becomes "금액: 2900원".
	 */
	static public String ACTUAL_BUY_MENT = "금액: %d원";
	public GameNetConnect()
	{
		
	}
	
	/**
	 * For the four array-backed categories, storeParam indexes both the PAYMENT_ID_* array and the
	 * matching SkillBox name and price arrays, so it must be in range for both. The three
	 * fixed-price categories ignore storeParam. The price is stored both as text and as an int.
	 */
	public boolean BuySet(GameNet game_net,int storeKind,int storeSub,int storeParam)
	{
		// Resets the global Applet.gameNet guard, not the game_net argument, so the next grant is
		// allowed to run.
		Applet.gameNet.payCount=0;
		switch(storeSub)
		{
		case BUY_KIND_SKILL:
			game_net.payCodeId=PAYMENT_ID_SKILL[storeParam];
			game_net.bp_pay_name= SkillBox.ITEM_SKILL_NAME_STR[storeParam];
			game_net.bp_pay_money = SkillBox.SKILL_CASH_MONEY[storeParam]+"";
			game_net.bp_pay_money_int= SkillBox.SKILL_CASH_MONEY[storeParam];
			break;
		case BUY_KIND_STAGE:
			game_net.payCodeId=PAYMENT_ID_STAGE[storeParam];
			game_net.bp_pay_name= SkillBox.ITEM_STAGE_NAME_STR[storeParam];
			game_net.bp_pay_money = SkillBox.STAGE_CASH_MONEY[storeParam]+"";
			game_net.bp_pay_money_int= SkillBox.STAGE_CASH_MONEY[storeParam];
			break;
		case BUY_KIND_PUSH:
			game_net.payCodeId=PAYMENT_ID_PUSH[storeParam];
			game_net.bp_pay_name= SkillBox.ITEM_PUSH_NAME_STR[storeParam];
			game_net.bp_pay_money = SkillBox.PUSH_CASH_MONEY[storeParam]+"";
			game_net.bp_pay_money_int= SkillBox.PUSH_CASH_MONEY[storeParam];
			break;				
		case BUY_KIND_CLOTH:
			game_net.payCodeId=PAYMENT_ID_CLOTH[storeParam];
			game_net.bp_pay_name= SkillBox.SKILL_CLOTH_NAME_STR[storeParam];
			game_net.bp_pay_money = SkillBox.CLOTH_CASH_MONEY[storeParam]+"";
			game_net.bp_pay_money_int= SkillBox.CLOTH_CASH_MONEY[storeParam];
			break;
		case BUY_KIND_SEXY_BAT:
			game_net.payCodeId=PAYMENT_SEXY_BAT;
			game_net.bp_pay_name= "섹시베팅";
			game_net.bp_pay_money = "3900";
			game_net.bp_pay_money_int= 3900;
			break;
		case BUY_KIND_OPEN_ALL_MODE:
			game_net.payCodeId=PAYMENT_OPEN_ALL_MODE;
			game_net.bp_pay_name= "전체모드오픈";
			game_net.bp_pay_money = "2900";
			game_net.bp_pay_money_int= 2900;
			break;

		case BUY_KIND_EX_MODE_SKIP:
			game_net.payCodeId=PAYMENT_EX_MODE_SKIP;
			game_net.bp_pay_name= "벗기대전오픈";
			game_net.bp_pay_money = "2900";
			game_net.bp_pay_money_int= 2900;
			break;
	
		// An unknown category shows a message and returns before any store fields are written, so
		// the earlier request stays on game_net.
		default:
			game_net.SetMessage(LanguageGlobal.STR_NET_NOT_CONNECT,0);
			return false;
		}
		
		// Written only on success, because CashBuyApply reads these three values back to choose
		// the goods.
		game_net.storeKind=storeKind;
		game_net.storeSub=storeSub;
		game_net.storeParam=storeParam;

	
		return true;
	}
	
	public boolean BuyLink(GameNet game_net,int storeKind,int storeSub,int storeParam)
	{
		// BuySet must run first so that payCodeId is filled before the dialog opens.
		if(!BuySet(game_net, storeKind, storeSub, storeParam))
			return false;
			
		game_net.buyResult = 0;//구매 처리 중
		// bp_pay_id is passed as game_net already holds it; BuySet does not set it.
		Applet.mainApp.IAP_popPurchaseDlg(game_net.payCodeId, game_net.bp_pay_id, storeSub, storeParam);
		
	
		return true;
		
	}
	
	/**
	 * storeKind 2 refills money for the current hero, storeKind 1 hands off to the item grant, and
	 * any other kind returns false with no change.
	 */
	public boolean CashBuyApply(GameNet game_net)
	{
		if(game_net.storeKind==2)//올인머니 부활
		{
		
			// The amount comes from Applet, is added to the hero and is then saved to slot 3 under
			// the hero index.
			long enter_money = Applet.AllinReLiveMoney();
			
	     	CharacterManager.defaultHeroData.AddMoney(enter_money);		
			Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);
			
			Applet.largyString = Canvas_Popup.warnString[5];
			
			game_net.payCount++;//완전 마지막 처리임을 알림
			return true;
		}
		else if(game_net.storeKind==1)//실제 아이템 구매
		{
			return CashBuyApply(game_net,game_net.storeSub,game_net.storeParam);
		}
			
		return false;
	}
	
	/**
	 * Returns false both when payCount shows an earlier grant and after a grant completes, so the
	 * result does not tell whether goods were given.
	 */
	public boolean CashBuyApply(GameNet game_net,int storeSub,int storeParam)//실제 아이템 구매
	{
		if(game_net.payCount>0)//이미 처리된 구매는 한번만
			return false;
		
		switch(storeSub)
		{
		case 0://스킬아이템
			switch(storeParam)
			{
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10://아이템 하나
				// Single skill items use storeParam 3 to 10 for slots 0 to 7; for example, 5 gives
				// slot 2.
				Applet.skillBox.AddSkillItem_Game(storeParam-3,SkillBox.CNT_BUY_SITEM_SKILL_PACK );
				break;
			case 0://모든 아이템 팩
			case 1:
			case 2:
				// Packs 0 to 2 add CNT_BUY_SITEM_PACK[storeParam] to each of the eight skill
				// slots.
				for(int i=0;i<8;i++)
				{
					Applet.skillBox.AddSkillItem_Game(i,SkillBox.CNT_BUY_SITEM_PACK [storeParam]);
				}
				break;
			}
			Applet.SaveFile(5,0,0);//커넥 데이터 세이브
			Applet.largyString = String.format(SkillBox.SKILL_ERROR_STR[13],SkillBox.ITEM_SKILL_NAME_STR[storeParam]);
			break;
		case 1://스테이지
			switch(storeParam)
			{
			case 1:
			case 2:
			case 3:
			case 4:
				// Stage items 1 to 4 map to slots 0 to 3, and 0 fills all four with the large pack
				// count.
				Applet.skillBox.AddStageItem_Game(storeParam-1,SkillBox.CNT_BUY_STAGE_SET  );
				break;
			case 0://전체 스테이지 팩
				for(int i=0;i<4;i++)
				{
					Applet.skillBox.AddStageItem_Game(i,SkillBox.CNT_BUY_STAGE_LARGY_PACK );
				}
				break;				
			}
			Applet.SaveFile(5,0,0);//커넥 데이터 세이브
			Applet.largyString = String.format(SkillBox.SKILL_ERROR_STR[14],SkillBox.ITEM_STAGE_NAME_STR[storeParam]);
			break;
		case 2://푸시 아이템
			switch(storeParam)
			{
			case 0:
			case 1:
			case 2:
				// The push count is indexed by Applet.store_value rather than storeParam;
				// storeParam 0 also adds a skill pack to all eight slots.
				Applet.skillBox.AddPushItem_Game(SkillBox.CNT_BUY_PUSH [Applet.store_value] );
				if(storeParam==0)
				{
					for(int i=0;i<8;i++)
					{
						Applet.skillBox.AddSkillItem_Game(i,SkillBox.CNT_BUY_SITEM_SKILL_PACK );
					}
				}
				break;
	
			}
			Applet.SaveFile(5,0,0);//커넥 데이터 세이브
			Applet.largyString = String.format(SkillBox.SKILL_ERROR_STR[16]);
			break;
			
		case 3://옷
			switch(storeParam)
			{
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				// Single outfits use storeParam 3 to 9 for outfit slots 0 to 6. Sets 0, 1 and 2
				// unlock slots 0 to 6, 0 to 3 and 4 to 6.
				CharacterManager.defaultHeroData.SetClothSkill_Game(storeParam-3,1);
				break;
			case 0:
				{
					for(int i=0;i<7;i++)
					{
						CharacterManager.defaultHeroData.SetClothSkill_Game(i,1);
					}
				}
				break;
			case 1:
				{
					for(int i=0;i<4;i++)
					{
						CharacterManager.defaultHeroData.SetClothSkill_Game(i,1);
					}
				}
				break;
			case 2:
				{
					for(int i=4;i<7;i++)
					{
						CharacterManager.defaultHeroData.SetClothSkill_Game(i,1);
					}
				}
			}
			Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);//유저 세이브
			
			// Sets the woman room's special outfit to its current selection after the cloth
			// unlock.
			Applet.womanRoom.curSpecialCloth=Applet.womanRoom.curSelect;
			
			Applet.largyString = String.format(SkillBox.SKILL_ERROR_STR[15],SkillBox.SKILL_CLOTH_NAME_STR[storeParam]);
			break;	
		case 4://섹시베팅
			// Sets game data index 20 to 1 and writes save slot 2.
			Applet.SetCDataIndex_Game(20,1);
			Applet.SaveFile(2,0,0);
	
			Applet.largyString = "섹시베팅이 오픈되었습니다. \n감사합니다.";
			break;	
		case 5://모드오픈 구매시
			Applet.SetCDataIndex_Game(22,1);//모드오픈 처리
			// Adds a flat 1,000,000,000,000 (a long literal) to the hero's money as part of this
			// purchase.
			CharacterManager.defaultHeroData.AddMoney(1000000000000l);
			Applet.SaveFile(2,0,0);
			Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);//유저 세이브
			Applet.largyString = "전체 모드가 오픈되었습니다. \n감사합니다.";
			break;	
		case 6://벗기대전 오픈
			Applet.SetCDataIndex_Game(23,1);
			CharacterManager.defaultHeroData.AddMoney(1000000000000l);
			Applet.SaveFile(2,0,0);
			Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);//유저 세이브
			Applet.largyString = "출세가도편 클리어 필요없는 벗기대전 가능!! \n감사합니다.";
			break;	
	
		}
		Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,37,0,0,0);
		// Raising the counter makes repeat calls return early until BuySet or BuyApplyByProductid
		// resets it.
		game_net.payCount++;//완전 마지막 처리임을 알림
		return false;
	}
	
	/**
	 * Scans the skill, stage, push and cloth codes in that order, then the two single mode codes;
	 * the first match wins, and its array position becomes storeParam with storeKind 1. For
	 * example, "303" is cloth index 2, which unlocks outfit slots 4 to 6. Returns true on any
	 * match whatever the grant did, and false if nothing matches; a null productID throws at
	 * equals.
	 */
	public boolean BuyApplyByProductid(String productID)
	{
		Applet.gameNet.payCount=0;
		for(int i=0;i<PAYMENT_ID_SKILL.length;i++)
		{
			if(productID.equals(PAYMENT_ID_SKILL[i]))
			{
				BuySet(Applet.gameNet,1,BUY_KIND_SKILL,i );
				CashBuyApply( Applet.gameNet );
				return true;
			}
		}
		for(int i=0;i<PAYMENT_ID_STAGE.length;i++)
		{
			if(productID.equals(PAYMENT_ID_STAGE[i]))
			{
				BuySet(Applet.gameNet,1,BUY_KIND_STAGE,i );
				CashBuyApply( Applet.gameNet );
				return true;
			}
		}
		for(int i=0;i<PAYMENT_ID_PUSH.length;i++)
		{
			if(productID.equals(PAYMENT_ID_PUSH[i]))
			{
				BuySet(Applet.gameNet,1,BUY_KIND_PUSH,i );
				CashBuyApply( Applet.gameNet );
				return true;
			}
		}

		for(int i=0;i<PAYMENT_ID_CLOTH.length;i++)
		{
			if(productID.equals(PAYMENT_ID_CLOTH[i]))
			{
				BuySet(Applet.gameNet,1,BUY_KIND_CLOTH,i );
				CashBuyApply( Applet.gameNet );
				return true;
			}
		}
		
		if(productID.equals(PAYMENT_OPEN_ALL_MODE))//모드오픈
		{
			// PAYMENT_ID_CLOTH.length, which is 10, is passed only to fill the argument; the mode
			// cases in BuySet and CashBuyApply do not read storeParam.
			BuySet(Applet.gameNet,1,BUY_KIND_OPEN_ALL_MODE,PAYMENT_ID_CLOTH.length );
			CashBuyApply( Applet.gameNet );
			return true;
		}
		
		if(productID.equals(PAYMENT_EX_MODE_SKIP))//벗기대전오픈
		{
			BuySet(Applet.gameNet,1,BUY_KIND_EX_MODE_SKIP,PAYMENT_ID_CLOTH.length );
			CashBuyApply( Applet.gameNet );
			return true;
		}
		
		
		return false;
	}


	/**
	 * These values match the storeSub cases 0 to 6 in BuySet and CashBuyApply.
	 */
	public final static short BUY_KIND_SKILL= 0;
	public final static short BUY_KIND_STAGE= 1;
	public final static short BUY_KIND_PUSH= 2;
	public final static short BUY_KIND_CLOTH= 3;
	public final static short BUY_KIND_SEXY_BAT= 4;
	public final static short BUY_KIND_OPEN_ALL_MODE= 5;
	public final static short BUY_KIND_EX_MODE_SKIP = 6;


	/**
	 * A code's position in each array is the storeParam used for that category.
	 */
	final static public String[] PAYMENT_ID_SKILL = {"001","002","003","004","005","006","007","008","009","010","011"};//스킬구매시
	final static public String[] PAYMENT_ID_STAGE = {"101","102","103","104","105"};//스테이지구매시
	final static public String[] PAYMENT_ID_PUSH = {"201","202","203"};
	final static public String[] PAYMENT_ID_CLOTH = {"301","302","303","304","305","306","307","308","309","310"};

	final static public String PAYMENT_SEXY_BAT = "";
	final static public String PAYMENT_OPEN_ALL_MODE = "403";
	final static public String PAYMENT_EX_MODE_SKIP = "404";
	final static public String PAYMENT_ALLIN_CHARGE = "";
	
	/**
	 * Builds a new list on each call with 31 codes: 11 skill, 5 stage, 3 push, 10 cloth and the
	 * two mode codes. PAYMENT_SEXY_BAT and PAYMENT_ALLIN_CHARGE are not included.
	 */
	static public ArrayList<String> GetAllInappName()
	{
		ArrayList<String> res_str = new ArrayList<String>();
		for(int i=0;i<PAYMENT_ID_SKILL.length;i++)
			res_str.add(PAYMENT_ID_SKILL[i]);
		for(int i=0;i<PAYMENT_ID_STAGE.length;i++)
			res_str.add(PAYMENT_ID_STAGE[i]);
		for(int i=0;i<PAYMENT_ID_PUSH.length;i++)
			res_str.add(PAYMENT_ID_PUSH[i]);
		for(int i=0;i<PAYMENT_ID_CLOTH.length;i++)
			res_str.add(PAYMENT_ID_CLOTH[i]);
		
		
		res_str.add(PAYMENT_OPEN_ALL_MODE);
		res_str.add(PAYMENT_EX_MODE_SKIP);
		
		return res_str;//섹시베팅은 없음
	}
}
