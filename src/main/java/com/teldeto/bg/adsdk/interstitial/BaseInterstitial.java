package com.teldeto.bg.adsdk.interstitial;

/**
 * Base of every interstitial provider. init() sets interstitialName, which InterstitialFactory
 * matches in show(name) and the provider passes to the listener.
 */
public abstract class BaseInterstitial {
    protected IInterstitialListener iInterstitialListener;
    protected String interstitialName;

    public abstract void init();
    public abstract void show();
    public abstract void onResume();
    public abstract void onPause();
}
