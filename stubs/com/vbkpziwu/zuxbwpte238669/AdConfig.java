// Stand-in for the AirPush SDK's settings (com.vbkpziwu.zuxbwpte238669), which is not served as a
// usable jar. Only the listener is kept; Main reports to it.
package com.vbkpziwu.zuxbwpte238669;

public class AdConfig {
    public enum AdType {
        video
    }

    static AdListener adListener;

    public static void setAppId(int appId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setCachingEnabled(boolean enabled) {
    }

    public static void setPlacementId(int placementId) {
    }
}
