/*
 * Robolectric tests of the live wallpaper service. setUp expects create to throw, then builds the
 * engine and one wallpaper surface itself. The first test follows a surface through scene
 * creation, touches and a second surface creation, and checks that the same scene and sprites come
 * back with the texture reloaded; the second checks that a surface becoming visible before any
 * scene exists loads no texture.
 */
package com.evvotec.wallpaper;

import static org.junit.Assert.*;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.livewallpaper.game.GameManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private LiveWallpaper wallpaper;
	private WallpaperService.Engine surface;

	@Before
	public void setUp() {
		ServiceController<LiveWallpaper> controller = Robolectric.buildService(LiveWallpaper.class);
		// known stop: getSystemService(serviceName) gives null, so the engine is set up here as the host would
		assertThrows(NullPointerException.class, controller::create);
		wallpaper = controller.get();
		// Set before onCreateEngine, matching the 480 by 800 resolution policy and camera.
		GameManager.screenWidth = 480;
		GameManager.screenHeight = 800;
		wallpaper.mEngine = wallpaper.onCreateEngine(new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(480, 800), new Camera(0, 0, 480, 800)));
		surface = wallpaper.onCreateEngine();
	}

	private void touch(int action, float x, float y) {
		surface.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void assertAt(Entity drop, float x, float y) {
		assertEquals(x, drop.getX(), 0);
		assertEquals(y, drop.getY(), 0);
	}

	@Test
	public void surfaceBuildsSceneTouchesPutAndDragDropsAndNextSurfaceRestores() {
		surface.onSurfaceCreated(null);
		assertTrue(wallpaper.scene instanceof MainScene);
		assertSame(wallpaper.scene, wallpaper.mEngine.getScene());
		assertNotNull(wallpaper.scene.getBackground());

		touch(MotionEvent.ACTION_DOWN, 100, 200);
		// A second touch-down adds a second sprite, and the following move shifts only that newest
		// one.
		touch(MotionEvent.ACTION_DOWN, 300, 400);
		touch(MotionEvent.ACTION_MOVE, 310, 420);
		assertEquals(2, wallpaper.scene.getChildCount());
		assertAt(wallpaper.scene.getChildByIndex(0), 84, 184); // 32x32 drop centred
		// The move to 310, 420 minus half of 32 gives 294, 404, while the first drop stays at 84,
		// 184.
		assertAt(wallpaper.scene.getChildByIndex(1), 294, 404);

		MainScene scene = (MainScene) wallpaper.scene;
		// Clearing the engine's scene lets the next check show that surface creation sets the
		// existing scene back rather than a new one.
		wallpaper.mEngine.setScene(null);
		surface.onSurfaceCreated(null);
		assertSame(scene, wallpaper.mEngine.getScene());
		assertEquals(2, scene.getChildCount());
		// The second surface creation also reloads the drop atlas.
		assertTrue(wallpaper.mEngine.getTextureManager().isTextureLoaded(LiveWallpaper.resourceLoader.dropAtlas));
	}

	@Test
	public void restoreWaitsForTheScene() {
		wallpaper.onCreateResources(() -> { });
		wallpaper.onSurfaceCreated(new GLState());
		surface.onVisibilityChanged(true);
		// Becoming visible while no surface has built the scene must leave the drop atlas
		// unloaded.
		assertFalse(wallpaper.mEngine.getTextureManager().isTextureLoaded(LiveWallpaper.resourceLoader.dropAtlas));
	}
}
