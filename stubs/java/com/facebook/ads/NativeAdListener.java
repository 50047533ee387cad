// Stand-in for Facebook Audience Network's native ad listener: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Told about a native ad; onAdLoaded(Ad) reports that it has loaded.
 */
public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
