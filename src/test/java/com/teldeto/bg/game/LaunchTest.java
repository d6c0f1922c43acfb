/*
 * Builds BlackJack step by step instead of through GameTest, so the first scene can be checked
 * before the engine has ticked. After one tick of 100 ms the menu must be current, with art, fonts
 * and sounds loaded and the game scene built. sceneType 0 is the splash and 1 the menu.
 */
package com.teldeto.bg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldeto.bg.game.screens.MenuScene;
import com.teldeto.bg.game.screens.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1, and the README's start command: the splash, then on the engine's first tick all art, fonts
 * and sounds load and the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void startsOnTheSplashAndReachesTheMenu() {
		// No tick runs between these lifecycle calls and the asserts below, so the splash has not
		// yet been replaced.
		ActivityController<BlackJack> controller = Robolectric.buildActivity(BlackJack.class).create().start().postCreate(null);
		controller.resume();
		BlackJack activity = controller.get();
		assertTrue(activity.getEngine().getScene() instanceof SplashScene);
		assertEquals(0, SceneManager.sceneType);

		GameTest.tick(100);

		assertEquals(1, SceneManager.sceneType);
		assertTrue(activity.getEngine().getScene() instanceof MenuScene);
		assertSame(SceneManager.getMenuScene(), activity.getEngine().getScene());
		// One sample from each asset kind, plus the game scene, shows the whole load ran on that
		// tick.
		assertNotNull(Resources.cardsTextureRegion[52]);
		assertNotNull(Resources.settingsTextFont[3]);
		assertNotNull(Resources.sfx_playerwin);
		assertNotNull(SceneManager.getGameScene());
	}
}
