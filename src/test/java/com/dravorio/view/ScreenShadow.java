package com.dravorio.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part: a SurfaceView whose holder stands for the device's screen. Its frame is the
 * view's size and its canvas draws into a bitmap; createSurface calls the holder's callbacks as a
 * device does once the view is laid out.
 */
@Implements(SurfaceView.class)
public class ScreenShadow extends ShadowSurfaceView {
	@RealObject
	private SurfaceView view;
	private final Screen screen = new Screen();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return screen;
	}

	public static void createSurface(SurfaceView view) {
		Screen screen = (Screen) view.getHolder();
		for (SurfaceHolder.Callback callback : screen.getCallbacks()) {
			callback.surfaceCreated(screen);
		}
	}

	private class Screen extends FakeSurfaceHolder {
		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, view.getWidth(), view.getHeight());
		}

		@Override
		public Canvas lockCanvas() {
			return new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		}
	}
}
