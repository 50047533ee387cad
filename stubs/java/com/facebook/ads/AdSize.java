// Stand-in for Facebook Audience Network's banner size: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * The height of a banner, in dp.
 */
public class AdSize {

    /** The 50 dp high banner. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
