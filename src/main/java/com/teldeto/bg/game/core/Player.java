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
 * The player's hands: one, or two after a split. Dealt cards land on the table CARD_DELAY ms later
 * on a java.util.Timer thread, in a row below the player's count.
 */
public class Player
{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = "Player";

	/**
	 * Milliseconds from dealing a card to its landing on the table.
	 */
	static final long CARD_DELAY = 400;
	/**
	 * Horizontal step between the overlapping cards of a row.
	 */
	static final float CARD_OFFSET = 30f;

	// ===========================================================
	// Fields
	// ===========================================================

	/**
	 * The hand being played: 0, or 1 after playNextHand.
	 */
	public int currentHand;

	private final GameScene gameScene;
	// Cards and their sprites per hand. Cards land on Timer threads while the scene reads them.
	private final List<List<Card>> hands = new ArrayList<List<Card>>();
	private final List<List<Sprite>> handSprites = new ArrayList<List<Sprite>>();
	// Centre x of each hand's row
	private final float[] rowCentres = { 240f, 420f };
	private int numberOfHands = 1;
	/**
	 * Raised by resetHand and onPause. A card dealt in an older generation does not land.
	 */
	private volatile int generation;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	public Player (final GameScene pGameScene)
	{
		this.gameScene = pGameScene;

		for (int i = 0; i < 2; i++)
		{
			hands.add(new CopyOnWriteArrayList<Card>());
			handSprites.add(new CopyOnWriteArrayList<Sprite>());
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Deals a card to the current hand. The first card of a round (state 1) starts the deal
	 * (state 2). On landing, while dealing the dealer gets the next card; in play (state 4) the
	 * scene checks the hand.
	 */
	public void dealNewCard (final Card pCard)
	{
		if (gameScene.getGameState() == 1)
		{
			gameScene.setGameState(2);
		}

		final int hand = currentHand;
		final int cardGeneration = generation;
		new Timer(true).schedule(new TimerTask()
		{
			@Override
			public void run ()
			{
				if (!land(pCard, hand, cardGeneration))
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
					gameScene.dealToDealer();
				} else if (gameScene.getGameState() == 4)
				{
					gameScene.checkPlayerBusted();
				}
			}
		}, CARD_DELAY);
	}

	private synchronized boolean land (final Card pCard, final int pHand, final int pGeneration)
	{
		if (pGeneration != generation)
		{
			return false;
		}

		final float rowY = gameScene.getPlayerCount()[0].getY() + gameScene.getPlayerCount()[0].getHeight();
		final Sprite sprite = new Sprite(0, rowY, pCard.getTextureRegion());
		hands.get(pHand).add(pCard);
		handSprites.get(pHand).add(sprite);
		layoutRow(handSprites.get(pHand), rowCentres[pHand]);
		gameScene.attachChild(sprite);
		return true;
	}

	public List<Card> getHand (final int pHand)
	{
		return hands.get(pHand);
	}

	public int getCardCount (final int pHand)
	{
		return hands.get(pHand).size();
	}

	public int getHandValue (final int pHand)
	{
		return getBestValue(hands.get(pHand));
	}

	/**
	 * True when an ace of the hand counts 11.
	 */
	public boolean hasUseableAce (final int pHand)
	{
		return hasSoftAce(hands.get(pHand));
	}

	public boolean isBusted (final int pHand)
	{
		return getHandValue(pHand) > 21;
	}

	public boolean hasBlackJack (final int pHand)
	{
		return getCardCount(pHand) == 2 && getHandValue(pHand) == 21;
	}

	public boolean canDouble (final int pHand)
	{
		return getCardCount(pHand) == 2;
	}

	public boolean canSurrender ()
	{
		return numberOfHands == 1 && getCardCount(0) == 2;
	}

	public boolean canSplit (final int pHand)
	{
		return numberOfHands == 1 && getCardCount(pHand) == 2
				&& hands.get(pHand).get(0).getValue() == hands.get(pHand).get(1).getValue();
	}

	public int getNumberOfHands ()
	{
		return numberOfHands;
	}

	public boolean isLastHand ()
	{
		return currentHand == numberOfHands - 1;
	}

	/**
	 * The second card starts hand 1, waiting at the right, and hand 0 gets a new card.
	 */
	public void splitHand ()
	{
		X2Logger.i(TAG, "splitHand");

		hands.get(1).add(hands.get(0).remove(1));
		handSprites.get(1).add(handSprites.get(0).remove(1));
		numberOfHands = 2;
		currentHand = 0;
		placeHands(240f, 420f);

		gameScene.dealToPlayer();
	}

	/**
	 * Hand 0 moves to the left, hand 1 to the centre, where it gets its second card.
	 */
	public void playNextHand ()
	{
		X2Logger.i(TAG, "playNextHand");

		currentHand = 1;
		placeHands(50f, 240f);

		gameScene.dealToPlayer();
	}

	/**
	 * After the split hands are settled, hand 0 comes back to the centre and hand 1 goes to the
	 * right.
	 */
	public void returnToPreviousHand ()
	{
		X2Logger.i(TAG, "returnToPreviousHand");

		currentHand = 0;
		placeHands(240f, 420f);
	}

	/**
	 * Takes the cards off the scene and drops any card still on its way.
	 */
	public synchronized void resetHand ()
	{
		generation++;

		for (int i = 0; i < 2; i++)
		{
			for (final Sprite sprite : handSprites.get(i))
			{
				gameScene.detachChild(sprite);
			}
			handSprites.get(i).clear();
			hands.get(i).clear();
		}
		numberOfHands = 1;
		currentHand = 0;
		placeHands(240f, 420f);
	}

	/**
	 * No card lands after the table is left.
	 */
	public synchronized void onPause ()
	{
		generation++;
	}

	private void placeHands (final float pCentre0, final float pCentre1)
	{
		rowCentres[0] = pCentre0;
		rowCentres[1] = pCentre1;
		layoutRow(handSprites.get(0), pCentre0);
		layoutRow(handSprites.get(1), pCentre1);
	}

	// ===========================================================
	// Hand helpers, shared with Dealer
	// ===========================================================

	/**
	 * Places the overlapping cards of a row centred on pCentreX, kept within the 480 wide table.
	 */
	static void layoutRow (final List<Sprite> pSprites, final float pCentreX)
	{
		final int count = pSprites.size();
		for (int i = 0; i < count; i++)
		{
			final Sprite sprite = pSprites.get(i);
			final float rowWidth = sprite.getWidth() + CARD_OFFSET * (count - 1);
			final float rowX = Math.max(0f, Math.min(480f - rowWidth, pCentreX - rowWidth / 2));
			sprite.setPosition(rowX + CARD_OFFSET * i, sprite.getY());
		}
	}

	/**
	 * The total with every ace counted 1.
	 */
	static int getHardValue (final List<Card> pCards)
	{
		int value = 0;
		for (final Card card : pCards)
		{
			value += card.getValue() == 11 ? 1 : card.getValue();
		}
		return value;
	}

	/**
	 * True when the cards hold an ace that counts 11 without busting.
	 */
	static boolean hasSoftAce (final List<Card> pCards)
	{
		boolean hasAce = false;
		for (final Card card : pCards)
		{
			hasAce |= card.getValue() == 11;
		}
		return hasAce && getHardValue(pCards) + 10 <= 21;
	}

	/**
	 * The blackjack total: one ace counts 11 unless that busts.
	 */
	static int getBestValue (final List<Card> pCards)
	{
		return getHardValue(pCards) + (hasSoftAce(pCards) ? 10 : 0);
	}
}
