/*
 * Plain record for one effect entry: kind, tick, depth, position and three parameters, with Copy
 * overwriting every field from another instance.
 */
package com.telvivia.game.ilovegost;

public class EffectList {
	public byte kind;
	public byte tick;
	public byte depth;
	public int x;
	public int y;
	public int param;
	public long param_2;
	public long param_3;
	
	public EffectList()
	{
		
	}
	public void Copy( EffectList r )
	{
		kind = r.kind;
		tick = r.tick;
		depth = r.depth;
		x = r.x;
		y = r.y;
		param = r.param;
		param_2 = r.param_2;
		param_3 = r.param_3;
	}

}
