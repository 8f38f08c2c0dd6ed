// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mWidth, mHeight;

	/**
	 * The sizes are only stored, whereas AndEngine fits the view to this ratio.
	 */
	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
