/*
 * Shows a video interstitial through an SDK set up statically in init(), reporting under
 * "airpush". Error callbacks can come before or after show(), so two flags meet: show() records an
 * attempt, setVideoLoadFailed() records an error, and whichever sees both reports the failure and
 * clears them. A close callback counts as success. init() must run before show(), since it creates
 * the Main object that show() uses. The lifecycle overrides only delegate to the base class.
 */
package com.teldeto.bg.adsdk.video;

import android.app.Activity;

import com.teldeto.bg.R;
import com.teldeto.bg.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPushVideo extends BaseAdVideo {
    private static final String TAG = "X2AirPushVideo";
    private Activity activity;
    private Main main;
    /**
     * Set by each error callback and held until it is reported.
     */
    private boolean videoLoadFailed = false;
    /**
     * Set by show(); only a reported failure clears it, and onAdClosed does not.
     */
    private boolean videoShowAttempted = false;

    /**
     * Three callbacks mark an error (onIntegrationError, onAdError, noAdListener) and onAdClosed
     * marks success; the rest only log.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onIntegrationError(String error) {
            X2Logger.i(TAG, "AdListener - onIntegrationError");
            setVideoLoadFailed();
        }

        @Override
        public void onCloseListener() {
            X2Logger.i(TAG, "AdListener - onCloseListener");
        }

        @Override
        public void onAdShowing() {
            X2Logger.i(TAG, "AdListener - onAdShowing");
        }

        @Override
        public void onAdLoadingListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadingListener");
        }

        @Override
        public void onAdLoadedListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadedListener");
        }

        @Override
        public void onAdExpandedListner() {
            X2Logger.i(TAG, "AdListener - onAdExpandedListner");

        }

        @Override
        public void onAdError(String error) {
            X2Logger.i(TAG, "AdListener - onAdError " + error);
            setVideoLoadFailed();
        }

        @Override
        public void onAdClosed() {
            X2Logger.i(TAG, "AdListener - onAdClosed");
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void onAdClickedListener() {
            X2Logger.i(TAG, "AdListener - onAdClickedListener");
        }

        @Override
        public void onAdCached(AdConfig.AdType type) {
            X2Logger.i(TAG, "AdListener - onAdCached");

        }

        @Override
        public void noAdListener() {
            X2Logger.i(TAG, "AdListener - noAdListener");
            setVideoLoadFailed();
        }
    };

    public X2AirPushVideo(Activity activity, IAdVideoListener iListener) {
        this.activity = activity;
        this.iAdVideoListener = iListener;
    }

    /**
     * An error before show() only sets the flag, and the next show() reports it. An error after
     * show() is reported here. Both flags are cleared once a failure is reported, so the next
     * show() tries again.
     */
    public void setVideoLoadFailed() {
        this.videoLoadFailed = true;
        if(videoShowAttempted && iAdVideoListener != null) {
            // The flags are reset before notifying, so a listener that calls show() again from
            // onFailedAdVideo starts with clear flags.
            videoLoadFailed = videoShowAttempted = false;
            iAdVideoListener.onFailedAdVideo(adVideoName);
        }
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = "airpush";
        // Integer.parseInt throws NumberFormatException if the app id resource is not a decimal
        // integer.
        AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
        AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);
        // Created only after all AdConfig settings are made.
        main = new Main(activity);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        videoShowAttempted = true;
        // An error that arrived before this call is reported now, and no ad is requested.
        if(videoLoadFailed) {
            videoLoadFailed = videoShowAttempted = false;
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        } else {
            // The outcome comes later, through onAdClosed for success or through an error callback
            // into setVideoLoadFailed().
            main.startInterstitialAd(AdConfig.AdType.video);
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
