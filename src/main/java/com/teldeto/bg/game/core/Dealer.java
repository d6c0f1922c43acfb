package com.teldeto.bg.game.core;

import com.teldeto.bg.game.Preferences;
import com.teldeto.bg.game.Resources;
import com.teldeto.bg.game.screens.GameScene;
import com.teldeto.bg.utils.X2Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * The dealer's hand, in a row below the dealer's count. The second card lies face down until
 * revealCard. Cards land Player.CARD_DELAY ms after being dealt, on a java.util.Timer thread.
 */
public class Dealer
{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = "Dealer";

	// ===========================================================
	// Fields
	// ===========================================================

	private final GameScene gameScene;
	private final List<Card> cards = new CopyOnWriteArrayList<Card>();
	private final List<Sprite> sprites = new CopyOnWriteArrayList<Sprite>();
	private volatile boolean holeCardHidden;
	/**
	 * Raised by resetHand and onPause. A card dealt in an older generation does not land.
	 */
	private volatile int generation;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	public Dealer (final GameScene pGameScene)
	{
		this.gameScene = pGameScene;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * On landing: while dealing (state 2) the first card passes the deal back to the player and the
	 * second opens the playing phase; on the dealer's turn (state 3) the dealer draws on or stands.
	 */
	public void dealNewCard (final Card pCard)
	{
		final int cardGeneration = generation;
		new Timer(true).schedule(new TimerTask()
		{
			@Override
			public void run ()
			{
				final int cardCount = land(pCard, cardGeneration);
				if (cardCount == 0)
				{
					return;
				}

				if (Preferences.soundToggle)
				{
					Resources.cardDealingSound.play();
				}
				gameScene.updateCounters();

				if (gameScene.getGameState() == 2)
				{
					if (cardCount == 1)
					{
						gameScene.dealToPlayer();
					} else
					{
						gameScene.startPlayingPhase();

						// startPlayingPhase does not offer the split.
						if (gameScene.getGameState() == 4 && gameScene.getPlayer().canSplit(0))
						{
							gameScene.showPlayButton(4, true);
						}
					}
				} else if (gameScene.getGameState() == 3)
				{
					drawOrStand();
				}
			}
		}, Player.CARD_DELAY);
	}

	/**
	 * Puts the card on the table, the second one face down. Returns the card count, 0 when the
	 * card was dropped.
	 */
	private synchronized int land (final Card pCard, final int pGeneration)
	{
		if (pGeneration != generation)
		{
			return 0;
		}

		final boolean faceDown = cards.size() == 1;
		final float rowY = gameScene.getDealerCount().getY() + gameScene.getDealerCount().getHeight();
		final Sprite sprite = new Sprite(0, rowY,
				faceDown ? Resources.cardsTextureRegion[52] : pCard.getTextureRegion());
		cards.add(pCard);
		sprites.add(sprite);
		if (faceDown)
		{
			holeCardHidden = true;
		}
		Player.layoutRow(sprites, 240f);
		gameScene.attachChild(sprite);
		return cards.size();
	}

	/**
	 * Turns the hole card face up and updates the counters.
	 */
	public void revealCard ()
	{
		synchronized (this)
		{
			if (holeCardHidden)
			{
				holeCardHidden = false;
				final Sprite back = sprites.get(1);
				final Sprite face = new Sprite(back.getX(), back.getY(), cards.get(1).getTextureRegion());
				sprites.set(1, face);
				gameScene.detachChild(back);
				gameScene.attachChild(face);
			}
		}
		gameScene.updateCounters();
	}

	/**
	 * Turns the hole card up. After a player bust, or with the round not in play (state 4) as when
	 * checkBlackJack found a blackjack, that is all. Otherwise the dealer's turn (state 3) draws
	 * to 17 or more, then the hands are settled.
	 */
	public void playTurn (final boolean pPlayerBusted)
	{
		X2Logger.i(TAG, "playTurn");

		revealCard();

		if (pPlayerBusted || gameScene.getGameState() != 4)
		{
			return;
		}

		gameScene.setGameState(3);
		drawOrStand();
	}

	/**
	 * Below 17 the dealer draws (the landing comes back here); on 17 or more, soft 17 included, it
	 * stands and the hands are settled.
	 */
	private void drawOrStand ()
	{
		if (getHandValue() < 17)
		{
			gameScene.dealToDealer();
		} else if (gameScene.getPlayer().getNumberOfHands() == 1)
		{
			gameScene.calculateResult();
		} else
		{
			gameScene.calculateResultAfterSplit();
		}
	}

	/**
	 * The total of the cards face up.
	 */
	public synchronized int getHandValue ()
	{
		final List<Card> faceUp = new ArrayList<Card>(cards);
		if (holeCardHidden)
		{
			faceUp.remove(1);
		}
		return Player.getBestValue(faceUp);
	}

	/**
	 * Looks at both cards, the hole card too.
	 */
	public boolean hasBlackJack ()
	{
		return cards.size() == 2 && Player.getBestValue(cards) == 21;
	}

	public boolean isBusted ()
	{
		return Player.getBestValue(cards) > 21;
	}

	/**
	 * The value of card pIndex (0 is the up card), ace 11.
	 */
	public int getCardValue (final int pIndex)
	{
		return cards.get(pIndex).getValue();
	}

	/**
	 * Takes the cards off the scene and drops any card still on its way.
	 */
	public synchronized void resetHand ()
	{
		generation++;

		for (final Sprite sprite : sprites)
		{
			gameScene.detachChild(sprite);
		}
		sprites.clear();
		cards.clear();
		holeCardHidden = false;
	}

	/**
	 * No card lands after the table is left.
	 */
	public synchronized void onPause ()
	{
		generation++;
	}
}
