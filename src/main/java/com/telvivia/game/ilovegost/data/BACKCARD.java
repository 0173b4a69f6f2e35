/*
 * Groups eight card parts under a base position and computes the group's average position from the
 * parts' offsets.
 */
package com.telvivia.game.ilovegost.data;

public class BACKCARD {
	public int back_index;
	public int x;
	public int y;
	public BACKCARD_PART backCard[] = new BACKCARD_PART[8];

	public BACKCARD() {
		for (int i = 0; i < 8; i++) {
			backCard[i] = new BACKCARD_PART();
		}
	}

	public void init() {
		x = y = 0;
		for (int i = 0; i < 8; i++) {
			(backCard[i]).Reset();
		}
	}

	public int GetAveragePosX() {
		int calc_x = x;
		int avg = 0, count = 0;
		for (int i = 0; i < 8; i++) {
			// A part with card 100 ends the scan, so only the leading run of filled parts is
			// averaged; offsets 10, 20 and 31 with x 100 give 100 + 61/3 = 120 by integer
			// division.
			if (backCard[i].card == 100)
				break;
			avg += backCard[i].off_x;
			count += 1;
		}
		// With no filled parts, the base position is returned unchanged.
		if (count != 0)
			calc_x += avg / count;
		return calc_x;
	}

	public int GetAveragePosY() {
		int calc_y = y;
		int avg = 0, count = 0;
		for (int i = 0; i < 8; i++) {
			if (backCard[i].card == 100)
				break;
			avg += backCard[i].off_y;
			count += 1;
		}
		if (count != 0)
			calc_y += avg / count;

		return calc_y;
	}
}
