/*
 * Runs one blackjack table: it builds the table's sprites and buttons, takes bets in gems, and
 * moves a round through betting, dealing, the player's turn and settlement. The field gameState
 * holds the phase. startBettingPhase sets it to 1, checkBlackJack sets it to 4 when the player
 * must act, and finishRound or split settlement set it to 5; every touch handler checks it before
 * acting. Dealer and Player are built with this scene and drive the cards, while this class deals
 * from the Shoe, updates the counters and settles gems. Gem changes go through addAdditionalChips,
 * which saves the stored balance and sends a local broadcast. The scene's own receiver handles it,
 * redrawing the balance and limiting the bet. Several steps run later on java.util.Timer threads:
 * the result banner, the next round and the hint timeout.
 */
package com.teldeto.bg.game.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.teldeto.bg.adsdk.video.AdVideoFactory;
import com.teldeto.bg.game.BlackJack;
import com.teldeto.bg.game.Preferences;
import com.teldeto.bg.game.Resources;
import com.teldeto.bg.game.SceneManager;
import com.teldeto.bg.game.Strategy;
import com.teldeto.bg.game.core.Dealer;
import com.teldeto.bg.game.core.Player;
import com.teldeto.bg.game.core.Shoe;
import com.teldeto.bg.game.ui.ButtonSprite;
import com.teldeto.bg.game.ui.ChipSprite;
import com.teldeto.bg.game.ui.CurrencyText;
import com.teldeto.bg.game.ui.NumberText;
import com.teldeto.bg.utils.X2Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameScene extends Scene
{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = "GameScene";

	/**
	 * Largest total bet in gems. increaseBet refuses a chip that would go past it, and Deal starts
	 * a round only when the bet is between MIN_BET and MAX_BET inclusive.
	 */
	public static final float MAX_BET = 500f;
	/**
	 * Smallest bet that can be dealt. It is also the cutoff at or below which
	 * checkBalanceEnoughAndSetBetText clears a bet the balance cannot cover.
	 */
	public static final float MIN_BET = 5f;
	public static final int DEFAULT_GEM = 10;
	public static final int BONUS_GEM_WATCH_VIDEO = 5;
	/**
	 * After every this many settled rounds, applyRoundResult shows an interstitial ad and resets
	 * Preferences.countGamePlayed.
	 */
	public static final int RATIO_SHOW_ADS_GAME_PLAYED = 5;
	/**
	 * Local broadcast action sent by addAdditionalChips. The receiver registered in onResume
	 * listens for it and redraws the balance.
	 */
	private static final String ACTION_BALANCE_TEXT_CHANGED = "com.teldeto.bg.BALANCE_TEXT_CHANGED";

	// ===========================================================
	// Fields
	// ===========================================================

	private int gameResult;
	/**
	 * Last play button index passed to onPlayButtonPressed, or -1 when none. It is recorded even
	 * when the press is ignored. A value of 3 (double) changes what checkPlayerBusted and
	 * checkDidDouble do.
	 */
	private int buttonPressed;
	/**
	 * Round phase: 0 before the first betting phase, 1 while betting, 4 while the player acts, 5
	 * once the round is settled and waiting for the next one.
	 */
	private int gameState;
	/**
	 * Replaced by a fresh Shoe in onResume, so cards left over from a paused round are dropped.
	 */
	private Shoe shoe;

	private NumberText dealerCount;
	/**
	 * Two labels, so that after a split index 1 can show the parked hand's total while index 0
	 * follows the hand being played.
	 */
	private NumberText[] playerCount;
	/**
	 * Balance shown on screen. During a round it changes ahead of Preferences.curNumGem, and
	 * updateStatistics copies it back.
	 */
	private CurrencyText balanceText;
	private CurrencyText betText;
	private ChipSprite[] chips;
	private ButtonSprite[] buttons;
	private Sprite spBtnHint;
	private TiledSprite messageHint;
	private TiledSprite gameResultMessage;
	private Sprite spBgGameBottomMenu;
	private BroadcastReceiver balanceTextChangedBroadcastReceiver;

	private Dealer dealer;
	private Player player;

	/**
	 * Screen point that getDeckPosition hands out as the card source. It is computed from the earn
	 * button in setUpTopMenu.
	 */
	private Point deckPosition;

	// ===========================================================
	// Public Constructors
	// ===========================================================

	public GameScene ()
	{
		// The background sprite is stretched to the full camera size.
		this.setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth,
				BlackJack.self.cameraHeight, Resources.bgGameRoomTextureRegion)));

		// The gem count must be loaded before setUpTopMenu, because the balance text is built from
		// Preferences.curNumGem. The played-games counter restarts so ad timing counts rounds from
		// scene creation.
		Preferences.loadCurGem();
		Preferences.countGamePlayed = 0; // Reset counter game played

		// Must come before startBettingPhase, which asks the shoe to shuffle.
		this.initGame();

		// This only creates the receiver. onResume registers it and onPause unregisters it.
		this.registerBalanceTextChangedBroadCastListener();

		// The order is required. Bet setup reads balanceText, the counters read balanceText and
		// betText, chips and buttons are placed from spBgGameBottomMenu, and startBettingPhase
		// goes through showPlayButton to spBtnHint, which setUpBtnHintAndMessage creates.
		this.setUpTopMenu();
		this.setUpMiddleChipsAndBetValue();
		this.setUpBgBottomMenu();

		this.setUpCardCountOfDealerAndPlayer();
		this.setUpChips();
		this.setUpPlayButtons();

		this.setUpBtnHintAndMessage();
		this.setUpGameMessage();

		// With binding on, the touch area that got ACTION_DOWN keeps receiving the rest of that
		// gesture, even when the finger leaves it.
		this.setTouchAreaBindingEnabled(true);

		this.startBettingPhase();
	}

	// ===========================================================
	// Private methods
	// ===========================================================

	private void initGame ()
	{
		// The settings supply numberOfDecks for the shoe and adviceToggle for the hint button.
		Preferences.loadSettings();
		Preferences.loadStatistics();

		// The state stays 0 until startBettingPhase sets it to 1 at the end of the constructor.
		this.gameState = 0;
		this.gameResult = -1;
		this.buttonPressed = -1;

		this.shoe = new Shoe();
		this.shoe.init(Preferences.numberOfDecks);

		// Dealer and Player keep this scene so they can reach the counters, deck position and
		// phase methods.
		this.dealer = new Dealer(this);
		this.player = new Player(this);
	}

	private void registerBalanceTextChangedBroadCastListener ()
	{
		// BROADCAST RECEIVER
		balanceTextChangedBroadcastReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive (Context context, Intent intent)
			{
				// Resets the visible balance from the stored count, then undoes a double and
				// limits the bet to the new balance. It re-centres both texts, since their digit
				// widths may have changed.
				balanceText.setValue(Preferences.curNumGem);

				// Because addAdditionalChips sends this broadcast synchronously, this halving runs
				// while a doubled round is being settled. The displayed bet goes back to its size
				// before the double.
				checkDidDouble();
				checkBalanceEnoughAndSetBetText();
				resetBetTextPosition(betText.getValue());
				resetBalanceTextPosition(balanceText.getValue());
			}
		};
	}

	private void setUpTopMenu ()
	{
		// Back button
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion)
		{
			@Override
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Reacts to any touch action, not just ACTION_DOWN. It switches the scene id
				// before the activity shows the interstitial and returns to the menu.
				SceneManager.setSceneByID(1);
				BlackJack.self.showInterstitialAdAndGoToMenuScene();
				return true;
			}
		};
		this.attachChild(spBtnBackGame);
		this.registerTouchArea(spBtnBackGame);

		// Gem amount text
		int balanceTextMarginLeft = (BlackJack.self.cameraWidth - Resources.balanceValueFont
						.getStringWidth(String.valueOf(Preferences.curNumGem))) / 2 + 10;
		final float balanceTextMarginTop = 23;

		balanceText = new CurrencyText(balanceTextMarginLeft, balanceTextMarginTop,
			Resources.balanceValueFont, "123,456,789,000",
			Preferences.curNumGem, true
		);
		balanceText.setCullingEnabled(true);
		this.attachChild(balanceText);

		// Earn button
		int btnEarnMarginLeft = BlackJack.self.cameraWidth - Resources.btnBuyTextureRegion.getWidth() - 5;
		final float btnEarnMarginTop = 3;
		Sprite spBtnEarn = new Sprite(btnEarnMarginLeft, btnEarnMarginTop, Resources.btnEarnTextureRegion)
		{
			@Override
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Acts only on ACTION_DOWN, so one tap opens the offerwall once instead of on
				// every move or release event.
				if (pSceneTouchEvent.isActionDown()) {
					BlackJack.self.showOfferwall();
				}
				return true;
			}
		};
		spBtnEarn.setCullingEnabled(true);
		this.attachChild(spBtnEarn);
		this.registerTouchArea(spBtnEarn);

		// Buy button
		final int btnBuyMarginTop = (int) (spBtnEarn.getY() + spBtnEarn.getHeight() * 0.9f);
		Sprite spBtnBuy = new Sprite(btnEarnMarginLeft, btnBuyMarginTop, Resources.btnBuyTextureRegion)
		{
			@Override
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					// Android dialogs must be built on the UI thread, so the dialog is posted
					// there instead of being created in the touch callback.
					BlackJack.self.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Show Dialog
							SweetAlertDialog pDialog = new SweetAlertDialog(BlackJack.self, 2);
							pDialog.setTitleText("--- SHOP GEM ---")
									.setContentText("Do you want to buy 100 GEMS = 0.99$?")
									.setCancelText("No")
									.setConfirmText("Yes, Buy now!")
									.showCancelButton(true)
									.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener()
									{
										@Override
										public void onClick (SweetAlertDialog sDialog)
										{
											sDialog.cancel();
										}
									})
									.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
									{
										@Override
										public void onClick (SweetAlertDialog sDialog)
										{
											X2Logger.i("Yolo", "Go to buy!");
											sDialog.cancel();
											// The purchase is requested only from the confirm
											// button, after the dialog is closed. Cancel just
											// closes it.
											BlackJack.self.buy100Gem();
										}
									})
									.show();
						}
					});
				}
				return true;
			}
		};
		spBtnBuy.setCullingEnabled(true);
		this.attachChild(spBtnBuy);
		this.registerTouchArea(spBtnBuy);

		// The deck sits two thirds of a card width left of the earn button and one and a half
		// button heights below its top.
		this.deckPosition = new Point((int) (spBtnEarn.getX() - Resources.cardsTextureRegion[0].getWidth() / 1.5f),
				(int) (spBtnEarn.getY() + spBtnEarn.getHeight() * 1.5f));

	}

	private void setUpMiddleChipsAndBetValue ()
	{
		// Middle - Show current bet value
		int bgBetValueMarginTop = 550;

		int bgBetValueMarginLeft = (BlackJack.self.cameraWidth - Resources.bgBetValueTextureRegion.getWidth()) / 2;
		Sprite spBgBetValueSprite = new Sprite(bgBetValueMarginLeft, bgBetValueMarginTop, Resources.bgBetValueTextureRegion)
		{
			@Override
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Touches with a local x of 100 or less are swallowed without clearing the bet.
				if (pTouchAreaLocalX <= 100) return true; // ignore touches on the left part

				// Clearing happens only during betting and on finger up. A non-zero bet drops to 0
				// and is saved; an empty bet only plays the empty-chip sound.
				if (gameState == 1 && pSceneTouchEvent.isActionUp())
				{
					if (betText.getValue() != 0)
					{
						betText.setValue(0);
						resetBetTextPosition(0);

						if (Preferences.soundToggle) {
							Resources.chipRemovingSound.play();
						}

						// Saves the cleared bet so onResume and the next round restore 0 and not
						// the old amount.
						Preferences.currentBet = betText.getValue();
						Preferences.savePreference(Preferences.CURRENT_BET);
					} else {
						if (Preferences.soundToggle) {
							Resources.chipEmptySound.play();
						}
					}
				}

				return true;
			}
		};
		spBgBetValueSprite.setCullingEnabled(true);
		this.attachChild(spBgBetValueSprite);
		this.registerTouchArea(spBgBetValueSprite);

		// s is only used to centre the text. It is "0" when the balance is below MIN_BET, though
		// the text is created showing Preferences.currentBet.
		String s = balanceText.getValue() < MIN_BET ? "0" : String.valueOf(Preferences.currentBet);
		// Places the text at 1/1.5 of the leftover height of the bet backdrop. Example: height 60
		// and line height 30 give y + 20.
		int betTextMarginTop = (int) (spBgBetValueSprite.getY() +
				(spBgBetValueSprite.getHeight() - Resources.betValueFont.getLineHeight())
						/ 1.5f);
		// This first placement is shifted 10 px left. resetBetTextPosition later centres it
		// without that shift.
		int betTextMarginLeft = (BlackJack.self.cameraWidth - Resources.betValueFont
						.getStringWidth(s)) / 2 - 10;

		betText = new CurrencyText(0, 0, Resources.betValueFont, "0123456789", Preferences.currentBet, false);
		betText.setPosition(betTextMarginLeft, betTextMarginTop);
		betText.setCullingEnabled(true);
		this.attachChild(betText);
	}

	private void setUpBgBottomMenu ()
	{
		// Bottom menu background
		int bgGameBottomMenuMarginTop = BlackJack.self.cameraHeight
				- Resources.bgGameBottomMenuTextureRegion.getHeight();
		// Pinned to the camera bottom. Chips, play buttons and the hint button are all placed
		// relative to this sprite.
		spBgGameBottomMenu = new Sprite(0, bgGameBottomMenuMarginTop, Resources.bgGameBottomMenuTextureRegion);
		spBgGameBottomMenu.setCullingEnabled(true);
		this.attachChild(spBgGameBottomMenu);
	}

	private void setUpCardCountOfDealerAndPlayer ()
	{
		// Show dealer count
		int dealerCountMarginTop = (int) (balanceText.getY() + betText.getHeight() * 2);
		dealerCount = new NumberText(0, dealerCountMarginTop, Resources.dealerCountFont,
				"1234567890", 0);

		// Centred on its width at value 0. updateCounters re-centres it whenever the value
		// changes.
		dealerCount.setPosition((BlackJack.self.cameraWidth - dealerCount.getWidth()) / 2,
				dealerCount.getY());
		dealerCount.setCullingEnabled(true);
		this.attachChild(dealerCount);

		// The player totals sit one card height plus two line heights below the dealer total,
		// leaving room for the dealer's cards between them.
		int playerCountMarginTop = dealerCountMarginTop + Resources.cardsTextureRegion[0].getHeight()
				+ Resources.playerCountFont.getLineHeight() * 2;
		// Both labels start at the same centred spot. playNextHand and split settlement slide them
		// apart and back.
		playerCount = new NumberText[2];
		for (int i = 0; i < 2; ++i)
		{
			playerCount[i] = new NumberText(0, playerCountMarginTop, Resources.playerCountFont,
					"1234567890", 0);

			playerCount[i].setPosition((BlackJack.self.cameraWidth - playerCount[i].getWidth()) / 2,
					playerCount[i].getY());
			playerCount[i].setCullingEnabled(true);
			this.attachChild(playerCount[i]);
		}
	}

	private void setUpChips ()
	{
		final int chipMarginTop = (int) (spBgGameBottomMenu.getY() + (spBgGameBottomMenu.getHeight() - Resources.chipsTextureRegion[0]
				.getHeight()) / 2);
		final int chipMarginGap = 10;
		chips = new ChipSprite[3];
		// Chips are worth 5, 10 and 50 and run left to right with 10 px gaps. The first is at x =
		// 10, and each next one starts 10 px after the previous chip's right edge.
		chips[0] = new ChipSprite(this, chipMarginGap, chipMarginTop, Resources.chipsTextureRegion[0], 5);
		chips[1] = new ChipSprite(this, chipMarginGap + (chips[0].getX() + chips[0].getWidth()),
				chipMarginTop, Resources.chipsTextureRegion[1], 10);
		chips[2] = new ChipSprite(this, chipMarginGap
				+ (chips[1].getX() + chips[1].getWidth()), chipMarginTop,
				Resources.chipsTextureRegion[2], 50);
		for (int i = 0; i < 3; i++) {
			chips[i].setCullingEnabled(true);
			// Starts hidden and untouchable. showChipButtons makes each chip visible and registers
			// it during betting.
			chips[i].setVisible(false);
			this.attachChild(chips[i]);
		}
	}

	private void setUpPlayButtons ()
	{
		// One ButtonSprite per texture region. Indices 0 to 5 are filled below, so there must be
		// at least six regions.
		buttons = new ButtonSprite[Resources.playButtonsTextureRegion.length];
		int buttonMarginTop = (int) (spBgGameBottomMenu.getY() + (spBgGameBottomMenu.getHeight() - Resources.playButtonsTextureRegion[0]
				.getHeight()) / 2) + 5;
		// Deal (index 0) sits at the right edge, 10 px in. It shares the row with buttons 1 to 4
		// but is only shown while betting.
		int buttonDealMarginLeft = BlackJack.self.cameraWidth
				- Resources.playButtonsTextureRegion[0].getWidth() - 10;
		buttons[0] = new ButtonSprite(this, buttonDealMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[0], 0);

		// Spacing for four tiles across the screen, with one gap before the first. Example: camera
		// width 480 and tile width 100 give a gap of 20, so button 1 is at x = 20 and each next
		// one follows its neighbour after 20 px.
		int buttonGap = (BlackJack.self.cameraWidth - Resources.playButtonsTextureRegion[0].getTileWidth() * 4) / 4;
		buttons[1] = new ButtonSprite(this, buttonGap, buttonMarginTop,
				Resources.playButtonsTextureRegion[1], 1);

		int buttonStayMarginLeft = (int) (buttons[1].getX()
				+ buttons[1].getWidth() + buttonGap);
		buttons[2] = new ButtonSprite(this, buttonStayMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[2], 2);

		int buttonDoubleMarginLeft = (int) (buttons[2].getX()
				+ buttons[2].getWidth() + buttonGap);
		buttons[3] = new ButtonSprite(this, buttonDoubleMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[3], 3);

		int buttonSplitMarginLeft = (int) (buttons[3].getX()
				+ buttons[3].getWidth() + buttonGap);
		buttons[4] = new ButtonSprite(this, buttonSplitMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[4], 4);

		// The surrender button sits on the left, 20 px above the bottom menu instead of in the
		// row.
		int buttonSurrenderMarginTop = (int) (spBgGameBottomMenu.getY() - (Resources.playButtonsTextureRegion[5]
				.getHeight() + 20));
		buttons[5] = new ButtonSprite(this, 20, buttonSurrenderMarginTop,
				Resources.playButtonsTextureRegion[5], 5);

		// Deal stays hidden and unregistered until startBettingPhase shows it. Buttons 1 to 5 are
		// made visible and registered here, then startBettingPhase hides them through
		// showPlayButton so the two stay paired.
		buttons[0].setCullingEnabled(true);
		buttons[0].setVisible(false);
		this.attachChild(buttons[0]);
		for (int i = 1; i < buttons.length; i++) {
			buttons[i].setCullingEnabled(true);
			this.attachChild(buttons[i]);
			this.registerTouchArea(buttons[i]);
		}
	}

	private void setUpBtnHintAndMessage ()
	{
		int btnHintMarginTop = (int) (spBgGameBottomMenu.getY() - Resources.btnHintTextureRegion.getHeight() - 20);
		int btnHintMarginLeft = BlackJack.self.cameraWidth - Resources.btnHintTextureRegion.getWidth() - 20;
		spBtnHint = new Sprite(btnHintMarginLeft, btnHintMarginTop,
				Resources.btnHintTextureRegion)
		{
			@Override
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Acts on finger up. showMessageHint shows advice only while the player is acting.
				if (pSceneTouchEvent.isActionUp()) {
					showMessageHint();
				}

				return true;
			}
		};
		// When advice is switched off this does nothing, and the hint button keeps the visibility
		// it was created with.
		changeBtnHintVisibleStatus(false);
		spBtnHint.setCullingEnabled(true);
		this.attachChild(spBtnHint);
		this.registerTouchArea(spBtnHint);
		// Its tile index comes from getAdvice when a hint is shown.
		messageHint = new TiledSprite(3, 60, Resources.messageHintTextureRegion);
		messageHint.setCullingEnabled(true);
		messageHint.setVisible(false);
		this.attachChild(messageHint);
	}

	private void setUpGameMessage ()
	{
		// The result banner. Its tile is chosen by gameResult when a round is settled.
		gameResultMessage = new TiledSprite(0, 240 - 33, Resources.gameResultTextureRegion);
		gameResultMessage.setCullingEnabled(true);
		gameResultMessage.setVisible(false);
		this.attachChild(gameResultMessage);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public int getGameState ()
	{
		return this.gameState;
	}

	public void setGameState (final int pGameState)
	{
		this.gameState = pGameState;
	}

	public void setGameResult(final int pGameResult) {
		this.gameResult = pGameResult;
	}

	public int getButtonPressed ()
	{
		return this.buttonPressed;
	}

	public Player getPlayer ()
	{
		return this.player;
	}

	public NumberText getDealerCount ()
	{
		return this.dealerCount;
	}

	public NumberText[] getPlayerCount ()
	{
		return this.playerCount;
	}

	public Point getDeckPosition ()
	{
		return this.deckPosition;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void onPause ()
	{
		// Stops the table sounds and unregisters the receiver that onResume registered, so
		// broadcasts are not handled while paused.
		this.dealer.onPause();
		this.player.onPause();

		Resources.chipEmptySound.stop();
		Resources.cardDealingSound.stop();
		Resources.btnBuyingSound.stop();
		Resources.chipRemovingSound.stop();

		if (this.balanceTextChangedBroadcastReceiver != null)
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).unregisterReceiver(
					balanceTextChangedBroadcastReceiver);
	}

	public void onResume ()
	{
		// Resuming reloads the preferences and starts over. The shoe is rebuilt, both hands are
		// cleared and the bet comes back from the saved value, so a round in progress is dropped.
		Preferences.loadSettings();
		Preferences.loadStatistics();
		LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).registerReceiver(
				balanceTextChangedBroadcastReceiver, new IntentFilter(ACTION_BALANCE_TEXT_CHANGED));

		// With no gems left, the add-gem prompt opens as soon as the table comes back.
		if(Preferences.curNumGem <= 0){
			BlackJack.self.showAddGemDialog();
		}

		this.shoe = new Shoe();
		this.shoe.init(Preferences.numberOfDecks);

		this.dealer.resetHand();
		this.player.resetHand();

		this.betText.setValue(Preferences.currentBet);
		this.balanceText.setValue(Preferences.curNumGem);

		this.startBettingPhase();
	}

	public void showChipButtons ()
	{
		for (int i = 0; i < 3; i++)
		{
			// The visibility check keeps registration paired with showing, so a chip is registered
			// at most once however often this runs.
			if (!chips[i].isVisible())
			{
				chips[i].setVisible(true);
				this.registerTouchArea(chips[i]);
			}
		}

		// The hint button is hidden while betting.
		changeBtnHintVisibleStatus(false);
	}

	public void hideChipButtons ()
	{
		for (int i = 0; i < 3; i++)
		{
			if (chips[i].isVisible())
			{
				chips[i].setVisible(false);
				this.unregisterTouchArea(chips[i]);
			}
		}
	}

	public void showPlayButton (final int pButtonNumber, final boolean pIsEnable)
	{
		// Same pairing as the chips. Showing any button except Deal also reveals the hint button,
		// and hiding any button hides it.
		if (pIsEnable && !buttons[pButtonNumber].isVisible())
		{
			buttons[pButtonNumber].setVisible(true);
			this.registerTouchArea(buttons[pButtonNumber]);

			if(pButtonNumber != 0) {
				changeBtnHintVisibleStatus(true);
			}
		} else if (!pIsEnable && buttons[pButtonNumber].isVisible())
		{
			buttons[pButtonNumber].setVisible(false);
			this.unregisterTouchArea(buttons[pButtonNumber]);
			changeBtnHintVisibleStatus(false);
		}
	}

	private void changeBtnHintVisibleStatus (boolean pIsVisible)
	{
		// With advice off, the hint button is never changed here.
		if(Preferences.adviceToggle) {
			spBtnHint.setVisible(pIsVisible);
		}
	}

	public void updateCounters ()
	{
		// Update dealer count
		dealerCount.setValue(dealer.getHandValue());
		// Centres the dealer total in a 480 px wide layout. The player labels below use the same
		// centre, x = 240.
		dealerCount.setPosition((480f - dealerCount.getWidth()) / 2, dealerCount.getY());

		// Update player count
		if (player.getNumberOfHands() == 1)
		{
			playerCount[0].setValue(player.getHandValue(0));
			playerCount[0].setPosition(240f
					- playerCount[0].getWidth() / 2, playerCount[0].getY());
		} else
		{
			playerCount[0].setValue(player.getHandValue(player.currentHand));
			playerCount[0].setPosition(240f
					- playerCount[0].getWidth() / 2, playerCount[0].getY());
		}
	}

	public void increaseBet (final int pValue)
	{
		// Chips only count during betting. The balance is not charged here; the stake is settled
		// later through the round result.
		if(gameState == 1) {
			// The chip is accepted when the new total stays within MAX_BET and the balance.
			// Example: a bet of 495 plus 10 is refused (505 > 500), and so is a bet of 15 plus 10
			// when the balance is 20.
			if(betText.getValue() + pValue <= MAX_BET &&
					balanceText.getValue() >= betText.getValue() + pValue) {
				betText.addValue(pValue);
				resetBetTextPosition(betText.getValue());

				if (Preferences.soundToggle) {
					Resources.btnBuyingSound.play();
				}

				Preferences.currentBet = betText.getValue();
				Preferences.savePreference(Preferences.CURRENT_BET);
			}
			else {
				if (Preferences.soundToggle) {
					Resources.chipEmptySound.play();
				}

				// An empty balance also opens the add-gem prompt.
				if(balanceText.getValue() == 0) {
					BlackJack.self.showAddGemDialog();
				}
			}
		}
	}

	public void dealToDealer ()
	{
		// Takes the next card from the shoe for the dealer.
		dealer.dealNewCard(shoe.dealCard());
	}

	public void dealToPlayer ()
	{
		player.dealNewCard(shoe.dealCard());
	}

	public void startBettingPhase ()
	{
		X2Logger.e(TAG, "startBettingPhase");

		// Starts a new round's betting: phase 1, no result and no button pressed.
		gameState = 1;
		gameResult = -1;
		buttonPressed = -1;

		// The shoe decides itself whether it needs a reshuffle between rounds.
		shoe.shuffleDeckIfNeeded();

		showChipButtons();
		// Only Deal and the chips accept input while betting. Buttons 1 to 5 are hidden and
		// unregistered.
		showPlayButton(0, true);
		for (int i = 1; i < buttons.length; i++)
		{
			showPlayButton(i, false);
		}

		// hide counters and result message
		dealerCount.setVisible(false);
		playerCount[0].setVisible(false);
		playerCount[1].setVisible(false);
		gameResultMessage.setVisible(false);

		// Limits the bet to the current balance before it is re-centred.
		checkBalanceEnoughAndSetBetText();
		resetBetTextPosition(betText.getValue());
		resetBalanceTextPosition(balanceText.getValue());
	}

	private void checkDidDouble() {
		// Only after a double. Example: a bet doubled from 25 to 50 is halved back to 25.
		if (buttonPressed == 3)
		{
			betText.setValue(betText.getValue() / 2);
		}
	}

	private void checkBalanceEnoughAndSetBetText() {
		// Only a bet that reaches the balance is changed. Example: balance 30 and bet 50 give a
		// bet of 30. Balance 3 and bet 5 give 0, because the bet is at or below MIN_BET. Balance 5
		// and bet 5 also give 0.
		if(betText.getValue() >= balanceText.getValue())
		{
			if (betText.getValue() <= MIN_BET)
			{
				betText.setValue(0);

			} else
			{
				// cap the bet at the current balance
				betText.setValue(balanceText.getValue());
			}
		}
	}

	public void startDealingPhase ()
	{
		X2Logger.e(TAG, "startDealingPhase");

		// Deal and the chips are withdrawn before the first card, so the bet cannot change once
		// dealing starts.
		showPlayButton(0, false);
		hideChipButtons();

		dealToPlayer();
	}

	public void startPlayingPhase ()
	{
		X2Logger.e(TAG, "startPlayingPhase");

		// Clears the deal press, so checkPlayerBusted does not see an old value.
		buttonPressed = -1;

		// Hit and stand are always offered. Double needs Player.canDouble and a balance of at
		// least twice the bet, for example 40 for a bet of 20. Surrender needs
		// Player.canSurrender.
		showPlayButton(1, true);
		showPlayButton(2, true);

		if (player.canDouble(0)
				&& balanceText.getValue() >= betText.getValue() * 2)
		{
			showPlayButton(3, true);
		}

		if (player.canSurrender())
		{
			showPlayButton(5, true);
		}

		dealerCount.setVisible(true);
		playerCount[0].setVisible(true);

		this.updateCounters();
		// checkBlackJack either settles the round at once or moves the phase to 4 so buttons 1 to
		// 5 take effect.
		this.checkBlackJack();
	}

	public void finishRound ()
	{
		X2Logger.e(TAG, "finishRound");

		// Does nothing while no result is set, so a call before the outcome is decided changes no
		// state.
		if(gameResult == -1) {
			return;
		}

		// Phase 5 is set at once. Later button presses, which need phase 4, are ignored, and
		// startNextRound's check passes.
		gameState = 5;

		// After 50 ms on a Timer thread it shows the banner, pays or charges through
		// applyRoundResult, then records statistics.
		Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run ()
			{
				gameResultMessage.setCurrentTileIndex(gameResult);
				gameResultMessage.setVisible(true);
				// The banner's z-index of 110 puts it above the hint at 90. sortChildren applies
				// the new order.
				gameResultMessage.setZIndex(110);
				applyRoundResult(gameResult);
				sortChildren();
				addRoundEarnings();
			}
		}, 50);
	}

	public void startNextRound ()
	{
		X2Logger.e(TAG, "startNextRound");

		Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run ()
			{
				// After 3 s it returns to betting only if the phase is still 5. If onResume has
				// already restarted betting, the phase is 1 and this does nothing.
				if (gameState == 5) {
					dealer.resetHand();
					player.resetHand();
					startBettingPhase();
				}
			}
		}, 3000);
	}

	public void onPlayButtonPressed (final int pButtonPressed)
	{
		X2Logger.e(TAG, "onPlayButtonPressed");

		buttonPressed = pButtonPressed;

		// Deal is accepted only while betting. Every other button is accepted only while the
		// player acts.
		if((buttonPressed == 0 && gameState == 1)
				|| (buttonPressed != 0 && gameState == 4))
		{
			if (buttonPressed == 0)
			{
				// Just go to DEAL if balance is over min
				if ((balanceText.getValue() <= MIN_BET
						&& betText.getValue() == 0)) {
					BlackJack.self.showAddGemDialog();
				}

				if (betText.getValue() >= MIN_BET && betText.getValue() <= MAX_BET) {
					startDealingPhase();
				}
			} else if (buttonPressed == 1)
			{
				// Hit hides the action buttons and deals one card. checkPlayerBusted shows hit and
				// stand again when the hand is not busted.
				for (int i = 1; i < buttons.length; i++)
				{
					showPlayButton(i, false);
				}
				dealToPlayer();
			} else if (buttonPressed == 2)
			{
				for (int i = 1; i < buttons.length; i++)
				{
					showPlayButton(i, false);
				}

				// Standing on a split hand that is not the last one moves to the next hand.
				// Otherwise the dealer plays.
				if (!player.isLastHand()) {
					playNextHand();

				} else {
					dealer.playTurn(false);
				}
			} else if (buttonPressed == 3)
			{
				// Double charges a second stake to the displayed balance and doubles the bet.
				// Example: bet 20 and balance 100 become bet 40 and balance 80.
				if (balanceText.getValue() >= betText.getValue() * 2)
				{
					for (int i = 1; i < buttons.length; i++)
					{
						showPlayButton(i, false);
					}

					balanceText.addValue(-betText.getValue());
					betText.addValue(betText.getValue());
					resetBetTextPosition(betText.getValue());
					resetBalanceTextPosition(balanceText.getValue());
					dealToPlayer(); // will result in stand
					Resources.sfx_card_double.play();
				}
			} else if (buttonPressed == 4)
			{
				for (int i = 1; i < buttons.length; i++) {
					showPlayButton(i, false);
				}

				onSplit();
			}else if (buttonPressed == 5) {

				onSurrender();
			}
		}
	}

	public void onSplit() {
		X2Logger.e(TAG, "onSplit");

		// A split charges the second hand's stake from the displayed balance, like a double.
		balanceText.addValue(-betText.getValue());
		resetBalanceTextPosition(balanceText.getValue());

		// Shows the value of the first card, which is all that stays in the first hand. Example: a
		// pair of 8s shows 8.
		playerCount[0].setValue(player.getHand(0).get(0).getValue());
		playerCount[0].setPosition(240f
				- playerCount[0].getWidth() / 2, playerCount[0].getY());

		player.splitHand();
	}

	public void onSurrender() {
		X2Logger.e(TAG, "onSurrender");

		resetBalanceTextPosition(balanceText.getValue());

		// Charges half the bet, rounded down by integer division. Example: 25 costs 12.
		applyRoundResult(7);

		for (int i = 1; i < buttons.length; i++)
		{
			showPlayButton(i, false);
		}

		// Hands are cleared at once, and betting resumes after 200 ms. finishRound and the result
		// banner are skipped.
		dealer.resetHand();
		player.resetHand();

		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				startBettingPhase();
			}
		}, 200);
	}

	public void checkBlackJack ()
	{
		X2Logger.e(TAG, "checkBlackJack");

		// Blackjacks are checked only with a single hand.
		if (player.getNumberOfHands() == 1)
		{
			if (player.hasBlackJack(0) || dealer.hasBlackJack())
			{
				for (int i = 1; i < buttons.length; i++)
				{
					showPlayButton(i, false);
				}

				// Both blackjacks give a push (6), a dealer blackjack gives 5, and a player
				// blackjack gives 4.
				if (player.hasBlackJack(0) && dealer.hasBlackJack())
				{
					gameResult = 6;

				} else if (dealer.hasBlackJack())
				{
					gameResult = 5;

				} else if (player.hasBlackJack(0))
				{
					gameResult = 4;
				}

				// The dealer still plays its turn so its hand is shown before settlement.
				dealer.playTurn(false);
				finishRound();
				startNextRound();
			} else
			{
				// With no blackjack the player's turn begins, so onPlayButtonPressed now accepts
				// buttons 1 to 5.
				gameState = 4;
			}
		}
	}

	public void checkPlayerBusted ()
	{
		X2Logger.e(TAG, "checkPlayerBusted");

		// A bust on a split hand moves on to the next hand. On the last one, the dealer first plays
		// for the first hand if that stands, then both hands are settled.
		if (player.isBusted(player.currentHand))
		{
			if (player.getNumberOfHands() == 1)
			{
				gameResult = 2;
				dealer.playTurn(true); // the player busted (reveal card)
				finishRound();
				startNextRound();
			} else
			{
				if (player.isLastHand() && !player.isBusted(0)) {
					dealer.playTurn(false);
				} else if (player.isLastHand()) {
					calculateResultAfterSplit();
				} else {
					playNextHand();
				}
			}
		} else
		{
			// A single hand that doubled and did not bust ends the player's turn. Other hands get
			// hit and stand back.
			if (player.getNumberOfHands() == 1 && buttonPressed == 3)
			{
				dealer.playTurn(false);
			} else
			{
				showPlayButton(1, true);
				showPlayButton(2, true);
			}
		}

		playerCount[0].setVisible(true);
	}

	public void addAdditionalChips (final int pChipsToAdd)
	{
		X2Logger.e("Yolo", "addAdditionalChips = " + pChipsToAdd);
		// The displayed and stored balances both change here. The broadcast below then resets the
		// display from the stored value.
		balanceText.addValue(pChipsToAdd);
		resetBalanceTextPosition(balanceText.getValue());

		// update the stored gem balance
		Preferences.curNumGem += pChipsToAdd;

		// prevent calculate wrong after add/subtract
		if(Preferences.curNumGem < 0) {
			Preferences.curNumGem = 0;
		}

		Preferences.saveCurGem();
		// The receiver runs before sendBroadcastSync returns, so the display, the undone double
		// and the bet limit are all updated by the next line.
		LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).sendBroadcastSync(
				new Intent(ACTION_BALANCE_TEXT_CHANGED));

		// A gain or a loss shows a toast on the UI thread; zero shows nothing. A loss keeps its
		// sign, for example "You lost: -10 Gems".
		if(pChipsToAdd > 0) {
			BlackJack.self.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(
									BlackJack.self,
									"You won: " + pChipsToAdd + " Gems",
									Toast.LENGTH_SHORT)
									.show();
				}
			});
		}
		else if(pChipsToAdd < 0) {
			BlackJack.self.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText (
							BlackJack.self,
							"You lost: " + pChipsToAdd + " Gems",
							Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	}

	public void calculateResult ()
	{
		X2Logger.e(TAG, "calculateResult");

		// Compares only the current hand. Example: 19 against the dealer's 18 gives 0, and 17
		// against 18 gives 1.
		if (dealer.isBusted())
		{
			this.setGameResult(3);
		} else if (player.getHandValue(player.currentHand) > dealer.getHandValue())
		{
			this.setGameResult(0);
		} else if (player.getHandValue(player.currentHand) < dealer.getHandValue())
		{
			this.setGameResult(1);
		} else
		{
			this.setGameResult(6);
		}

		// Settles only on the last hand. For earlier split hands the result is just stored.
		if (player.isLastHand())
		{
			finishRound();
			startNextRound();
		}
	}

	public void calculateResultAfterSplit ()
	{
		X2Logger.e(TAG, "calculateResultAfterSplit");

		// With both split hands busted, code 2 makes applyRoundResult charge the bet once per
		// hand.
		if (player.isBusted(0) && player.isBusted(1))
		{
			this.setGameResult(2);
			dealer.revealCard();
			finishRound();
			startNextRound();

		} else if (dealer.isBusted())
		{
			// On a dealer bust the payout is applied straight to balanceText here, not through
			// applyRoundResult.
			this.setGameResult(3);
			gameState = 5;

			TimerTask delayedTask = new TimerTask()
			{
				@Override
				public void run ()
				{
					gameResultMessage.setCurrentTileIndex(gameResult);
					gameResultMessage.setVisible(true);
					gameResultMessage.setZIndex(110);
					sortChildren();

					if (!player.isBusted(1))
					{
						// Each split hand not busted gets its bet back and wins as much. The first
						// hand's bet was never taken off the balance, so it is taken below. With a
						// bet of 10 and neither hand busted, the round wins 20.
						balanceText.addValue(betText.getValue() * 2);
					}

					if (!player.isBusted(0))
					{
						balanceText.addValue(betText.getValue() * 2);
					}
					// Takes the first hand's stake, which the split did not charge.
					balanceText.addValue(-betText.getValue());

					resetBalanceTextPosition(balanceText.getValue());
					// updateStatistics copies the balance into Preferences.curNumGem, and the next
					// line saves it.
					addRoundEarnings();
					Preferences.saveCurGem();
				}
			};
			Timer timer = new Timer();
			timer.schedule(delayedTask, 50);
			startNextRound();

		} else
		{
			gameState = 5;

			TimerTask delayedTask = new TimerTask()
			{
				@Override
				public void run ()
				{

					// The banner shows only the second hand's result.
					if (player.isBusted(1))
					{
						gameResult = 2;
					} else if (player.getHandValue(1) > dealer.getHandValue())
					{
						gameResult = 0;
					} else if (player.getHandValue(1) < dealer.getHandValue())
					{
						gameResult = 1;
					} else
					{
						gameResult = 6;
					}

					gameResultMessage.setCurrentTileIndex(gameResult);
					gameResultMessage.setVisible(true);
					gameResultMessage.setZIndex(110);
					sortChildren();

					// A hand that wins gets twice its bet back, a push its bet, a loss nothing.
					if (!player.isBusted(1))
					{
						balanceText.addValue(betText.getValue()
								* (1 + Integer.signum(player.getHandValue(1) - dealer.getHandValue())));
					}

					if (!player.isBusted(0))
					{
						balanceText.addValue(betText.getValue()
								* (1 + Integer.signum(player.getHandValue(0) - dealer.getHandValue())));
					}
					balanceText.addValue(-betText.getValue());

					addRoundEarnings();

					Preferences.saveCurGem();

				}
			};
			Timer timer = new Timer();
			timer.schedule(delayedTask, 50);
			// Betting returns after 3 s. At the same moment delayedTask2 hides the banner and
			// slides the labels back: label 1 to the centre and label 0 to x = 420.
			startNextRound();

			// return back to 1st hand
			TimerTask delayedTask2 = new TimerTask()
			{
				@Override
				public void run ()
				{
					gameResultMessage.setVisible(false);
					player.returnToPreviousHand();

					new Timer().schedule(new TimerTask() {
						@Override
						public void run() {
							MoveXModifier countMoveModifier = new MoveXModifier(0.6f,
									playerCount[1].getX(),
									240f - playerCount[1].getWidth() / 2);
							countMoveModifier.setRemoveWhenFinished(true);
							playerCount[1].registerEntityModifier(countMoveModifier);

							MoveXModifier count2MoveModifier = new MoveXModifier(0.6f,
									playerCount[0].getX(),
									420f - playerCount[0].getWidth() / 2);
							count2MoveModifier.setRemoveWhenFinished(true);
							playerCount[0].registerEntityModifier(count2MoveModifier);
						}
					}, 200);
				}
			};
			Timer timer2 = new Timer();
			timer2.schedule(delayedTask2, 3000);
		}
	}

	public void playNextHand ()
	{
		X2Logger.e(TAG, "playNextHand");

		player.playNextHand();

		// Update player count
		playerCount[1].setValue(playerCount[0].getValue());
		playerCount[1].setPosition(playerCount[0]);
		playerCount[1].setVisible(true);
		playerCount[0].setVisible(false);

		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {

				MoveXModifier countMoveModifier = new MoveXModifier(0.6f,
						playerCount[1].getX(),
						50f - playerCount[1].getWidth() / 2);
				countMoveModifier.setRemoveWhenFinished(true);
				playerCount[1].registerEntityModifier(countMoveModifier);


			}
		}, 200);
	}

	public void addRoundEarnings ()
	{
		X2Logger.e(TAG, "addRoundEarnings");

		// Only records the round. The gem change itself was already applied by the caller.
		updateStatistics();
	}

	public int getAdvice ()
	{
		int hint;

		// A splittable pair is checked first, using the hand's first card against the dealer's
		// first card.
		if (player.canSplit(0))
		{
			hint = Strategy.getPairHandAdvice(player.getHand(player.currentHand).get(0)
					.getValue(), dealer.getCardValue(0));
		} else if (player.hasUseableAce(player.currentHand))
		{
			// Subtracts the ace's 11 so the soft table gets the rest of the hand. Example: ace
			// plus 6 totals 17 and passes 6.
			hint = Strategy.getSoftHandAdvice(player.getHandValue(player.currentHand) - 11, dealer
					.getCardValue(0));
		} else
		{
			hint = Strategy.getHardHandAdvice(player.getHandValue(player.currentHand), dealer
					.getCardValue(0));

			// When the hard table returns 4 for a hand of other than two cards, the hint becomes 1
			// for 16 against a dealer 10 and 0 otherwise.
			if (hint == 4
					&& player.getCardCount(player.currentHand) != 2)
			{
				if (player.getHandValue(player.currentHand) == 16 && dealer.getCardValue(0) == 10)
				{
					hint = 1;
				} else
				{
					hint = 0;
				}
			}
		}

		return hint;
	}

	public void showMessageHint ()
	{
		// Advice is shown only while the player acts. A hint of -1 shows nothing.
		if (gameState == 4)
		{

			int hintCard = getAdvice();

			if (hintCard != -1)
			{
				messageHint.setCurrentTileIndex(hintCard);
				messageHint.setVisible(true);
				// The z-index of 90 keeps the hint under the result banner at 110. The hint hides
				// itself after 2 s on a Timer thread.
				messageHint.setZIndex(90);
				sortChildren();

				Timer timer = new Timer();
				timer.schedule(new TimerTask()
				{
					@Override
					public void run ()
					{
						messageHint.setVisible(false);
					}
				}, 2000);
			}
		}
	}

	public void updateStatistics ()
	{
		X2Logger.e(TAG, "updateStatistics");

		// The bet carries over to the next round unless the balance is empty.
		Preferences.currentBet = balanceText.getValue() == 0 ? 0 : betText.getValue();
		Preferences.totalBet += betText.getValue();
		// This reads the stored gem count before the next line overwrites it with the balance.
		// With 100 stored and a balance of 120, totalProfit moves by 20.
		Preferences.totalProfit += balanceText.getValue() - Preferences.curNumGem;
		Preferences.curNumGem = balanceText.getValue();

		// Keeps the highest balance ever reached.
		if (Preferences.maximalBalance < Preferences.curNumGem) {
			Preferences.maximalBalance = Preferences.curNumGem;
		}

		resetBetTextPosition(Preferences.currentBet);

		// Surrender (7) matches no case, so it adds to no win, loss or push count.
		switch (gameResult)
		{
			case 0:
				Preferences.gamesWon++;
				break;
			case 1:
				Preferences.gamesLost++;
				break;
			case 2:
				Preferences.gamesLost++;
				break;
			case 3:
				Preferences.gamesWon++;
				break;
			case 4:
				Preferences.gamesWon++;
				Preferences.playerBlackjacks++;
				break;
			case 5:
				Preferences.gamesLost++;
				Preferences.dealerBlackjacks++;
				break;
			case 6:
				Preferences.gamesPushed++;
				break;
		}

		Preferences.saveStatistics();
	}

	private void resetBetTextPosition(int betValue)
	{
		// Centres on the digit width of the given value with no offset. Example: camera 480 and
		// string width 60 give x = 210.
		int betTextMarginLeft = (BlackJack.self.cameraWidth
				- Resources.betValueFont
				.getStringWidth(String.valueOf(betValue))) / 2;
		betText.setPosition(betTextMarginLeft, betText.getY());
	}

	private void resetBalanceTextPosition(int balanceValue)
	{
		// Same centring plus a 10 px shift right, matching the first placement in setUpTopMenu.
		int balanceTextMarginLeft = (BlackJack.self.cameraWidth
				- Resources.balanceValueFont.getStringWidth(String.valueOf(balanceValue))) / 2 + 10;
		balanceText.setPosition(balanceTextMarginLeft, balanceText.getY());
	}

	private void applyRoundResult (int gameResult)
	{
		X2Logger.e(TAG, "applyRoundResult");

		String resultMessage = null;
		String arithmeticOperation = null;
		String resultPoint = null;

		// The parameter hides the field of the same name. The codes are 0 player won, 1 dealer
		// won, 2 player busted, 3 dealer busted, 4 player blackjack, 5 dealer blackjack, 6 push
		// and 7 surrender.
		switch (gameResult)
		{
			case 0:
				resultMessage = "PLAYER_WON";
				arithmeticOperation = "+";
				resultPoint = String.valueOf(betText.getValue());
				break;
			case 1:
				resultMessage = "DEALER_WON";
				arithmeticOperation = "-";
				resultPoint = String.valueOf(betText.getValue());
				break;
			case 2:
				resultMessage = "PLAYER_BUSTED";
				arithmeticOperation = "-";
				// Both split hands busted lose both bets.
				resultPoint = String.valueOf(betText.getValue() * player.getNumberOfHands());
				break;
			case 3:
				resultMessage = "DEALER_BUSTED";
				arithmeticOperation = "+";
				resultPoint = String.valueOf(betText.getValue());
				break;
			case 4:
				resultMessage = "PLAYER_GOT_BLACKJACK";
				arithmeticOperation = "+";
				resultPoint = String.valueOf(betText.getValue());
				break;
			case 5:
				resultMessage = "DEALER_GOT_BLACKJACK";
				arithmeticOperation = "-";
				resultPoint = String.valueOf(betText.getValue());
				break;
			case 6:
				resultMessage = "PUSH";
				resultPoint = "0"; // push
				break;
			case 7:
				resultMessage = "SURRENDER";
				arithmeticOperation = "-";
				// surrender => bet money/2, so get the amount needed to + - to balance
				resultPoint = String.valueOf(betText.getValue() / 2);
				break;
		}

		X2Logger.e(TAG, "resultMessage " + resultMessage + " arithmeticOperation " + arithmeticOperation
				+ " resultPoint " + resultPoint);

		// A push leaves arithmeticOperation null, so skipping it here keeps equalsIgnoreCase from
		// running on null.
		if(gameResult != 6) {
			if(arithmeticOperation.equalsIgnoreCase("+")) {
				// The sign comes from the operation. Example: a loss on a bet of 20 passes -20.
				addAdditionalChips(Integer.parseInt(resultPoint));
			} else {
				addAdditionalChips(Integer.parseInt(resultPoint) * -1);
			}
		}

		// Check ads games played
		Preferences.countGamePlayed++;
		// The counter lasts across rounds; every fifth settled round shows an interstitial and
		// starts the count again.
		if(Preferences.countGamePlayed % RATIO_SHOW_ADS_GAME_PLAYED == 0) {
			X2Logger.i(TAG, "Played 5 game => Show interstitial ads!");
			AdVideoFactory.showChartboostInterstitialGamePlaying();
			Preferences.countGamePlayed = 0; // reset counter
		}

		playMySoundEffect(gameResult);
	}

	public void playMySoundEffect (int gameResult) {
		// Codes 1, 2 and 7 share the losing sound, and 0 and 3 share the winning sound.
		switch (gameResult)
		{
			case 0:
				Resources.sfx_playerwin.play();
				break;
			case 1:
				Resources.sfx_playerlose.play();
				break;
			case 2:
				Resources.sfx_playerlose.play();
				break;
			case 3:
				Resources.sfx_playerwin.play();
				break;
			case 4:
				Resources.sfx_playerBlackjack.play();
				break;
			case 5:
				Resources.sfx_dealerBlackjack.play();
				break;
			case 6:
				Resources.sfx_game_push.play();
				break;
			case 7:
				Resources.sfx_playerlose.play();
				break;
		}
	}

}
