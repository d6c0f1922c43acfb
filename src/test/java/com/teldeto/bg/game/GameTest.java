package com.teldeto.bg.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.teldeto.bg.game.core.Card;
import com.teldeto.bg.game.screens.GameScene;
import com.teldeto.bg.game.ui.ButtonSprite;
import com.teldeto.bg.game.ui.ChipSprite;
import com.teldeto.bg.game.ui.CurrencyText;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches BlackJack as a user does and drives it through touches on the engine's current scene.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected BlackJack activity;
	private ActivityController<BlackJack> controller;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(BlackJack.class).setup();
		activity = controller.get();
		tick(100);
	}

	/** Leaves the game and starts it again (not destroyed: BlackJack.onDestroy ends the process). */
	protected void relaunch() {
		controller.pause().stop();
		launch();
	}

	/** Lets the engine and the main looper run for pMillis of their clock. */
	protected static void tick(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** A touch at camera coordinates, on the render view as a finger gives it. */
	protected void touch(float pX, float pY, int pAction) {
		View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / activity.cameraWidth,
				pY * view.getHeight() / activity.cameraHeight, 0));
		tick(20);
	}

	/** A tap in the middle of an entity: down, then up. */
	protected void tap(RectangularShape pShape) {
		float x = pShape.getX() + pShape.getWidth() / 2, y = pShape.getY() + pShape.getHeight() / 2;
		touch(x, y, TouchEvent.ACTION_DOWN);
		touch(x, y, TouchEvent.ACTION_UP);
	}

	/** The menu's buttons: 0 play, 1 review, 2 more games, 3 statistics, 4 settings. */
	protected void tapMenu(int pButton) {
		tap((RectangularShape) SceneManager.getMenuScene().getChild(pButton + 1));
	}

	// ===== The table =====

	protected GameScene game() {
		return SceneManager.getGameScene();
	}

	protected <T> T part(String pName) {
		return field(game(), pName);
	}

	protected int state() {
		return game().getGameState();
	}

	protected int balance() {
		return ((CurrencyText) part("balanceText")).getValue();
	}

	protected int bet() {
		return ((CurrencyText) part("betText")).getValue();
	}

	/** The table's pieces by their place on it: 0 back, 2 earn, 3 buy, 4 the bet panel. */
	protected RectangularShape piece(int pIndex) {
		return (RectangularShape) game().getChild(pIndex);
	}

	/** Chips 0, 1 and 2 are worth 5, 10 and 50. */
	protected void chip(int pChip) {
		tap(((ChipSprite[]) part("chips"))[pChip]);
	}

	/** 0 deal, 1 hit, 2 stand, 3 double, 4 split, 5 surrender. */
	protected ButtonSprite button(int pButton) {
		return ((ButtonSprite[]) part("buttons"))[pButton];
	}

	protected void press(int pButton) {
		tap(button(pButton));
	}

	/** A card of that value, 11 for an ace. */
	protected static Card card(int pValue) {
		return new Card(pValue == 11 ? 0 : pValue - 1, 2);
	}

	/** Puts cards of these values on top of the table's shoe, in the order they are dealt. */
	protected void stack(int... pValues) {
		List<Card> cards = field(part("shoe"), "cards");
		for (int i = pValues.length - 1; i >= 0; i--) {
			cards.add(0, card(pValues[i]));
		}
	}

	/** Deals from the stacked shoe and waits for the four cards. */
	protected void deal(int... pValues) {
		stack(pValues);
		press(0);
		waitFor("the deal", () -> state() >= 4);
	}

	protected void waitForCards(int pHand, int pCount) {
		waitFor(pCount + " cards in hand " + pHand, () -> game().getPlayer().getCardCount(pHand) == pCount);
	}

	/** Waits, in real time for the game's java.util.Timer threads, until pCondition holds. */
	protected static void waitFor(String pWhat, BooleanSupplier pCondition) {
		for (int i = 0; i < 300; i++) {
			if (pCondition.getAsBoolean()) {
				return;
			}
			tick(20);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting for " + pWhat);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object pObject, String pName) {
		try {
			Field f = pObject.getClass().getDeclaredField(pName);
			f.setAccessible(true);
			return (T) f.get(pObject);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	protected SharedPreferences gemPreferences() {
		return activity.getSharedPreferences(Preferences.MYPREFERENCES, 0);
	}

	protected SharedPreferences gamePreferences() {
		return activity.getPreferences(0);
	}
}
