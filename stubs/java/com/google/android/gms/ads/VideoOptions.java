// Stand-in for Google Mobile Ads' video options: an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Video settings for native ads. The placeholder ad has no video, so there are none to hold.
 */
public class VideoOptions {

    public static class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
