// Stand-in for the StartApp SDK's entry point (com.startapp.android.publish), which is not served
// as a usable jar. It reaches no network, so init only returns.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
