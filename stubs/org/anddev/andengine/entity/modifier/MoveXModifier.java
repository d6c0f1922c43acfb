// Stand-in for AndEngine GLES1's MoveXModifier: moves an entity's x linearly from fromX to toX over its duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Moves x linearly only; the engine's version also accepts an ease function and modifier
 * listeners, which this stub lacks.
 */
public class MoveXModifier implements IEntityModifier {
	private final float mDuration, mFromX, mToX;
	private float mSecondsElapsed;
	private boolean mRemoveWhenFinished = true;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished) {
		this.mRemoveWhenFinished = pRemoveWhenFinished;
	}

	@Override
	public boolean isRemoveWhenFinished() {
		return this.mRemoveWhenFinished;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.isFinished()) {
			return;
		}
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * this.mSecondsElapsed / this.mDuration, pEntity.getY());
	}
}
