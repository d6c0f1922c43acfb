/*
 * Drives the Chartboost SDK for two uses: rewarded video as one entry of AdVideoFactory's
 * rotation, and interstitials that AdVideoFactory calls directly, both reported as "chartboost".
 * init() starts the SDK, installs the delegate and calls Chartboost.onCreate. onStart then
 * forwards the event and asks for a rewarded video and an interstitial to be cached. Results reach
 * the listener only from the delegate's rewarded-completion callback and from showInterstitialAds.
 * Activity lifecycle events and the back press go straight to the SDK.
 */
package com.teldeto.bg.adsdk.video;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.teldeto.bg.R;
import com.teldeto.bg.game.BlackJack;
import com.teldeto.bg.utils.X2Logger;

/**
 * Every call uses the "Default" location. videoLoadFailed is set when a rewarded video fails to
 * load and cleared when one is cached. While it is set, show() reports failure and only asks for
 * more caching.
 */
public class X2ChartboostVideo extends BaseAdVideo {
    private static final String TAG = "X2ChartboostVideo";
    private Activity activity;
    private boolean videoLoadFailed = false;

    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // The reward amount is not passed on.
            super.didCompleteRewardedVideo(location, reward);
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCacheRewardedVideo: " + location);
            // The next show() tries the rewarded video again.
            X2ChartboostVideo.this.videoLoadFailed = false;
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            X2Logger.i(TAG, "ChartboostDelegate - didFailToLoadRewardedVideo");
            X2ChartboostVideo.this.videoLoadFailed = true;
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            X2Logger.i(TAG, "ChartboostDelegate - didFailToLoadInterstitial");
        }
    };

    public X2ChartboostVideo(Activity activity, IAdVideoListener iListener) {
        this.activity = activity;
        this.iAdVideoListener = iListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = "chartboost";
        Chartboost.startWithAppId(activity, activity.getString(R.string.chartboost_app_id), activity.getString(R.string.chartboost_app_signature));
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.onCreate(activity);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        if(videoLoadFailed) {
            // Both cache requests sit inside the listener check, so with no listener nothing is
            // requested again.
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
                Chartboost.cacheRewardedVideo("Default");
                Chartboost.cacheInterstitial("Default");
            }
        } else {
            // Success comes later through didCompleteRewardedVideo; this branch reports nothing
            // itself.
            Chartboost.showRewardedVideo("Default");
        }

    }

    /**
     * Used during play. If no interstitial is cached, one is requested and
     * BlackJack.self.showInterstitialRevmob() is called instead. The listener is not notified in
     * either case.
     */
    public void showInterstitialsAdsGamePlaying() {
        X2Logger.i(TAG, "call showInterstitialsAdsGamePlaying");
        if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        } else {
            Chartboost.cacheInterstitial("Default");
            BlackJack.self.showInterstitialRevmob();
        }
    }

    public void showInterstitialAds() {
        X2Logger.i(TAG, "call showChartboostInterstitialAds");
        if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
            // Success is reported as soon as the interstitial is asked to show, with no callback
            // awaited; AdVideoFactory.show() takes this path after four straight rotations.
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
        else {
            // Nothing is reported here; AdVideoFactory.show() has already reset failCount to 0, so
            // its next call tries the queue head again.
            Chartboost.cacheInterstitial("Default");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        X2Logger.i(TAG, "onStart");
        Chartboost.onStart(activity);
        // Each start requests both ad types, so a later show() may find them cached.
        Chartboost.cacheRewardedVideo("Default");
        Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void onResume() {
        super.onResume();
        X2Logger.i(TAG, "onResume");
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        X2Logger.i(TAG, "onPause");
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        X2Logger.i(TAG, "onStop");
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        X2Logger.i(TAG, "onDestroy");
        Chartboost.onDestroy(activity);
    }

    @Override
    public boolean onBackPressed() {
        X2Logger.i(TAG, "onBackPressed");
        // The SDK's answer is returned unchanged to AdVideoFactory.onBackPressed.
        return Chartboost.onBackPressed();
    }

    public boolean isRewardVideoAvailable() {
        // Only rewarded video is checked; interstitial availability is not.
        return Chartboost.hasRewardedVideo("Default");
    }
}
