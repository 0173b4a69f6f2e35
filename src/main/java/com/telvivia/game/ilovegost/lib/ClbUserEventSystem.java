package com.telvivia.game.ilovegost.lib;

public class ClbUserEventSystem {

	// 유저의 이벤트 관리를 일원화하기 위해 존재한다	

	private static final int USER_EVENT_MAXNUM = 10;

	static ClbUserEvent[] userEvent;
	/**
	 * Index of the last event, not a count: -1 when empty, 2 when three events are held.
	 */
	static int eventCount;

	// 유저 이벤트 리스트를 초기화한다	
	public static void init() 
	{
		eventCount = -1;
		
		userEvent = new ClbUserEvent[USER_EVENT_MAXNUM];
		
		for (int i = 0; i < USER_EVENT_MAXNUM; i ++)
		{
			userEvent[i] = new ClbUserEvent();
		}
	}

	// 유저 이벤트를 전송한다	
	public static void sendUserEvent(int eventID, int param1, int param2, int param3, int param4, int delayTime, Object pData)
	{
		// Once 10 events are held, a new one is dropped silently.
		if ((eventCount+1) == USER_EVENT_MAXNUM) 
		{
			return ;
		}
		
		userEvent[++eventCount].SetEvent(eventID, param1, param2, param3, param4, delayTime, pData);
	}

	// 이벤트 큐에 이벤트가 몇개나 등록되어있는지를 알아온다	
	public static int getUserEventCount()
	{
		return eventCount;
	}

	// Index별로 이벤트틀을 받아온다	
	public static ClbUserEvent getUserEvent(int index)
	{
		// The returned object is a live slot, so a later delete may overwrite its contents.
		if (index > eventCount) return null;

		return userEvent[index];
	}

	// Index의 이벤트를 삭제하고 뒤의 이벤트를 앞으로 당긴다	
	public static void deleteUserEvent(int index)
	{
		if (index == eventCount)
		{
			eventCount--;
		}
		else if (index < eventCount)
		{
			while (index < eventCount)
			{
				userEvent[index].Copy( userEvent[index + 1]);
				index++;
			}

			eventCount--;
		}
	}
}
