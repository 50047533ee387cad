// Stand-in for Google Mobile Ads' ad request: an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * One request for an ad. The stand-in loads without a network, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Names a test device; only a real ad server would read it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
