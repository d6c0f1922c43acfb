/*
 * Keeps the game's saved values in static fields and moves them to and from Android
 * SharedPreferences. The gem count and the rate flag live in the "MyPrefs" file, reached through
 * the shared sharedpreferences field. Statistics and settings go to the activity's own preferences
 * through getPreferences, so the two groups sit in separate stores. Load methods copy stored
 * values into the fields, the rest of the game reads and changes the fields directly, and save
 * methods write them back with a blocking commit. loadDataRateGame or loadCurGem must run before
 * saveRateGameSuccess or saveCurGem, because only those load methods assign sharedpreferences.
 */
package com.teldeto.bg.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldeto.bg.utils.X2Logger;

public class Preferences {
    // Shared Preferences
    public static SharedPreferences sharedpreferences;

    public static final String MYPREFERENCES = "MyPrefs";
    public static final String KEY_CUR_GEM = "key_cur_gem";
    public static final String LOG_TAG = "Yolo";

    // Statistics Preferences

    public static int currentBet;
    public static int totalBet;
    public static int totalProfit;
    public static int maximalBalance;

    public static int gamesWon;
    public static int gamesLost;
    public static int gamesPushed;
    public static int playerBlackjacks;
    public static int dealerBlackjacks;

    /**
     * Selector codes for savePreference: statistics use 0 to 9 and settings use 10 to 13.
     * CURRENT_BALANCE has no matching case there, so passing it saves nothing.
     */
    public static final int CURRENT_BET       = 0;
    public static final int TOTAL_BET         = 1;
    public static final int TOTAL_PROFIT      = 2;
    public static final int CURRENT_BALANCE   = 3;
    public static final int MAXIMAL_BALANCE   = 4;
    public static final int GAMES_WON         = 5;
    public static final int GAMES_LOST        = 6;
    public static final int GAMES_PUSHED      = 7;
    public static final int PLAYER_BLACKJACKS = 8;
    public static final int DEALER_BLACKJACKS = 9;

    // Settings Preferences

    public static boolean soundToggle;
    public static boolean adviceToggle;
    public static int numberOfDecks;
    public static boolean showFacebookBonusDialog;
    public static boolean showRateDialog;
    public static int launchCount;
    public static long timeFirstLaunch;

    public static final int SOUND_TOGGLE      = 10;
    public static final int ADVICE_TOGGLE     = 11;
    public static final int NUMBER_OF_DECKS   = 12;
    public static final int SHOW_RATE_DIALOG = 13;

    public static boolean isShowingAds = true;

    public static int countGamePlayed = 0;
    /**
     * The starting value of 15 matches the fallback in loadCurGem, so the field agrees with a
     * fresh install both before and after loading.
     */
    public static int curNumGem = 15;

    public static boolean isRateGame = false;
    public static void loadDataRateGame() {
        sharedpreferences = BlackJack.self.getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE);
        isRateGame = sharedpreferences.getBoolean("is_rate_game", false);
    }

    public static void saveRateGameSuccess() {
        isRateGame = true;
        // commit writes synchronously and returns whether the write succeeded; that result is
        // ignored here and in the other save methods.
        SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
        prefsEditor.putBoolean("is_rate_game", isRateGame);
        prefsEditor.commit();

    }

    // Player gem count
    public static void loadCurGem() {

        sharedpreferences = BlackJack.self.getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE);

        // 15 is returned when the key has never been saved.
        curNumGem = sharedpreferences.getInt(KEY_CUR_GEM, 15);
        X2Logger.e(LOG_TAG,"Load Gem Value : " + curNumGem);
    }

    public static void saveCurGem() {
        SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
        prefsEditor.putInt(KEY_CUR_GEM, curNumGem);
        prefsEditor.commit();
        X2Logger.e(LOG_TAG,"Save Gem Value : " + curNumGem);
    }


    /**
     * These are reassigned by every statistics or settings load and save, so no method depends on
     * what an earlier call left in them.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    public static int getAverageBet() {
        // Integer division truncates toward zero, so totalBet 250 over 3 games gives 83. Zero
        // games returns 0 rather than dividing by zero.
        return (getGamesPlayed() == 0 ? 0 : totalBet / getGamesPlayed());
    }

    public static int getAverageProfit() {
        // Works like getAverageBet: a negative total such as -7 over 2 games gives -3, not -4.
        return (getGamesPlayed() == 0 ? 0 : totalProfit / getGamesPlayed());
    }

    public static int getGamesPlayed() {
        // Games played is never stored; it is always derived as won plus lost plus pushed.
        return (gamesWon + gamesLost + gamesPushed);
    }

    // Statistics

    public static void loadStatistics() {
        // getPreferences opens a file that belongs to the BlackJack activity, which is separate
        // from the "MyPrefs" file used for gems and the rate flag.
        prefs = BlackJack.self.getPreferences(Context.MODE_PRIVATE);

        // Every key falls back to 0, so a fresh install starts with empty statistics.
        currentBet        = prefs.getInt("currentBet", 0);
        totalBet          = prefs.getInt("totalBet", 0);
        totalProfit       = prefs.getInt("totalProfit", 0);
        maximalBalance    = prefs.getInt("maximalBalance", 0);
        gamesWon          = prefs.getInt("gamesWon", 0);
        gamesLost         = prefs.getInt("gamesLost", 0);
        gamesPushed       = prefs.getInt("gamesPushed", 0);
        playerBlackjacks  = prefs.getInt("playerBlackjacks", 0);
        dealerBlackjacks  = prefs.getInt("dealerBlackjacks", 0);
    }

    public static void saveStatistics() {
        prefs = BlackJack.self.getPreferences(Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        prefsEditor.putInt("currentBet",                currentBet);
        prefsEditor.putInt("totalBet",                  totalBet);
        prefsEditor.putInt("totalProfit",               totalProfit);
        prefsEditor.putInt("maximalBalance",            maximalBalance);
        prefsEditor.putInt("gamesWon",                  gamesWon);
        prefsEditor.putInt("gamesLost",                 gamesLost);
        prefsEditor.putInt("gamesPushed",               gamesPushed);
        prefsEditor.putInt("playerBlackjacks",          playerBlackjacks);
        prefsEditor.putInt("dealerBlackjacks",          dealerBlackjacks);

        prefsEditor.commit();
    }

    // Settings

    public static void loadSettings() {
        prefs = BlackJack.self.getPreferences(Context.MODE_PRIVATE);

        // On a fresh install, sound and advice are on, one deck is used, and both dialogs are
        // enabled.
        soundToggle                = prefs.getBoolean("soundToggle", true);
        adviceToggle               = prefs.getBoolean("adviceToggle", true);
        numberOfDecks              = prefs.getInt("numberOfDecks", 1);
        showFacebookBonusDialog    = prefs.getBoolean("showFacebookBonusDialog", true);
        showRateDialog             = prefs.getBoolean("showRateDialog", true);
        // -1 is returned when no launch count has been saved; timeFirstLaunch stays 0 until it is
        // set and saved.
        launchCount                = prefs.getInt("launchCount", -1);
        timeFirstLaunch            = prefs.getLong("timeFirstLaunch", 0);
    }

    /**
     * Writes every settings field, including launchCount, timeFirstLaunch and
     * showFacebookBonusDialog, which savePreference has no case for.
     */
    public static void saveSettings() {
        prefs = BlackJack.self.getPreferences(Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        prefsEditor.putBoolean("soundToggle",                soundToggle);
        prefsEditor.putBoolean("adviceToggle",               adviceToggle);
        prefsEditor.putInt("numberOfDecks",                  numberOfDecks);
        prefsEditor.putBoolean("showFacebookBonusDialog",    showFacebookBonusDialog);
        prefsEditor.putBoolean("showRateDialog",             showRateDialog);
        prefsEditor.putInt("launchCount",                    launchCount);
        prefsEditor.putLong("timeFirstLaunch",               timeFirstLaunch);

        prefsEditor.commit();
    }

    // Save one

    public static void savePreference(int preference) {
        // Saves one field chosen by its code instead of all of them. An unknown code reaches
        // default, and the commit then goes through with nothing changed.
        prefs = BlackJack.self.getPreferences(Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        switch (preference) {
            case CURRENT_BET:
                prefsEditor.putInt("currentBet", currentBet);
                break;

            case TOTAL_BET:
                prefsEditor.putInt("totalBet", totalBet);
                break;

            case TOTAL_PROFIT:
                prefsEditor.putInt("totalProfit", totalProfit);
                break;

            case MAXIMAL_BALANCE:
                prefsEditor.putInt("maximalBalance", maximalBalance);
                break;

            case GAMES_WON:
                prefsEditor.putInt("gamesWon", gamesWon);
                break;

            case GAMES_LOST:
                prefsEditor.putInt("gamesLost", gamesLost);
                break;

            case GAMES_PUSHED:
                prefsEditor.putInt("gamesPushed", gamesPushed);
                break;

            case PLAYER_BLACKJACKS:
                prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
                break;

            case DEALER_BLACKJACKS:
                prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);
                break;

            case SOUND_TOGGLE:
                prefsEditor.putBoolean("soundToggle", soundToggle);
                break;

            case ADVICE_TOGGLE:
                prefsEditor.putBoolean("adviceToggle", adviceToggle);
                break;

            case NUMBER_OF_DECKS:
                prefsEditor.putInt("numberOfDecks", numberOfDecks);
                break;

            case SHOW_RATE_DIALOG:
                prefsEditor.putBoolean("showRateDialog", showRateDialog);
                break;

            default:
                break;
        }

        prefsEditor.commit();
    }

}
