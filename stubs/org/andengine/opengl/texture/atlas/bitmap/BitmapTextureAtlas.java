// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/**
	 * Only recorded in the manager; AndEngine also uploads the pixels to GL.
	 */
	public void load() {
		this.mTextureManager.loadTexture(this);
	}
}
