/*
 * Drives the menu through real touches and dialog clicks, then reads the results from both
 * preference files, started intents, toasts and the scenes' private fields. Several tests call
 * relaunch so that what the menu shows is read back from storage. Scene types seen here: 1 menu, 2
 * table, 4 more games, 5 statistics, 6 settings.
 */
package com.teldeto.bg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.teldeto.bg.R;
import com.teldeto.bg.game.core.Shoe;
import com.teldeto.bg.game.screens.SettingsScene;

import java.util.List;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3 to 7, 20 and 21: the menu's buttons, the rate offer, the back key and what a restart keeps.
 */
public class MenuTest extends GameTest {
	/**
	 * Pops the next intent the activity started, requires a view action and returns its URI for
	 * comparison with a string resource.
	 */
	private String startedPage() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/**
	 * The tick lets work posted by the click run before the caller asserts.
	 */
	private void confirm(AlertDialog pDialog) {
		pDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick(20);
	}

	@Test
	public void pressedMenuButtonShowsItsSecondFrame() {
		TiledSprite play = (TiledSprite) SceneManager.getMenuScene().getChild(1);
		// Five units inside the button's top-left corner, so the press lands on it.
		touch(play.getX() + 5, play.getY() + 5, TouchEvent.ACTION_DOWN);
		assertEquals(1, play.getCurrentTileIndex());
		// Sliding off resets the frame, and a release outside opens nothing.
		touch(play.getX() - 5, play.getY() - 5, TouchEvent.ACTION_MOVE);
		assertEquals(0, play.getCurrentTileIndex());
		touch(play.getX() - 5, play.getY() - 5, TouchEvent.ACTION_UP);
		assertEquals(1, SceneManager.sceneType);
	}

	@Test
	public void reviewCreditsTwentyGemsOnce() {
		tapMenu(1);
		// Accepts the rate offer the review button opens.
		confirm(ShadowAlertDialog.getLatestAlertDialog());

		// 35 is the 15 gems a fresh install holds plus the twenty.
		assertEquals(35, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		assertTrue(gemPreferences().getBoolean("is_rate_game", false));
		assertEquals(activity.getString(R.string.app_review), startedPage());
		assertEquals(1, SceneManager.sceneType);

		// A second tap must open no new dialog: the latest is still this one, only a toast
		// answers, and the gems stay 35.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		tapMenu(1);
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("You already rate my game!", ShadowToast.getTextOfLatestToast());
		assertEquals(35, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
	}

	@Test
	public void moreGamesOpensThePageAndBackReturnsToTheMenu() {
		tapMenu(2);
		assertEquals(4, SceneManager.sceneType);
		assertEquals(activity.getString(R.string.more_apps), startedPage());

		activity.onBackPressed();
		assertEquals(1, SceneManager.sceneType);
		assertSame(SceneManager.getMenuScene(), scene());
	}

	@Test
	public void backKeyDoesNothingOutsideReviewAndMoreGames() {
		// On the menu the back key changes nothing.
		activity.onBackPressed();
		assertEquals(1, SceneManager.sceneType);

		tapMenu(0);
		activity.onBackPressed();
		assertEquals(2, SceneManager.sceneType);
		assertSame(SceneManager.getGameScene(), scene());

		// Opens settings directly rather than by a tap.
		SceneManager.setSettingsScene();
		activity.onBackPressed();
		assertEquals(6, SceneManager.sceneType);
	}

	@Test
	public void statisticsShowTheSavedStatistics() {
		// Committed before relaunch so the statistics scene reads them from storage.
		gamePreferences().edit().putInt("gamesWon", 3).putInt("gamesLost", 2).putInt("gamesPushed", 1)
				.putInt("playerBlackjacks", 1).putInt("dealerBlackjacks", 2).putInt("maximalBalance", 90)
				.putInt("totalBet", 60).putInt("totalProfit", -25).commit();
		gemPreferences().edit().putInt(Preferences.KEY_CUR_GEM, 40).commit();
		relaunch();

		tapMenu(3);
		assertEquals(5, SceneManager.sceneType);
		ChangeableText[] rows = field(SceneManager.getStatisticsScene(), "stats");
		// 6 is 3 + 2 + 1 games; 10 is 60 / 6; -4 is -25 / 6 cut toward zero as int division does;
		// 40 comes from the gem file.
		String[] expected = { "6", "3", "2", "1", "1", "2", "40", "90", "10", "-4" };
		for (int i = 0; i < 10; i++) {
			assertEquals(expected[i], rows[i].getText());
		}

		// The scene's last child is its back button.
		RectangularShape back = (RectangularShape) scene().getChild(scene().getChildCount() - 1);
		tap(back);
		assertEquals(1, SceneManager.sceneType);
		assertSame(SceneManager.getMenuScene(), scene());
	}

	@Test
	public void settingsAreSavedAtOnceAndUsedByTheTable() {
		tapMenu(4);
		assertEquals(6, SceneManager.sceneType);
		SettingsScene settings = SceneManager.getSettingsScene();
		TiledSprite sound = field(settings, "tspSoundCheckbox");
		TiledSprite advice = field(settings, "tspAdviceCheckbox");
		Sprite[] decks = field(settings, "numDecks");

		tap(sound);
		// Tile 0 is the unchecked box; the change is written at once.
		assertEquals(0, sound.getCurrentTileIndex());
		assertFalse(gamePreferences().getBoolean("soundToggle", true));
		tap(advice);
		assertFalse(gamePreferences().getBoolean("adviceToggle", true));
		// The third deck choice saves 4 and moves the selector onto it.
		tap(decks[2]);
		assertEquals(4, gamePreferences().getInt("numberOfDecks", 0));
		assertEquals(decks[2].getX(), ((Sprite) field(settings, "spNumDecksSelector")).getX(), 0);

		tap((RectangularShape) scene().getChild(scene().getChildCount() - 1));
		assertEquals(1, SceneManager.sceneType);
		tapMenu(0);
		Shoe shoe = field(SceneManager.getGameScene(), "shoe");
		// The table rebuilds its shoe from the saved setting: 4 decks of 52.
		assertEquals(4 * 52, ((List<?>) field(shoe, "cards")).size());
		assertFalse(Preferences.soundToggle);
		assertFalse(((Sprite) field(SceneManager.getGameScene(), "spBtnHint")).isVisible());
	}

	@Test
	public void gemsRatingStatisticsAndSettingsSurviveARestart() {
		tapMenu(0);
		chip(1);
		// Player 10 and 6 hits a 10 to bust, losing the bet of 10: 15 becomes 5.
		deal(10, 9, 6, 8, 10);
		press(1);
		waitFor("the statistics", () -> gamePreferences().getInt("gamesLost", 0) == 1);
		waitFor("betting", () -> state() == 1);
		tap(piece(0));
		tapMenu(1);
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		tapMenu(4);
		tap((TiledSprite) field(SceneManager.getSettingsScene(), "tspSoundCheckbox"));
		// Written explicitly so the restart has a stored false to find.
		Preferences.showRateDialog = false;
		Preferences.savePreference(Preferences.SHOW_RATE_DIALOG);

		// What the restart finds must come from storage, not from the statics left behind.
		Preferences.curNumGem = 15;
		Preferences.isRateGame = false;
		Preferences.gamesLost = 0;
		Preferences.soundToggle = true;
		Preferences.showRateDialog = true;
		relaunch();

		assertTrue(Preferences.isRateGame);
		tapMenu(0);
		// 5 left after the loss plus 20 for rating.
		assertEquals(25, balance());
		tap(piece(0));
		tapMenu(3);
		// Row 2 holds games lost.
		assertEquals("1", ((ChangeableText[]) field(SceneManager.getStatisticsScene(), "stats"))[2].getText());
		tapMenu(4);
		// Sound stays off after the restart.
		assertEquals(0, ((TiledSprite) field(SceneManager.getSettingsScene(), "tspSoundCheckbox")).getCurrentTileIndex());
		assertFalse(Preferences.showRateDialog);
	}

	@Test
	public void rateOfferAfterTwoDaysAndTwoLaunches() {
		// The first launch was three days ago; this is the second.
		activity.getSharedPreferences("rateme_timer", 0).edit()
				.putLong("first_launch", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).commit();
		relaunch();

		// The relaunch must have opened the offer by itself.
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(35, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
		assertTrue(gemPreferences().getBoolean("is_rate_game", false));
		// Confirming also leaves a fragment tagged custom-dialog.
		assertNotNull(activity.getFragmentManager().findFragmentByTag("custom-dialog"));

		// Once rated, a later launch offers nothing.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		relaunch();
		// No new dialog after the relaunch.
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}
}
