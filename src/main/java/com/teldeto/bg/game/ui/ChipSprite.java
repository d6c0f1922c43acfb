/*
 * A betting chip sprite that passes its fixed value to GameScene.increaseBet when touched, and the
 * scene keeps the bet; the chip only holds that value and the scene reference, both set once in
 * the constructor.
 */
package com.teldeto.bg.game.ui;

import com.teldeto.bg.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A betting chip. A tap adds its value to the bet.
 */
public class ChipSprite extends TiledSprite
{

	// ===========================================================
	// Fields
	// ===========================================================

	private final GameScene gameScene;
	/**
	 * Amount passed unchanged to increaseBet on each tap.
	 */
	private final int value;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	public ChipSprite (final GameScene pGameScene, final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion, final int pValue)
	{
		super(pX, pY, pTiledTextureRegion);

		// Kept so the touch handler can reach the scene's bet.
		this.gameScene = pGameScene;
		this.value = pValue;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// Acting on the down only, one tap adds once.
		if (pSceneTouchEvent.isActionDown())
		{
			gameScene.increaseBet(value);
		}

		// Returning true for every action, not only the down, marks the touch as handled by this
		// chip.
		return true;
	}
}
