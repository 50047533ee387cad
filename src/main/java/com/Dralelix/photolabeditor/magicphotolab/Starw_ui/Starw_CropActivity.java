/*
 * Two interstitial ads run alongside the crop flow. A Facebook ad from loadInterstitialAd is shown
 * as soon as it loads. A Google ad kept in adHandler is loaded up front, shown on the done tap
 * only if ready, and reloaded when closed. onCreate must create adHandler before requestAd and
 * bind cropView before handing it the bitmap. The done tap shows any ready ad, crops and scales
 * the picture to fit the display, starts the editor and finishes this screen.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.isseiaoki.simplecropview.CropImageView;

import unnamed.AdConfig;
import unnamed.AppCache;
import unnamed.BaseActivity;

/**
 * Crops the bitmap picked on the frame screen to a square, with rotation in 90 degree steps. It
 * then hands the result on through AppCache.photoBitmap and opens the editor.
 */
public class Starw_CropActivity extends BaseActivity {

    /**
     * Set in bindViews; every other method uses it after bindViews has run.
     */
    private CropImageView cropView;

    /**
     * Google interstitial, reloaded each time it is closed so the next done tap can show a fresh
     * one once it has loaded.
     */
    private com.google.android.gms.ads.InterstitialAd adHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starw__crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadInterstitialAd();

        adHandler = createAdHandler();
        requestAd();
        bindViews();
        // Square mode fixes the crop frame at a 1:1 aspect ratio.
        cropView.setCropMode(CropImageView.CropMode.SQUARE);
        // This static bitmap is set in the frame screen's onActivityResult; it is null if the
        // picked image decoded to nothing.
        cropView.setImageBitmap(Starw_FrameSelectActivity.selectedBitmap);

    }

    private void bindViews() {
        cropView = findViewById(R.id.cropImageView);

        findViewById(R.id.done_btn_tv).setOnClickListener(clickListener);
        findViewById(R.id.back_btn).setOnClickListener(clickListener);
        findViewById(R.id.rotatel_arrow_iv).setOnClickListener(clickListener);
        findViewById(R.id.rotater_arrow_iv).setOnClickListener(clickListener);
        findViewById(R.id.done_btn_tv).setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.done_btn_tv:
                    // The ad is shown before the editor starts, and the finish below runs even
                    // when cropAndOpenEditor returned early with no bitmap.
                    showAdIfReady();
                    cropAndOpenEditor();
                    // the crop screen closes once the editor is started
                    finish();
                    break;
                case R.id.rotater_arrow_iv:
                  // Each tap turns the image 90 degrees clockwise; the left arrow below uses -90.
                  cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.rotatel_arrow_iv:
                   cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.back_btn:
                    finish();
                    break;
            }
        }
    };

    /**
     * Shrinks the crop to fit inside the display, never enlarging it, and computes the other side
     * with truncating integer division to keep the aspect ratio; filter false means
     * nearest-neighbour scaling. A 3000 x 3000 square crop on a 1080 x 1920 display takes the
     * width-first branch and becomes 1080 x 1080. For a 2000 x 3000 picture the taller-than-wide
     * branch gives 1280 x 1920 and then 1080 x 1620.
     */
    public void cropAndOpenEditor() {
        AppCache.photoBitmap = cropView.getCroppedBitmap();
        // With no picture there is nothing to crop, and the editor is not opened.
        if (AppCache.photoBitmap == null)
            return;
        Display display = getWindowManager().getDefaultDisplay();
        int widthScreen = display.getWidth();
        int heightScreen = display.getHeight();
        if (AppCache.photoBitmap.getHeight() > AppCache.photoBitmap.getWidth()) {
            if (AppCache.photoBitmap.getHeight() > heightScreen)
                AppCache.photoBitmap = Bitmap.createScaledBitmap(AppCache.photoBitmap, AppCache.photoBitmap.getWidth() * heightScreen / AppCache.photoBitmap.getHeight(), heightScreen, false);
            if (AppCache.photoBitmap.getWidth() > widthScreen)
                AppCache.photoBitmap = Bitmap.createScaledBitmap(AppCache.photoBitmap, widthScreen, AppCache.photoBitmap.getHeight() * widthScreen / AppCache.photoBitmap.getWidth(), false);
        } else {
            if (AppCache.photoBitmap.getWidth() > widthScreen)
                AppCache.photoBitmap = Bitmap.createScaledBitmap(AppCache.photoBitmap, widthScreen, AppCache.photoBitmap.getHeight() * widthScreen / AppCache.photoBitmap.getWidth(), false);
            if (AppCache.photoBitmap.getHeight() > heightScreen)
                AppCache.photoBitmap = Bitmap.createScaledBitmap(AppCache.photoBitmap, AppCache.photoBitmap.getWidth() * heightScreen / AppCache.photoBitmap.getHeight(), heightScreen, false);
        }
        // No extras are passed; the result exists only in AppCache.photoBitmap.
        startActivity(new Intent(this, Starw_EditorActivity.class));
    }

    private com.google.android.gms.ads.InterstitialAd createAdHandler() {
        com.google.android.gms.ads.InterstitialAd adManager = new com.google.android.gms.ads.InterstitialAd(this);
        adManager.setAdUnitId(AdConfig.adManagerId);
        adManager.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Closing the shown ad starts a fresh load, so a later done tap can show another.
                requestAd();
            }
        });
        return adManager;
    }

    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adHandler.loadAd(adRequest);
    }

    private void showAdIfReady() {
        // Showing is skipped silently when no ad has finished loading.
        if (adHandler != null && adHandler.isLoaded()) {
            adHandler.show();
        }
    }

    private void loadInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this, AdConfig.interstitialAdId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This Facebook ad is local to the method and appears the moment it loads, with no
                // tap involved.
                if (interstitialAd.isAdLoaded())
                    interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

}
