/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): no ad server is reachable here, so no ad ever loads.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);

	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
