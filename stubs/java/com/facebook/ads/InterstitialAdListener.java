// Stand-in for Facebook Audience Network's interstitial listener: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Told about an interstitial ad; onAdLoaded(Ad) reports that it has loaded.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
