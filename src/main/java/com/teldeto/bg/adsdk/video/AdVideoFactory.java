/*
 * Rotates among three video ad providers kept in a static queue and shows whichever is at its
 * head. initializeAdVideo must run first: it queues AdColony, Chartboost and Unity Ads in that
 * order and calls init() on each. putAdVideoToLast moves the head to the tail.
 * putAdVideoToLastAndShowNext also counts that rotation and shows the new head until four in a row
 * are reached; after that, the next show() falls back to a Chartboost interstitial. Lifecycle
 * calls go to every queued provider, and the back press goes only to the Chartboost one. All state
 * is static and shared across the process.
 */
package com.teldeto.bg.adsdk.video;

import android.app.Activity;

import com.teldeto.bg.utils.X2Logger;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AdVideoFactory {
    private static final String TAG = "AdVideoFactory";

    /**
     * Queue order is the rotation order; the head is the provider that show() uses.
     */
    private static Queue<BaseAdVideo> adVideoQueue = new ConcurrentLinkedQueue<BaseAdVideo>();
    /**
     * Kept apart from the queue so the Chartboost interstitial and reward calls can reach it
     * wherever it sits in the rotation.
     */
    private static X2ChartboostVideo cbManager = null;
    private static X2AdColonyVideo adColonyManager = null;
    /**
     * Counts consecutive rotations made by putAdVideoToLastAndShowNext. A success
     * (putAdVideoToLast) resets it, as do show() on reaching 4 and destroyFactory().
     */
    private static int failCount = 0;

    public static void initializeAdVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        X2Logger.i(TAG, "AdVideoFactory - initializeAdVideo");
        adColonyManager = new X2AdColonyVideo(activity, iAdVideoListener);
        adVideoQueue.add(adColonyManager);

        cbManager = new X2ChartboostVideo(activity, iAdVideoListener);
        adVideoQueue.add(cbManager);

        adVideoQueue.add(new X2UnityAdsVideo(activity, iAdVideoListener));

        // init() runs only once all three are queued, in queue order; each call of this method
        // appends three new entries and keeps the earlier ones.
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            adVideoQueueIterator.next().init();
        }
    }

    public static boolean isChartboostRewardVideoAvailable() {
        return cbManager.isRewardVideoAvailable();
    }

    public static void showChartboostInterstitialAds() {
        // A no-op until initializeAdVideo has set cbManager.
        if(cbManager != null) {
            cbManager.showInterstitialAds();
        }
    }

    public static void showChartboostInterstitialGamePlaying() {
        if(cbManager != null) {
            cbManager.showInterstitialsAdsGamePlaying();
        }
    }

    public static void show() {
        // Example: after four straight rotations failCount is 4, so this call resets it to 0 and
        // shows an interstitial instead of a video, leaving the queue head where it is.
        if(failCount >= 4) {
            failCount = 0;
            showChartboostInterstitialAds();
        } else {
            adVideoQueue.element().show();
        }
    }

    /**
     * Rotates and resets failCount. It throws on an empty queue, like element().
     */
    public static void putAdVideoToLast() {
        // Add then remove moves the head to the tail: [A, B, C] becomes [B, C, A].
        adVideoQueue.add(adVideoQueue.element());
        adVideoQueue.remove();
        failCount = 0;
    }

    public static void putAdVideoToLastAndShowNext() {
        adVideoQueue.add(adVideoQueue.element());
        adVideoQueue.remove();
        failCount++;
        // Trace from 0: rotations raise failCount to 1, 2 and 3, and each shows the next head; the
        // fourth makes it 4 and stops here without a show.
        if(failCount < 4) {
            show();
        }
    }

    /* Lifecycle callback functions */
    public static void onStart() {
        // The queue's iterator is weakly consistent, so a rotation during the loop does not throw;
        // entries are visited in the current rotation order.
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            adVideoQueueIterator.next().onStart();
        }
    }

    public static void onResume() {
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            adVideoQueueIterator.next().onResume();
        }
    }

    public static void onPause() {
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            adVideoQueueIterator.next().onPause();
        }
    }

    public static void onStop() {
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            adVideoQueueIterator.next().onStop();
        }
    }

    public static void onDestroy() {
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            adVideoQueueIterator.next().onDestroy();
        }
    }

    /**
     * Only the "chartboost" entry receives the back press, once, and its result is returned. The
     * queue is also rotated as a side effect, and the loop stops there: the rotation may put the
     * entry back ahead of the iterator.
     */
    public static boolean onBackPressed() {
        boolean isBackPressed = false;
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();
        while(adVideoQueueIterator.hasNext()) {
            BaseAdVideo baseAdVideo = adVideoQueueIterator.next();
            if(baseAdVideo.adVideoName.equals("chartboost")) {
                isBackPressed = baseAdVideo.onBackPressed();
                // The same rotation as putAdVideoToLast, but a back press is no success.
                adVideoQueue.add(adVideoQueue.element());
                adVideoQueue.remove();
                break;
            }
        }
        return isBackPressed;
    }

    public static void destroyFactory() {
        // failCount is reset along with the queue so no rotation count carries over.
        failCount = 0;
        adVideoQueue.clear();
        adVideoQueue = null;
    }
}
