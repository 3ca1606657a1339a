/*
 * Moves through the app under Robolectric as a user does. Activities are built from the intents
 * that clicks record, and grid items are tapped only after the main looper has laid them out. A
 * puzzle is solved by touch events aimed at the centres of its tiles. play chains the home screen,
 * the level grid and the puzzle, then creates the surface, so tiles, solve and drag need a puzzle
 * reached that way. Tile state is read by reflection from PuzzleView's private fields mTiles and
 * mColumns.
 */
package com.dravorio.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.dravorio.dto.Tile;
import com.pelvivex.R;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Moves through the app's screens as a user does. */
final class Screens {
	private Screens() {
	}

	static HomeActivity home() {
		// setup drives the activity through create, start and resume and makes it visible, so its
		// views exist and can be clicked.
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** Clicks the view, then starts the activity that the click asked for. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		return follow(from, screen);
	}

	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// Robolectric records started intents instead of launching them. This takes the next
		// recorded intent and fails unless its component is the expected class.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void tap(GridView grid, int position) {
		// Idles the main looper first so the GridView has laid out its children; before that,
		// getChildAt can return null.
		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
	}

	/** From the home screen to the puzzle of one level, with the screen's surface created. */
	static PuzzleActivity play(int level) {
		LevelsActivity levels = open(home(), R.id.btnPlay, LevelsActivity.class);
		tap((GridView) levels.findViewById(R.id.gvLevels), level);
		PuzzleActivity puzzle = follow(levels, PuzzleActivity.class);
		// No device creates the surface here, so ScreenShadow calls surfaceCreated on each
		// registered callback by hand.
		ScreenShadow.createSurface(puzzleView(puzzle));
		// Advances the main looper's clock by three seconds, so work posted with delays up to that
		// runs before the tiles are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return puzzle;
	}

	static PuzzleView puzzleView(Activity puzzle) {
		return (PuzzleView) puzzle.findViewById(R.id.puzzleView);
	}

	static Tile[] tiles(Activity puzzle) {
		return ReflectionHelpers.getField(puzzleView(puzzle), "mTiles");
	}

	/** Drags each misplaced tile onto the slot where it belongs. */
	static void solve(Activity puzzle) {
		Tile[] tiles = tiles(puzzle);
		for (int slot = 0; slot < tiles.length; slot++) {
			// Repeats while the slot holds a wrong tile. Each drag carries that tile to its own
			// slot, and whichever tile then sits here is checked again. The array is read once, so
			// this relies on the view changing that same array.
			while (tiles[slot].getRightPosition() != slot) {
				drag(puzzleView(puzzle), slot, tiles[slot].getRightPosition());
			}
		}
	}

	static void drag(PuzzleView view, int from, int to) {
		int columns = ReflectionHelpers.getField(view, "mColumns");
		touch(view, MotionEvent.ACTION_DOWN, from, columns);
		touch(view, MotionEvent.ACTION_MOVE, to, columns);
		touch(view, MotionEvent.ACTION_UP, to, columns);
	}

	private static void touch(PuzzleView view, int action, int slot, int columns) {
		// Aims at the centre of the slot's tile, 5 pixels in from the view's edge. For slot 4 with
		// 3 columns, column 1 and row 1 give x = 5 + 1.5 × tileWidth and y = 5 + 1.5 × tileHeight.
		float x = 5 + (slot % columns + 0.5f) * view.getTileWidth();
		float y = 5 + (slot / columns + 0.5f) * view.getTileHeight();
		long now = SystemClock.uptimeMillis();
		// Goes through dispatchTouchEvent, so the view's whole touch path runs. Each event gets
		// its own current uptime as both its down time and its event time.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
