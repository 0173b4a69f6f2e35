/*
 * Keeps a fixed table of ClbThread slots and starts, stops, pauses, resumes or retimes a thread by
 * slot index. init must run first; until then thread_maxNumber is -1 and every non-negative index
 * returns at once. Indices at or past the table size are ignored, and empty slots are skipped.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbThreadSystem {

	static ClbThread[] pClbThread;
	static int thread_maxNumber = -1;
	
	public static final int CLBTHREAD_MAIN      = 0;
	public static final int CLBTHREAD_NETWORK   = 1;
	
	public static final int CLBTHREAD_MAXNUM	= 2;
		
	// 스레드를 초기화한다	
	public static void init(int threadMaxNumber) 
	{
		pClbThread = new ClbThread[threadMaxNumber];
		thread_maxNumber = threadMaxNumber;
	}

	// 지정한 Index로 스레드를 실행한다	
	public static void start(int index, ClbThread pThread)
	{
		
		if (index >= thread_maxNumber)
			return;
	
		// Any thread already in the slot is overwritten without being stopped. Play calls
		// Thread.start, so each ClbThread object can be started only once.
		pClbThread[index] = pThread;
		pClbThread[index].Play();
	}
	
	// 지정한 Index의 스레드를 종료한다	
	public static void stop(int index)
	{
		if (index >= thread_maxNumber)
			return;
			
		if (pClbThread[index] == null)
			return;
			
		// Blocks until that thread has ended, because ClbThread.Stop joins it.
		pClbThread[index].Stop();
	}

	// 모든 스레드를 종료한다	
	public static void stopAll()
	{
		for (int i = 0; i < thread_maxNumber; i ++)
		{
			stop (i);
		}
	}

	// 지정한 Index의 스레드를 잠시 중지한다	
	public static void pause(int index)
	{
		if (index >= thread_maxNumber)
			return;
			
		if (pClbThread[index] == null)
			return;
			
		pClbThread[index].Pause();
	}

	// 지정한 Index의 스레드를 재시작한다
	public static void resume(int index)
	{
		if (index >= thread_maxNumber)
			return;
			
		if (pClbThread[index] == null)
			return;
			
		pClbThread[index].Resume();
	}

	// 지정한 Index의 스레드 실행주기를 변경한다 (m/s)
	public static void changeCallTime(int index, int changeTime)
	{
		if (index >= thread_maxNumber)
			return;
			
		if (pClbThread[index] == null)
			return;
			
		pClbThread[index].ChangeCallTime(changeTime);
	}
}
