/*
 * Shows the splash image stretched over the whole camera area.
 */
package com.teldeto.bg.game.screens;

import com.teldeto.bg.game.BlackJack;
import com.teldeto.bg.game.Resources;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {
	public SplashScene() {
		Sprite splash = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.splashTextureRegion);
		splash.setCullingEnabled(true);
		attachChild(splash);
	}
}
