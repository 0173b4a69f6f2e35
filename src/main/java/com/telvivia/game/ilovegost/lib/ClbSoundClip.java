/*
 * Record of one sound: SoundPool sample id (-1 unloaded), list index, param and load flag.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbSoundClip
{
	public int clip;
	
	public short index;
	public short param;
	public short bLoad;
}
