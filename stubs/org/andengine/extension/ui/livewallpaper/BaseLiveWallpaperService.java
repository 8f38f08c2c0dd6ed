// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	public org.andengine.engine.Engine mEngine;
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
	}

	@Override
	public org.andengine.engine.Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new org.andengine.engine.Engine(pEngineOptions);
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onSurfaceCreated(final SurfaceHolder pHolder) {
				BaseLiveWallpaperService.this.onSurfaceCreated(new GLState());
				if (!BaseLiveWallpaperService.this.mGameCreated) {
					BaseLiveWallpaperService.this.mGameCreated = true;
					BaseLiveWallpaperService.this.onCreateResources(() ->
						BaseLiveWallpaperService.this.onCreateScene(pScene -> {
							BaseLiveWallpaperService.this.mEngine.setScene(pScene);
							BaseLiveWallpaperService.this.onPopulateScene(pScene, () -> { });
						}));
				}
			}

			@Override
			public void onVisibilityChanged(final boolean pVisible) {
				if (pVisible) {
					BaseLiveWallpaperService.this.onResumeGame();
				} else {
					BaseLiveWallpaperService.this.onPauseGame();
				}
			}

			@Override
			public void onTouchEvent(final MotionEvent pMotionEvent) {
				BaseLiveWallpaperService.this.onTouchEvent(pMotionEvent);
			}
		};
	}

	public void onSurfaceCreated(final GLState pGLState) {
		this.mEngine.getTextureManager().onSurfaceCreated();
	}

	/**
	 * Pause and resume do nothing here, whereas AndEngine's stop and start the engine.
	 */
	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}

	public void onTouchEvent(final MotionEvent pMotionEvent) {
	}
}
