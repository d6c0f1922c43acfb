// Stand-in for the Unity Ads SDK's listener (com.unity3d.ads), which is not served as a usable jar.
package com.unity3d.ads;

public interface IUnityAdsListener {
    /** A video ended; finishState tells whether it was watched to the end. */
    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);
}
