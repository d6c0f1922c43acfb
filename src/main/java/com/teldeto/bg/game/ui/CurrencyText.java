package com.teldeto.bg.game.ui;

import java.util.Locale;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

/**
 * A text holding an amount of gems, as the balance (with thousands separators, "12,345") and
 * the bet (plain digits).
 */
public class CurrencyText extends ChangeableText
{

	// ===========================================================
	// Fields
	// ===========================================================

	private final boolean grouping;
	private int value;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	/**
	 * pSample is the widest text expected; the text shows pValue from the start.
	 */
	public CurrencyText (final float pX, final float pY, final Font pFont, final String pSample,
			final int pValue, final boolean pGrouping)
	{
		super(pX, pY, pFont, pSample);

		this.grouping = pGrouping;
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
		this.setText(grouping ? String.format(Locale.US, "%,d", pValue) : String.valueOf(pValue));
	}

	public void addValue (final int pValue)
	{
		this.setValue(this.value + pValue);
	}
}
