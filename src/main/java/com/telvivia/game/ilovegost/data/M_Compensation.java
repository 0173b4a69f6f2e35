/*
 * Describes one reward as a kind, a parameter and an amount, and can validate it, grant it to the
 * player, describe it as text and draw that text. Apply first runs CheckAvailable. It then
 * branches on kind to add money to the default hero or items to Applet.skillBox, optionally saves,
 * and optionally posts the gained-text notice built by ToString.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;

public class M_Compensation
{
	
	public byte kind;
	public byte param;
	public int value;
	
	
	/**
	 * Kind codes run from 0 to 5, and COMPENSATION_MAXNUMBER is one past the last.
	 */
	public final static int COMPENSATION_MONEY = 0;
	public final static int COMPENSATION_SKILL = 1;
	public final static int COMPENSATION_LOTTERY = 2;
	public final static int COMPENSATION_STAGE_SKILL = 3;
	public final static int COMPENSATION_ITEM_PACK = 4;
	public final static int COMPENSATION_ITEM_RAND = 5;
	
	public final static int COMPENSATION_MAXNUMBER = 6;

	
	public void Set(int k, int p, int v)
	{
		// The casts keep only the low eight bits, so Set(200, 0, 5) leaves kind at -56, which
		// matches no kind constant.
		kind = (byte)k;
		param = (byte)p;
		value = v;
	}
	
	/**
	 * Both shorter overloads default the missing flags to true, so a plain Apply grants, saves and
	 * posts a notice.
	 */
	public void Apply()
	{
		Apply(true, true);
	}
	
	public void Apply(boolean isTitle)
	{
		Apply(isTitle, true);
	}
	
	
	public void Apply(boolean isTitle, boolean isSave)
	{
		
		// An invalid reward returns before any grant, save or notice. The lottery kind always
		// fails this check, so its empty branch below is never reached. Kinds outside 0 to 5 pass
		// the check, match no branch and still post the notice.
		if(!CheckAvailable(kind,  param, value))
			return;
		
		if(kind == COMPENSATION_MONEY)
		{
			CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo.AddMoney(value);
			
			// Money uses a different save call from the item kinds below, keyed by the default
			// hero index.
			if(isSave)
				Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);	
			
			
			
		}
		else if(kind == COMPENSATION_SKILL)
		{
			Applet.skillBox.AddSkillItem_Game((int)param, (int)value);				
			
			if(isSave)
				Applet.SaveFile(5, 0, 0);	
			
		}
		else if(kind == COMPENSATION_LOTTERY)
		{
			
		}
		else if(kind == COMPENSATION_STAGE_SKILL)
		{
			Applet.skillBox.AddStageItem_Game((int)param, (int)value);		
			
			if(isSave)
				Applet.SaveFile(5, 0, 0);	
		}
		else if(kind == COMPENSATION_ITEM_PACK)
		{			
			// Param picks the pack: 0 gives stage items 0 to 3, 1 gives skills 0 to 3, 2 gives
			// skills 4 to 7 and 3 gives all eight skills, value copies each. For example, param 2
			// with value 3 adds 3 of each of skills 4 to 7, 12 in all.
			if(param == 0)
			{
				for(int i= 0;i< 4;i++)
					Applet.skillBox.AddStageItem_Game(i, (int)value);				
				
				if(isSave)
					Applet.SaveFile(5, 0, 0);	
				
			}
			else if(param == 1)
			{
				for(int i= 0;i< 4;i++)					
					Applet.skillBox.AddSkillItem_Game(i, (int)value);	
				
				if(isSave)
					Applet.SaveFile(5, 0, 0);	
			}
			else if(param == 2)
			{
				for(int i= 4;i< 8;i++)					
					Applet.skillBox.AddSkillItem_Game(i, (int)value);	
				
				if(isSave)
					Applet.SaveFile(5, 0, 0);	
			}
			else if(param == 3)
			{
				for(int i= 0;i< 8;i++)					
					Applet.skillBox.AddSkillItem_Game(i, (int)value);	
				
				if(isSave)
					Applet.SaveFile(5, 0, 0);	
			}		
			
		}
		else if(kind == COMPENSATION_ITEM_RAND)
		{			
			
			// Each of the value draws adds one item at an index from ClbUtil.Rand(8), so the same
			// skill can be chosen more than once.
			for(int i= 0;i<(int)value;i++)
			{
				int ra = ClbUtil.Rand(8);
				Applet.skillBox.AddSkillItem_Game( ra, 1);	
			}
			
			if(isSave)
				Applet.SaveFile(5, 0, 0);	
			
		}
		

		if(isTitle)
			Applet.AddNoticeString(ToString(1), 4);
		
	}
	
	
	
	
	public String ToString(int isGain)
	{
		return ToString(kind,  param, value,isGain);
	}
	
	/**
	 * Any isGain other than 1 returns the text without the gained suffix. Pack text lists the item
	 * names joined by commas, then the per-item count and the total: param 1 with value 3 prints a
	 * total of 12, and param 3 with value 3 prints 24.
	 */
	public static String ToString(int kind, int param, int value, int isGain)
	{
	
		String strVal1 = "";
	
		if(kind == COMPENSATION_MONEY)
		{
			
			strVal1 = value + "머니";
			
		}
		else if(kind == COMPENSATION_SKILL)
		{
			
			strVal1 = SkillBox.SKILL_NAME_STR[param] + " 스킬 " + value + "개";
			
		}
		else if(kind == COMPENSATION_LOTTERY)
		{
			
		}
		else if(kind == COMPENSATION_STAGE_SKILL)
		{
			
			strVal1 = SkillBox.STAGE_SKILL_NAME_STR[param] + " 판아이템 " + value + "개";
		}
		else if(kind == COMPENSATION_ITEM_PACK)
		{
			
			
			if(param == 0)
			{
				for(int i= 0;i< 4;i++)
				{			
					strVal1+= SkillBox.STAGE_SKILL_NAME_STR[i];
					
					if(i<3)
						strVal1+= ", ";
						
				}
				
				strVal1+=   " " + value + "개씩 총 " + value*4 + "개";
			
			}
			else if(param == 1)
			{
						
				for(int i= 0;i< 4;i++)					
				{			

					strVal1+= SkillBox.SKILL_NAME_STR[i];
					
					if(i<3)
						strVal1+= ", ";
						
				}
				
				strVal1+= " " + value + "개씩 총 " + value*4 + "개";
								
			}
			else if(param == 2)
			{
				for(int i= 4;i< 8;i++)					
				{										
					strVal1+= SkillBox.SKILL_NAME_STR[i];
					
					if(i<7)
						strVal1+= ", ";
						
				}
								
				
				strVal1+= " " + value + "개씩 총 " + value*4 + "개";
				
				
			}
			else if(param == 3)
			{
				for(int i= 0;i< 8;i++)
				{
					strVal1+= SkillBox.SKILL_NAME_STR[i];
					
					if(i<7)
						strVal1+= ", ";
						
				}
				
				strVal1+= " " + value + "개씩 총 " + value*8 + "개";
			}
									
		}
		else if(kind == COMPENSATION_ITEM_RAND)
		{			
			
			strVal1 = " 스킬아이템 랜덤하게 "  + value + "개";
			
		}
		else
		{
			strVal1 = "없음";
		}
		
		if(isGain==1)
			return strVal1 + " 획득";
	
		return strVal1;
		
	}
	
	public void Draw(int x, int y, int w, int h, int align_type)
	{
		
		String strVal;
	
		// Drawn text always omits the gained suffix.
		strVal = ToString(0);
	
		
		Graph.SetColor(align_type);			
	
		ClbTextData.DrawString_Simple( strVal, x, y, w, h);
	}
	
	/**
	 * Accepted ranges are money 1 to 100,000,000, skill param 0 to 7, and stage or pack param 0 to
	 * 3. Amounts must be 1 to 30 for single skills or stage items, 1 to 10 for packs and 1 to 100
	 * for random draws, whose param is not checked. Lottery is always refused and any other kind
	 * is accepted.
	 */
	public static boolean CheckAvailable(int kind, int param, int value)
	{
		if(kind == COMPENSATION_MONEY)
		{
			if(value<=0 || value>100000000)
				return false;
		}
		else if(kind == COMPENSATION_SKILL)
		{
		
			if(param<0 || param>=8 || value>30 || value<1 )
				return false;
			
		}
		else if(kind == COMPENSATION_LOTTERY)
		{
			return false;
		}
		else if(kind == COMPENSATION_STAGE_SKILL)
		{
			if(param<0 || param>=4 || value>30 || value<1 )
				return false;
			
		}
		else if(kind == COMPENSATION_ITEM_PACK)
		{			
			if(param<0 || param>=4 || value>10 || value<1)
				return false;				
		}
		else if(kind == COMPENSATION_ITEM_RAND)
		{			
			if(value>100 || value<1)
				return false;				
		}
		
		return true;
	}
	


}
