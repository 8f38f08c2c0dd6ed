// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine's other orientations are absent.
	 */
	PORTRAIT_FIXED
}
