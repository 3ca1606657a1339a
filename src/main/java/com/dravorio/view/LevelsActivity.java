/*
 * Grid of level thumbnails that opens the puzzle for a tapped level only when its number is at
 * most the last passed level stored in SettingsBo. The adapter is rebuilt in every onResume so
 * lock icons reflect progress saved while playing.
 */
package com.dravorio.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dravorio.bo.LevelsBo;
import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;
import com.pelvivex.R;

import java.util.List;

public class LevelsActivity extends Activity {
	public static final int PLAY = 0;
	private HomeActivity act;

	private GridView gvLevels;
	private LevelsAdapter adapter;
	private SettingsBo mSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_levels);
		mSettings = new SettingsBo(this);
		// Resets the shared interstitial counter each time this screen is created.
		HomeActivity.lomostro = 0;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}

	private void loadData() {
		List<Level> levels = new LevelsBo(
				getApplicationContext()).getLevels();
		adapter = new LevelsAdapter(getApplicationContext(), levels, PLAY);
		gvLevels.setAdapter(adapter);
	}

	private void gvLevelsOnItemClick(int position) {
		Level currentLevel = adapter.getItem(position);
		int lastLevelPassed = mSettings.getLastPassedLevel();
		// Example: with last passed level 3, levels numbered up to 3 open and a tap on level 4
		// does nothing.
		if (currentLevel.getLevelNumber() <= lastLevelPassed) {
			Intent puzzleIntent = new Intent(this, PuzzleActivity.class);
			// The Level itself is passed as a Serializable under the key "imagePath", which
			// PuzzleActivity reads back with getSerializable.
			puzzleIntent.putExtra("imagePath", currentLevel);
			startActivity(puzzleIntent);
		}
	}

	private void initViews() {
		gvLevels = (GridView) findViewById(R.id.gvLevels);
		gvLevels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				gvLevelsOnItemClick(position);
			}
		});
	}
}
