// Stand-in for the StartApp SDK's display listener (com.startapp.android.publish), which is not served as a usable jar.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);
    void adDisplayed(Ad ad);
    void adClicked(Ad ad);
    void adNotDisplayed(Ad ad);
}
