/*
 * Shows a grid of frame drawables; tapping one decodes it into the static frameBitmap and opens
 * the system image picker. When the picker returns, onActivityResult decodes the picked image into
 * the static selectedBitmap and opens the crop screen, which reads that field. These static fields
 * are the hand-off between screens, so the frame is always chosen before the picker runs. A
 * Facebook native banner is loaded at startup and inflated into the includelayout container once
 * it arrives.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.DrawableGridAdapter;

public class Starw_FrameSelectActivity extends BaseActivity {

    GridView frameGrid;
    /**
     * Last URI returned by the picker, stored before decoding is tried.
     */
    public static Uri selectedImageUri;
    /**
     * Null until a pick decodes; if a later decode throws, it keeps the previous picture, and if a
     * decode returns null it becomes null.
     */
    public static Bitmap selectedBitmap = null;
    /**
     * Full-size decode of the tapped frame, replaced on every tap even if the following pick is
     * cancelled.
     */
    public static Bitmap frameBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starw_activity_framer_select);                              //setting layout of activity

        loadBannerAd();

        frameGrid = findViewById(R.id.frame_grid);
        frameGrid.setAdapter(new DrawableGridAdapter(Starw_FrameSelectActivity.this,frameIds));
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes frameIds directly, so the grid shows the frames in array order.
                frameBitmap = BitmapFactory.decodeResource(getResources(),frameIds[position]);
                openImagePicker();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public static int[] frameIds = {
            R.drawable.starw_frame_0,
            R.drawable.starw_frame_11,
            R.drawable.starw_frame_22,
            R.drawable.starw_frame_33,
            R.drawable.starw_frame_44,
            R.drawable.starw_frame_rectagle1,
            R.drawable.starw_frame_rectagle2,
            R.drawable.starw_frame_rectagle3,
            R.drawable.starw_frame_rectagle4,
            R.drawable.starw_frame_1,
            R.drawable.starw_frame_2,
            R.drawable.starw_frame_3,
            R.drawable.starw_frame_4,
            R.drawable.starw_frame_5,
            R.drawable.starw_frame_6,
            R.drawable.starw_frame_7,
            R.drawable.starw_frame_8,
            R.drawable.starw_frame_9,
            R.drawable.starw_frame_10,
            R.drawable.starw_frame_12,
            R.drawable.starw_frame_13,
            R.drawable.starw_frame_14,
            R.drawable.starw_frame_15,
            R.drawable.starw_frame_16,
            R.drawable.starw_frame_17,
            R.drawable.starw_frame_18,
            R.drawable.starw_frame_19,
            R.drawable.starw_frame_20,
            R.drawable.starw_frame_21,
            R.drawable.starw_frame_23,
            R.drawable.starw_frame_24,
            R.drawable.starw_frame_25,
            R.drawable.starw_frame_26,
            R.drawable.starw_frame_27,
            R.drawable.starw_frame_28,
            R.drawable.starw_frame_29,
            R.drawable.starw_frame_30,
            R.drawable.starw_frame_31,
            R.drawable.starw_frame_32,
            R.drawable.starw_frame_34,
            R.drawable.starw_frame_35,
            R.drawable.starw_frame_36,
            R.drawable.starw_frame_37,
            R.drawable.starw_frame_38,
            R.drawable.starw_frame_39,
            R.drawable.starw_frame_40,
            R.drawable.starw_frame_41,
            R.drawable.starw_frame_42,
            R.drawable.starw_frame_43,
            R.drawable.starw_frame_45,
            R.drawable.starw_frame_46,
            R.drawable.starw_frame_47,
            R.drawable.starw_frame_48,
            R.drawable.starw_frame_49,
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 100 is the value onActivityResult matches below.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves selectedBitmap unchanged and does not
        // open the crop screen.
        if (resultCode == RESULT_OK && requestCode == 100) {
            selectedImageUri = data.getData();

            try {
                // If decoding throws or gives no picture, only a toast is shown and the crop
                // screen is not opened.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                if (selectedBitmap == null)
                    throw new IOException("No picture in " + selectedImageUri);
                Intent intent=new Intent(this, Starw_CropActivity.class);
                startActivity(intent);
            } catch (IOException e) {
                Toast.makeText(this, "Selected null", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }

    /**
     * The banner currently loading; onAdLoaded compares against it so only this instance gets
     * shown.
     */
    private NativeBannerAd bannerAd;
    private RelativeLayout adContainer;
    private LinearLayout adView;

    /**
     * Loads once per onCreate; errors are ignored, so with no fill the container stays empty.
     */
    private void loadBannerAd() {

        bannerAd = new NativeBannerAd(this,AdConfig.bannerAdId);
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {             // To populate banner in view
                // A callback for any ad object other than the current field is ignored.
                if (bannerAd == null || bannerAd != ad)
                    return;
                populateBannerAd(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        bannerAd.loadAd();
    }

    private void populateBannerAd(NativeBannerAd bannerAd) {
        // Unregistering first detaches views bound by an earlier call before new ones are
        // registered.
        bannerAd.unregisterView();

        // Create native UI using the ad metadata.
        adContainer = findViewById(R.id.includelayout);

        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly.
        adView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.ad_banner, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Inserted at index 0 so the AdChoices view comes before any children the layout already
        // has in that container.
        AdChoicesView adChoicesView = new AdChoicesView(this, bannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        TextView advertiser = adView.findViewById(R.id.native_ad_title);
        TextView headline = adView.findViewById(R.id.native_ad_body);
        TextView description = adView.findViewById(R.id.native_ad_social_context);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button cta = adView.findViewById(R.id.native_ad_call_to_action);
        cta.setText(bannerAd.getAdCallToAction());
        cta.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Set the Text.
        advertiser.setText(bannerAd.getAdvertiserName());
        headline.setText(bannerAd.getAdSocialContext());
        description.setText(bannerAd.getSponsoredTranslation());

        // Create a list of clickable views  .
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(advertiser);
        clickableViews.add(cta);        // Register the Title and CTA button to listen for clicks.
        // Only the title text and the call-to-action button respond to clicks, and nativeAdIcon is
        // passed as the view for the ad's icon.
        bannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }



}
