/*
 * Builds the settings screen. It has sound and advice checkboxes, a row of five deck-count sprites
 * with a selector sprite over the chosen one, and a back button. Every control writes its value
 * into the static Preferences fields and saves that single key at once. onResume pushes the
 * current Preferences values back into the checkboxes and the selector, so the widgets match
 * values changed while the scene was not shown.
 */
package com.teldeto.bg.game.screens;

import android.content.Intent;
import android.net.Uri;

import com.teldeto.bg.game.BlackJack;
import com.teldeto.bg.game.Preferences;
import com.teldeto.bg.game.Resources;
import com.teldeto.bg.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class SettingsScene extends Scene {
	//available number of decks.
	private Sprite[] numDecks;
	//the selector for the available number of decks.
	private Sprite spNumDecksSelector;
	//toggles for the sound and the advice on/off
	private TiledSprite tspSoundCheckbox, tspAdviceCheckbox;
	//the y-position of the toggles for the sound and player advice
	private float settingsYPosition = 220;

	public SettingsScene() {
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgCommonTextureRegion)));

		//load settings
		Preferences.loadSettings();
		// Preferences.loadSettings must run first, because both setup methods read the loaded
		// toggles and the deck count to pick initial frames and the selector position.
		setUpSoundAndAdviceCheck();
		setUpNumberOfDeck();

		//buttons
		setUpBtnBack();

		setTouchAreaBindingEnabled(true);
	}

	public void onResume() {
		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);

		// A deck count of 1, 2, 4, 6 or 8 maps back to sprite index 0 to 4 through integer
		// division by two; 1 / 2 is 0 and 8 / 2 is 4.
		int spNumDecksSelectorMarginLeft = (int)numDecks[Preferences.numberOfDecks / 2].getX();
		spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());
		
		//show an interstitial ad
		BlackJack.self.showInterstitialAdAndGoToMenuScene("playhaven");
	}

	@SuppressWarnings("unused")
	private void setUpResetAndRateApp() {
		TiledSprite resetButton = new TiledSprite(10, 10, Resources.smallButtonsTextureRegion[0]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
				if (pX >= 0 && pX <= this.getWidth() && pY >= 0 && pY <= this.getHeight()) {
					if (pSceneTouchEvent.isActionDown()) {
						this.setCurrentTileIndex(1);
					}
					else if (pSceneTouchEvent.isActionUp()) {
						this.setCurrentTileIndex(0);
						
						// Reacts only on action up inside the button, as the rate button below
						// does.
						BlackJack.self.showAddGemDialog();
					}
				}
				else {
					this.setCurrentTileIndex(0);
				}

				return true;
			}
		};
		resetButton.setCullingEnabled(true);
		registerTouchArea(resetButton);
		attachChild(resetButton);

		TiledSprite rateButton = new TiledSprite(0, 10, Resources.smallButtonsTextureRegion[1]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
				if (pX >= 0 && pX <= this.getWidth() && pY >= 0 && pY <= this.getHeight()) {
					if (pSceneTouchEvent.isActionDown()) {
						this.setCurrentTileIndex(1);
					}
					else if (pSceneTouchEvent.isActionUp()) {
						this.setCurrentTileIndex(0);

						Uri uri = Uri.parse("market://details?id=" + BlackJack.self.getPackageName());
						BlackJack.self.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				}
				else {
					this.setCurrentTileIndex(0);
				}

				return true;
			}
		};
		// The width is only known once the sprite exists, so the button is moved afterwards to sit
		// 10 px from the right edge.
		rateButton.setPosition(BlackJack.self.cameraWidth - rateButton.getWidth() - 10, rateButton.getY());
		rateButton.setCullingEnabled(true);
		registerTouchArea(rateButton);
		attachChild(rateButton);
	}

	private void setUpSoundAndAdviceCheck() {
		tspSoundCheckbox = new TiledSprite(50, settingsYPosition, Resources.checkboxTextureRegion[0]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Acting only on action up flips the checkbox once per tap; frame 1 means on,
					// and the boolean is derived from the new frame.
					setCurrentTileIndex(this.getCurrentTileIndex() == 0 ? 1 : 0);
					Preferences.soundToggle = this.getCurrentTileIndex() == 1;

					Preferences.savePreference(Preferences.SOUND_TOGGLE);
				}
				return true;
			}
		};
		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspSoundCheckbox.setCullingEnabled(true);
		attachChild(tspSoundCheckbox);
		registerTouchArea(tspSoundCheckbox);
		attachChild(new Text(110, settingsYPosition + 6, Resources.settingsTextFont[0], "Sound"));

		tspAdviceCheckbox = new TiledSprite(50, settingsYPosition + 60, Resources.checkboxTextureRegion[1]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(this.getCurrentTileIndex() == 0 ? 1 : 0);
					Preferences.adviceToggle = this.getCurrentTileIndex() == 1;

					Preferences.savePreference(Preferences.ADVICE_TOGGLE);
				}
				return true;
			}
		};
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
		tspAdviceCheckbox.setCullingEnabled(true);
		attachChild(tspAdviceCheckbox);
		registerTouchArea(tspAdviceCheckbox);
		attachChild(new Text(110, settingsYPosition + 66, Resources.settingsTextFont[1], "Advice"));
	}

	private void setUpNumberOfDeck() {
		// The label sits 230 px below the sound toggle, and the advice toggle is 60 px below the
		// sound toggle.
		Text txNumberOfDecks = new Text(50, settingsYPosition + 230, Resources.settingsTextFont[2], "Number of decks");
		attachChild(txNumberOfDecks);

		int spNumDecksMarginTop = (int) (txNumberOfDecks.getY() + txNumberOfDecks.getHeight()) + 10;
		numDecks = new Sprite[5];
		for (int i = 0; i < 5; ++i) {
			final int index = i;
			// The deck sprites sit 95 px apart starting at x 5: 5, 100, 195, 290 and 385.
			numDecks[i] = new Sprite(i * 95 + 5, spNumDecksMarginTop, Resources.numberOfDecksTextureRegion[i]) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						//set the position of the number of decks selector
						int spNumDecksSelectorMarginLeft = (int)numDecks[index].getX();
						spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());

						//set the number of decks: 1, 2, 4, 6 or 8
						Preferences.numberOfDecks = (index == 0) ? 1 : 2 * index;
						
						// Index 0 stores 1 and the others store 2 * index, so index 3 stores 6.
						// That value is the inverse of the division by two used to place the
						// selector.
						Preferences.savePreference(Preferences.NUMBER_OF_DECKS);
					}

					return true;
				}
			};
			numDecks[i].setCullingEnabled(true);

			attachChild(numDecks[i]);
			registerTouchArea(numDecks[i]);
		}

		// The selector shares the row's top edge, so only its x position changes when the choice
		// changes.
		// The selector starts over the sprite that matches the saved deck count.
		int spNumDecksSelectorMarginLeft = (int)numDecks[Preferences.numberOfDecks / 2].getX();
		// The selector is added after the deck sprites, so it is drawn on top of them.
		spNumDecksSelector = new Sprite(spNumDecksSelectorMarginLeft, spNumDecksMarginTop, Resources.numDecksSelectorTextureRegion);
		spNumDecksSelector.setCullingEnabled(true);
		attachChild(spNumDecksSelector);
	}

	private void setUpBtnBack() {
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on action down rather than up, so the scene changes as soon as the button
				// is pressed.
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.setMenuScene();

					//show interstitial
					BlackJack.self.showInterstitialAdAndGoToMenuScene();
				}

				return true;
			}
		};
		spBtnBackGame.setCullingEnabled(true);

		attachChild(spBtnBackGame);
		registerTouchArea(spBtnBackGame);
	}
}
