// Stand-in for the Unity Ads SDK (com.unity3d.ads), which is not served as a usable jar. It
// reaches no network, so no ad is ever ready, and show() ends at once with FinishState.ERROR.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        if (listener != null) {
            listener.onUnityAdsFinish("video", FinishState.ERROR);
        }
    }
}
