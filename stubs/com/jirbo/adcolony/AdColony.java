// Stand-in for the AdColony SDK's entry point (com.jirbo.adcolony), which is not served as a
// usable jar. It reaches no network, so configure, resume and pause only return.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
    }

    public static void resume(Activity activity) {
    }

    public static void pause() {
    }
}
