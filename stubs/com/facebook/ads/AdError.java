/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad server is reachable here, so no ad ever loads.
 */
package com.facebook.ads;

public class AdError {
	public static final AdError NO_FILL = new AdError();
}
