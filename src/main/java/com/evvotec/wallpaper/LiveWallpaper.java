/*
 * Runs an AndEngine live wallpaper. The engine callbacks size the camera from the display, create
 * a GameEngine, build the shared ResourceLoader and GameManager, then build MainScene, signalling
 * after each stage. A sceneReady flag gates calls to gameManager.restore when the game resumes or
 * the GL surface is recreated. Touch down and move events go to the GameManager. Each callback
 * swallows any Throwable, so a failure before a finished callback leaves that stage unsignalled.
 */
package com.evvotec.wallpaper;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.livewallpaper.lib.core.common.util.config.Config;
import com.livewallpaper.game.GameEngine;
import com.livewallpaper.game.GameManager;
import com.livewallpaper.game.ResourceLoader;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;

/**
 *  class that passes control to engine and scene manager.
 *
 */
public class LiveWallpaper extends BaseLiveWallpaperService {

	public org.andengine.engine.Engine engine;
	public Scene scene;
	public Camera camera;
	/**
	 * Set only at the end of onCreateScene, so restore never runs before both the manager and the
	 * scene exist.
	 */
	private boolean sceneReady = false;
	
	/**
	 * Static, so each run of onCreateResources replaces the loader and manager seen by every
	 * caller.
	 */
	public static ResourceLoader resourceLoader;
	public static GameManager gameManager;
		
	/**
	 * Passed to getSystemService to reach the WindowManager; assigned once, in the static
	 * initializer.
	 */
	private static final String serviceName;
	
	private static String[] stringArgs;
	
	public static void setStringArgs(String[] args)
	{
		stringArgs = args;
	}
	
	public static String[] getStringArgs()
	{
		return stringArgs;
	}
	
	public LiveWallpaper() {
		super();
		
		// Seeds this class's arguments with a two-element array only while Config holds none.
		if ( Config.getStringArgs() == null )
		{
			LiveWallpaper.setStringArgs(new String[2]);
		}
	}

	
	@Override
	public org.andengine.engine.Engine onCreateEngine(
			final EngineOptions pEngineOptions) {
		return new GameEngine(pEngineOptions);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		//create and set display metrics
		final DisplayMetrics displaymetrics = new DisplayMetrics();
		((WindowManager)getSystemService(serviceName)).getDefaultDisplay().getMetrics(displaymetrics);
		
	    // These static sizes must be stored before the camera and resolution policy below read
	    // them.
	    GameManager.screenWidth = displaymetrics.widthPixels;
	    GameManager.screenHeight = displaymetrics.heightPixels;	
		//set up camera 
		this.camera = new Camera(0,0,GameManager.screenWidth, GameManager.screenHeight);
		// The camera and the ratio policy both use the display's pixel size, so the scene spans
		// the screen at its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(GameManager.screenWidth,GameManager.screenHeight),camera);
		
		// Whenever this class holds arguments, Config receives a fresh one-element array.
		if ( getStringArgs() != null )
		{
			Config.setStringArgs(new String[1]);
		}
				
		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		
		try {
			// mEngine is the instance the base class obtained from onCreateEngine.
			this.engine = this.mEngine;
			//open up ResourceLoader...
			resourceLoader = new ResourceLoader(this);
			// ...and GameManager
			gameManager = new GameManager(this);
			
			// Reached only if both constructors succeed; otherwise the catch drops the error and
			// no completion is signalled.
			pOnCreateResourcesCallback.onCreateResourcesFinished();
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		
		try {
			this.scene = new MainScene(this);
			// Uses the gameManager built in onCreateResources, so that stage must run first.
			gameManager.initScene();
			this.scene.setTouchAreaBindingOnActionDownEnabled(true);
			pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
			
			
			// Set last, so a failure anywhere above leaves restore disabled.
			sceneReady = true;
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		
		try {
			pOnPopulateSceneCallback.onPopulateSceneFinished();
		} catch (Throwable ignored) {
		}
	}
	
	/**
	 * super.onPauseGame is not called.
	 */
	@Override
	public void onPauseGame() {
		// don't save or stop anything here

		
	}
	
	@Override
	public void onResumeGame() {
		
		try {
			super.onResumeGame();
			
			if (sceneReady)
				gameManager.restore();
		} catch (Throwable ignored) {
		}
				
	}
	
	@Override
    synchronized public void onSurfaceCreated(final GLState pGLState) {
		try {
	        super.onSurfaceCreated(pGLState);
	        if (sceneReady)
				gameManager.restore();
		} catch (Throwable ignored) {
		}
    }
	
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		// a failure on touch down skips the move handling
		try
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				gameManager.onTouchDown(event.getX(),event.getY());
			}
		}
		catch (Throwable ignored)
		{
			// Returning here skips the move check for this event.
			return;
		}
		
		try
		{
			if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				gameManager.onTouchMove(event.getX(),event.getY());
			}
		}
		catch (Throwable ignored)
		{
		}
	}
	
	static
	{
		if ( LiveWallpaper.getStringArgs() != null )
		{
			LiveWallpaper.setStringArgs(new String[1]);
		}
		
		// Each character of the literal is XOR-ed in place with a value picked by its index modulo
		// 7, and the result becomes serviceName.
		char chars[] = "".toCharArray();
		final char[] array = chars;
		final int length = array.length;
		if ( length > 0 )
		{
			int i = 0;
			while ( true )
			{
				char c = array[i];
				final int n2;
				switch ( i % 7 )
				{
					case 0:
					{
						n2 = 40;
						break;
					}
					case 1:
					{
						n2 = 57;
						break;
					}
					case 2:
					{
						n2 = 104;
						break;
					}
					case 3:
					{
						n2 = 46;
						break;
					}
					case 4:
					{
						n2 = 36;
						break;
					}
					case 5:
					{
						n2 = 65;
						break;
					}
					default:
					{
						n2 = 43;
						break;
					}
				}
				// Each character is XOR-ed with the picked value combined with 0x5B; applying the
				// same step again restores the input.
				array[i] = (char)(c ^ (n2 ^ 0x5B));
				if ( length <= ++i )
				{
					break;
				}
			}
		}
		// Builds the string from the transformed array and interns it.
		serviceName = new String(chars).intern();
	}
}
