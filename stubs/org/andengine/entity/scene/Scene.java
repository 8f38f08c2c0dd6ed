// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity {
	private Background mBackground;
	private boolean mTouchAreaBindingOnActionDownEnabled;

	public Background getBackground() {
		return this.mBackground;
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	/**
	 * Empty, so nothing is drawn, whereas AndEngine's Scene draws its background and then its
	 * children.
	 */
	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
	}
}
