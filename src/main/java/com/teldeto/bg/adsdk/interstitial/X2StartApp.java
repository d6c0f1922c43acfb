/*
 * Loads a StartApp interstitial on each show() and displays it as soon as the load completes,
 * reporting the outcome under the name "startapp" to the inherited interstitial listener. init()
 * must run first, since it sets that name and starts the SDK with the app id from resources.
 * startAppAd holds the ad of the current attempt. The load callback shows it, and the display
 * callbacks report success when it is hidden or failure when it is not displayed. Each callback
 * that ends the attempt sets the field back to null, which also ends the pause and resume
 * forwarding.
 */
package com.teldeto.bg.adsdk.interstitial;

import android.app.Activity;

import com.teldeto.bg.R;
import com.teldeto.bg.utils.X2Logger;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class X2StartApp extends BaseInterstitial {
    private static final String TAG = "X2StartApp";
    private Activity activity;
    private StartAppAd startAppAd;

    /**
     * Display callbacks for the ad started by onReceiveAd; a shown ad that is hidden again is the
     * only path to success.
     */
    private AdDisplayListener adDisplayListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adHidden");
            if(iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
            startAppAd = null;
        }

        @Override
        public void adDisplayed(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adDisplayed");
        }

        @Override
        public void adClicked(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adClicked");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adNotDisplayed");
            // A failure to display or to load notifies the listener and drops the ad.
            if(iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }

            startAppAd = null;
        }
    };

    /**
     * Load callbacks for the ad created in show(); only onReceiveAd leads on to the display
     * callbacks.
     */
    private AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            X2Logger.i(TAG, "AdEventListener - onReceiveAd");
            // The ad is shown once it has loaded, unless it has been dropped since.
            if(startAppAd != null) {
                startAppAd.showAd(adDisplayListener);
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd " + ad.getErrorMessage());
            if(iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            startAppAd = null;
        }
    };

    public X2StartApp(Activity activity, IInterstitialListener iListener) {
        this.activity = activity;
        this.iInterstitialListener = iListener;
    }

    @Override
    public void init() {
        interstitialName = "startapp";
        StartAppSDK.init(activity, activity.getString(R.string.start_app_app_id), true);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Each call replaces startAppAd, and the shared listeners act on whatever the field holds
        // when they fire.
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(adEventListener);
    }

    @Override
    public void onResume() {
        // Forwarded only between show() and the callback that ends the attempt, while startAppAd
        // is non-null.
        if(startAppAd != null) {
            startAppAd.onResume();
        }
    }

    @Override
    public void onPause() {
        if(startAppAd != null) {
            startAppAd.onPause();
        }
    }
}
