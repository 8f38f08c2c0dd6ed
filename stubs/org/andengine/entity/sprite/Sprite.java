// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this.setPosition(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	/**
	 * Width comes from the texture region, unlike AndEngine, which stores it when the sprite is
	 * built.
	 */
	public float getWidth() {
		return this.mTextureRegion.getWidth();
	}

	public float getHeight() {
		return this.mTextureRegion.getHeight();
	}
}
