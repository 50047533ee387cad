// Stand-in for the common part of Facebook Audience Network's native ads: an ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * A native ad. A load reports one plain placeholder ad, with sample texts, on the main thread.
 */
public abstract class NativeAdBase implements Ad {

    NativeAdListener listener;

    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(NativeAdBase.this);
            }
        });
    }

    /** Lets go of the views of an earlier registration; the stand-in holds none. */
    public void unregisterView() {
    }

    /** Whether the ad has a call to action. */
    public boolean hasCallToAction() {
        return true;
    }

    /** The advertiser's name, shown as the title. */
    public String getAdvertiserName() {
        return "Sample ad";
    }

    /** The call to action. */
    public String getAdCallToAction() {
        return "Open";
    }

    /** The social context line. */
    public String getAdSocialContext() {
        return "A placeholder ad";
    }

    /** The sponsored label. */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Shows the placeholder icon in the icon view. */
    void showIcon(AdIconView iconView) {
        iconView.setImageDrawable(new ColorDrawable(Color.rgb(255, 152, 0)));
    }
}
