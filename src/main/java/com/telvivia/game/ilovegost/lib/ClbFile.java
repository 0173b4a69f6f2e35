/*
 * Reads bundled app assets through one shared InputStream and writes filesystem paths through one
 * shared RandomAccessFile, both held in static fields. Read, ReadRange, Write and WriteRange with
 * a file name each open the handle, transfer the data and close it. The overloads without a name
 * use whatever handle an earlier Open left in place, so the caller must call Open before them and
 * Close after. Exist opens and closes its own local stream and leaves the shared handles alone.
 */
package com.telvivia.game.ilovegost.lib;

import android.content.res.AssetManager;
import android.util.Log;

import com.telvivia.game.ilovegost.Applet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class ClbFile {
	public static int FILE_OPEN_WRITE = 1;
	public static int FILE_OPEN_READ  = 0;
	/**
	 * Only one asset stream and one write file can be held at a time; a second Open replaces the
	 * reference without closing the first.
	 */
	static private InputStream is = null;
	static private RandomAccessFile accFile = null;
	
	/**
	 * Returns false when the asset or path cannot be opened. Any mode other than FILE_OPEN_READ
	 * opens for writing, and the "rw" mode creates the file if it is absent.
	 */
	static public boolean Open(String fName, int mode)
	{
		if ( mode == FILE_OPEN_READ )
		{
			try {
					is = Applet.context.getAssets().open(fName,AssetManager.ACCESS_BUFFER);
				} catch (IOException e) {
					e.printStackTrace();
					Log.e("copy", "getAssets read open Failed");
					return false;
				}
		}
		else
		{
			try {
					accFile = new RandomAccessFile(fName, "rw");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Log.e("copy", "random access write open Failed");
					return false;
				}
		}
		return true;		
	}


	/**
	 * Closes and clears whichever handles are open; with nothing open it does nothing.
	 */
	static public void Close()
	{
		if ( is != null)
		{
			try {
					is.close();
					is = null;
				} catch (IOException e) {
				}			
		}
		if ( accFile != null)
		{
			try {
					accFile.close();
					accFile = null;
				} catch (Exception e) {
				}			
		}
	}

	static public byte[] Read(String fName)
	{
		if ( Open(fName, FILE_OPEN_READ) == false )
			return null;
		byte[] objDest = ReadLength(0,-1);
		Close();

		return objDest;
	}
	
	static public byte[] ReadRange(String fName, int position, int array_len)
	{
		if ( Open(fName, FILE_OPEN_READ) == false )
			return null;
		byte[] objDest = ReadLength(position,array_len);
		Close();

		return objDest;
	}	

	static public byte[] Read(int position, int array_len)
	{
		return ReadLength(position, array_len);
	}

    /**
     * Skips position bytes from the stream's current point, so position is a file offset only on a
     * freshly opened asset. Returns null if no asset is open or reading throws.
     */
    static byte[] ReadLength(int position, int array_len)
    {
        
		byte[] objDest = null;

		if (is == null)
        { 
        	return null;
        }
        else
        {
        	try {

        			is.skip(position);

        			// a negative length reads everything still available
        			if ( array_len < 0 )
        			{
        				array_len = is.available();        				
        			}
        				
    				objDest = new byte[array_len];
    				
    				is.read(objDest,0,array_len);
    			} catch (IOException e) {
    				e.printStackTrace();
    				Log.e("copy", "file reading fail");
    				return null;
    			}
        }
        
        return objDest;
    }

    static public int Write(String fName, byte[] Source)
    {
		if ( Open(fName, FILE_OPEN_WRITE) == false )
			return 0;
		
	  	// Origin 0 and length -1 write the whole array at file offset 0, so a 10-byte array
	  	// returns 10.
	  	int wrote = WriteToFile(Source, 0, 0, -1);
		Close();

	  	return wrote;
    }
    
    static public int WriteRange(String fName, byte[] Source, int position, int origin, int length)
    {
		if ( Open(fName, FILE_OPEN_WRITE) == false )
			return 0;

	  	int wrote = WriteToFile(Source, position, origin, length);
		Close();

	  	return wrote;
    }
  
    static public int WriteRange(byte[] Source, int position, int origin, int length)
    {
    	return WriteToFile(Source, position, origin, length);
    }


	/**
	 * Seeks to the absolute file offset position and writes length bytes of Source starting at
	 * Source[origin]. For a 10-byte Source with origin 3 and length -1, it writes 7 bytes and
	 * returns 7. Returns 0 when no write file is open or the write throws.
	 */
	static public int WriteToFile(byte[] Source, int position, int origin, int length)
	{
		if (accFile == null) 
			return 0;
		
		// a negative length writes the rest of the source from origin
		if (length < 0)
			length = Source.length - origin;
		
		try {
				accFile.seek((long)position);
				accFile.write(Source, origin, length);
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("copy", "file writting fail");
				return 0;
			}
	  	return length;
	}
    
	/**
	 * Returns true only when the asset can be opened; a missing asset makes open throw, which
	 * yields false.
	 */
	static public boolean Exist(String szFileName)
	{
	    boolean pOpenFile = true;
		InputStream is = null;
			  	    
		try {		
				is = Applet.context.getAssets().open(szFileName);
			} catch (IOException e) {
				Log.e("copy", "getAssets read open Failed");
				return false;
			}				  	    
		
		if ( is != null)
		{
			 try {
			  	     is.close();
				 } catch (IOException e) {}			
		}
		
  	    return pOpenFile;
	}


}
