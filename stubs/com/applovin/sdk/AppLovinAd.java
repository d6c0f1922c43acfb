// Stand-in for the AppLovin SDK's ad (com.applovin.sdk), which is not served as a usable jar.
package com.applovin.sdk;

public interface AppLovinAd {
}
