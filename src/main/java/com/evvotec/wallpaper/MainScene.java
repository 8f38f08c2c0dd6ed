/*
 * Scene created by the wallpaper service; it keeps a reference to that service and passes drawing
 * unchanged to AndEngine's Scene.
 */
package com.evvotec.wallpaper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.util.GLState;

class MainScene extends Scene {
	final LiveWallpaper owner;
	
	MainScene(LiveWallpaper owner)
	{
		this.owner = owner;
	}
	
	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera)
	{
		super.onManagedDraw(pGLState, pCamera);
	}
}
