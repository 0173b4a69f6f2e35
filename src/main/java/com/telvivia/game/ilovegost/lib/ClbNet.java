/*
 * Holds network session state as public static fields shared across the program; init resets only
 * the connection flag and leaves every other field unchanged.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbNet 
{
	public static boolean bSockConnect = false;
	
	public static int sck ;
	public static int nCase ;	// socket function type
	
	public static byte[] workList = new byte[8];	// work list
    public static int workListCount ;
   
	public static byte[] send_memId ;
	public static byte[] recv_memId ;
    
	public static char[] phoneNumber = new char[13];
	public static int net_State ;
	
    public static int packet_size_send = 0;
    public static int packet_size_recv = 0;
	
	public static int eCode;
	
	public static int  sendSize = 0;
	public static int  recvSize = 0;

	static public void init()
	{
		bSockConnect = false;
	}

}
