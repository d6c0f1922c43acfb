// Stand-in for the AdColony SDK's ad listener (com.jirbo.adcolony), which is not served as a usable jar.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    /** Called when a show attempt ends, shown or not; ad.shown() tells which. */
    void onAdColonyAdAttemptFinished(AdColonyAd ad);
    void onAdColonyAdStarted(AdColonyAd ad);
}
