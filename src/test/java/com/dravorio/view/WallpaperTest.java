/*
 * Checks the wallpaper gallery. It lists three levels, none of them locked. A tap or a long press
 * opens a two-item "Image" menu. Item 0 opens the viewer at the chosen page, and item 1 sets that
 * level's image as wallpaper. WallpaperShadow keeps the bitmap it is given, and its centre colour
 * identifies the level.
 */
package com.dravorio.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pelvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public class WallpaperTest {
	/**
	 * Taps a level of the gallery, or taps level 0 and then long-presses the level, and picks an
	 * item of the context menu that it opens.
	 */
	private WallpaperActivity pick(int position, int item, boolean longPress) {
		WallpaperActivity gallery = Screens.open(Screens.home(), R.id.btnSetAsWallpaper, WallpaperActivity.class);
		GridView grid = (GridView) gallery.findViewById(R.id.gvLevels);
		// For a long press, level 0 is tapped first and its menu dismissed, so that
		// getLatestDialog below returns the menu of the long press.
		Screens.tap(grid, longPress ? 0 : position);
		if (longPress) {
			ShadowDialog.getLatestDialog().dismiss();
			grid.getChildAt(position).performLongClick();
		}
		// All three levels show no lock, whatever the last passed level is.
		assertEquals(3, grid.getChildCount());
		for (int i = 0; i < grid.getChildCount(); i++) {
			assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.ivLock).getVisibility());
		}
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Image", shadowOf(menu).getTitle().toString());
		ListView items = menu.getListView();
		assertEquals(2, items.getCount());
		// Passes a null view; position and id alone pick the menu item.
		items.performItemClick(null, item, items.getItemIdAtPosition(item));
		return gallery;
	}

	@Test
	public void viewImageOpensTheViewerWhichSetsThePageOnScreen() {
		FotoActivity viewer = Screens.follow(pick(1, 0, false), FotoActivity.class);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
		// The viewer opens on page 1, the one tapped, out of three pages.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(3, pager.getAdapter().getCount());
		// Moving to page 0 before setting the wallpaper shows that the page on screen is used. The
		// red centre is level 0's, not the tapped level 1's.
		pager.setCurrentItem(0);
		viewer.findViewById(R.id.btnSetAsWallpaper).performClick();
		assertEquals(Color.RED, WallpaperShadow.centre());
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsWallpaperSetsTheTappedLevel() {
		pick(2, 1, false);
		// Level 2's image has a green centre.
		assertEquals(Color.GREEN, WallpaperShadow.centre());
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsWallpaperAfterALongPressSetsThePressedLevel() {
		pick(2, 1, true);
		// The long-pressed level 2 becomes the wallpaper, not level 0, which was tapped first.
		assertEquals(Color.GREEN, WallpaperShadow.centre());
	}
}
