// Stand-in for the Chartboost SDK (com.chartboost.sdk), which is not served as a usable jar. It
// reaches no network, so nothing is ever cached or shown: each cache or show call reports its
// load failure to the delegate at once, and the lifecycle calls only return.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheRewardedVideo(String location) {
        if (delegate != null) {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
        }
    }

    public static void showRewardedVideo(String location) {
        cacheRewardedVideo(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return false;
    }

    public static void cacheInterstitial(String location) {
        if (delegate != null) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
        }
    }

    public static void showInterstitial(String location) {
        cacheInterstitial(location);
    }

    public static boolean hasInterstitial(String location) {
        return false;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** false: no ad is on screen to take the back press. */
    public static boolean onBackPressed() {
        return false;
    }
}
