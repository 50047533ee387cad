// Stand-in for Facebook Audience Network's native banner ad: an ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad shown as a small banner, without a media area.
 */
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Binds the ad to its views: the placeholder icon appears in the icon view. */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        showIcon(iconView);
    }
}
