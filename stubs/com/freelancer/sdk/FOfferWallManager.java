// Stand-in for the offer-wall SDK's manager (com.freelancer.sdk), which is not served as a usable
// jar. It reaches no network, so the wall never opens, no offer exists and no reward is reported.
package com.freelancer.sdk;

import android.content.Context;
import android.util.Log;

public class FOfferWallManager {
    private static final FOfferWallManager instance = new FOfferWallManager();

    public static FOfferWallManager getInstance() {
        return instance;
    }

    public void startInit(Context context) {
    }

    /** Never called back: with no offers there is no reward to report. */
    public void setOfferwallListener(IOfferwallListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Would open the wall; with no network there is nothing to show. */
    public void showTapjoyOfferwall() {
        Log.i("FOfferWallManager", "showTapjoyOfferwall: no offers");
    }
}
