/*
 * Shows the saved image whose path is in AppCache.imagePath and lets the user enlarge it in a
 * full-screen dialog. It shares the image as a file URI through ACTION_SEND, either to one fixed
 * app package or through a system chooser. onCreate starts a Facebook Audience Network native ad
 * and a Google Mobile Ads interstitial before wiring the views. The native ad is drawn by
 * showNativeAd once loadNativeAd's listener sees the current ad loaded, and the interstitial
 * reloads itself each time it closes. The activity is its own click listener, and back is
 * swallowed, so leaving goes through back_button, which opens the album.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AppCache;
import unnamed.BaseActivity;

public class Starw_ShareActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    TextView pathText;
    ImageView whatsappButton,facebookButton,instagramButton,moreButton;
    /**
     * Rebuilt at the start of every onClick, so it never carries a package set by an earlier
     * click.
     */
    Intent shareIntent;
    private ImageView previewImage;

    LinearLayout adContainer;
    /**
     * Replaced on every loadNativeAd call.
     */
    private NativeAd nativeAd;
    /**
     * Holds the layout inflated by the latest showNativeAd.
     */
    private LinearLayout nativeAdView;

    /**
     * Created once in onCreate; the same object is reloaded after each close.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starw_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Setting an empty VM policy replaces the one in force, so the Uri.fromFile extras in the
        // share intents are not rejected as exposed file URIs.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        adContainer=findViewById(R.id.native_ad_container);
        loadNativeAd(this,adContainer);

        // interstitialAd must be assigned before requestAd, which dereferences the field.
        interstitialAd=createInterstitialAd();
        requestAd();

        initViews();
    }

    private void initViews(){

        backButton=findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        previewImage=findViewById(R.id.preview_image);

        // The preview parses AppCache.imagePath as a URI string, while the share intents wrap the
        // same value as a filesystem path with new File.
        previewImage.setImageURI(Uri.parse(AppCache.imagePath));

        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new translucent dialog with no title, sized to the display's
                // full pixel width and height. The 1.0 factor leaves them unchanged, so 1080x1920
                // stays 1080x1920. A touch outside dismisses it.
                final Dialog dialog = new Dialog(Starw_ShareActivity.this,android.R.style.Theme_Translucent);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int deviceHeight = (int) (displayMetrics.heightPixels * (1.0));
                int deviceWidth = (int) (displayMetrics.widthPixels * (1.0));

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.dialog_preview);
                dialog.getWindow().setLayout(deviceWidth, deviceHeight);
                dialog.setCanceledOnTouchOutside(true);

                ImageView fullImage=dialog.findViewById(R.id.full_image);
                fullImage.setImageURI(Uri.parse(AppCache.imagePath));

                dialog.show();
            }
        });

        pathText=findViewById(R.id.path_text);
        pathText.setText(" Path :- "+AppCache.imagePath);

        whatsappButton=findViewById(R.id.whatsapp_button);
        whatsappButton.setOnClickListener(this);
        facebookButton=findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(this);
        instagramButton=findViewById(R.id.instagram_button);
        instagramButton.setOnClickListener(this);
        moreButton=findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // The share intent is built before the switch for every clicked view, including the back
        // button. Its text is the share string resource followed by " Created By : " and
        // AppCache.appName.
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String text=getResources().getString(R.string.share);
        String name= AppCache.appName;
        shareIntent.putExtra(Intent.EXTRA_TEXT,text+" Created By : "+ name);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppCache.imagePath)));

        switch (view.getId()){
            case R.id.back_button:
                startActivity(new Intent(Starw_ShareActivity.this,Starw_AlbumActivity.class));
                break;
            case R.id.facebook_button:
                // setPackage limits the intent to one app. When that package is absent,
                // startActivity throws ActivityNotFoundException, which is caught here as
                // Exception and shown as a toast.
                try{
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                }catch (Exception e){
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.instagram_button:
                try{
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                }catch (Exception e){
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.whatsapp_button:
                try{
                    shareIntent.setPackage("com.whatsapp");
                    // Only this branch adds FLAG_GRANT_READ_URI_PERMISSION to the shared intent.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(shareIntent);
                }catch (Exception e){
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.more_button:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share)+" Create By : "+AppCache.appName);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppCache.imagePath)));
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the interstitial for AdConfig.interstitialAdUnitId with a listener whose only action
     * is in onAdClosed.
     */
    private InterstitialAd createInterstitialAd() {
        final InterstitialAd interstitialAd=new InterstitialAd(Starw_ShareActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
            // onAdClosed calls requestAd, which sends another request on the same object.
            @Override
            public void onAdClosed() {
                requestAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Sends a fresh AdRequest on the interstitialAd field, which createInterstitialAd must already
     * have set.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The empty body means the system back action does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Creates a new NativeAd for AdConfig.facebookNativeAdId, stores it in the field and starts
     * loading. The error, media, click and impression callbacks do nothing, so a failed load
     * leaves adContainer unchanged.
     */
    public void loadNativeAd(Context context, final LinearLayout adContainer) {
        nativeAd = new NativeAd(context, AdConfig.facebookNativeAdId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks are dropped for any ad that is no longer the one held in the field, such
                // as one from an earlier loadNativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                showNativeAd(nativeAd, adContainer);
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * unregisterView first detaches the ad from any views it was registered on, so
     * registerViewForInteraction at the end can bind it to the new layout. The layout is inflated
     * against adContainer only for its layout params, then attached with addView, which appends to
     * whatever the container already holds.
     */
    private void showNativeAd(NativeAd nativeAd, LinearLayout adContainer) {

        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels / 2;

        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // AdChoicesView is inserted at index 0, ahead of any children the container layout already
        // has.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action uses INVISIBLE when the ad has none, so the button keeps its space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are handed over as clickable; the media and
        // icon views are passed as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
