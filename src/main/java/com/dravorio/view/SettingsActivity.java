/*
 * Lets the user pick the puzzle's row and column counts with two seek bars and stores them through
 * SettingsBo. Seek bar progress is offset by 3 from the count. The listeners keep the picked
 * progress in mRows and mColumns, and the labels show progress + 3. Save writes progress + 3 back
 * and closes the screen.
 */
package com.dravorio.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravorio.bo.SettingsBo;
import com.pelvivex.R;

public class SettingsActivity extends Activity {
	private SettingsBo mSettings;
	private Button btnBack, btnSave;
	private TextView txtNroColumns, txtNroRows, txtRows, txtColumns;
	private SeekBar skbRows, skbColumns;
	private int mRows, mColumns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_settings);
		// Each time this screen is created it shows the interstitial held in HomeActivity's static
		// field.
		HomeActivity.interstitial.show(); 
		
		mSettings = new SettingsBo(this);
		initViews();
		// Runs after initViews so the change listeners already exist; setProgress then fills mRows
		// and mColumns from the stored values, which save would otherwise write as 0 + 3.
		loaddata();
	}

	private void loaddata() {
		int columns = mSettings.getColumns();
		int rows = mSettings.getRows();

		txtNroColumns.setText(" " + String.valueOf(columns));
		txtNroRows.setText(" " + String.valueOf(rows));

		// Example: a stored count of 5 sets progress 2, and the listener then shows " 5".
		skbRows.setProgress(rows - 3);
		skbColumns.setProgress(columns - 3);
	}

	private void initViews() {
		Typeface fontSeekbar = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
		Typeface fontButtons = Typeface.createFromAsset(getAssets(), "fonts/fontButtons.ttf");
		
		txtNroRows = (TextView) findViewById(R.id.txtNroRows);
		txtNroRows.setTypeface(fontSeekbar);
		txtNroColumns = (TextView) findViewById(R.id.txtNroColumns);
		txtNroColumns.setTypeface(fontSeekbar);
		txtRows = (TextView) findViewById(R.id.txtRows);
		txtRows.setTypeface(fontSeekbar);
		txtColumns = (TextView) findViewById(R.id.txtColumns);
		txtColumns.setTypeface(fontSeekbar);
		
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(fontButtons);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();	
			}
		});
		
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setTypeface(fontButtons);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnSaveOnClick();
			}
		});

		skbRows = (SeekBar) findViewById(R.id.skbRows);
		skbRows.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mRows = progress;
				txtNroRows.setText(" " + String.valueOf(mRows + 3));
			}
		});

		skbColumns = (SeekBar) findViewById(R.id.skbColumns);
		skbColumns.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mColumns = progress;
				txtNroColumns.setText(" " + String.valueOf(mColumns + 3));
			}
		});
	}

	private void btnSaveOnClick() {
		// Adds the offset back, so progress 0 saves 3 and progress 2 saves 5.
		mSettings.setColumns(mColumns + 3);
		mSettings.setRows(mRows + 3);
		finish();
	}
}
