/*
 * Checks the settings screen. Its seek bars show the stored rows and columns, Save stores them and
 * the next puzzle is dealt with them, and Back leaves the stored values alone. The back button of
 * PuzzleSetting finishes that activity. The assertions fix the mapping: a bar's progress is 3 less
 * than its value, and its label shows the value after one space.
 */
package com.dravorio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dravorio.bo.SettingsBo;
import com.pelvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	private final SettingsBo settings = new SettingsBo(RuntimeEnvironment.getApplication());

	private SettingsActivity openSettings() {
		return Screens.open(Screens.home(), R.id.btnSettings, SettingsActivity.class);
	}

	@Test
	public void saveStoresTheSeekBarsAndThePuzzleUsesThem() {
		settings.setRows(5);
		SettingsActivity screen = openSettings();
		assertEquals(" 5", ((TextView) screen.findViewById(R.id.txtNroRows)).getText().toString());
		// Five stored rows show as progress 2, since 5 − 3 = 2.
		assertEquals(2, ((SeekBar) screen.findViewById(R.id.skbRows)).getProgress());
		((SeekBar) screen.findViewById(R.id.skbRows)).setProgress(1);
		((SeekBar) screen.findViewById(R.id.skbColumns)).setProgress(3);
		// Column progress 3 shows as " 6", and row progress 1 stands for 4 rows.
		assertEquals(" 6", ((TextView) screen.findViewById(R.id.txtNroColumns)).getText().toString());
		screen.findViewById(R.id.btnSave).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(4, settings.getRows());
		assertEquals(6, settings.getColumns());
		// A puzzle played after saving is dealt 4 × 6 = 24 tiles.
		assertEquals(4 * 6, Screens.tiles(Screens.play(0)).length);
	}

	@Test
	public void backLeavesTheStoredValues() {
		SettingsActivity screen = openSettings();
		((SeekBar) screen.findViewById(R.id.skbRows)).setProgress(4);
		screen.findViewById(R.id.btnBack).performClick();
		assertTrue(screen.isFinishing());
		// Progress 4 would have meant 7 rows; after Back the default 3 is still stored.
		assertEquals(3, settings.getRows());
	}

	@Test
	public void puzzleSettingBackFinishes() {
		PuzzleSetting screen = Robolectric.buildActivity(PuzzleSetting.class).setup().get();
		screen.findViewById(R.id.btnBack).performClick();
		assertTrue(screen.isFinishing());
	}
}
