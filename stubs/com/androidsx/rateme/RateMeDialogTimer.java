// Stand-in for the RateMe library's launch timer (com.androidsx.rateme), which is not served as a
// usable jar. Kept in the SharedPreferences file "rateme_timer": "first_launch" (millis of the
// first onStart) and "launches" (count of onStart calls).
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    private static final String PREFS = "rateme_timer";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAUNCHES = "launches";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Call on each start of the app's activity. */
    public static void onStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_FIRST_LAUNCH, 0) == 0) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1);
        editor.apply();
    }

    /**
     * True once at least days whole days have passed since the first launch and onStart ran at
     * least launches times.
     */
    public static boolean shouldShowRateDialog(Context context, int days, int launches) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        return firstLaunch > 0
                && System.currentTimeMillis() - firstLaunch >= days * DAY_MILLIS
                && prefs.getInt(KEY_LAUNCHES, 0) >= launches;
    }
}
