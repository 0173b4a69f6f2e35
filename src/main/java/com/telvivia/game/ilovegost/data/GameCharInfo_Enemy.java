/*
 * Opponent stats: the base fields plus an all-in year, month and day and a cloth state. SaveData
 * and LoadData stream the same fields in the same order through ClbRms, so a change to one must be
 * mirrored in the other. Money and strip count go out raw, still packed, and m_AddMoney is not
 * saved.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.lib.ClbRms;

public class GameCharInfo_Enemy extends GameCharInfo {
	public short allin_year;
	public byte allin_month;
	public byte allin_day;
	public byte clothState;

	public GameCharInfo_Enemy() {

	}

	@Override
	public void Initialize() {
		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;
		m_AddMoney = 0;
		this.SetStripCount_Game((byte) 0);
		this.SetMoneyCount_Game(0);
		allin_year = 0;
		allin_month = 0;
		allin_day = 0;
		clothState = 0;
	}

	@Override
	public void Init(long MaxMoney, boolean full) {
		if (full) {
			m_win = 0;
			m_loss = 0;
		}
		this.SetMoneyCount_Game(MaxMoney);
	}

	/**
	 * Only iWin and pickMax are used here. A win adds to m_win and records pickMax as m_AddMoney.
	 * Any iWin other than 1 counts as a loss and records -pickMax.
	 */
	@Override
	public void Set(int iWin, int contiCount, long goodCount, long pickMax,
			long m_u64Mult) {
		if (iWin == 1) {
			m_win++;
			m_AddMoney = pickMax;
		} else {
			m_loss++;
			m_AddMoney = -pickMax;
		}
	}

	@Override
	public int SaveData() {
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_money);
		ClbRms.writeByte((byte) m_stripStep);
		ClbRms.writeShort(allin_year);
		ClbRms.writeByte(allin_month);
		ClbRms.writeByte(allin_day);
		ClbRms.writeByte(clothState);
		return 1;
	}

	@Override
	public int LoadData() {
		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_AllInCnt = (short) ClbRms.readShort();
		m_Level = (short) ClbRms.readShort();
		m_money = (long) ClbRms.readLong();
		m_stripStep = (byte) ClbRms.readByte();
		allin_year = (short) ClbRms.readShort();
		allin_month = (byte) ClbRms.readByte();
		allin_day = (byte) ClbRms.readByte();
		clothState = (byte) ClbRms.readByte();

		if (m_money != 0) {
			if (this.GetMoneyCount_Game() < 0) // 복호값 오버한 경우(이 경우는 이 유저는 이상한 유져)
			{
				this.SetMoneyCount_Game(0);
			}
		}
		return 1;
	}

	@Override
	public void copy(GameCharInfo source) {
		// The cast throws ClassCastException unless source is a GameCharInfo_Enemy. Money and
		// strip count are copied still packed.
		GameCharInfo_Enemy temp = (GameCharInfo_Enemy) source;
		m_win = temp.m_win;
		m_loss = temp.m_loss;
		m_money = temp.m_money;
		m_AllInCnt = temp.m_AllInCnt;
		m_Level = temp.m_Level;
		m_AddMoney = temp.m_AddMoney;
		m_stripStep = temp.m_stripStep;
		allin_year = temp.allin_year;
		allin_month = temp.allin_month;
		allin_day = temp.allin_day;
		clothState = temp.clothState;
	}
}
