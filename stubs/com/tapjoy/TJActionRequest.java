// Stand-in for Tapjoy TJActionRequest.
package com.tapjoy;

public interface TJActionRequest {
}
