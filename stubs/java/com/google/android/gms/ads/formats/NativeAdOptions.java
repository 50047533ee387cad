// Stand-in for Google Mobile Ads' native ad options: an ad service is not rebuilt here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Options for a native ad load. The placeholder ad has no video, so the video options go unused.
 */
public class NativeAdOptions {

    public static class Builder {

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
