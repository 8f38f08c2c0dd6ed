// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.engine.camera;

public class Camera {
	private final float mX, mY, mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
