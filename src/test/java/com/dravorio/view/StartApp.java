/*
 * Resolves the launcher activity from the app's manifest and builds it with that intent. It checks
 * that the activity is HomeActivity, then asserts the visible buttons in layout order.
 */
package com.dravorio.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: asks the package manager for the app's launch intent, starts that activity
 * as a device does and prints the buttons that the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Asks for the activity that the package manager names as the package's launch entry.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.pelvivex");
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(screen, launch).setup().get();
		assertEquals(HomeActivity.class, home.getClass());
		StringBuilder shown = new StringBuilder();
		ViewGroup layout = (ViewGroup) home.findViewById(com.pelvivex.R.id.mainLayout);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			// Counts only direct children of mainLayout that are Buttons and shown, so hidden or
			// nested buttons are left out.
			if (child instanceof Button && child.isShown()) {
				shown.append('[').append(((Button) child).getText()).append("] ");
			}
		}
		// Prints before asserting, so the list appears in the output even when the assertion
		// fails.
		System.out.println(screen.getSimpleName() + " shows: " + shown.toString().trim());
		assertEquals("[Play] [Settings] [Wallpaper] [Exit]", shown.toString().trim());
	}
}
