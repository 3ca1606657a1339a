/*
 * Stand-in for the Heyzap SDK (com.heyzap.sdk.ads): no ad server is reachable here, so no ad ever loads.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public final class VideoAd {
	private VideoAd() {
	}

	public static void fetch() {
	}

	public static void display(Activity activity) {
	}
}
