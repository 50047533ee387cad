// Stand-in for Google Mobile Ads' ad listener: an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Receives the events of an ad load or show. Each callback is empty, so a screen overrides only
 * the ones it needs.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
