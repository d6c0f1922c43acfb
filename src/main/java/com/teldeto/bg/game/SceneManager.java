/*
 * Switches the AndEngine engine between the game's screens and records the current one in
 * sceneType. createScenes builds the menu, game, statistics and settings scenes once, and they are
 * reused from then on. The splash scene is built fresh each time it is shown. Each switch resumes
 * the target scene before setting it, and leaving the game for the menu pauses the game scene
 * first.
 */
package com.teldeto.bg.game;

import android.content.Intent;
import android.net.Uri;

import com.teldeto.bg.R;
import com.teldeto.bg.game.screens.GameScene;
import com.teldeto.bg.game.screens.MenuScene;
import com.teldeto.bg.game.screens.SettingsScene;
import com.teldeto.bg.game.screens.SplashScene;
import com.teldeto.bg.game.screens.StatisticsScene;

public class SceneManager {
    // 0 splash, 1 menu, 2 game, 3 review, 4 more games, 5 statistics, 6 settings
    public static int sceneType;

    private static MenuScene menuScene;
    private static GameScene gameScene;
    private static StatisticsScene statisticsScene;
    private static SettingsScene settingsScene;

    /**
     * Must run before any setter except init and setSplashScene, because the other setters use
     * these fields.
     */
    public static void createScenes() {
        menuScene       = new MenuScene();
        gameScene       = new GameScene();
        statisticsScene = new StatisticsScene();
        settingsScene   = new SettingsScene();
    }

    public static MenuScene getMenuScene() {
        return menuScene;
    }

    public static GameScene getGameScene() {
        return gameScene;
    }

    public static StatisticsScene getStatisticsScene() {
        return statisticsScene;
    }

    public static SettingsScene getSettingsScene() {
        return settingsScene;
    }

    public static SplashScene init() {
        SplashScene splashScene = new SplashScene();
        BlackJack.self.getEngine().setScene(splashScene);

        sceneType = 0;

        return splashScene;
    }

    /**
     * IDs outside 0 to 6 are ignored, and the current scene stays.
     */
    public static void setSceneByID(int id) {
        if (id == 0)
            setSplashScene();
        else if (id == 1)
            setMenuScene();
        else if (id == 2)
            setGameScene();
        else if (id == 3)
            setReviewScene();
        else if (id == 4)
            setMoreGamesScene();
        else if (id == 5)
            setStatisticsScene();
        else if (id == 6)
            setSettingsScene();
    }

    public static void setSplashScene() {
        SplashScene splashScene = new SplashScene();
        BlackJack.self.getEngine().setScene(splashScene);
        sceneType = 0;
    }

    public static void setMenuScene() {
        // This check needs sceneType to still hold the previous screen, so it must come before
        // sceneType is overwritten below.
        if (sceneType == 2)
            gameScene.onPause();

        BlackJack.self.getEngine().setScene(menuScene);
        sceneType = 1;
    }

    public static void setGameScene() {
        gameScene.onResume();
        BlackJack.self.getEngine().setScene(gameScene);
        sceneType = 2;
    }

    public static void setStatisticsScene() {
        statisticsScene.onResume();
        BlackJack.self.getEngine().setScene(statisticsScene);
        sceneType = 5;
    }

    public static void setSettingsScene() {
        settingsScene.onResume();
        BlackJack.self.getEngine().setScene(settingsScene);
        sceneType = 6;
    }

    // The review is shown over the menu, so the menu stays the current scene
    public static void setReviewScene()
    {
        BlackJack.self.callAppReview();
        sceneType = 1;
    }
    /**
     * Starts a view activity for the URI in the more_apps string resource. The engine scene does
     * not change; only sceneType becomes 4.
     */
    public static void setMoreGamesScene() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(BlackJack.self.getResources().getString(R.string.more_apps)));
        BlackJack.self.startActivity(i);

        sceneType = 4;
    }
}
