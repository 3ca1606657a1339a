/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad server is reachable here, so no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner holds no ad, so it takes no room in its layout. */
public class AdView extends FrameLayout implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}
}
