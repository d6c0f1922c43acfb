/*
 * Shows AdColony videos from a single zone and reports each attempt to the video listener as
 * "adcolony_gbj". init() configures the SDK once with a client option string and the app and zone
 * ids from resources. show() then builds a fresh ad for that zone, shows it if it is ready and
 * otherwise reports failure at once. When a shown attempt finishes, the attempt-finished callback
 * tells the listener of success or failure.
 */
package com.teldeto.bg.adsdk.video;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.teldeto.bg.R;
import com.teldeto.bg.utils.X2Helper;
import com.teldeto.bg.utils.X2Logger;

public class X2AdColonyVideo extends BaseAdVideo {
    private static final String TAG = "X2AdColonyVideo";
    private Activity activity;
    private AdColonyVideoAd adColonyVideoAd;

    private AdColonyAdListener adColonyAdListener = new AdColonyAdListener() {
        @Override
        public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdAttemptFinished");
            // Only an ad that was actually shown counts as success. An attempt that ends unshown
            // is a failure.
            if (ad.shown()) {
                if(iAdVideoListener != null) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                }
            } else if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }

        @Override
        public void onAdColonyAdStarted(AdColonyAd ad) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdStarted");
        }
    };

    public X2AdColonyVideo(Activity activity, IAdVideoListener iListener) {
        this.activity = activity;
        this.iAdVideoListener = iListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = "adcolony_gbj";
        // If getAppVersion returned 1.4, the option would read "version:1.4,store:google".
        String clientOption = "version:" + X2Helper.getAppVersion(activity) + ",store:google";
        AdColony.configure(activity, clientOption, activity.getString(R.string.adcolony_app_id), activity.getString(R.string.adcolony_zone_id));
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // A new ad is made per call, with the listener attached before show() so the finished
        // callback belongs to this attempt.
        adColonyVideoAd = new AdColonyVideoAd(activity.getString(R.string.adcolony_zone_id)).withListener(adColonyAdListener);
        if(adColonyVideoAd.isReady())
        {
            adColonyVideoAd.show();
        }
        else if(iAdVideoListener != null) {
            // When the ad is not ready, the failure is reported before show() returns, with no SDK
            // callback involved.
            iAdVideoListener.onFailedAdVideo(adVideoName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        X2Logger.i(TAG, "onResume");
        // adColonyVideoAd stays set after the first show(), so pause and resume reach the SDK from
        // then on.
        if(adColonyVideoAd != null) {
            AdColony.resume(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        X2Logger.i(TAG, "onPause");
        if(adColonyVideoAd != null) {
            AdColony.pause();
        }
    }
}
