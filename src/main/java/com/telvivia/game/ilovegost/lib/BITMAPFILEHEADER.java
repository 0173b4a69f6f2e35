/*
 * Fields of the BMP file header: type, size, reserved, pixel data offset.
 */
package com.telvivia.game.ilovegost.lib;

public class BITMAPFILEHEADER {
	
	public short bfType;  
    public int   bfSize;  
    public short bfReserved1;  
    public short bfReserved2;  
    public int   bfOffBits; 
	
}
