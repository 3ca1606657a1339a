/*
 * Stand-in for the Heyzap SDK (com.heyzap.sdk.ads): no ad server is reachable here, so no ad ever loads.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public final class HeyzapAds {
	private HeyzapAds() {
	}

	public static void start(String publisherId, Activity activity) {
	}
}
