/*
 * Game screen for one level: onCreate reads the Level passed as the "imagePath" extra, wires the
 * buttons, adds a banner and hands the level to PuzzleView with the row and column counts from
 * SettingsBo, registering itself as the GameListener. When PuzzleView reports puzzleSolved,
 * progress is saved, the button bar slides in and the shared interstitial from HomeActivity is
 * shown. From the bar the player can retry, go to the next level or set the level image as
 * wallpaper, and holding the hint button shows the hint until release.
 */
package com.dravorio.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dravorio.bo.LevelsBo;
import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;
import com.pelvivex.R;

import java.io.IOException;
import java.io.InputStream;

public class PuzzleActivity extends Activity implements PuzzleView.GameListener {

	private PuzzleView mPuzzleView;
	private View llBotones;
	private Level mCurrentLevel;
	private SettingsBo mSettings;
	private AdView adView;

	public void onCreate(Bundle instance) {
		super.onCreate(instance);

		setContentView(R.layout.lyt_game);

		mSettings = new SettingsBo(this);
		Bundle b = getIntent().getExtras();
		mCurrentLevel = (Level) b.getSerializable("imagePath");

		// initViews must come before loadPuzzle, which uses the mPuzzleView it looks up.
		initViews();
		loadBanner();
		loadPuzzle();
	}

	private void loadPuzzle() {
		int rows = mSettings.getRows();
		int columns = mSettings.getColumns();

		// Passing this as the listener is what routes the solved event back to puzzleSolved; the
		// same call reloads the board on retry and next level.
		mPuzzleView.setPuzzle(mCurrentLevel, rows, columns, this);
		mPuzzleView.forceLayout();
	}

	@Override
	public void puzzleSolved() {
		int lastPassedLevel = mSettings.getLastPassedLevel();
		// Progress only moves forward from the frontier: with last passed 3, solving level 3
		// stores 4 and unlocks that level in the grid, while replaying level 1 leaves it at 3.
		if (mCurrentLevel.getLevelNumber() >= lastPassedLevel) {
			lastPassedLevel++;
			mSettings.setLastPassedLevel(lastPassedLevel);
		}

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.botones_down);
		llBotones.startAnimation(anim);
		llBotones.setVisibility(View.VISIBLE);
        // Relies on HomeActivity having created the static interstitial earlier in the app's run.
        HomeActivity.interstitial.show();
	}

	private void btnSetAsWallpaperOnClick() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp = null;
        try {
            InputStream is = this.getAssets().open(mCurrentLevel.getImagePath());
            bmp = BitmapFactory.decodeStream(is, null, options);
            is.close();
            this.getApplication().setWallpaper(bmp);
            // Recycled once setWallpaper has taken the pixels; failures only print a stack trace.
            bmp.recycle();
            Toast.makeText(getApplicationContext(),
                    R.string.txtWallpaperSet, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

	private void btnNextLevelOnClick() {
		LevelsBo levelsBo = new LevelsBo(this);
		// Level numbers double as list indexes here: level n+1 is fetched at index n+1. With 10
		// levels, level 8 loads index 9, and level 9 gets the no-more-levels dialog instead.
		int currentLevel = mCurrentLevel.getLevelNumber() + 1;
		if (currentLevel < levelsBo.getLevels().size()) {
			mCurrentLevel = levelsBo.getLevels().get(currentLevel);
			loadPuzzle();
			// Unlike retry, the bar is hidden here without the slide-up animation.
			llBotones.setVisibility(View.GONE);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.txtNoMoreLevels);
			builder.setPositiveButton(R.string.btnOk, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

	private void btnRetryOnClick() {
		loadPuzzle();
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.botones_up);
		llBotones.startAnimation(anim);
		llBotones.setVisibility(View.GONE);
	}

	
	private void initViews() {
		mPuzzleView = (PuzzleView) findViewById(R.id.puzzleView);
		llBotones = findViewById(R.id.llBotones);
		Typeface fontButton = Typeface.createFromAsset(getAssets(),
				"fonts/fontButtons.ttf");
		Button btnNextLevel = (Button) findViewById(R.id.btnNextLevel);
		btnNextLevel.setTypeface(fontButton);
		btnNextLevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnNextLevelOnClick();
			}
		});
		
		Button btnRetry = (Button) findViewById(R.id.btnRetry);
		btnRetry.setTypeface(fontButton);
		btnRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnRetryOnClick();
			}
		});
		
		Button btnSetAsWallpaper = (Button) findViewById(R.id.btnSetAsWallpaper);
		btnSetAsWallpaper.setTypeface(fontButton);
		btnSetAsWallpaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnSetAsWallpaperOnClick();
			}
		});
		
		Button btnShowHint = (Button) findViewById(R.id.btnShowHint);
		btnShowHint.setTypeface(fontButton);
		btnShowHint.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
	            // Masking drops the pointer index bits so only the action type is compared.
	            int action = event.getAction() & MotionEvent.ACTION_MASK;
	            if (action == MotionEvent.ACTION_DOWN) {
	                mPuzzleView.showHint();
	            } else if (action == MotionEvent.ACTION_UP) {
	            	mPuzzleView.drawUnselectedTiles();
	            }
	            // Returning true consumes ACTION_DOWN, which is needed for the matching ACTION_UP
	            // to arrive and redraw the tiles.
	            return true;
			}
		});	
	}

    protected void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.BANNER_ADMOB));
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
	
}
