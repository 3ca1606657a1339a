/*
 * Checks the home screen under Robolectric. Each button starts its own screen, and Exit and the
 * back key finish the activity. Once the posted ad load failures have run, the field
 * interstitialFb is set. Every resource id in R that a resource defines maps back to its own name.
 * Screens performs the clicks and checks the intents they record.
 */
package com.dravorio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;

import com.pelvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	@Test
	public void buttonsOpenTheirScreensAndExitFinishes() {
		HomeActivity home = Screens.home();
		Screens.open(home, R.id.btnPlay, LevelsActivity.class);
		Screens.open(home, R.id.btnSettings, SettingsActivity.class);
		Screens.open(home, R.id.btnSetAsWallpaper, WallpaperActivity.class);
		home.findViewById(R.id.btnExit).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void backKeyFinishes() {
		HomeActivity home = Screens.home();
		long start = System.nanoTime();
		// Calls onKeyDown directly instead of dispatching the event, and times the call: the
		// screen must be finishing and control must come back within one second, so a handler that
		// blocks fails.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
		assertTrue("the key blocked the screen", System.nanoTime() - start < 1_000_000_000L);
	}

	@Test
	public void failedInterstitialFallsBackToTheSecondNetwork() {
		HomeActivity home = Screens.home();
		// Idling the main looper runs the ad load callbacks posted there, which report that no ad
		// could be loaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ReflectionHelpers.getField(home, "interstitialFb"));
	}

	@Test
	public void everyDefinedIdResolvesToItsOwnName() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int defined = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Skips fields that are not ints, such as styleable arrays. It also skips the
				// styleable class, whose int fields are attribute indexes rather than resource
				// ids.
				if (field.getType() != int.class || type == R.styleable.class) {
					continue;
				}
				try {
					// getResourceName returns "package:type/entry", so the field btnPlay of R.id
					// must come back as "…:id/btnPlay".
					String name = resources.getResourceName(field.getInt(null));
					assertEquals("com.pelvivex:" + type.getSimpleName() + "/" + field.getName(), name);
					defined++;
				} catch (Resources.NotFoundException undefined) {
					// An id of R that no resource defines.
				}
			}
		}
		// Requires more than 40 resolved ids, so a run where no resource loads and every lookup
		// throws cannot pass with nothing checked.
		assertTrue(defined > 40);
	}
}
