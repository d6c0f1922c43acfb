package com.teldeto.bg.adsdk.interstitial;

import android.app.Activity;

import com.teldeto.bg.utils.X2Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Static holder of the interstitial providers. The first one added is the default, used by show()
 * and whenever show(name) finds no provider with that name.
 */
public class InterstitialFactory {
    private static final String TAG = "InterstitialFactory";

    private static List<BaseInterstitial> interstitials = new ArrayList<BaseInterstitial>();

    /**
     * Replaces any providers of an earlier call, then runs each provider's init().
     */
    public static void initializeInterstitial(Activity activity, IInterstitialListener iInterstitialListener) {
        X2Logger.i(TAG, "InterstitialFactory - initializeInterstitial");
        interstitials = new ArrayList<BaseInterstitial>();
        interstitials.add(new X2StartApp(activity, iInterstitialListener));

        for(BaseInterstitial interstitial : interstitials) {
            interstitial.init();
        }
    }

    /**
     * Shows the default provider; does nothing when there is none (before initializeInterstitial
     * or after destroyFactory).
     */
    public static void show() {
        if(!interstitials.isEmpty()) {
            interstitials.get(0).show();
        }
    }

    /**
     * Example: show("airpush") with only StartApp held shows StartApp.
     */
    public static void show(String name) {
        for(BaseInterstitial interstitial : interstitials) {
            if(name.equals(interstitial.interstitialName)) {
                interstitial.show();
                return;
            }
        }
        show();
    }

    public static void show360BannerAirPush() {
        show("airpush");
    }

    public static void showInterstitialAdmob() {
        show("admob");
    }

    /* Lifecycle callback functions */
    public static void onResume() {
        for(BaseInterstitial interstitial : interstitials) {
            interstitial.onResume();
        }
    }

    public static void onPause() {
        for(BaseInterstitial interstitial : interstitials) {
            interstitial.onPause();
        }
    }

    /**
     * Drops every provider; the factory stays usable and show() then does nothing.
     */
    public static void destroyFactory() {
        interstitials.clear();
    }
}
