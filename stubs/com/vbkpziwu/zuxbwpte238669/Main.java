// Stand-in for the AirPush SDK's ad starter (com.vbkpziwu.zuxbwpte238669), which is not served as
// a usable jar. It reaches no network, so starting an ad reports noAdListener to the listener set
// in AdConfig.
package com.vbkpziwu.zuxbwpte238669;

import android.app.Activity;

public class Main {
    public Main(Activity activity) {
    }

    public void startInterstitialAd(AdConfig.AdType type) {
        if (AdConfig.adListener != null) {
            AdConfig.adListener.noAdListener();
        }
    }
}
