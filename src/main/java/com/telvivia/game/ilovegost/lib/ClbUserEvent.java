/*
 * Holds one user event: an id, four integer parameters, a delay and an object payload. SetEvent
 * fills every field at once, and Copy takes another event's values while sharing its pData
 * reference.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbUserEvent 
{
	public int eventId;
	public int param1;
	public int param2;
	public int param3;
	public int param4;
	
	public int delayTime;
	public Object pData;
	
	// 이벤트의 정의 값으로 세팅한다	
	public void SetEvent(int eventId, int param1, int param2, int param3, int param4, int delayTime, Object pData)
	{
		this.eventId = eventId;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
		this.param4 = param4;

		this.delayTime = delayTime;
		this.pData = pData;
	}
	
	// 이벤트를 복사한다	
	public void Copy(ClbUserEvent pNewEvent)
	{
		eventId		= pNewEvent.eventId;
		param1		= pNewEvent.param1;
		param2		= pNewEvent.param2;
		param3		= pNewEvent.param3;
		param4		= pNewEvent.param4;
		delayTime	= pNewEvent.delayTime;
		pData		= pNewEvent.pData;
	}
}
