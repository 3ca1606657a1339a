/*
 * Plays through the level grid and the puzzle screen. It covers locked levels, the progress a
 * solve stores and the bar it shows, the Retry, Next Level and wallpaper buttons, and the bitmap
 * sample size. The shadows stand in for the SurfaceView holder and the wallpaper service. Native
 * graphics mode gives bitmaps real pixels, so the wallpaper's centre colour can be read.
 * Robolectric clears preferences between tests, so each test starts from the 3 × 3 grid and level
 * 0.
 */
package com.dravorio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;
import com.pelvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScreenShadow.class, WallpaperShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsPuzzleTest {
	private final SettingsBo settings = new SettingsBo(RuntimeEnvironment.getApplication());

	@Test
	public void gridLocksLevelsPastTheLastPassedOne() {
		LevelsActivity levels = Screens.open(Screens.home(), R.id.btnPlay, LevelsActivity.class);
		GridView grid = (GridView) levels.findViewById(R.id.gvLevels);
		// With the last passed level at 0, only position 0 is open, so tapping position 1 starts
		// no activity.
		Screens.tap(grid, 1);
		assertNull(shadowOf(levels).getNextStartedActivity());
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.ivLock).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.ivLock).getVisibility());
		Screens.tap(grid, 0);
		PuzzleActivity puzzle = Screens.follow(levels, PuzzleActivity.class);
		// The Level arrives as a Serializable extra under the key "imagePath".
		assertEquals(0, ((Level) puzzle.getIntent().getSerializableExtra("imagePath")).getLevelNumber());
	}

	@Test
	public void solvingAdvancesTheLastPassedLevelAndShowsTheBar() {
		settings.setRows(4);
		PuzzleActivity puzzle = Screens.play(0);
		// Rows set to 4 and columns left at the default 3 give 4 × 3 = 12 tiles.
		assertEquals(4 * 3, Screens.tiles(puzzle).length);
		View bar = puzzle.findViewById(R.id.llBotones);
		assertEquals(View.GONE, bar.getVisibility());
		Screens.solve(puzzle);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Solving level 0 stores 1, the number after the solved level.
		assertEquals(1, settings.getLastPassedLevel());
	}

	@Test
	public void solvingAnEarlierLevelLeavesTheLastPassedOne() {
		settings.setLastPassedLevel(2);
		Screens.solve(Screens.play(0));
		// The stored 2 is above the 1 that solving level 0 would give, so it stays.
		assertEquals(2, settings.getLastPassedLevel());
	}

	@Test
	public void nextLevelRetryAndWallpaperAfterASolve() {
		PuzzleActivity puzzle = Screens.play(0);
		Screens.solve(puzzle);
		puzzle.findViewById(R.id.btnSetAsWallpaper).performClick();
		// The wallpaper comes from the solved puzzle of level 0, whose image has a red centre.
		assertEquals(Color.RED, WallpaperShadow.centre());
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		puzzle.findViewById(R.id.btnRetry).performClick();
		assertEquals(View.GONE, puzzle.findViewById(R.id.llBotones).getVisibility());
		Screens.solve(puzzle);
		puzzle.findViewById(R.id.btnNextLevel).performClick();
		// Next Level hides the bar again and deals the following level.
		assertEquals(View.GONE, puzzle.findViewById(R.id.llBotones).getVisibility());
		// Level 1 is dealt: solving it passes level 1 as well.
		Screens.solve(puzzle);
		assertEquals(2, settings.getLastPassedLevel());
		puzzle.findViewById(R.id.btnNextLevel).performClick();
		Screens.solve(puzzle);
		// Level 2 is the last of the three level images, so after it is solved Next Level shows a
		// dialog instead of dealing a level.
		puzzle.findViewById(R.id.btnNextLevel).performClick();
		assertEquals("There are no more levels",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void sampleSizeFollowsTheShorterSide() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 2000;
		options.outHeight = 1000;
		// Traced for a 2000 × 1000 image and a 500 × 500 target: halving once gives 1000 × 500,
		// whose shorter side just reaches 500, so 2 is expected. Sizing by the longer side would
		// have allowed 4.
		assertEquals(2, LevelsAdapter.calculateInSampleSize(options, 500, 500));
	}
}
