// Stand-in for Facebook Audience Network's banner view: an ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A banner of the given height. A load shows a plain labelled placeholder, with no network.
 */
public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(224, 224, 224));
        setTextColor(Color.BLACK);
    }

    /** Loads the banner. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Sample ad");
            }
        });
    }

    /** Destroys the banner. */
    public void destroy() {
        setVisibility(View.GONE);
    }
}
