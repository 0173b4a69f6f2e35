/*
 * Keeps one static byte buffer and a cursor for saving and loading records in the app's private
 * files directory. Opening in read mode loads a file into the buffer. Opening in write mode
 * allocates a buffer of the given size; the write methods fill it, and close writes all of it to
 * the file, replacing the old contents. Every read and write helper uses little-endian order and
 * advances the shared cursor, which open resets to zero and setOffset moves. Exist, Delete,
 * GetFileSize and GetFileData work on files directly and do not touch the buffer.
 */
package com.telvivia.game.ilovegost.lib;

import android.content.Context;
import android.util.Log;

import com.telvivia.game.ilovegost.Applet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ClbRms
{
	static boolean bWriteMode;
	static int nPosition;
	static String fName;

	static public byte[] ioBuf;
	/**
	 * Returns false if the read file cannot be opened or read, or if the write buffer cannot be
	 * allocated. Nothing reaches disk until close.
	 */
	public static boolean open( String name, boolean bMode, int bufSize )
	{
		nPosition = 0;

		bWriteMode = bMode;
		fName = name;
		if ( bWriteMode )
		{
			try
			{
				ioBuf = new byte[bufSize]; 		
				Log.d("write file size-->", "length:" + ioBuf.length);			
			}
			catch( Exception e )
			{
				e.printStackTrace();
				return false;
			}
		}
		else
		{
			try 
			{
				Log.d("read file -->", "file open: " + name);
				FileInputStream fis = Applet.context.openFileInput(name);
				ioBuf = new byte[fis.available()];
				fis.read(ioBuf);
				Log.d("read file size-->", "length:" + ioBuf.length);
				
				fis.close();
			}
			catch (Exception e)
			{
				return false;
			}
		}

		return true;		
	}

	/**
	 * In write mode it writes the full buffer, including bytes never filled, and a failure is only
	 * logged. In both modes the buffer is released, so later reads or writes need a new open or
	 * makeBuffer.
	 */
	public static void close()
	{
		if (bWriteMode)
		{
			try
			{
				Log.d("file write-->", "length:" + ioBuf.length);	
				FileOutputStream fos = Applet.context.openFileOutput(fName, Context.MODE_PRIVATE);
				fos.write(ioBuf);
				fos.close();			
			}
			catch (Exception e)
			{
				Log.d("file cloth-->", "close fail");	
			}
		}

		ioBuf= null;
		Log.d("file cloth-->", "close sucess");	
	}

	public static void setOffset( int pos )
	{
		nPosition = pos;
	}
	
	/**
	 * Reads a private file into a new array without touching ioBuf or the cursor; returns null on
	 * any failure.
	 */
	static public byte[] GetFileData(String fName)
	 {
		 /*
		  * Open reading
		  */
		 byte[] objDest = null;
		 try
		 {
			Log.d("read file -->", "file open: " + fName);
		 	FileInputStream fis = Applet.context.openFileInput(fName);
			objDest = new byte[fis.available()];
			fis.read(objDest);

			Log.d("read file size-->", "length:" + objDest.length);
		
			fis.close();
			return objDest;		
		 }
		 catch (Exception e)
		 {
			 return null;
		 }
	}
	
  	/**
  	 * Assembles 8 bytes lowest first. Reading past the buffer end throws
  	 * ArrayIndexOutOfBoundsException.
  	 */
  	public static long readLong() 
	{
		long	temp;
		temp = (long)(ioBuf[nPosition ] & 0xFF) 
				+(((long)(ioBuf[nPosition+1 ] & 0xFF))<<8) 
				+(((long)(ioBuf[nPosition+2 ] & 0xFF))<<16) 
				+(((long)(ioBuf[nPosition+3 ] & 0xFF))<<24) 
				+(((long)(ioBuf[nPosition+4] & 0xFF))<<32) 
				+(((long)(ioBuf[nPosition+5] & 0xFF))<<40) 
				+(((long)(ioBuf[nPosition+6] & 0xFF))<<48) 
				+(((long)(ioBuf[nPosition+7] & 0xFF))<<56) ; 

		nPosition += 8;
		return temp;
	}

    public static int readInt() 
	{
		int	temp;
		// Bytes 01 02 00 00 give 0x0201 = 513; a last byte of 0x80 or more makes the int negative.
		temp = (int)(ioBuf[nPosition] & 0xFF) 
				+ (((int)(ioBuf[nPosition+1] & 0xFF))<<8) 
				+ (((int)(ioBuf[nPosition+2] & 0xFF))<<16) 
				+ (((int)(ioBuf[nPosition+3] & 0xFF))<<24); 

		nPosition += 4;
		return temp;
	}

    public static int readShort() 
	{
		int temp;

        // The result is unsigned, from 0 to 65535; readShortArray's cast to short turns values
        // above 32767 negative.
        temp = (int)(ioBuf[ nPosition ] & 0xFF) 
				+ (((int)((int)ioBuf[nPosition+1] & 0xFF))<<8);  
		nPosition += 2;
		return temp;
	}

	// returns the signed byte value
	public static int readByte() 
	{
        return ioBuf[nPosition++];
	}

	public static void readByteArray( byte destBuffer[], int offset, int num ) 
	{
		System.arraycopy(ioBuf, nPosition, destBuffer, offset, num);
		nPosition += num;
	}

	public static void readShortArray( short destBuffer[], int offset, int num ) 
	{
        for ( int j = offset; j < offset+num; j++ )
        	destBuffer[j] = (short)readShort();
	}

	public static void readIntArray( int destBuffer[], int offset, int num ) 
	{
        for ( int j = offset; j < offset+num; j++ )
        	destBuffer[j] = readInt();
	}

	public static void readLongArray( long destBuffer[], int offset, int num ) 
	{
        for ( int j = offset; j < offset+num; j++ )
        	destBuffer[j] = readLong();
	}

	/**
	 * Decodes len bytes with the platform default charset and inserts the text at index start of
	 * sbTmp.
	 */
	public static void readString( StringBuffer sbTmp, int start, int len ) 
	{
        byte[] temp = new byte[len];

		readByteArray( temp, 0, len );
		sbTmp.insert( start, new String(temp) );
	}

	/**
	 * Reads iSize bytes as a little-endian value, so iSize 3 over bytes 10 00 01 gives 0x010010 =
	 * 65552. With iSize 0 it returns 0 and leaves the cursor where it is.
	 */
	public static int readValue( int iSize ) 
	{
		int	temp = 0;
		
		for(int i = 0; iSize != i; i++)
		{
			temp += (((int)(ioBuf[nPosition++] & 0xFF))<<((i<<3))); 
		}
        return temp;
	}

	public static void writeLong( long data ) 
	{
		ioBuf[nPosition ] = (byte)(data & 0xFF);
		ioBuf[nPosition +1 ] = (byte)((data >>8) & 0xFF) ;
		ioBuf[nPosition +2 ] = (byte)((data >>16) & 0xFF) ;
		ioBuf[nPosition +3 ] = (byte)((data >>24) & 0xFF) ;
		ioBuf[nPosition +4] = (byte)((data >>32) & 0xFF) ;
		ioBuf[nPosition +5] = (byte)((data >>40) & 0xFF);
		ioBuf[nPosition +6] = (byte)((data >>48) & 0xFF);
		ioBuf[nPosition +7] = (byte)((data >>56) & 0xFF) ;

		nPosition += 8;
	}

    public static void writeInt( int data ) 
	{
		ioBuf[nPosition] = (byte)(data & 0xFF);
		ioBuf[nPosition+1] = (byte)((data >>8) & 0xFF);
		ioBuf[nPosition+2] = (byte)((data >>16) & 0xFF);
		ioBuf[nPosition+3] = (byte)((data >>24) & 0xFF);

		nPosition += 4;
	}

    public static void writeShort( int data ) 
	{
		ioBuf[ nPosition ] = (byte)(data & 0xFF);
		ioBuf[+nPosition+1] = (byte)((data >>8) & 0xFF);

		nPosition += 2;
	}

	public static void writeByte( int pos ) 
	{
		ioBuf[nPosition++] = (byte)(pos & 0xFF);
	}


	public static void writeByteArray( byte buf[], int offset, int num ) 
	{
		System.arraycopy(buf, offset, ioBuf, nPosition, num);
		
		nPosition += num;
	}

	public static void writeShortArray( short buf[], int offset, int num ) 
	{
        for ( int j = offset; j < offset+num; j++ )
        	writeShort(buf[j]);
	}

	public static void writeIntArray( int buf[], int offset, int num ) 
	{
        for ( int j = offset; j < offset+num; j++ )
        	writeInt(buf[j]);
	}

	public static void writeLongArray( long buf[], int offset, int num ) 
	{
        for ( int j = offset; j < offset+num; j++ )
        	writeLong(buf[j]);
	}

	public static void writeString( StringBuffer sbString, int start, int len ) 
	{
	}

	/**
	 * Writes the low iSize bytes of intValue, lowest first, so readValue reads the same value
	 * back; the return value is always 0.
	 */
	public static int writeValue( int intValue, int iSize ) 
	{
		for(int i = 0; iSize != i; i++)
		{
			ioBuf[nPosition++] = (byte)((intValue >> (((i<<3)))) & 0xFF); 
		}

		return 0;
	}
	
	public static boolean Exist( String szName )
	{
	    File pOpenFile;
		// Resolves names in the app's private files directory, the same place openFileInput and
		// openFileOutput use.
		pOpenFile = new File( Applet.context.getFilesDir(), szName );
		if (pOpenFile.exists() == false)
		{
			Log.v( "File --->", szName + " File not exist");
			return false;
		}
		
		Log.v( "File --->", szName + " File exist");
  	    return true;
	}	

	public static boolean Delete( String szName )
	{
	    File pDeleteFile;
	    boolean bRet;
	    
		pDeleteFile = new File( Applet.context.getFilesDir(), szName );
	    bRet = pDeleteFile.delete();
	  	
		Log.v( "File --->", szName + " File delete " + ((bRet)? "success" : "fail"));
  	    return bRet;
	}	

	public static int GetFileSize( String szName )
	{
	    File pFile;
	    
		pFile = new File( Applet.context.getFilesDir(), szName );
  	  	
  	    // File.length gives 0 for a missing file, and the long result is narrowed to int.
  	    return (int)pFile.length();
	}	
	
	/**
	 * Replaces the buffer without resetting the cursor, so setOffset is needed to choose where the
	 * next read or write starts.
	 */
	public static void makeBuffer( int nSize )
	{
		if( ioBuf != null )
			ioBuf = null;

		ioBuf = new byte[nSize];
	}
	
}
