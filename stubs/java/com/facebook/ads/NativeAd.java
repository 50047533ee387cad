// Stand-in for Facebook Audience Network's native ad: an ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.List;

/**
 * A native ad with a media area.
 */
public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** The body text. */
    public String getAdBodyText() {
        return "No ad service is connected.";
    }

    /** Binds the ad to its views: the placeholder icon and media appear in theirs. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        showIcon(iconView);
        mediaView.setImageDrawable(new ColorDrawable(Color.rgb(144, 202, 249)));
    }
}
