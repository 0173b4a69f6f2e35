package com.telvivia.game.ilovegost.lib;

public abstract class ClbThread extends Thread
{
	/** 스레드의 실행 주기 (m/s) */
	public int callTime;
	/** 스레드가 일시정지	*/
	public boolean bPause;
	/** 스레드가 종료	*/
	public boolean bExit;
	/** 루프가 계속 되는 지 아닌지를 결정한다	*/
	public boolean bLoop;
	/** 기능 함수에 부가적으로 처리할 수 있는 데이터를 전달한다	*/
	public Object pUserData;
	
	public ClbThread(Object pUserData, int callTime, boolean init_bLoop)
	{
		this.pUserData = pUserData;
		this.callTime = callTime;
		this.bLoop = init_bLoop;
	}
	
	public void Pause()
	{
		bPause = true;
	}
	
	public void Resume()
	{
		bPause = false;
	}
	
	public void ChangeCallTime(int changeCallTime)
	{
		callTime = changeCallTime;
	}
	
	/**
	 * Blocks until run() ends, so run() must check bExit. Calling this from the thread itself
	 * would wait forever.
	 */
	public void Stop()
	{
		bExit = true;

		// 스레드가 종료될 때 까지 기다린다	
		while(true) 
		{
			try{
				join();
				break;
			}catch(Exception ex){}
		}
	}
	
	/**
	 * Thread.start() works only once, so a stopped thread cannot be played again; create a new
	 * one.
	 */
	public void Play()
	{
		// 스레드를 시작한다	
		bPause = false;
		bExit = false;
		start();
	}
}
