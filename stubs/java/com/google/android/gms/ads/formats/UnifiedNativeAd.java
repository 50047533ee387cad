// Stand-in for Google Mobile Ads' native ad: an ad service is not rebuilt here.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/**
 * One plain placeholder native ad: fixed sample texts and a solid-colour icon.
 */
public class UnifiedNativeAd {

    private final VideoController videoController = new VideoController();

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "A placeholder ad; no ad service is connected.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(Color.rgb(255, 152, 0)));
    }

    public String getPrice() {
        return "Free";
    }

    public String getStore() {
        return "Store";
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** An image asset of the ad. */
    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
