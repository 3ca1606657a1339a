/*
 * Shows the settings layout with the button font applied, and the back button closes the screen
 * through finish. The save button and both seek bars are only looked up and stored. No listener is
 * attached to them here, so nothing is read or saved.
 */
package com.dravorio.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.pelvivex.R;

public class PuzzleSetting extends Activity {
	
	Button btnBack, btnSave;
	SeekBar skbRows, skbColumns;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_settings);
		
		initComponents();
	}
	
	private void initComponents() 
	{
		Typeface fontButtons = Typeface.createFromAsset(getAssets(), "fonts/fontButtons.ttf");
		
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(fontButtons);
		btnBack.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				finish();	
			}
		});
		
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setTypeface(fontButtons);
		
		skbRows = (SeekBar) findViewById(R.id.skbRows);
		skbColumns = (SeekBar) findViewById(R.id.skbColumns);
	}
}
