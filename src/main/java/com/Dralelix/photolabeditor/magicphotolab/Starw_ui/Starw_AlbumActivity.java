/*
 * Lists saved images from a folder named after the app on external storage in a grid, and shows a
 * tapped image full-screen in a dialog. onCreate clears the static imagePaths list and refills it
 * through loadImages, then attaches the adapter built over that list. A tap stores its position in
 * the static selectedIndex and looks the path up in imagePaths. A native ad is requested at the
 * start of onCreate; when it arrives, populateNativeAdView fills an inflated ad layout that
 * replaces whatever nativeAdContainer held. The on-screen back button and the system back key both
 * start the main screen in a fresh task and finish this one.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.SavedImageAdapter;

public class Starw_AlbumActivity extends BaseActivity {
    SavedImageAdapter imageAdapter;
    private GridView imageGrid;
    /**
     * Static, so its contents outlive this activity and are shared with any code that reads
     * Starw_AlbumActivity.imagePaths; onCreate clears it before each reload so entries from
     * earlier visits do not pile up.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    private ImageView backButton;

    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starw__album);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        imageGrid = findViewById(R.id.gallery);
        nativeAdContainer = findViewById(R.id.nativead);
        // The ad request is asynchronous, so the grid below is set up without waiting for it.
        loadNativeAd();

        // The adapter is given imagePaths before the list is cleared and refilled, and it is
        // attached to the grid only after loadImages has run.
        imageAdapter = new SavedImageAdapter(this,imagePaths);

        imagePaths.clear();
       String  dirpath = Environment.getExternalStorageDirectory().getPath();
        // The folder is the storage root plus the app_name string plus a slash, e.g.
        // /storage/emulated/0 and a name Lab give /storage/emulated/0/Lab/.
        dirpath = dirpath + "/" + getResources().getString(R.string.app_name) + "/";
        File file = new File(dirpath);
        loadImages(file);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                imageAdapter.getItemId(position);
                // selectedIndex is static, so the last tapped position stays readable after the
                // dialog closes.
                selectedIndex = position;

                final Dialog dialog = new Dialog(Starw_AlbumActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The 1.0 factors keep the dialog at the full display size in pixels, e.g. 1080 x
                // 1920 on such a screen.
                int height = (int) (metrics.heightPixels * (1.0));
                int width = (int) (metrics.widthPixels * (1.0));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.viewpagerlayout);
                dialog.getWindow().setLayout(width, height);
                // A touch outside the image content closes the dialog.
                dialog.setCanceledOnTouchOutside(true);
                ImageView image = dialog.findViewById(R.id.imageviewer);
                // imagePaths holds plain file paths, so Uri.parse gives a URI with no scheme,
                // which ImageView then loads as a file path.
                image.setImageURI(Uri.parse(imagePaths.get(selectedIndex)));
                dialog.show();
            }
        });


        backButton = findViewById(R.id.back_btn_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Starw_MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from the main
                // screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }



    public static int selectedIndex;


    @Override
    public void onBackPressed() {

        // Same navigation as the on-screen back button instead of the default finish, so the main
        // screen is rebuilt at the root of a new task.
        Intent intent = new Intent(getApplicationContext(),Starw_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void loadImages(final File parentDir) {

        // listFiles returns null when the folder is missing or cannot be listed, and that case is
        // treated as an empty album.
        File[] files = parentDir.listFiles();
        if (files != null) {
            // Walking from the last entry to the first stores the paths in reverse of listFiles
            // order, and the platform does not sort that order.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                // Files of 1024 bytes or less are skipped and only logged, so empty or truncated
                // saves never reach the grid; the file itself stays on disk.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    // The extension test uses contains on the whole path and is case-sensitive, so
                    // .jpg, .png or .jpeg anywhere in the path qualifies while .JPG does not.
                    imagePaths.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    private void loadNativeAd() {
        // AdConfig.nativeAdId selects the ad unit, and the listener below handles unified native
        // ads only.
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.nativeAdId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first means a later load replaces the shown ad instead of stacking a
                // second one.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure is only reported as a toast with the numeric error code, and the
                // container keeps its earlier content.
                Toast.makeText(Starw_AlbumActivity.this, "Failed to load native ad: "+errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("").build());
    }

    /**
     * Registers each asset view with the ad view, then fills or hides each one depending on
     * whether the ad supplied that asset; the headline is set without a null check. Missing text
     * assets become INVISIBLE, which keeps their space in the layout, while a missing icon becomes
     * GONE and gives up its space.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The remaining assets may be missing, so check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Only ads with video get lifecycle callbacks, and the end callback just defers to the
        // default behaviour.
        if (vc.hasVideoContent()) {

            // Register lifecycle callbacks for ads that have video content.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
