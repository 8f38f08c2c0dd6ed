// Stand-in for AndEngine: written from its callers here, renders nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {
	private final List<Entity> mChildren = new ArrayList<>();
	protected float mX, mY;

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/**
	 * No parent check here, so one entity can be attached twice; AndEngine throws
	 * IllegalStateException instead.
	 */
	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}
}
