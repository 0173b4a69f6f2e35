/*
 * Keeps a small fixed-size list of running scene events, each a speech script, an animation
 * container or a simple speech object, stored in parallel static arrays indexed by position.
 * Events are added at the end. Each frame, Update and Paint walk the list in order and free and
 * remove an entry as soon as it reports it has finished, shifting later entries down. init must be
 * called before first use, since it marks the list empty.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.KeyAniManager;

public class SceneEventManage 
{

	public static final int REG_EVT_KIND_SPEECH = 0;
	public static final int REG_EVT_KIND_ANI = 1;
	public static final int REG_EVT_KIND_SIMPLE_SPEECH = 2;
	
	public static final int REG_EVENT_MAXNUM = 10;			
	/**
	 * Index of the last used slot, -1 when empty; without init it stays 0, which treats slot 0 as
	 * live. Neither add method checks capacity, so adding past index REG_EVENT_MAXNUM - 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int eventCnt;
	
	public static int event_kind[] = new int[REG_EVENT_MAXNUM];
	public static int event_param1[] = new int[REG_EVENT_MAXNUM];
	public static int event_param2[] = new int[REG_EVENT_MAXNUM];
	public static Object event_obj[] = new Object[REG_EVENT_MAXNUM];
	
	public static void init()
	{
		eventCnt = -1;
	}
	
	
	/**
	 * Returns 0 and leaves the list unchanged when the speech binary fails to load or no container
	 * is created, and 1 after appending. A kind other than speech or animation appends nothing yet
	 * still returns 1.
	 */
	public static int AddLoad(int addKind, int file_num)
	{	
		if(addKind == REG_EVT_KIND_SPEECH)
		{
			SceneSpeech speechObj = new SceneSpeech();
			
			if (!speechObj.LoadBinary(file_num))
				return 0;
			
			eventCnt++;
			event_kind[eventCnt] = addKind;		
			event_obj[eventCnt] = speechObj;
						
		}
		else if(addKind == REG_EVT_KIND_ANI)
		{
			AniContainer aniC = ClbLoader.CreateAniContainer(file_num);
			
			if( aniC == null)
				return 0;
			else 
			{
				eventCnt++;
				event_kind[eventCnt] = addKind;	
				event_obj[eventCnt] = aniC;
				
			}
			
		}
		
		
		return 1;
		
	}	
	
	/**
	 * Appends without loading, so input_obj must be of the class that matches addKind, because
	 * later calls cast by kind.
	 */
	public static void AddObj(int addKind, Object input_obj)
	{			
		eventCnt++;
		event_kind[eventCnt] = addKind;		
		event_obj[eventCnt] = input_obj;				
	}
	
	/**
	 * Frees the object according to its kind, moves every later entry down one slot in all four
	 * arrays and clears the old last slot. For example, with eventCnt 3, deleting index 1 copies
	 * slots 2 and 3 into 1 and 2, nulls slot 3 and leaves eventCnt at 2.
	 */
	public static boolean DeleteIndex(int deleteIndex)
	{					
		if(deleteIndex>eventCnt)
			return false;
		
		
		if(event_kind[deleteIndex]==REG_EVT_KIND_ANI)
		{			
			cons.SAFE_DELETE_ANICONTAINER((AniContainer)event_obj[deleteIndex]);			
			event_obj[deleteIndex] = null;
		}
		else if(event_kind[deleteIndex]==REG_EVT_KIND_SPEECH)
		{	
			((SceneSpeech)event_obj[deleteIndex]).Free(true);			 
			event_obj[deleteIndex] = null;
		}
		else if(event_kind[deleteIndex]==REG_EVT_KIND_SIMPLE_SPEECH)
		{			
			((SimpleSpeechObj)event_obj[deleteIndex]).Free();			 
			event_obj[deleteIndex] = null;
		}
		
			
		if(deleteIndex < eventCnt)		
		{
				
			
			System.arraycopy(event_kind, deleteIndex+1,event_kind, deleteIndex, eventCnt - deleteIndex );				
			System.arraycopy(event_param1, deleteIndex+1,event_param1, deleteIndex, eventCnt - deleteIndex );		
			System.arraycopy(event_param2, deleteIndex+1,event_param2, deleteIndex, eventCnt - deleteIndex );	
			 
			System.arraycopy(event_obj, deleteIndex+1,event_obj, deleteIndex, eventCnt - deleteIndex );
			
				
		}
		
		event_obj[eventCnt] = null;	
				
		eventCnt--;
		
	
		return true;
	}	

	public static void DeleteAll()
	{
		
		int nCurIndex = eventCnt;
		
		// Deleting from the last index down means no entry has to be shifted.
		for(int se =nCurIndex;se>=0;se--)						
			DeleteIndex(se);		
	}
	
	/**
	 * Passes the key to every speech and simple speech entry, while animation entries ignore it;
	 * the result is always 0.
	 */
	public static int KeyControl(int pressKey)
	{
		int ret = 0;
		
		
		for (int se=0;se<=eventCnt;se++)
		{			
			if(event_obj[se] == null)
				continue;
			
			if(event_kind[se] == REG_EVT_KIND_ANI)
			{				
				
				
			}
			else if(event_kind[se] == REG_EVT_KIND_SPEECH)
			{
				
				((SceneSpeech)event_obj[se]).KeyControl(pressKey);							
				
			}
			else // REG_EVT_KIND_SIMPLE_SPEECH
			{
				
				((SimpleSpeechObj)event_obj[se]).KeyControl(pressKey);	
			}
			
				
		}
		
		return ret;
	}
	
	
	
	public static int Update()
	{
		for (int se=0;se<=eventCnt;se++)
		{			
			
			if(event_obj[se] == null)
				continue;
			
			if(event_kind[se] == REG_EVT_KIND_ANI)
			{				
				
				if( AniContainer.Update((AniContainer)event_obj[se]) > 0)
				{
					// The decrement makes the loop revisit this index, which now holds the entry
					// shifted down from the next slot.
					DeleteIndex(se);
					se--;
				}
				
				
			}
			else if(event_kind[se] == REG_EVT_KIND_SPEECH)
			{
				
				if( ((SceneSpeech)event_obj[se]).Run() < 0 )
				{
					DeleteIndex(se);
					se--;
				}
				
			}
			else // REG_EVT_KIND_SIMPLE_SPEECH
			{
				
				if(((SimpleSpeechObj)event_obj[se]).Run() <0)
				{
					DeleteIndex(se);
					se--;
				}
			}
			
		}
		
	
		
		
		
		// Returns the last used index, so -1 means every event has finished.
		return eventCnt;
	
	}
	
	
	
	public static void Paint()
	{
		
		for (int se=0;se<=eventCnt;se++)
		{			
		
			if(event_obj[se] == null)
				continue;
			
			if(event_kind[se] == REG_EVT_KIND_ANI)
			{				
				
				// An animation whose paint call returns a positive value is removed during
				// painting as well, with the same revisit step as in Update.
				if( KeyAniManager.Paint_OP_Container_Ani(
						(AniContainer)event_obj[se], ((AniContainer)event_obj[se]).tick,  
							event_param1[se], event_param2[se],  
							0, 100, 100, 0, 
							0, 0, 0, 0L) > 0)
				{
					DeleteIndex(se);
					se--;
				}
				
				
			}
			else if(event_kind[se] == REG_EVT_KIND_SPEECH)
			{
				
				// The speech object is registered with Applet.script before it is drawn.
				Applet.script.SetCurFileSpeechObj((SceneSpeech)event_obj[se]);				
				((SceneSpeech)event_obj[se]).Draw();	
				
			}
			else // REG_EVT_KIND_SIMPLE_SPEECH
			{
				
				((SimpleSpeechObj)event_obj[se]).Draw();	
			}
			
	
		}		
	}
}
