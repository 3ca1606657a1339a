/*
 * Start screen of the app: four buttons lead to the level grid, the settings screen, the wallpaper
 * gallery (after a video ad) or close the activity, and onCreate also starts the Heyzap SDK, adds
 * a banner and loads an interstitial. The interstitial lives in the static field interstitial so
 * PuzzleActivity can show it later; it is reloaded after every close, when the static counter
 * lomostro is also bumped (LevelsActivity resets it to 0). If it fails to load, a Facebook
 * interstitial is created with this activity as its listener and shown as soon as it loads.
 */
package com.dravorio.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.VideoAd;
import com.pelvivex.R;

public class HomeActivity extends Activity implements InterstitialAdListener {
	private Button btnPlay;
	private Button btnSettings;
	private Button btnExit;
	private Button btnWallpaper;
	private AdView adView;
	private com.facebook.ads.AdView adViewFb;
	private com.facebook.ads.InterstitialAd interstitialFb;
	/**
	 * Static so other screens can show it; it only exists once this activity's onCreate has called
	 * loadInter.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Starts at 0, is set back to 0 by LevelsActivity and grows by one each time the interstitial
	 * is closed.
	 */
	public static int lomostro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_home);
		// The SDK must be started before the interstitial display and video fetch calls that
		// follow.
		HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);
		com.heyzap.sdk.ads.InterstitialAd.display(this);
		// Preloads the video that btnWallpaper later displays.
		VideoAd.fetch();
		loadBanner();
		loadInter();
		initViews();
	}

	private static final String PLACEMENT_ID = "";

	protected void loadBannerFb() {
		adViewFb = new com.facebook.ads.AdView(this, PLACEMENT_ID,
				AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.mainLayout);

		// Add the ad view to your activity layout
		adContainer.addView(adViewFb);

		// Request an ad
		adViewFb.loadAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// adView is always set by loadBanner in onCreate. interstitialFb is set only by
		// loadInterFb, which runs only through fbshow, hence the null check.
		adView.destroy();
		if (interstitialFb != null) {
			interstitialFb.destroy();
		}
		super.onDestroy();
	}

	private void initViews() {
		Typeface fontButton = Typeface.createFromAsset(this.getAssets(),
														"fonts/fontButtons.ttf");
		this.btnPlay = (Button) findViewById(R.id.btnPlay);
		this.btnPlay.setTypeface(fontButton);
		this.btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnPlayOnClik();
			}
		});

		this.btnSettings = (Button) findViewById(R.id.btnSettings);
		this.btnSettings.setTypeface(fontButton);
		this.btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnSettingsOnClick();
			}
		});

		this.btnExit = (Button) findViewById(R.id.btnExit);
		this.btnExit.setTypeface(fontButton);
		this.btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		this.btnWallpaper = (Button) findViewById(R.id.btnSetAsWallpaper);
		this.btnWallpaper.setTypeface(fontButton);
		this.btnWallpaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnWallpaper();
			}
		});

	}

	/**
	 * The video ad is requested before the next screen starts; it was fetched in onCreate.
	 */
	private void btnWallpaper() {
		VideoAd.display(this);
		Intent intent = new Intent(this, WallpaperActivity.class);
		startActivity(intent);
	}

	private void btnPlayOnClik() {
		Intent intent = new Intent(this, LevelsActivity.class);
		startActivity(intent);
	}

	private void btnSettingsOnClick() {
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
	}

	private void salida() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setCancelable(true);
		TextView myMsg = new TextView(this);
		myMsg.setText("Would you like to check a free game on your way out??");
		myMsg.setPadding(10, 10, 10, 10);
		myMsg.setGravity(Gravity.CENTER);
		myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		alertDialogBuilder
				.setView(myMsg)
				.setPositiveButton("Yeah, sure.",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								displayInterstitial();
							}
						})
				.setNegativeButton("Next time",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								HomeActivity.this.finish();
							}
						});

		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press counts, so auto-repeat events from a held key don't
		// trigger the ad again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// Shows the shared interstitial, then closes this screen; super.onKeyDown still runs
			// afterward.
			interstitial.show();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Adds a smart-size banner to the mainLayout container and requests an ad; the unit id comes
	 * from string resources.
	 */
	protected void loadBanner() {
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.BANNER_ADMOB));
		adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Prefers the loaded interstitial and otherwise falls back to fbshow, which loads the second
	 * network's interstitial and shows it in onAdLoaded.
	 */
	protected void displayInterstitial() {

		Log.i("admob", "VERSION");
		if (interstitial.isLoaded()) {
			interstitial.show();
			Log.i("admob", "lomostro");
		} else {
			Log.i("heyzap", "lomostro");
			fbshow();
		}
	}

	protected void loadInter() {
		interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(getResources().getString(R.string.INTER_ADMOB));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (lomostro < 0) {
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load chains to the Facebook interstitial rather than retrying this one.
				fbshow();
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClosed() {
				// A shown interstitial can't be shown again, so a fresh request is made on every
				// close to keep the static field ready for the next show.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				lomostro = lomostro + 1;
			}
		});
	}

	protected void loadInterFb() {
		// Each call builds a new ad object and overwrites interstitialFb, so onDestroy only
		// destroys the latest one.
		interstitialFb = new com.facebook.ads.InterstitialAd(this, PLACEMENT_ID);

		// Set listeners for the Interstitial Ad
		interstitialFb.setAdListener(this);
		// Load ads into Interstitial Ads
		interstitialFb.loadAd();
	}

	protected void fbshow() {
		loadInterFb();
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError error) {

	}

	/**
	 * Fires only for interstitialFb, since loadInterFb is the one place this activity registers
	 * itself as an ad listener.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		// Show the ad when it's done loading.
		interstitialFb.show();
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}
}
