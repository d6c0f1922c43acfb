// Stand-in for the AppLovin SDK's interstitial (com.applovin.adview), which is not served as a
// usable jar. It reaches no network, so no ad is ever ready and show() plays nothing (the
// playback listener has no failure callback).
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    }

    public boolean isAdReadyToDisplay() {
        return false;
    }

    public void show() {
    }
}
