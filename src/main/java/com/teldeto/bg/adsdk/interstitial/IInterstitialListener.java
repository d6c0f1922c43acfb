package com.teldeto.bg.adsdk.interstitial;

/**
 * Provider callbacks. adName is the provider's interstitialName, e.g. "startapp".
 */
public interface IInterstitialListener {
    void onSuccessInterstitial(String adName);
    void onFailedInterstitial(String adName);
}
