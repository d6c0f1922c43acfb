package com.teldeto.bg.game.ui;

import com.teldeto.bg.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A play button (0 deal, 1 hit, 2 stand, 3 double, 4 split, 5 surrender). A touch released on it
 * presses it.
 */
public class ButtonSprite extends TiledSprite
{

	// ===========================================================
	// Fields
	// ===========================================================

	private final GameScene gameScene;
	private final int index;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	public ButtonSprite (final GameScene pGameScene, final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion, final int pIndex)
	{
		super(pX, pY, pTiledTextureRegion);

		this.gameScene = pGameScene;
		this.index = pIndex;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// With touch binding the up may come outside the button; only a release on it counts.
		if (pSceneTouchEvent.isActionUp()
				&& pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.getWidth()
				&& pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.getHeight())
		{
			gameScene.onPlayButtonPressed(index);
		}

		return true;
	}
}
