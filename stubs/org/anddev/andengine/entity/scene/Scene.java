// Stand-in for AndEngine GLES1's Scene: the root entity; hands touches to its registered touch areas.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		float getX();

		float getY();

		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	// The game registers and unregisters areas from java.util.Timer threads.
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<>();
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;

	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(final SpriteBackground pBackground) {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	/**
	 * With binding on, the area that took the down gets the moves and the up wherever they are.
	 * Otherwise the last registered area containing the point gets it first, as in the engine;
	 * visibility is not checked.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ITouchArea bound = this.mBoundTouchArea;
		if (this.mTouchAreaBindingEnabled && bound != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp()) {
				this.mBoundTouchArea = null;
			}
			return touch(bound, pSceneTouchEvent);
		}
		final Object[] areas = this.mTouchAreas.toArray();
		for (int i = areas.length - 1; i >= 0; i--) {
			final ITouchArea area = (ITouchArea) areas[i];
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touch(area, pSceneTouchEvent)) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(final ITouchArea pArea, final TouchEvent pEvent) {
		return pArea.onAreaTouched(pEvent, pEvent.getX() - pArea.getX(), pEvent.getY() - pArea.getY());
	}
}
