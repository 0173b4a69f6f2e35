/*
 * Computes CRC-32 checksums of the kind PNG chunks use, from a 256-entry lookup table.
 * make_crc_table must fill the table before calc_crc is called.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbPng 
{
	public static int POS_PLTE = 74; // #1 chuncktype:PLTE is palette table.

	static int[] crc_table = new int[256];
	public static void make_crc_table()
	{
		int c;
		for (int n = 0; n < 256; n++) {
			c = n;
			for (int k = 0; k < 8; k++) {
			    if ((c & 1) == 1)
			    	c = 0xedb88320 ^ (c >>> 1);
			    else
			    	c = c >>> 1;
			}
			crc_table[n] = c;
		}
	}

	static public int calc_crc(byte[] buf, int si, int len)
	{
  		// Starts from all ones and inverts the final value, covering len bytes from buf[si].
  		return (int) (update_crc(0xffffffff, buf, si, len) ^ 0xffffffffL);
  	}

	static int update_crc(int crc, byte[] buf, int si, int len)
	{
		int n;
		for (n = 0; n < len; n++){
			crc = crc_table[(crc ^ buf[n+si]) & 0xff] ^  (crc >>> 8);
		}
		return crc;
	}
}
