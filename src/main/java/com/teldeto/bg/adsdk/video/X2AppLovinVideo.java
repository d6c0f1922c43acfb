/*
 * Shows AppLovin interstitial videos through one dialog created in init() and reports outcomes as
 * "applovin". show() reports failure at once when no ad is ready. Otherwise success is reported
 * when the playback listener hears that playback ended. init() must run before show(), which uses
 * adDialog, and the lifecycle overrides only delegate to the base class.
 */
package com.teldeto.bg.adsdk.video;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.teldeto.bg.utils.X2Logger;

public class X2AppLovinVideo extends BaseAdVideo {
    private static final String TAG = "X2AppLovinVideo";
    private Activity activity;
    /**
     * Created once in init() and reused by every show().
     */
    AppLovinInterstitialAdDialog adDialog;

    private AppLovinAdVideoPlaybackListener appLovinListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            X2Logger.i(TAG,"AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            X2Logger.i(TAG,"AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
    };

    public X2AppLovinVideo(Activity activity, IAdVideoListener iListener) {
        this.activity = activity;
        this.iAdVideoListener = iListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = "applovin";
        AppLovinSdk.initializeSdk(activity);
        // The dialog is tied to the constructor's activity and to the SDK instance for that
        // activity.
        adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        adDialog.setAdVideoPlaybackListener(appLovinListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Nothing is loaded here; only an ad that the SDK already has ready is shown.
        if(adDialog.isAdReadyToDisplay())
        {
            adDialog.show();
        }
        else if(iAdVideoListener != null) {
            iAdVideoListener.onFailedAdVideo(adVideoName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
