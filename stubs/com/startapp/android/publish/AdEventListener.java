// Stand-in for the StartApp SDK's load listener (com.startapp.android.publish), which is not served as a usable jar.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);
    void onFailedToReceiveAd(Ad ad);
}
