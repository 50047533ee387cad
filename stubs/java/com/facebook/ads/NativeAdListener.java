// Stand-in for Facebook Audience Network's native ad listener: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Told about a native ad; c(Ad) reports that it has loaded.
 */
public interface NativeAdListener {

    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
