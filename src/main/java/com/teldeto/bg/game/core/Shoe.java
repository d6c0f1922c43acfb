package com.teldeto.bg.game.core;

import com.teldeto.bg.utils.X2Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shoe of one or more 52-card decks the cards are dealt from, front first.
 */
public class Shoe
{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = "Shoe";

	// ===========================================================
	// Fields
	// ===========================================================

	private final List<Card> cards = new ArrayList<Card>();
	private int numberOfDecks;

	// ===========================================================
	// Methods
	// ===========================================================

	public void init (final int pNumberOfDecks)
	{
		this.numberOfDecks = pNumberOfDecks;
		this.refill();
	}

	/**
	 * Takes the next card. An empty shoe (a long round on one deck) is refilled first.
	 */
	public Card dealCard ()
	{
		if (cards.isEmpty())
		{
			this.refill();
		}
		return cards.remove(0);
	}

	/**
	 * Called as each betting phase starts: with less than a quarter of the shoe left, all the
	 * decks are put back and shuffled.
	 */
	public void shuffleDeckIfNeeded ()
	{
		if (cards.size() < numberOfDecks * 52 / 4)
		{
			this.refill();
		}
	}

	private void refill ()
	{
		X2Logger.i(TAG, "shuffling " + numberOfDecks + " decks");

		cards.clear();
		for (int deck = 0; deck < numberOfDecks; deck++)
		{
			for (int suit = 0; suit < 4; suit++)
			{
				for (int rank = 0; rank < 13; rank++)
				{
					cards.add(new Card(rank, suit));
				}
			}
		}
		Collections.shuffle(cards);
	}
}
