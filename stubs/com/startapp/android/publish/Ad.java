// Stand-in for the StartApp SDK's ad (com.startapp.android.publish), which is not served as a usable jar.
package com.startapp.android.publish;

public class Ad {
    protected String errorMessage;

    /** Why the last load failed, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
