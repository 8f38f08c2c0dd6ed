/*
 * Works on the wallpaper's shared scene through the static resource loader. Every touch-down adds
 * a sprite, a move shifts only the newest one, and restore reloads textures and sets the same
 * scene back on the engine.
 */
package com.livewallpaper.game;

import com.evvotec.wallpaper.LiveWallpaper;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/** The wallpaper's scene: drops put down where touched, the latest one dragged. */
public class GameManager {
	public static int screenWidth;
	public static int screenHeight;

	private final LiveWallpaper wallpaper;
	private Sprite lastDrop;

	public GameManager(LiveWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	public void initScene() {
		wallpaper.scene.setBackground(new Background(0.02f, 0.05f, 0.15f));
	}

	public void onTouchDown(float x, float y) {
		TextureRegion drop = LiveWallpaper.resourceLoader.dropRegion;
		// Subtracts half the region's size so the drop is centred on the touch: a 32x32 drop
		// touched at 100, 200 sits at 84, 184.
		lastDrop = new Sprite(x - drop.getWidth() / 2, y - drop.getHeight() / 2, drop);
		wallpaper.scene.attachChild(lastDrop);
	}

	public void onTouchMove(float x, float y) {
		// Needs an earlier touch-down; before one, lastDrop is still null.
		lastDrop.setPosition(x - lastDrop.getWidth() / 2, y - lastDrop.getHeight() / 2);
	}

	public void restore() {
		// Textures are reloaded before the scene is set, and the existing scene object, with its
		// sprites, is kept instead of being rebuilt.
		LiveWallpaper.resourceLoader.load();
		wallpaper.engine.setScene(wallpaper.scene);
	}
}
