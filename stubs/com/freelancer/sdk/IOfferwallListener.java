// Stand-in for the offer-wall SDK's listener (com.freelancer.sdk), which is not served as a usable jar.
package com.freelancer.sdk;

public interface IOfferwallListener {
    /** coins earned by completed offers. */
    void onOfferwallReward(int coins);
}
