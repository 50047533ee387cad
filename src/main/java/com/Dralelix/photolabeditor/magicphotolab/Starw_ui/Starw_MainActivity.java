/*
 * Shows the app's home screen: buttons open the frame picker, the album and a rating link, a
 * native ad from Google Mobile Ads fills adContainer, and a template strip is filled from a JSON
 * list fetched with Volley. onCreate finds and wires the views, picks the online or offline layout
 * once from the current connectivity, then starts both network loads. The ad and Volley callbacks
 * later write into the views found there, so those lookups must come first. loadTemplates hands
 * the response to parseTemplates, which appends to three parallel lists that line up by index with
 * the strip's positions. Back leads to an exit screen when online and closes the task when
 * offline.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.Dralelix.photolabeditor.magicphotolab.Starw_view.HorizontalListView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.ColoredImageAdapter;
import unnamed.VolleySingleton;

public class Starw_MainActivity extends BaseActivity {

    FrameLayout adContainer;
    LinearLayout frameSelectButton;
    LinearLayout albumButton;
    LinearLayout rateButton;

    ImageView offlineImage;
    LinearLayout onlineLayout;


    HorizontalListView templateList;
    /**
     * These are parallel lists filled by parseTemplates. Entry k of each comes from the k-th
     * object of the "api" array, and a click at strip position k reads imagePaths at the same k.
     */
    private ArrayList<String> imageUrls, imagePaths,imageNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // From API 23 on, storage access needs a runtime grant. If either permission is missing,
        // both are requested together with request code 10. Below API 23 the manifest grants apply
        // and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        }

        templateList=findViewById(R.id.template_list);
        albumButton=findViewById(R.id.album_button);
        frameSelectButton=findViewById(R.id.frame_select_button);
        frameSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Starw_MainActivity.this,Starw_FrameSelectActivity.class));
            }
        });
        // adContainer is assigned before loadNativeAd because the load listener writes into it
        // when an ad arrives.
        adContainer=findViewById(R.id.adContainer);
        loadNativeAd();
        rateButton=findViewById(R.id.rate_button);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdConfig.rateUrl is opened with ACTION_VIEW. If no installed app handles it,
                // startActivity throws ActivityNotFoundException and a toast is shown instead of a
                // crash.
                Uri uri = Uri.parse(AdConfig.rateUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Starw_MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        offlineImage=findViewById(R.id.offline_image);
        onlineLayout=findViewById(R.id.online_layout);

        // Connectivity is checked only here, so the layout does not switch if the network changes
        // later. Templates are still requested either way.
        if(isOnline()){
            onlineLayout.setVisibility(View.VISIBLE);
            offlineImage.setVisibility(View.GONE);
        }else{
            onlineLayout.setVisibility(View.GONE);
            offlineImage.setVisibility(View.VISIBLE);
        }


        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Starw_MainActivity.this,Starw_AlbumActivity.class));
            }
        });

        // The lists are created before loadTemplates, since parseTemplates appends to them from
        // the response callback.
        imageUrls=new ArrayList<>();imageNames=new ArrayList<>();imagePaths=new ArrayList<>();

        loadTemplates();

    }

    /**
     * Queues a POST with no body to AdConfig.templatesUrl on the shared Volley queue. A parsed
     * JSON object goes to parseTemplates. Any failure, network or otherwise, shows the same
     * no-connection toast.
     */
    private void loadTemplates(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AdConfig.templatesUrl, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Responce11111 ", "> " + response);
                parseTemplates(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Starw_MainActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        });

        VolleySingleton.getInstance(this).getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Reads the "api" array, taking "image", "name" and "path" from each object. For
     * {"api":[{"image":a,"name":b,"path":c}]} the lists become [a], [b] and [c], and the strip
     * shows one item. A JSONException stops the loop, but the adapter is still built from whatever
     * was appended before it. Each call appends, so a second response would add to the earlier
     * entries.
     */
    private void parseTemplates(JSONObject response){

        try {
            JSONArray apiList = response.getJSONArray("api");

            for (int i = 0; i < apiList.length(); i++) {
                JSONObject apiObj = apiList.getJSONObject(i);

                imageUrls.add(apiObj.getString("image"));
                imageNames.add(apiObj.getString("name"));
                imagePaths.add(apiObj.getString("path"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter receives only urls and names; paths stay in this activity for the click
        // handler.
        ColoredImageAdapter templateAdapter=new ColoredImageAdapter(Starw_MainActivity.this,imageUrls,imageNames);
        templateList.setAdapter(templateAdapter);
        templateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent =new Intent(Intent.ACTION_VIEW);
                // Position i indexes imagePaths directly. The string is opened as a URI with
                // ACTION_VIEW; with no installed app to view it, a toast says so.
                intent.setData(Uri.parse(imagePaths.get(i)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Starw_MainActivity.this, " unable to find app to open it", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When online, back opens the exit screen and this activity stays underneath. When
        // offline, finishAffinity closes this activity and the ones below it in the task.
        if(isOnline()){
            startActivity(new Intent(Starw_MainActivity.this,Starw_ExitActivity.class));
        }else{
            finish();
            finishAffinity();
        }
    }

    /**
     * Returns true when an active network exists and is connected or connecting. No active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Requests one unified native ad for AdConfig.nativeAdUnitId. On success a fresh ad layout is
     * inflated, filled by populateAdView and swapped in after removeAllViews, so the container
     * holds at most one ad view. On failure the SDK error code appears in a short toast and the
     * container keeps its contents.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.nativeAdUnitId);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_layout, null);
                populateAdView(nativeAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        };
        builder.forUnifiedNativeAd(loadListener);

        // Set ad options.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        // Default video options are wrapped into the native options; no setting is changed from
        // its default.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Toast.makeText(Starw_MainActivity.this, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
                    }

                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().addTestDevice("").build());
    }

    /**
     * Registers each asset view with the ad view, then fills it from the ad. The headline is
     * always set, and every other asset is hidden when the ad lacks it. Text assets use INVISIBLE
     * and keep their space, while a missing icon uses GONE so the layout closes the gap.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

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
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This runs after every asset view is registered and filled, so the SDK tracks the views
        // set above for this ad.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Attach video lifecycle callbacks only when the ad has video content
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
