/*
 * Declares an empty class with no fields or methods.
 */
package com.telvivia.game.ilovegost.lib;

public class BITMAPINFOHEADER {
}
