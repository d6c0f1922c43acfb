// Stand-in for the StartApp SDK's interstitial (com.startapp.android.publish), which is not served
// as a usable jar. It reaches no network, so no ad is ever loaded or shown: showAd reports
// adNotDisplayed and loadAd reports onFailedToReceiveAd. Like the SDK, it reports later, on the
// main thread's queue, not inside the call (a caller may drop the ad in adNotDisplayed and still
// call loadAd right after showAd).
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd extends Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        mainHandler.post(() -> listener.adNotDisplayed(this));
    }

    public void loadAd(AdEventListener listener) {
        errorMessage = "No network";
        mainHandler.post(() -> listener.onFailedToReceiveAd(this));
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
