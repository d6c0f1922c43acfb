// Stand-in for the Chartboost SDK's errors (com.chartboost.sdk.Model), which is not served as a usable jar.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        INTERNET_UNAVAILABLE
    }
}
