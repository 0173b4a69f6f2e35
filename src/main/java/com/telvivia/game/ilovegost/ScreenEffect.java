/*
 * Record for one screen effect, with Copy overwriting all fields; data is assigned by reference,
 * so both instances share that object.
 */
package com.telvivia.game.ilovegost;

public class ScreenEffect {
	public int kind;
	public int param_1;
	public long param_2;
	public long param_3;
	public int timer;
	public Object data;

	public void Copy(ScreenEffect screen_effect) {
		this.kind = screen_effect.kind;
		this.param_1 = screen_effect.param_1;
		this.param_2 = screen_effect.param_2;
		this.param_3 = screen_effect.param_3;
		this.timer = screen_effect.timer;
		this.data = screen_effect.data;
	}
}
