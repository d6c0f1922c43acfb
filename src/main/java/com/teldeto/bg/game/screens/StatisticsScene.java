/*
 * Shows a ten-row statistics table and a back button. The constructor loads the saved statistics
 * and lays out each row through setStatisticsRow, keeping the value texts in the stats array.
 * onResume rewrites those values from Preferences and right-aligns them again, because a changed
 * value changes the text width.
 */
package com.teldeto.bg.game.screens;

import com.teldeto.bg.game.BlackJack;
import com.teldeto.bg.game.Preferences;
import com.teldeto.bg.game.Resources;
import com.teldeto.bg.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class StatisticsScene extends Scene {
	private ChangeableText[] stats;
	
	public StatisticsScene() {
		float tableYPosition = 150;
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgCommonTextureRegion)));

		// There is one changeable value text per row, at slots 0 to 9.
		stats = new ChangeableText[10];

		Preferences.loadStatistics();
		setUpTableStatistics(tableYPosition);

		setUpBtnBack();

		setTouchAreaBindingEnabled(true);
	}

	private void setUpTableStatistics(float tableYPosition) {
		// The first argument is even, from 0 to 18. setStatisticsRow halves it to find the slot
		// and row texture, and uses it and the next number as font indices. Rows are spaced 55 px
		// apart, from y 150 to 645.
		setStatisticsRow(0, "Games Played",		String.valueOf(Preferences.getGamesPlayed()),		tableYPosition);
		setStatisticsRow(2, "Games Won",		String.valueOf(Preferences.gamesWon),				tableYPosition + 55);
		setStatisticsRow(4, "Games Lost",		String.valueOf(Preferences.gamesLost),				tableYPosition + 110);
		setStatisticsRow(6, "Games Pushed",		String.valueOf(Preferences.gamesPushed),				tableYPosition + 165);
		setStatisticsRow(8, "Player Blackjacks", String.valueOf(Preferences.playerBlackjacks),		tableYPosition + 220);
		setStatisticsRow(10, "Dealer Blackjacks", String.valueOf(Preferences.dealerBlackjacks),		tableYPosition + 275);
		setStatisticsRow(12, "Balance",			String.valueOf(Preferences.curNumGem),				tableYPosition + 330);
		setStatisticsRow(14, "Max Balance",		String.valueOf(Preferences.maximalBalance),			tableYPosition + 385);
		setStatisticsRow(16, "Average Bet",		String.valueOf(Preferences.getAverageBet()),			tableYPosition + 440);
		setStatisticsRow(18, "Average Profit",	String.valueOf(Preferences.getAverageProfit()),		tableYPosition + 495);
	}

	public void onResume() {
		// Games played is recomputed here as won plus lost plus pushed.
		stats[0].setText(String.valueOf(Preferences.gamesWon + Preferences.gamesLost + Preferences.gamesPushed));
		stats[1].setText(String.valueOf(Preferences.gamesWon));
		stats[2].setText(String.valueOf(Preferences.gamesLost));
		stats[3].setText(String.valueOf(Preferences.gamesPushed));
		stats[4].setText(String.valueOf(Preferences.playerBlackjacks));
		stats[5].setText(String.valueOf(Preferences.dealerBlackjacks));
		stats[6].setText(String.valueOf(Preferences.curNumGem));
		stats[7].setText(String.valueOf(Preferences.maximalBalance));
		stats[8].setText(String.valueOf(Preferences.getAverageBet()));
		stats[9].setText(String.valueOf(Preferences.getAverageProfit()));
		for (int i = 0; i < 10; ++i) {
			// The new text may be wider or narrower, so x is reset to keep each value's right edge
			// at the row texture's width.
			stats[i].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[i].getWidth(), stats[i].getY());
		}
		
		BlackJack.self.showSmartwallAirpush();
	}

	public void setStatisticsRow(int index, String description, String value, float yPosition) {
		// This centres the row using the first row texture's width, and every row uses that same
		// width for alignment.
		int bgRowMarginLeft = (BlackJack.self.cameraWidth - Resources.statisticsRowTextureRegion[0].getWidth()) / 2;
		int tfMarginLeft = bgRowMarginLeft + 10;

		Sprite spRowBg = new Sprite(bgRowMarginLeft, yPosition, Resources.statisticsRowTextureRegion[index / 2]);
		attachChild(spRowBg);

		// Font index gives the description's font, and index + 1 gives the value's font, so row 3
		// (index 6) uses fonts 6 and 7.
		Text tfDescription = new Text(tfMarginLeft, yPosition + 10, Resources.statisticsTextFont[index], description);
		attachChild(tfDescription);

		// It is created at x 0 because its width is only known after construction; the next line
		// then moves it so its right edge sits at the row texture's width.
		stats[index / 2] = new ChangeableText(0, yPosition + 10, Resources.statisticsTextFont[index + 1], value);
		stats[index / 2].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[index / 2].getWidth(), stats[index / 2].getY());
		stats[index / 2].setCullingEnabled(true);
		attachChild(stats[index / 2]);
	}

	private void setUpBtnBack() {
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on action down, so the press alone returns to the menu.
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
