/*
 * Builds the main menu: a full-screen background, a centred title and five stacked buttons placed
 * below it. Each button is a two-frame tiled sprite, and releasing a touch on it asks SceneManager
 * to switch to scene ID 2 through 6. The constructor also loads the saved rate flag and, when the
 * rate timer allows and the player hasn't rated, posts a gem-reward dialog to the UI thread.
 */
package com.teldeto.bg.game.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.androidsx.rateme.RateMeDialog;
import com.androidsx.rateme.RateMeDialogTimer;
import com.teldeto.bg.R;
import com.teldeto.bg.game.BlackJack;
import com.teldeto.bg.game.Preferences;
import com.teldeto.bg.game.Resources;
import com.teldeto.bg.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public MenuScene() {
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgSceneMenuTextureRegion)));

		Sprite titleSprite = setUpTitle();
		setUpMenuButtons(titleSprite);
		// With binding on, later move and up events go to the area that took the down event, which
		// is why the button handlers check whether the touch is still inside.
		setTouchAreaBindingEnabled(true);

		//show rate dialog when conditions are met
		Preferences.loadDataRateGame();
		if (RateMeDialogTimer.shouldShowRateDialog(BlackJack.self, 2, 2) && !Preferences.isRateGame) {
			// Android dialogs have to be built and shown on the UI thread, so the builder is
			// posted there.
			BlackJack.self.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					//extra gems when click rate now
					new AlertDialog.Builder(BlackJack.self)
						    .setMessage("Congratulations! You can get 20 GEMS FREE by rate me 5 stars. Thanks!")
						    .setPositiveButton("Get 20 Gems!", new DialogInterface.OnClickListener() {
						        public void onClick(DialogInterface dialog, int which) { 
						        	Preferences.curNumGem += 20;
						        	Preferences.saveCurGem();
						        	// The reward and the rated flag are saved before the rating
						        	// dialog is shown.
						        	Preferences.saveRateGameSuccess();

						        	RateMeDialog dialogCustom = new RateMeDialog.Builder(BlackJack.self.getPackageName(), BlackJack.self.getResources().getString(R.string.app_name))
						    				.enableFeedbackByEmail("support@mail.example")
						    				.setDefaultNumberOfStars(5)
						    				.build();
						    		dialogCustom.show(BlackJack.self.getFragmentManager(), "custom-dialog");
						        }
						     })
						    .setNegativeButton("No", null)
						    .show();
				}
			});
		}
	}

	private Sprite setUpTitle() {
		int titleMarginLeft = (BlackJack.self.cameraWidth - Resources.bgTitleTextureRegion.getWidth()) / 2;

		Sprite titleSprite = new Sprite(titleMarginLeft, 20, Resources.bgTitleTextureRegion);
		attachChild(titleSprite);

		return titleSprite;
	}

	private void setUpMenuButtons(Sprite titleSprite) {
		TiledSprite[] menuButtons = new TiledSprite[5];
		for (int i = 0; i < 5; ++i) {
			// Button i opens scene ID i + 2, copied into a final local so the handler can capture
			// it.
			final int index = i + 2;
			// This is the same for every button: the title's height plus 1.5 times its top margin.
			// With the title at y 20 and 100 px tall, it gives 130, so the buttons sit at 130,
			// 225, 320, 415 and 510.
			int buttonPositionY = (int) (titleSprite.getHeight() + 1.5f * titleSprite.getY());
			int buttonMarginLeft = (BlackJack.self.cameraWidth - Resources.menuButtonsTextureRegion[i].getWidth()) / 2;

			menuButtons[i] = new TiledSprite(buttonMarginLeft, i * 95 + buttonPositionY, Resources.menuButtonsTextureRegion[i]) {

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
					// Outside the local bounds, the handler only restores the unpressed frame, so
					// sliding off cancels the press without switching scenes.
					if (pX < 0 || pX > this.getWidth() || pY < 0 || pY > this.getHeight()) {
						this.setCurrentTileIndex(0);
					}
					else {
						if (pTouchEvent.isActionDown()) {
							this.setCurrentTileIndex(1);
						}
						else if (pTouchEvent.isActionUp()) {
							this.setCurrentTileIndex(0);
							SceneManager.setSceneByID(index);
						}
					}

					return true;
				}	
			};

			menuButtons[i].setCullingEnabled(true);
			attachChild(menuButtons[i]);
			registerTouchArea(menuButtons[i]);
		}
	}
}
