// Stand-in for the AppLovin SDK's entry point (com.applovin.sdk), which is not served as a usable
// jar. It reaches no network, so initializing only returns.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }
}
