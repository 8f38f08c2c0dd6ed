// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.entity.scene.background;

public class Background {
	private final float mRed, mGreen, mBlue;

	/**
	 * No alpha is kept, whereas AndEngine's Background sets it to 1 here.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public String toString() {
		return "Background(" + this.mRed + ", " + this.mGreen + ", " + this.mBlue + ")";
	}
}
