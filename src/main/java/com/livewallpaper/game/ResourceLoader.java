/*
 * Builds one 32 by 32 atlas holding drop.png and loads it at once; load can be called again when a
 * new surface needs the texture.
 */
package com.livewallpaper.game;

import com.evvotec.wallpaper.LiveWallpaper;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/** Loads the wallpaper's textures into its engine. */
public class ResourceLoader {
	public final BitmapTextureAtlas dropAtlas;
	public final TextureRegion dropRegion;

	public ResourceLoader(LiveWallpaper wallpaper) {
		// Must come before createFromAsset, which looks for drop.png under this static base path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		dropAtlas = new BitmapTextureAtlas(wallpaper.engine.getTextureManager(), 32, 32);
		// Places the image at 0, 0, the atlas's top-left corner.
		dropRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dropAtlas, wallpaper, "drop.png", 0, 0);
		load();
	}

	/** (Re)loads the textures, as a new surface holds none. */
	public void load() {
		dropAtlas.load();
	}
}
