// Stand-in for Facebook Audience Network's ad choices label: an ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The small label that marks a native ad as an ad.
 */
public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        setText("Ad");
    }
}
