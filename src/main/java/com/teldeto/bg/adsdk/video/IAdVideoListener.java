/*
 * Receives each video attempt's result, keyed by the provider's name.
 */
package com.teldeto.bg.adsdk.video;

public interface IAdVideoListener {
    void onSuccessAdVideo(String videoName);
    void onFailedAdVideo(String videoName);
}
