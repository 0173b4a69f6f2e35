// Stand-in for Tapjoy TJError.
package com.tapjoy;

public class TJError {
	public String message;
}
