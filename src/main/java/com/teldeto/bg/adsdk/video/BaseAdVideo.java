package com.teldeto.bg.adsdk.video;

/**
 * Base of every video provider. init() sets adVideoName, which AdVideoFactory reads and the
 * provider passes to the listener. The lifecycle methods do nothing here; providers extend them
 * with super calls.
 */
public abstract class BaseAdVideo {
    protected String adVideoName;
    protected IAdVideoListener iAdVideoListener;

    public abstract void init();
    public abstract void show();

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * true means the provider consumed the back press.
     */
    public boolean onBackPressed() {
        return false;
    }
}
