/*
 * Fixed-rate loop thread that calls Applet.RefreshCB once per cycle while not paused and sleeps
 * for what remains of Applet.refreshTime, until bExit is set.
 */
package com.telvivia.game.ilovegost;

import com.telvivia.game.ilovegost.lib.ClbThread;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public class Thread_Main extends ClbThread {
	private long oldTime;
	private long curTime;
	public long gapTime;
	
	public Thread_Main(Object classObj, int childID, boolean bDrawThread) {
		super(classObj, childID, bDrawThread);
		oldTime = 0;
		curTime = 0;
		gapTime = 0;
	}

	@Override
	public void run() {
		try {
			while(!bExit) {
				oldTime =  ClbUtil.CurrentTimeMs();

				if(!bPause) Applet.RefreshCB();
				
				// Example: refreshTime 33 and a 10 ms refresh give a 23 ms sleep; a 31 ms refresh
				// leaves 2, raised to the 3 ms floor so the loop always yields.
				gapTime = ClbUtil.CurrentTimeMs() - oldTime;
				curTime = Applet.refreshTime - gapTime;
				
				if(curTime < 3) Thread.sleep(3);
				else  Thread.sleep(curTime);
			}
		}
		catch(Exception e) {
			// Any exception, including an interrupt during sleep, ends the loop for good after the
			// message is output.
			cons.OutputMsg(e.toString());
		}
	}
}
