/*
 * Plays whole rounds on the table through touches, stacking the shoe so every card is known, and
 * checks balance, bet, saved gems and statistics after each outcome. Rounds run on the game's
 * timers, so each step waits for a state or a visible button. States seen are 1 betting, 4 and up
 * after the deal, 5 result; results are 0 win, 1 dealer wins, 2 bust, 4 player blackjack, 5 dealer
 * blackjack, 6 both blackjack.
 */
package com.teldeto.bg.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.teldeto.bg.game.core.Card;
import com.teldeto.bg.game.core.Dealer;
import com.teldeto.bg.game.core.Player;
import com.teldeto.bg.game.ui.NumberText;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 2 and 8 to 17: the table, from the bet to the settled round, its hint, shop and back button.
 */
public class TableTest extends GameTest {
	/**
	 * Each test starts on the table in betting with 15 gems.
	 */
	@Before
	public void openTable() {
		tapMenu(0);
	}

	private Dealer dealer() {
		return field(game(), "dealer");
	}

	private Player player() {
		return game().getPlayer();
	}

	/**
	 * Card values of a hand, in the order dealt.
	 */
	private static int[] values(List<Card> pCards) {
		return pCards.stream().mapToInt(Card::getValue).toArray();
	}

	/**
	 * The table's dialogs are SweetAlertDialogs; the cast reaches their positive button.
	 */
	private void confirm(Dialog pDialog) {
		((SweetAlertDialog) pDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick(20);
	}

	@Test
	public void tableOpensOnBettingWithSavedGemsAndBet() {
		assertEquals(2, SceneManager.sceneType);
		assertEquals(1, state());
		assertEquals(15, balance());
		assertEquals(0, bet());

		chip(1);
		// Leaving for the menu and returning keeps the bet of 10, and it is saved as currentBet.
		tap(piece(0));
		tapMenu(0);
		assertEquals(1, state());
		assertEquals(10, bet());
		assertEquals(10, gamePreferences().getInt("currentBet", 0));
	}

	@Test
	public void chipsBetWithinTheBalanceAndTheLimit() {
		chip(0);
		chip(1);
		chip(2);
		// 5 + 10 reaches the balance of 15, so the 50 is refused.
		assertEquals(15, bet());

		// A release on the left of the bet panel does nothing; on its right part it clears the bet.
		float panelX = piece(4).getX(), panelY = piece(4).getY() + 10;
		touch(panelX + 50, panelY, TouchEvent.ACTION_DOWN);
		touch(panelX + 50, panelY, TouchEvent.ACTION_UP);
		assertEquals(15, bet());
		touch(panelX + 150, panelY, TouchEvent.ACTION_DOWN);
		touch(panelX + 150, panelY, TouchEvent.ACTION_UP);
		assertEquals(0, bet());
		assertEquals(0, gamePreferences().getInt("currentBet", -1));

		// With 615 gems ten fifties reach 500; the eleventh and the 5 are refused, so 500 is the
		// limit.
		game().addAdditionalChips(600);
		for (int i = 0; i < 11; i++) {
			chip(2);
		}
		chip(0);
		assertEquals(500, bet());

		// Balance 0: the chip opens a new SweetAlertDialog instead of betting.
		game().addAdditionalChips(-615);
		Dialog before = ShadowDialog.getLatestDialog();
		chip(0);
		assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		assertTrue(ShadowDialog.getLatestDialog() != before);
	}

	@Test
	public void dealGoesPlayerDealerPlayerDealerWithTheHoleCardDown() {
		chip(1);
		// Player 10 and 7, dealer 9 up and 8 down; the dealer's value counts only the up card.
		deal(10, 9, 7, 8);

		assertEquals(4, state());
		assertArrayEquals(new int[] { 10, 7 }, values(player().getHand(0)));
		assertEquals(9, dealer().getCardValue(0));
		assertEquals(8, dealer().getCardValue(1));
		assertEquals(9, dealer().getHandValue());
		NumberText[] playerCount = part("playerCount");
		assertTrue(playerCount[0].isVisible() && ((NumberText) part("dealerCount")).isVisible());
		assertEquals(17, playerCount[0].getValue());
		assertEquals(9, ((NumberText) part("dealerCount")).getValue());
		assertTrue(button(1).isVisible() && button(2).isVisible() && button(5).isVisible());
		// Double needs twice the bet in the balance (20 > 15), split a pair.
		assertFalse(button(3).isVisible() || button(4).isVisible());
	}

	@Test
	public void hitThenStandSettlesAgainstTheDealerAndBettingResumes() {
		chip(1);
		// Player 10 and 2 hits a 7 for 19; the dealer's 9 and 8 make 17 and stand, so the 10 is
		// won: 25.
		deal(10, 9, 2, 8, 7);
		press(1);
		waitForCards(0, 3);
		waitFor("hit and stand again", () -> button(2).isVisible());
		press(2);
		waitFor("the result", () -> balance() == 25);

		assertEquals(5, state());
		assertEquals(17, dealer().getHandValue());
		assertEquals(25, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		waitFor("the statistics", () -> gamePreferences().getInt("gamesWon", 0) == 1);
		assertTrue(((TiledSprite) part("gameResultMessage")).isVisible());
		// Tile 0 is the win message.
		assertEquals(0, ((TiledSprite) part("gameResultMessage")).getCurrentTileIndex());

		waitFor("betting", () -> state() == 1);
		assertEquals(0, player().getCardCount(0));
		assertTrue(button(0).isVisible());
	}

	/**
	 * Expects the dealt cards alone to end the round and leaves the table back in betting.
	 */
	private void playRound(int pResult, int... pValues) {
		deal(pValues);
		waitFor("result " + pResult, () -> state() == 5);
		assertEquals(pResult, (int) field(game(), "gameResult"));
		waitFor("betting", () -> state() == 1);
	}

	@Test
	public void aBlackjackEndsTheRoundAtOnce() {
		chip(0);
		// Ace and 10 against 9 and 8 wins 5, dealer ace and 10 takes 5 back, two blackjacks push.
		playRound(4, 11, 9, 10, 8);
		assertEquals(20, balance());
		playRound(5, 9, 11, 8, 10);
		assertEquals(15, balance());
		playRound(6, 11, 11, 10, 10);
		assertEquals(15, balance());
		assertEquals(1, gamePreferences().getInt("playerBlackjacks", 0));
		assertEquals(1, gamePreferences().getInt("dealerBlackjacks", 0));
		assertEquals(1, gamePreferences().getInt("gamesPushed", 0));
	}

	@Test
	public void aBustLosesAtOnceAndTheDealerDrawsNothing() {
		chip(1);
		// Player 10 and 6 plus 10 makes 26; the dealer's hole card turns up for 17 but nothing is
		// drawn, and 15 - 10 leaves 5.
		deal(10, 9, 6, 8, 10);
		press(1);
		waitFor("the result", () -> state() == 5);
		assertEquals(2, (int) field(game(), "gameResult"));
		assertEquals(17, dealer().getHandValue());
		waitFor("the loss", () -> balance() == 5);
		waitFor("the statistics", () -> gamePreferences().getInt("gamesLost", 0) == 1);
	}

	@Test
	public void theDealerDrawsToSeventeen() {
		chip(0);
		// Player 10 and 9 stands on 19; the dealer's 6 and 5 draw 3, 2 and 4 to reach 20 and win.
		deal(10, 6, 9, 5, 3, 2, 4);
		press(2);
		waitFor("the result", () -> state() == 5);
		assertEquals(20, dealer().getHandValue());
		assertEquals(1, (int) field(game(), "gameResult"));
		waitFor("betting", () -> state() == 1);

		// A soft 17 stands.
		deal(10, 11, 8, 6);
		press(2);
		waitFor("the result", () -> state() == 5);
		assertEquals(17, dealer().getHandValue());
		assertEquals(0, (int) field(game(), "gameResult"));
	}

	@Test
	public void doubleDoublesTheBetDealsOneCardAndTheDealerPlays() {
		chip(0);
		// Player 5 and 6 is 11 and the balance of 15 covers twice the bet of 5; the double draws
		// the 10 for 21.
		deal(5, 9, 6, 8, 10);
		assertTrue(button(3).isVisible());
		press(3);
		assertEquals(10, bet());
		waitFor("the result", () -> state() == 5);

		assertEquals(3, player().getCardCount(0));
		assertEquals(21, player().getHandValue(0));
		assertEquals(17, dealer().getHandValue());
		assertEquals(0, (int) field(game(), "gameResult"));
		// The doubled bet of 10 is won: 15 + 10 is shown and saved, and the next bet is the base 5.
		waitFor("betting", () -> state() == 1);
		assertEquals(25, balance());
		assertEquals(25, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		assertEquals(5, bet());
	}

	/** Deals, splits, presses pFirst on hand 0 and pSecond on hand 1, and waits for the result. */
	private void playSplit(int pFirst, int pSecond, int... pValues) {
		deal(pValues);
		waitFor("the split button", () -> button(4).isVisible());
		press(4);
		// The second card of each hand arrives on a timer, so both the count and the button are
		// awaited.
		waitFor("hand 0", () -> player().getCardCount(0) == 2 && button(pFirst).isVisible());
		press(pFirst);
		waitFor("hand 1", () -> player().getCardCount(1) == 2 && button(pSecond).isVisible());
		press(pSecond);
		waitFor("the result", () -> state() == 5);
	}

	@Test
	public void splitPlaysTwoHandsOneAfterTheOtherThenSettlesThem() {
		chip(0);
		// Player 8 and 8, dealer 10 and 7; hand 0 gets the 10 for 18 and hand 1 the 9 for 17.
		deal(8, 10, 8, 7, 10, 9);
		waitFor("the split button", () -> button(4).isVisible());
		press(4);
		// The second bet shows as taken at once: 15 - 5.
		assertEquals(10, balance());
		waitFor("hand 0", () -> player().getCardCount(0) == 2 && button(2).isVisible());
		assertEquals(18, player().getHandValue(0));
		assertEquals(1, player().getCardCount(1));

		press(2);
		waitFor("hand 1", () -> player().getCardCount(1) == 2 && button(2).isVisible());
		assertEquals(1, player().currentHand);
		assertEquals(17, player().getHandValue(1));

		press(2);
		waitFor("the result", () -> state() == 5);
		assertEquals(17, dealer().getHandValue());
		waitFor("betting", () -> state() == 1);
		// 18 wins 5 and 17 pushes against 17; the round is counted once, by the second hand.
		assertEquals(20, balance());
		assertEquals(20, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		assertEquals(1, gamePreferences().getInt("gamesPushed", 0));
		assertEquals(5, gamePreferences().getInt("totalProfit", 0));

		// The dealer busts: both hands win.
		playSplit(2, 2, 8, 10, 8, 6, 10, 9, 10);
		waitFor("betting", () -> state() == 1);
		assertEquals(30, balance());
		assertEquals(30, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		assertEquals(1, gamePreferences().getInt("gamesWon", 0));

		// Both hands bust: both bets are lost.
		playSplit(1, 1, 8, 10, 8, 7, 10, 10, 10, 10);
		waitFor("betting", () -> state() == 1);
		assertEquals(20, balance());
		assertEquals(20, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));

		// The second hand busts: the dealer still plays against the first, 19 beats 18.
		playSplit(2, 1, 8, 10, 8, 6, 10, 10, 10, 3);
		assertEquals(19, dealer().getHandValue());
		waitFor("betting", () -> state() == 1);
		assertEquals(10, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
	}

	@Test
	public void surrenderLosesHalfTheBet() {
		chip(1);
		deal(10, 9, 6, 8);
		// Half of the bet of 10 is lost at once: 15 - 5.
		press(5);
		assertEquals(10, balance());
		assertEquals(10, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		waitFor("betting", () -> state() == 1);
		assertEquals(0, player().getCardCount(0));
	}

	@Test
	public void hintShowsTheBasicStrategyMoveForTwoSeconds() {
		chip(0);
		// Player 16 against a dealer 10 up.
		deal(10, 10, 6, 8);
		TiledSprite hint = part("messageHint");
		tap((Sprite) part("spBtnHint"));
		assertTrue(hint.isVisible());
		assertEquals(4, hint.getCurrentTileIndex()); // surrender hard 16 against a 10
		waitFor("the hint to hide", () -> !hint.isVisible());
	}

	@Test
	public void hintOnTheSecondSplitHandReadsThatHand() {
		chip(0);
		// Player 3 and 3 against 5 up; hand 0 draws 10 for hard 13, hand 1 draws the ace.
		deal(3, 5, 3, 10, 10, 11);
		waitFor("the split button", () -> button(4).isVisible());
		press(4);
		waitFor("hand 0", () -> player().getCardCount(0) == 2 && button(2).isVisible());
		press(2);
		waitFor("hand 1", () -> player().getCardCount(1) == 2 && button(2).isVisible());

		// Ace and three is soft 14: double against a 5 (hand 0, a hard 13, would stand).
		tap((Sprite) part("spBtnHint"));
		// Tile 2 is D, matching "HSDPR" in RulesTest.
		assertEquals(2, ((TiledSprite) part("messageHint")).getCurrentTileIndex());
	}

	@Test
	public void backReturnsToTheMenuWithAnInterstitialAndDropsTheRound() {
		chip(0);
		deal(10, 9, 7, 8);
		// Back mid-round opens the menu; the tick lets the interstitial's failure be logged.
		tap(piece(0));
		assertEquals(1, SceneManager.sceneType);
		tick(50);
		assertTrue(ShadowLog.getLogsForTag("BlackJack").stream()
				.anyMatch(l -> l.msg.equals("IInterstitialListener - onFailed startapp")));

		tapMenu(0);
		assertEquals(1, state());
		assertEquals(0, player().getCardCount(0));
		// The table returns in betting with no cards and the untouched 15, since the bet was never
		// settled.
		assertEquals(15, balance());
	}

	@Test
	public void shopBuysNothingWithoutBillingButAPurchaseAddsAHundred() {
		tap(piece(3));
		// The shop's dialog confirmed under Robolectric adds no gems.
		confirm(ShadowDialog.getLatestDialog());
		assertEquals(15, balance());

		// A purchase callback for this product adds 100 to the shown and saved balance.
		activity.onProductPurchased("com.yolo.100gems", null);
		assertEquals(115, balance());
		assertEquals(115, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
	}

	@Test
	public void earnAndAddGemOpenTheOfferwallWhoseRewardIsAdded() {
		// Earn, and then a chip at zero balance once its dialog is confirmed, log one offerwall
		// entry each.
		tap(piece(2));
		game().addAdditionalChips(-15);
		chip(0);
		confirm(ShadowDialog.getLatestDialog());
		assertEquals(2, ShadowLog.getLogsForTag("FOfferWallManager").size());

		activity.onOfferwallReward(30);
		assertEquals(30, balance());

		// A reward that comes while the menu is shown is saved for the table.
		tap(piece(0));
		// Given while the menu shows; the table adds it on return: 30 + 30.
		activity.onOfferwallReward(30);
		tapMenu(0);
		assertEquals(60, balance());
	}
}
