// Stand-in for the AdColony SDK's ad (com.jirbo.adcolony), which is not served as a usable jar.
package com.jirbo.adcolony;

public class AdColonyAd {
    /** No ad is ever shown without a network. */
    public boolean shown() {
        return false;
    }
}
