/*
 * Stats for the hero: the base fields plus best streak, multiplier, score and money, a long set of
 * count_ achievement counters, a packed special-cloth value and seven packed skill bytes. Set
 * records each result and raises the bests. SaveData and LoadData stream the stats through ClbRms
 * in one fixed order that differs from the declaration order, so both must change together. The
 * skill helpers read heroSkill through ClbUtil, testing indices 0 to 3 and 4 to 6 as two groups.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public class GameCharInfo_Hero extends GameCharInfo {
	public int m_SWin;// 연승
	public long m_MaxMult, m_MaxScore;// 최고 배율, 최고 스코어
	public long m_MaxMoney;// 최고금액
	public int count_day_mission;
	public int count_Chungdan;
	public int count_Hongdan;
	public int count_chodan;
	public int count_godory;
	public int count_gwang_5;
	public int count_eat_all;
	public int count_eat_bbak;
	public int count_bomb;
	public int count_eat_self;
	public int count_eat_two;
	public int count_go;
	public int count_shake;
	public int count_mission_main;
	public int count_mission_chance;
	public int count_go_3_over;
	public int count_gwang_pak;
	public int count_mung_pak;
	public int count_pee_pak;
	public int count_go_pak;
	public int count_push;
	public int count_score_10000_over;
	public short count_score_auk_over;
	public short count_turn_2;// 2턴 만에 먹기 성공
	public int count_bet_success;
	public short count_all_10;// 10장 이상 한패에 올인 먹기
	public short count_all_tti;// 카드 따닥따닥 다 먹음
	public short count_all_pak;
	public short count_go_7_over;// 7고가 된채로 끝냄
	public short count_5gwang_in_5turn;// 5턴 안에 5광

	/**
	 * Held packed; read and write it through GetSpecialCloth_Game and SetSpecialCloth_Game.
	 */
	private byte specialCloth;
	/**
	 * Seven skill bytes, each stored packed. GetClothSkill and SetClothSkill touch raw bytes,
	 * while the _Game forms pack and unpack one index.
	 */
	private byte[] heroSkill = new byte[7];

	public GameCharInfo_Hero() {

	}

	/**
	 * Sets level to 1, the packed strip count to 0, and the streak, the bests and every count_
	 * field to 0.
	 */
	@Override
	public void Initialize() {
		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;
		m_AddMoney = 0;
		this.SetStripCount_Game((byte) 0);
		m_SWin = 0;
		m_MaxMult = 0;
		m_MaxScore = 0;
		m_MaxMoney = 0;
		count_Chungdan = 0;
		count_Hongdan = 0;
		count_chodan = 0;
		count_godory = 0;
		count_gwang_5 = 0;
		count_eat_all = 0;
		count_eat_bbak = 0;
		count_bomb = 0;
		count_eat_self = 0;
		count_eat_two = 0;
		count_go = 0;
		count_shake = 0;
		count_mission_main = 0;
		count_mission_chance = 0;
		count_go_3_over = 0;
		count_gwang_pak = 0;
		count_mung_pak = 0;
		count_pee_pak = 0;
		count_go_pak = 0;
		count_day_mission = 0;
		count_push = 0;
		count_score_10000_over = 0; // 능력1
		count_score_auk_over = 0; // 능력2
		// 나의 최고 승리에 베팅 성공
		count_bet_success = 0;// 능력 3
		// 2턴 만에 먹기 성공
		count_turn_2 = 0;
		count_all_10 = 0;
		count_all_tti = 0;
		count_all_pak = 0;
		count_go_7_over = 0;
		count_5gwang_in_5turn = 0;

		// Writes the value 0 into all seven skill slots through ClbUtil, in packed form.
		ClbUtil.PackCipherArrayMemset(Applet.testValue, heroSkill, 0, 0,
				heroSkill.length);
		// The cast in SetSpecialCloth_Game narrows 255 to the byte -1 before packing.
		SetSpecialCloth_Game(255); // 유니크 아이템 사용 안함 : 255
	}

	/**
	 * With full, the streak and best values are also cleared. In either case money is replaced
	 * with MaxMoney, packed.
	 */
	@Override
	public void Init(long MaxMoney, boolean full) {
		if (full) {
			m_win = 0;
			m_loss = 0;
			m_SWin = 0;
			m_MaxMult = 0;
			m_MaxScore = 0;
			m_MaxMoney = 0;
		}
		this.SetMoneyCount_Game(MaxMoney);
	}

	/**
	 * On a win (iWin == 1) it bumps m_win, records pickMax as m_AddMoney and raises each best only
	 * when the new value is higher. For example, with m_MaxMult 4, a win at multiplier 8 sets it
	 * to 8, and a later win at 6 leaves it at 8. Any other iWin counts a loss and stores -pickMax.
	 */
	@Override
	public void Set(int iWin, int contiCount, long goodCount, long pickMax,
			long m_u64Mult) {
		if (iWin == 1) {
			m_win++;
			m_AddMoney = pickMax;
			if (m_SWin < contiCount) {
				m_SWin = (short) contiCount;
			}
			if (m_MaxMult < m_u64Mult) {
				m_MaxMult = m_u64Mult;
			}
			if (m_MaxScore < goodCount) {
				m_MaxScore = goodCount;
			}
			if (m_MaxMoney < pickMax) {
				m_MaxMoney = pickMax;
			}
		} else {
			m_loss++;
			m_AddMoney = -pickMax;
		}
	}

	/**
	 * Writes the base fields in the same order as the enemy record, then the hero extras;
	 * m_AddMoney is not saved. m_SWin and several counters go out as shorts, and count_day_mission
	 * comes after count_go_pak. LoadData must read each value back with the same width and in the
	 * same position.
	 */
	@Override
	public int SaveData() {
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_money);
		ClbRms.writeByte((byte) m_stripStep);
		ClbRms.writeShort(m_SWin);
		ClbRms.writeLong(m_MaxMult);
		ClbRms.writeLong(m_MaxScore);
		ClbRms.writeLong(m_MaxMoney);
		// heroSkill and specialCloth are written raw, still packed.
		ClbRms.writeByteArray(heroSkill, 0, heroSkill.length);
		ClbRms.writeByte(specialCloth);
		ClbRms.writeInt(count_Chungdan);
		ClbRms.writeInt(count_Hongdan);
		ClbRms.writeInt(count_chodan);
		ClbRms.writeInt(count_godory);
		ClbRms.writeInt(count_gwang_5);
		ClbRms.writeInt(count_eat_all);
		ClbRms.writeInt(count_eat_bbak);
		ClbRms.writeInt(count_bomb);
		ClbRms.writeInt(count_eat_self);
		ClbRms.writeInt(count_eat_two);
		ClbRms.writeInt(count_go);
		ClbRms.writeInt(count_shake);
		ClbRms.writeInt(count_mission_main);
		ClbRms.writeInt(count_mission_chance);
		ClbRms.writeInt(count_go_3_over);
		ClbRms.writeInt(count_gwang_pak);
		ClbRms.writeInt(count_mung_pak);
		ClbRms.writeInt(count_pee_pak);
		ClbRms.writeInt(count_go_pak);
		ClbRms.writeInt(count_day_mission);
		ClbRms.writeInt(count_push);
		ClbRms.writeInt(count_score_10000_over);
		ClbRms.writeShort(count_score_auk_over);
		ClbRms.writeInt(count_bet_success);
		ClbRms.writeShort(count_turn_2);
		ClbRms.writeShort(count_all_10);
		ClbRms.writeShort(count_all_tti);
		ClbRms.writeShort(count_all_pak);
		ClbRms.writeShort(count_go_7_over);
		ClbRms.writeShort(count_5gwang_in_5turn);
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
		// Read as a short to match the short written by SaveData.
		m_SWin = (short) ClbRms.readShort();
		m_MaxMult = ClbRms.readLong();
		m_MaxScore = ClbRms.readLong();
		m_MaxMoney = ClbRms.readLong();

		ClbRms.readByteArray(heroSkill, 0, heroSkill.length);
		specialCloth = (byte) ClbRms.readByte();
		count_Chungdan = ClbRms.readInt();
		count_Hongdan = ClbRms.readInt();
		count_chodan = ClbRms.readInt();
		count_godory = ClbRms.readInt();
		count_gwang_5 = ClbRms.readInt();
		count_eat_all = ClbRms.readInt();
		count_eat_bbak = ClbRms.readInt();
		count_bomb = ClbRms.readInt();
		count_eat_self = ClbRms.readInt();
		count_eat_two = ClbRms.readInt();
		count_go = ClbRms.readInt();
		count_shake = ClbRms.readInt();
		count_mission_main = ClbRms.readInt();
		count_mission_chance = ClbRms.readInt();
		count_go_3_over = ClbRms.readInt();
		count_gwang_pak = ClbRms.readInt();
		count_mung_pak = ClbRms.readInt();
		count_pee_pak = ClbRms.readInt();
		count_go_pak = ClbRms.readInt();
		count_day_mission = ClbRms.readInt();
		count_push = ClbRms.readInt();
		count_score_10000_over = ClbRms.readInt();
		count_score_auk_over = (short) ClbRms.readShort();
		count_bet_success = ClbRms.readInt();
		count_turn_2 = (short) ClbRms.readShort();
		count_all_10 = (short) ClbRms.readShort();
		count_all_tti = (short) ClbRms.readShort();
		count_all_pak = (short) ClbRms.readShort();
		count_go_7_over = (short) ClbRms.readShort();
		count_5gwang_in_5turn = (short) ClbRms.readShort();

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
		// The cast throws ClassCastException for any other subclass. heroSkill is copied element
		// by element, so the two records keep separate arrays. Packed fields are copied without
		// unpacking.
		GameCharInfo_Hero temp = (GameCharInfo_Hero) source;
		m_win = temp.m_win;
		m_loss = temp.m_loss;
		m_money = temp.m_money;
		m_AllInCnt = temp.m_AllInCnt;
		m_Level = temp.m_Level;
		m_AddMoney = temp.m_AddMoney;
		m_stripStep = temp.m_stripStep;
		m_SWin = temp.m_SWin;
		m_MaxMult = temp.m_MaxMult;
		m_MaxScore = temp.m_MaxScore;
		m_MaxMoney = temp.m_MaxMoney;
		for (int i = 0; i < heroSkill.length; i++) {
			this.heroSkill[i] = temp.heroSkill[i];
		}
		this.specialCloth = temp.specialCloth;

		count_Chungdan = temp.count_Chungdan;
		count_Hongdan = temp.count_Hongdan;
		count_chodan = temp.count_chodan;
		count_godory = temp.count_godory;
		count_gwang_5 = temp.count_gwang_5;
		count_eat_all = temp.count_eat_all;
		count_eat_bbak = temp.count_eat_bbak;
		count_bomb = temp.count_bomb;
		count_eat_self = temp.count_eat_self;
		count_eat_two = temp.count_eat_two;
		count_go = temp.count_go;
		count_shake = temp.count_shake;
		count_mission_main = temp.count_mission_main;
		count_mission_chance = temp.count_mission_chance;
		count_go_3_over = temp.count_go_3_over;
		count_gwang_pak = temp.count_gwang_pak;
		count_mung_pak = temp.count_mung_pak;
		count_pee_pak = temp.count_pee_pak;
		count_go_pak = temp.count_go_pak;
		count_day_mission = temp.count_day_mission;
		count_push = temp.count_push;;
		count_score_10000_over = temp.count_score_10000_over;
		count_score_auk_over = temp.count_score_auk_over;
		count_bet_success = temp.count_bet_success;
		count_turn_2 = temp.count_turn_2;
		count_all_10 = temp.count_all_10;
		count_all_tti = temp.count_all_tti;
		count_all_pak = temp.count_all_pak;
		count_go_7_over = temp.count_go_7_over;
		count_5gwang_in_5turn = temp.count_5gwang_in_5turn;

	}

	/**
	 * Unpacks specialCloth through ClbUtil with Applet.testValue.
	 */
	public byte GetSpecialCloth_Game() {
		return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue,
				specialCloth);
	}

	public void SetSpecialCloth_Game(int s) {
		specialCloth = ClbUtil.PackValueCipher(Applet.testValue, (byte) s);
	}

	/**
	 * Raw access that returns the packed byte at index i as stored, with no unpacking. An index
	 * outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	 */
	public byte GetClothSkill(int i) {
		return (byte) heroSkill[i];
	}

	public void SetClothSkill(int i, int s) {
		heroSkill[i] = (byte) s;
	}

	/**
	 * Unpacked access to slot i through ClbUtil; the check and count methods below use this form.
	 */
	public byte GetClothSkill_Game(int i) {
		return (byte) ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, heroSkill, i);
	}

	public void SetClothSkill_Game(int i, int s) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, heroSkill, i, s);
	}

	/**
	 * True only if every slot from 4 to 6 unpacks to a nonzero value.
	 */
	public boolean CheckHeroSkillPackAll_Gwang() {
		for (int i = 4; i <= 6; i++) {
			if (this.GetClothSkill_Game(i) == 0)
				return false;
		}
		return true;
	}

	/**
	 * Same test over slots 0 to 3.
	 */
	public boolean CheckHeroSkillPackAll_Special() {
		for (int i = 0; i <= 3; i++) {
			if (this.GetClothSkill_Game(i) == 0)
				return false;
		}
		return true;
	}

	/**
	 * Same test over all seven slots; the first zero slot returns false.
	 */
	public boolean CheckHeroSkillPackAll() {
		for (int i = 0; i < 7; i++) {
			if (this.GetClothSkill_Game(i) == 0)
				return false;
		}
		return true;
	}

	/**
	 * Counts slots whose unpacked value is above zero. A slot holding a negative byte is skipped
	 * here, though the CheckHeroSkillPackAll methods treat it as present. For example, slots 1, 0,
	 * 2, 0, 0, 0, 0 give 2.
	 */
	public int CountGetHeroSkillPack() {
		int iCount = 0;
		for (int i = 0; i < 7; i++) {
			if (this.GetClothSkill_Game(i) > 0)
				++iCount;
		}
		return iCount;
	}
}
