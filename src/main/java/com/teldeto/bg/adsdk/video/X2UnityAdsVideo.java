package com.teldeto.bg.adsdk.video;

import android.app.Activity;

import com.teldeto.bg.R;
import com.teldeto.bg.utils.X2Logger;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Video backed by Unity Ads. show() plays an ad only when one is ready, else reports failure at
 * once so the caller can move on.
 */
public class X2UnityAdsVideo extends BaseAdVideo {
    private static final String TAG = "X2UnityAdsVideo";
    private Activity activity;

    private IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        // Only a video watched to the end counts as success. A skipped or failed one notifies
        // nobody.
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            X2Logger.i(TAG, "IUnityAdsListener - onUnityAdsFinish " + placementId + " " + finishState);
            if(finishState == UnityAds.FinishState.COMPLETED && iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
    };

    public X2UnityAdsVideo(Activity activity, IAdVideoListener iListener) {
        this.activity = activity;
        this.iAdVideoListener = iListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = "unityads";
        UnityAds.initialize(activity, activity.getString(R.string.unity_ads_game_id), unityAdsListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        if(UnityAds.isReady()) {
            UnityAds.show(activity);
        }
        else if(iAdVideoListener != null) {
            iAdVideoListener.onFailedAdVideo(adVideoName);
        }
    }
}
