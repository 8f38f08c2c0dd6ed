// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;

	/**
	 * Keeps only the rectangle, whereas AndEngine's region also derives texture coordinates from
	 * the atlas size.
	 */
	public TextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
