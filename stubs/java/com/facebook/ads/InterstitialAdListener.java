// Stand-in for Facebook Audience Network's interstitial listener: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Told about an interstitial ad; c(Ad) reports that it has loaded.
 */
public interface InterstitialAdListener {

    void a(Ad ad);

    void b(Ad ad);

    void onError(Ad ad, AdError adError);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
