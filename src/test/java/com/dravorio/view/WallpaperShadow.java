package com.dravorio.view;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host's part: the device's wallpaper service, which keeps a copy of the bitmap it is given.
 * Robolectric's own shadow of WallpaperManager cannot load on SDK 35 (it names a class of SDK 36).
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
	static Bitmap wallpaper;

	@Implementation
	protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
		wallpaper = fullImage.copy(fullImage.getConfig(), false);
		return 1;
	}

	@Resetter
	public static void reset() {
		wallpaper = null;
	}

	/** The colour at the centre of the wallpaper: each level image has its own. */
	static int centre() {
		return wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
	}
}
