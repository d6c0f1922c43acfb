/*
 * Checks the game's rules without an activity: card values, hand totals, which moves a hand
 * allows, when the shoe refills and the basic strategy tables. Hands are built by filling a
 * Player's first hand through reflection with cards from GameTest.card.
 */
package com.teldeto.bg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldeto.bg.game.core.Card;
import com.teldeto.bg.game.core.Player;
import com.teldeto.bg.game.core.Shoe;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the table rests on: card and hand values, the shoe, the basic strategy.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Needs hands to hold a first list already; values use GameTest.card, so 11 becomes rank 0.
	 */
	private static Player hand(int... pValues) {
		Player player = new Player(null);
		List<List<Card>> hands = GameTest.field(player, "hands");
		for (int value : pValues) {
			hands.get(0).add(GameTest.card(value));
		}
		return player;
	}

	@Test
	public void cardValuesAndAssetNames() {
		// Rank 0 is the ace at 11; ranks 10 to 12 count 10.
		int[] values = { 11, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10 };
		for (int rank = 0; rank < 13; rank++) {
			assertEquals(values[rank], new Card(rank, 1).getValue());
		}
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 52; i++) {
			// i % 13 gives the rank and i / 13 the suit 0 to 3; 52 distinct names mean no two
			// cards share an asset.
			names.add(Card.getCardAssetName(i % 13, i / 13));
		}
		assertEquals(52, names.size());
	}

	@Test
	public void handValuesCountAnAceElevenUnlessThatBusts() {
		// 11 + 1 + 9 = 21: the second ace counts one and the first still eleven, so it stays
		// usable.
		assertEquals(21, hand(11, 11, 9).getHandValue(0));
		assertTrue(hand(11, 11, 9).hasUseableAce(0));
		// 11 + 5 + 10 would be 26, so the ace drops to 1 for 16.
		assertEquals(16, hand(11, 5, 10).getHandValue(0));
		assertFalse(hand(11, 5, 10).hasUseableAce(0));
		// Two aces: 11 + 1.
		assertEquals(12, hand(11, 11).getHandValue(0));

		assertTrue(hand(11, 10).hasBlackJack(0));
		assertFalse(hand(7, 7, 7).hasBlackJack(0));
		assertTrue(hand(10, 10, 2).isBusted(0));
		assertFalse(hand(10, 11).isBusted(0));
	}

	@Test
	public void onlyTwoCardsOfOneValueSplit() {
		assertTrue(hand(10, 10).canSplit(0));
		assertFalse(hand(11, 10).canSplit(0));
		// A pair in the first two cards does not split once a third is drawn.
		assertFalse(hand(8, 8, 2).canSplit(0));
		assertTrue(hand(5, 6).canDouble(0) && hand(5, 6).canSurrender());
		// Double and surrender are offered only on two cards.
		assertFalse(hand(5, 6, 2).canDouble(0) || hand(5, 6, 2).canSurrender());
	}

	@Test
	public void shoeHoldsItsDecksAndReshufflesBelowAQuarter() {
		Shoe shoe = new Shoe();
		shoe.init(2);
		// 78 of 104 dealt leaves 26, exactly a quarter, and the shoe keeps them; one more card
		// leaves 25 and the refill restores all 104.
		for (int i = 0; i < 78; i++) {
			shoe.dealCard();
		}
		assertEquals(26, ((List<?>) GameTest.field(shoe, "cards")).size());
		shoe.shuffleDeckIfNeeded();
		assertEquals(26, ((List<?>) GameTest.field(shoe, "cards")).size());
		shoe.dealCard();
		shoe.shuffleDeckIfNeeded();
		assertEquals(104, ((List<?>) GameTest.field(shoe, "cards")).size());
	}

	/** Rows are the player's hands, columns the dealer's up card 2 to 11. */
	private static void assertChart(String pKind, int[] pHands, String[] pRows) {
		// Each row has ten letters for up cards 2 to 11, read at up - 2; the letter's place in
		// "HSDPR" must equal the advice code, so H is 0 and R is 4.
		for (int row = 0; row < pHands.length; row++) {
			for (int up = 2; up <= 11; up++) {
				int hand = pHands[row], advice;
				if (pKind.equals("hard")) {
					advice = Strategy.getHardHandAdvice(hand, up);
				} else if (pKind.equals("soft")) {
					advice = Strategy.getSoftHandAdvice(hand, up);
				} else {
					advice = Strategy.getPairHandAdvice(hand, up);
				}
				assertEquals(pKind + " " + hand + " against " + up,
						"HSDPR".indexOf(pRows[row].charAt(up - 2)), advice);
			}
		}
	}

	@Test
	public void basicStrategyAnswersEveryHand() {
		// Hard 14 has no row.
		assertChart("hard", new int[] { 8, 9, 10, 11, 12, 13, 15, 16, 17 }, new String[] {
				"HHHHHHHHHH", "HDDDDHHHHH", "DDDDDDDDHH", "DDDDDDDDDH", "HHSSSHHHHH",
				"SSSSSHHHHH", "SSSSSHHHRH", "SSSSSHHRRR", "SSSSSSSSSS" });
		// GameScene passes the soft total less 11: 2 is ace and two, 7 is ace and seven.
		assertChart("soft", new int[] { 2, 4, 6, 7, 8, 9 }, new String[] {
				"HHHDDHHHHH", "HHDDDHHHHH", "HDDDDHHHHH", "SDDDDSSHHH", "SSSSSSSSSS", "SSSSSSSSSS" });
		// Pairs are listed by one card's value: 11 is two aces and 10 two tens.
		assertChart("pair", new int[] { 2, 4, 5, 6, 8, 9, 10, 11 }, new String[] {
				"PPPPPPHHHH", "HHHPPHHHHH", "DDDDDDDDHH", "PPPPPHHHHH", "PPPPPPPPPP",
				"PPPPPSPPSS", "SSSSSSSSSS", "PPPPPPPPPP" });
	}
}
