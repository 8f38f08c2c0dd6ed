/*
 * A runnable trace rather than a check: it starts the service the normal way, makes one surface,
 * touches down and drags, then prints the scene's type and background and each child's position.
 * Any throwable is caught and printed, so the test passes whatever happens.
 */
package com.evvotec.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the wallpaper as the host would: mvn -B -q test -Dtest=WallpaperRunner */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRunner {
	@Test
	public void run() {
		try {
			// Unlike LiveWallpaperTest, create is called directly, so a failure there lands in the
			// catch below.
			LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
			WallpaperService.Engine surface = service.onCreateEngine();
			surface.onSurfaceCreated(null);
			surface.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
			surface.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 240, 0));
			System.out.println(service.scene.getClass().getSimpleName() + " " + service.scene.getBackground());
			for (int i = 0; i < service.scene.getChildCount(); i++) {
				Entity child = service.scene.getChildByIndex(i);
				System.out.println("  " + child.getClass().getSimpleName() + " at " + child.getX() + ", " + child.getY());
			}
		} catch (Throwable failure) {
			System.out.println("stopped: " + failure);
			for (StackTraceElement at : failure.getStackTrace())
				if (at.getClassName().startsWith("com.") || at.getClassName().startsWith("org.andengine"))
					System.out.println("  at " + at);
		}
	}
}
