// Stand-in for the AirPush SDK's listener (com.vbkpziwu.zuxbwpte238669), which is not served as a usable jar.
package com.vbkpziwu.zuxbwpte238669;

public interface AdListener {
    void onIntegrationError(String error);
    void onCloseListener();
    void onAdShowing();
    void onAdLoadingListener();
    void onAdLoadedListener();
    void onAdExpandedListner();
    void onAdError(String error);
    void onAdClosed();
    void onAdClickedListener();
    void onAdCached(AdConfig.AdType type);
    /** No ad was available. */
    void noAdListener();
}
