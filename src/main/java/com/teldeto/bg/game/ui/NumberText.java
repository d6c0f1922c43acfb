package com.teldeto.bg.game.ui;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

/**
 * A text showing an int, as the dealer's and the player's counts.
 */
public class NumberText extends ChangeableText
{

	// ===========================================================
	// Fields
	// ===========================================================

	private int value;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	/**
	 * pSample is the widest text expected; the text shows pValue from the start.
	 */
	public NumberText (final float pX, final float pY, final Font pFont, final String pSample,
			final int pValue)
	{
		super(pX, pY, pFont, pSample);

		this.setValue(pValue);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public int getValue ()
	{
		return this.value;
	}

	public void setValue (final int pValue)
	{
		this.value = pValue;
		this.setText(String.valueOf(pValue));
	}
}
