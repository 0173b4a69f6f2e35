/*
 * Base record for win, loss, all-in count, level and money stats, with abstract hooks for init,
 * persistence, copying and result recording. Money and strip count are held packed. The plain
 * getters and setters move that raw value, while the _Game forms run it through ClbUtil with
 * Applet.testValue.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public abstract class GameCharInfo {
	public int m_win;
	public int m_loss;
	protected long m_money;
	public short m_AllInCnt;
	public short m_Level; // 무조건 1이상이어야 한다
	public long m_AddMoney;// 인코딩 필요없음

	public boolean HasMoney() {
		return (GetMoneyCount_Game() > 0);
	}

	public void RefillMoney_Game(long newMoney) {
		++m_AllInCnt;
		SetMoneyCount_Game(newMoney);

	}

	public long GetMoneyCount() {
		return m_money;
	}

	public void SetMoneyCount(long m) {
		m_money = m;
	}

	/**
	 * A raw value of 0 reads as 0 without unpacking.
	 */
	public long GetMoneyCount_Game() {
		if (m_money == 0)
			return 0;
		// 언패킹처리
		long temp = ClbUtil.GetUnpackValueCipher(Applet.testValue, m_money);
		return temp;
	}

	public void SetMoneyCount_Game(long m) {
		// 본래 m_money 위치에 패킹처리 해서 설정함
		m_money = ClbUtil.PackValueCipher(Applet.testValue, m);
	}

	/**
	 * Adds m to the unpacked money, clamps the sum into 0..7999999999999999999, repacks it and
	 * returns whether any money is left. For example, 100 plus -150 gives -50, which is stored as
	 * 0 and returns false. If m is non-negative and the sum wraps below zero, it returns true
	 * before storing, leaving money as it was.
	 */
	public boolean AddMoney(long m) {
		long temp = GetMoneyCount_Game() + m;
		if (m >= 0 && temp < 0) // overflow
		{
			return true;
		}
		if (temp > 7999999999999999999L) {
			temp = 7999999999999999999L;
		} else if (temp <= 0) {
			temp = 0;
		}
		SetMoneyCount_Game(temp);
		return temp > 0 ? true : false;
	}

	protected byte m_stripStep;

	public long GetStripCount() {
		return m_stripStep;
	}

	public void SetStripCount(byte s) {
		m_stripStep = s;
	}

	public byte GetStripCount_Game() {
		if (m_stripStep == 0)
			return 0;
		// 언패킹처리
		byte temp = (byte) ClbUtil
				.GetUnpackValueCipher(Applet.testValue, m_stripStep);
		return temp;
	}

	public void SetStripCount_Game(byte s) {
		m_stripStep = (byte) ClbUtil.PackValueCipher(Applet.testValue, s);
	}

	public abstract void Init(long maxMoney, boolean full);

	public abstract void Initialize();

	public abstract int SaveData();

	public abstract int LoadData();

	public abstract void copy(GameCharInfo source);

	public abstract void Set(int mWinner, int gResult, long m_u64Score,
			long pickMax, long m_u64Mult);
}
