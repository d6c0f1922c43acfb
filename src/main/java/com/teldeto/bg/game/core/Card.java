package com.teldeto.bg.game.core;

import com.teldeto.bg.game.Resources;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * One playing card. Rank 0 is the ace, 1 to 9 the twos to tens, 10 to 12 jack, queen and king.
 * Suits 0 to 3 are clubs, diamonds, hearts and spades.
 */
public class Card
{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final String[] SUITS = { "clubs", "diamonds", "hearts", "spades" };
	private static final String[] RANKS = { "a", "2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k" };

	// ===========================================================
	// Fields
	// ===========================================================

	private final int rank;
	private final int suit;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	public Card (final int pRank, final int pSuit)
	{
		this.rank = pRank;
		this.suit = pSuit;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * The blackjack value: ace 11, jack to king 10, the others their number.
	 */
	public int getValue ()
	{
		if (rank == 0)
		{
			return 11;
		}
		return Math.min(rank + 1, 10);
	}

	/**
	 * The face as BlackJack loads it into Resources.cardsTextureRegion[suit * 13 + rank].
	 */
	public TextureRegion getTextureRegion ()
	{
		return Resources.cardsTextureRegion[suit * 13 + rank];
	}

	/**
	 * The gfx file of a face, for example "card_hearts_q.png" for rank 11 and suit 2.
	 */
	public static String getCardAssetName (final int pRank, final int pSuit)
	{
		return "card_" + SUITS[pSuit] + "_" + RANKS[pRank] + ".png";
	}
}
