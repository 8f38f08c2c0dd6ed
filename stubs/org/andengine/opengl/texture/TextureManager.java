// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final Set<BitmapTextureAtlas> mTexturesLoaded = new HashSet<>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}

	public boolean isTextureLoaded(final BitmapTextureAtlas pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}

	/** A new GL surface holds none of the textures loaded on the old one. */
	public void onSurfaceCreated() {
		// isTextureLoaded turns false for every atlas afterwards, whereas AndEngine reloads the
		// textures it manages.
		this.mTexturesLoaded.clear();
	}
}
