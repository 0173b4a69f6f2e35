/*
 * Tracks a timed free charge as a state, a coin count and a target time. Each value is stored in
 * packed form through ClbUtil with Applet.testValue and is unpacked by its getter. Update moves a
 * charging record to STATE_END once the current time reaches the stored time. InputKey then resets
 * an ended record whose coin count is between 1 and 9999. SaveData and LoadData move the fields
 * through ClbRms in byte, int, long order, and both methods must keep that order.
 */
package com.telvivia.game.ilovegost.cdata;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public class FreeCharging {

	public static final byte STATE_NONE		= 0x00;
	public static final byte STATE_CHARGING		= 0x01;
	public static final byte STATE_END			= 0x02;

	private byte state;
	private int coinCnt;
	private long timeCnt;

	
	public byte GetState() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, state);
	}
	public void SetState(byte value) {
		state = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public int GetCoinCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinCnt);
	}
	public void SetCoinCnt(int value) {
		coinCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public long GetTimeCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, timeCnt);
	}
	public void SetTimeCnt(long value) {
		timeCnt = ClbUtil.PackValueCipher(Applet.testValue, value);	
	}
	
	public void Initialize() {
		SetState(STATE_NONE);
		SetCoinCnt(0);
		SetTimeCnt((long)0);
	}
	
	/**
	 * The stored packed forms are written as they are, not the unpacked values; LoadData puts them
	 * back into the fields without repacking.
	 */
	public boolean SaveData() {
		ClbRms.writeByte((int)state);
		ClbRms.writeInt(coinCnt);
		ClbRms.writeLong(timeCnt);
		return true;
	}
	public boolean LoadData() {
		state = (byte)ClbRms.readByte();
		coinCnt = ClbRms.readInt();
		timeCnt = ClbRms.readLong();
		return true;
	}
	
	/**
	 * Charging can start only from STATE_NONE, so an active or ended charge is never restarted by
	 * this call; any other state is applied whenever it differs from the current one.
	 */
	public void ChangeState(int new_state) {
		if(new_state == STATE_CHARGING) {	// 충전중으로 변경
			if(GetState() == STATE_NONE)
				SetState((byte)new_state);
		} else {
			if(GetState() != new_state)
				SetState((byte)new_state);
		}
	}
	
	public boolean InputKey(int update_key) {
		// Applet.KeyPressReset is called in both branches, but the method returns true only in
		// STATE_END.
		if(GetState() == STATE_END) {
			long get_coin = GetCoinCnt();
			// For example, a count of 500 resets to STATE_NONE with zero coins and time, while 0
			// or 10000 leaves the record in STATE_END.
			if(get_coin > 0 && get_coin < 10000) {
				Initialize();
			}
			Applet.KeyPressReset();
			return true;
		} else {
			Applet.KeyPressReset();
			return false;
		}
	}
	
	public int Update() {
		if(GetState() == STATE_CHARGING) {
			// timeCnt is compared directly with CurrentTimeMs, so it must be set as a point in
			// time on that clock, not as a duration.
			if(ClbUtil.CurrentTimeMs() >= GetTimeCnt())
				SetState(STATE_END);
		}
		return 0;
	}

}
