/*
 * Runs the photo editor screen. The photo from AppCache and the frame bitmap from
 * Starw_FrameSelectActivity are shown in a FrameLayout canvas, and five tool buttons toggle bottom
 * panels for frames, stickers, overlays, text and effects, with at most one panel open at a time.
 * Stickers and text are added to that canvas as StickerView children: the text dialog draws its
 * styled preview layout to a bitmap, cropToContent trims the transparent border, and
 * addPhotoSticker places the result. Sharing draws the whole canvas to a bitmap, keeps it and its
 * file path in AppCache, writes it as a JPEG to external storage, and opens Starw_ShareActivity
 * only if the write succeeds. activeSticker and stickerViews are shared by the sticker row, the
 * text sticker path and editModeListener, which the tool, share and text buttons call.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.Dralelix.photolabeditor.magicphotolab.Starw_view.HorizontalListView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.BitmapListAdapter;
import unnamed.TypefaceListAdapter;
import unnamed.EditorItemAdapter;
import unnamed.ResourceIdAdapter;
import unnamed.ResourceItem;
import unnamed.ImageEffects;
import unnamed.ThumbnailItem;
import unnamed.ImageTouchListener;
import unnamed.FontProvider;
import unnamed.ShaderFactory;
import unnamed.EditModeListener;
import unnamed.StickerView;
import unnamed.AdConfig;
import unnamed.AppCache;
import unnamed.ColorShape;
import unnamed.ColorChangeListener;
import unnamed.ColorSelectListener;
import unnamed.ColorPickerBuilder;

public class Starw_EditorActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Holds the bitmap that the text dialog's done button makes from its preview layout.
     * addPhotoSticker reads it right after it is set, so it holds the latest text capture, or null
     * when that capture had no pixel with alpha above zero.
     */
    public Bitmap editedBitmap;
    /**
     * photoImage shows AppCache.photoBitmap and is the view the effect buttons filter.
     * overlayImage gets the overlay drawables and the overlay slider's alpha.
     */
    ImageView shareButton, closeButton, photoImage, overlayImage;
    LinearLayout textButton, stickerButton, framePanel, overlayButton, toolPanel, frameButton,
            textPanel, textEditButton, effectButton, stickerPanel, overlayPanel, effectPanel;
    FrameLayout canvasLayout;
    /**
     * These are preview icons for the effect panel. initEffectButtons gives each one an
     * ImageEffects filter, and onClick applies the filter with the same number to photoImage.
     */
    ImageView frameImage, effectIconA, effectIconB, effectIconC, effectIconD, effectIconE, effectIconF, effectIconG, effectIconH, effectIconT,
            effectIconU, effectIconV, effectIconW, effectIconX, effectIconY, effectIconZ, shapeImage;
    /**
     * Each of these rows gets a fresh adapter every time its tool button is tapped.
     */
    HorizontalListView frameThumbList, stickerList, overlayList, shapeList;
    SeekBar overlayOpacitySeekBar, frameOpacitySeekBar;
    /**
     * These are the backing lists for the frame and overlay rows. Their click listeners index them
     * by position, so each must be the same list the row's current adapter was built from.
     */
    ArrayList<ThumbnailItem> frameItems, overlayItems;
    /**
     * Typefaces for the dialog's font row, filled by TextEditDialog.loadFontList in the same order
     * as the positions the font click listener handles.
     */
    ArrayList<Typeface> fonts;
    ArrayList<Integer> stickerIds;
    HorizontalScrollView toolScroll;
    LinearLayout adContainer;
    /**
     * Backing list for the shape row; the shape click listener indexes it by position.
     */
    private ArrayList<ResourceItem> shapeItems;
    private TypefaceListAdapter fontAdapter;
    private BitmapListAdapter shapeAdapter;
    private ShaderFactory shaderFactory;
    /**
     * The shader from the last shader tap. textWidth and textHeight hold the preview size it was
     * built for.
     */
    private Shader textShader;
    private int textWidth, textHeight;
    /**
     * Google Mobile Ads interstitial. It stays null until TextEditDialog.onCreate builds it, which
     * is why showAdIfReady checks for null.
     */
    private com.google.android.gms.ads.InterstitialAd adManager;
    /**
     * Starting colour passed to the colour picker.
     */
    private int textColor = Color.WHITE;
    /**
     * Chooses among the three shader builders when the dialog's shader button is tapped.
     */
    private Random random = new Random();
    private ResourceIdAdapter stickerAdapter;
    /**
     * Stickers in the order they were added. onBringToFront moves an entry to the end, and
     * onDelete removes it together with its view on the canvas.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker now in edit mode, or null before any sticker is added. Adding a sticker or an
     * onEdit callback first turns edit mode off on the previous one, so at most one sticker is in
     * edit at a time.
     */
    private StickerView activeSticker;
    /**
     * Drawable id of the sticker tapped last in the sticker row.
     */
    private Integer selectedStickerId;
    private AdView bannerAd;
    /**
     * Turns edit mode off on the active sticker before a panel change, the text dialog or a canvas
     * capture. activeSticker still points at it, and calls with no sticker yet do nothing.
     */
    EditModeListener editModeListener = new EditModeListener() {
        @Override
        public void exitEditMode() {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };
    /**
     * Text size passed to TextView.setTextSize, which treats the value as scaled pixels. It starts
     * at 30, the same as the dialog size slider's starting progress.
     */
    int textSize = 30;
    /**
     * setContentView must come first, because all three init methods look views up in that layout.
     * initViews and initEffectButtons also read AppCache.photoBitmap into the canvas photo and the
     * preview icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        initViews();
        initBannerAd();
        initEffectButtons();
    }

    /**
     * Looks up the canvas, panels, rows and sliders. The activity itself is the click listener for
     * the close, share and tool buttons, and onClick tells them apart by view id.
     */
    private void initViews() {
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(this);

        canvasLayout = findViewById(R.id.canvas_frame);

        frameImage = findViewById(R.id.frame);
        // The frame starts as the static bitmap chosen on the frame select screen. Picking an item
        // in the frame row later replaces it with a drawable resource.
        frameImage.setImageBitmap(Starw_FrameSelectActivity.frameBitmap);

        photoImage = findViewById(R.id.photo);
        photoImage.setImageBitmap(AppCache.photoBitmap);
        // The photo's own touch handling comes from ImageTouchListener, separate from the
        // StickerView children added to the canvas.
        photoImage.setOnTouchListener(new ImageTouchListener());

        framePanel = findViewById(R.id.frame_bottom_panel);
        frameThumbList = findViewById(R.id.frame_list);
        stickerPanel = findViewById(R.id.sticker_bottom_panel);
        stickerList = findViewById(R.id.sticker_list);
        overlayPanel = findViewById(R.id.overlay_bottom_panel);
        overlayList = findViewById(R.id.overlay_list);
        overlayImage = findViewById(R.id.overlay);
        overlayOpacitySeekBar = findViewById(R.id.overlay_opacity);
        frameOpacitySeekBar = findViewById(R.id.frame_opacity);
        effectPanel = findViewById(R.id.effect_bottom_panel);
        shapeList = findViewById(R.id.shapes_list);
        shapeImage = findViewById(R.id.shape);

        textPanel = findViewById(R.id.text_bottom_panel);
        toolScroll = findViewById(R.id.tool_panel);

        frameButton = findViewById(R.id.frame_tool);
        frameButton.setOnClickListener(this);

        textButton = findViewById(R.id.text_tool);
        textButton.setOnClickListener(this);

        overlayButton = findViewById(R.id.overlay_tool);
        overlayButton.setOnClickListener(this);

        textEditButton = findViewById(R.id.text);
        textEditButton.setOnClickListener(this);

        stickerButton = findViewById(R.id.sticker_tool);
        stickerButton.setOnClickListener(this);

        effectButton = findViewById(R.id.effect_tool);
        effectButton.setOnClickListener(this);

        // initBannerAd looks the same container up again before adding the banner to it.
        adContainer = findViewById(R.id.ad_container);
    }

    /**
     * The banner is destroyed before super.onDestroy runs. The null check covers an activity
     * destroyed before initBannerAd assigned the banner.
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each panel tool toggles its own panel: closed if it is open, opened otherwise. In both cases
     * the other four panels are set to GONE, so at most one is visible. The effect ids apply a
     * filter straight to photoImage and leave the panels alone.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.share:
                // Edit mode is cleared and the panels hidden before shareImage draws the canvas,
                // so the capture shows the sticker without its edit state. showAdIfReady shows
                // nothing until adManager exists and has loaded.
                editModeListener.exitEditMode();
                hideAllPanels();
                showAdIfReady();
                shareImage();
                break;

            case R.id.frame_tool:
                editModeListener.exitEditMode();
                if (framePanel.getVisibility() == View.VISIBLE) {
                    framePanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                } else {
                    framePanel.setVisibility(View.VISIBLE);
                    stickerPanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                }
                // The frame list and its adapter are rebuilt on every tap, including a tap that
                // closes the panel.
                setupFrameList();
                // Progress is set to 100 while the max may still be its default, and only then is
                // the max raised to 255, leaving the thumb at 100 of 255. On the first tap no
                // listener is attached yet, so this reset leaves frameImage's alpha alone. On
                // later taps the previous tap's listener is still attached, so if the progress
                // moved, the reset sets the alpha to 100/255, about 0.39.
                frameOpacitySeekBar.setProgress(100);
                frameOpacitySeekBar.setMax(255);
                frameOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps progress 0 to 255 onto alpha 0 to 1. For example, 128 gives about
                        // 0.50 and 255 gives fully opaque.
                        frameImage.setAlpha((float) progress / 255);
                    }
                });
                break;

            case R.id.sticker_tool:
                // This interstitial check runs before edit mode is cleared; the order has no
                // effect on the panels.
                showAdIfReady();
                editModeListener.exitEditMode();
                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    stickerPanel.setVisibility(View.GONE);
                    framePanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                } else {
                    stickerPanel.setVisibility(View.VISIBLE);
                    framePanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                }
                // The sticker ids and the adapter are rebuilt on each tap, and a new click
                // listener replaces the old one.
                setupStickerList();
                break;

            case R.id.overlay_tool:
                editModeListener.exitEditMode();
                if (overlayPanel.getVisibility() == View.VISIBLE) {
                    overlayPanel.setVisibility(View.GONE);
                    framePanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                } else {
                    overlayPanel.setVisibility(View.VISIBLE);
                    framePanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                }
                // loadOverlayItems replaces overlayItems and sets the new adapter, so the click
                // listener below indexes the same list the row shows.
                loadOverlayItems();
                // Progress is reset to 70 before the new listener is attached, the same as with
                // the frame slider.
                overlayOpacitySeekBar.setProgress(70);
                overlayOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Alpha is progress divided by 650. A progress of 70 gives about 0.108,
                        // and 325 gives 0.5.
                        overlayImage.setAlpha((float) progress / 650);
                    }
                });

                overlayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Shows the picked overlay's image resource over the photo; the alpha set
                        // by the slider is kept.
                        overlayImage.setImageResource(overlayItems.get(position).getImageId());
                    }
                });
                break;

            case R.id.text_tool:
                // A new com.facebook.ads interstitial is built and loaded on every tap. It shows
                // itself once loaded, which can be after the panel below has already changed.
                showInterstitialAd();
                editModeListener.exitEditMode();
                if (textPanel.getVisibility() == View.VISIBLE) {
                    textPanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    framePanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                } else {
                    textPanel.setVisibility(View.VISIBLE);
                    overlayPanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    framePanel.setVisibility(View.GONE);
                    effectPanel.setVisibility(View.GONE);
                }
                break;

            case R.id.effect_tool:
                editModeListener.exitEditMode();
                if (effectPanel.getVisibility() == View.VISIBLE) {
                    effectPanel.setVisibility(View.GONE);
                    framePanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);

                } else {
                    effectPanel.setVisibility(View.VISIBLE);
                    framePanel.setVisibility(View.GONE);
                    overlayPanel.setVisibility(View.GONE);
                    textPanel.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                }
                // The shape list and its adapter are rebuilt on each tap, the same as the frame
                // and sticker rows.
                setupShapeList();
                break;

            case R.id.text:
                editModeListener.exitEditMode();
                hideAllPanels();
                showAdIfReady();
                // The dialog is made transparent and full screen. Touching outside closes it
                // without adding a sticker, because only its done button calls addPhotoSticker.
                final TextEditDialog editTextDialog = new TextEditDialog(this);
                editTextDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                editTextDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                editTextDialog.setCanceledOnTouchOutside(true);
                editTextDialog.show();
                break;
            // Each effect id calls the ImageEffects method with the same number that
            // initEffectButtons applied to its preview icon. A tap therefore applies to the photo
            // the filter that icon shows.
            case R.id.e1:
                ImageEffects.applyEffect1(photoImage);
                break;
            case R.id.t:
                ImageEffects.applyEffect2(photoImage);
                break;
            case R.id.a:
                ImageEffects.applyEffect3(photoImage);
                break;
            case R.id.b:
                ImageEffects.applyEffect4(photoImage);
                break;
            case R.id.c:
                ImageEffects.applyEffect5(photoImage);
                break;
            case R.id.d:
                ImageEffects.applyEffect6(photoImage);
                break;
            case R.id.e:
                ImageEffects.applyEffect7(photoImage);
                break;
            case R.id.f:
                ImageEffects.applyEffect8(photoImage);
                break;
            case R.id.g:
                ImageEffects.applyEffect9(photoImage);
                break;
            case R.id.u:
                ImageEffects.applyEffect10(photoImage);
                break;
            case R.id.v:
                ImageEffects.applyEffect11(photoImage);
                break;
            case R.id.w:
                ImageEffects.applyEffect12(photoImage);
                break;
            case R.id.x:
                ImageEffects.applyEffect13(photoImage);
                break;
            case R.id.y:
                ImageEffects.applyEffect14(photoImage);
                break;
            case R.id.z:
                ImageEffects.applyEffect15(photoImage);
                break;
        }
    }

    /**
     * The ad object is local and new on every call. Its listener shows it from onAdLoaded after
     * checking isAdLoaded. The other callbacks, including onError, are empty, so a failed load
     * simply shows nothing.
     */
    private void showInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this, AdConfig.interstitialPlacementId);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // loadAd is called after the listener is attached, so onAdLoaded is in place before
        // loading starts.
        interstitialAd.loadAd();

    }

    /**
     * Hides all five bottom panels. Used before a canvas capture and before the text dialog opens.
     */
    public void hideAllPanels() {
        effectPanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);
        overlayPanel.setVisibility(View.GONE);
    }

    //============================================================
    //                    Frame HorizontalListView
    //============================================================
    private void setupFrameList() {
        // frameItems is replaced before the adapter is built, so the adapter and the click
        // listener below share one list.
        loadFrameItems();
        EditorItemAdapter adapter = new EditorItemAdapter(
                Starw_EditorActivity.this, frameItems);
        frameThumbList.setAdapter(adapter);
        frameThumbList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes frameItems, and that item's image resource replaces
                // whatever frame is showing, including the bitmap set in initViews.
                frameImage.setImageResource(frameItems.get(position).getImageId());
            }
        });
    }

    /**
     * Both constructor arguments of each ThumbnailItem get the same drawable id. The order of
     * these calls is the order of the row, not numeric order.
     */
    private void loadFrameItems() {
        frameItems = new ArrayList<>();
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame6,R.drawable.picadd_frame6));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame17,R.drawable.picadd_frame17));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame28,R.drawable.picadd_frame28));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame39,R.drawable.picadd_frame39));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame50,R.drawable.picadd_frame50));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame56,R.drawable.picadd_frame56));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame57,R.drawable.picadd_frame57));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame58,R.drawable.picadd_frame58));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame59,R.drawable.picadd_frame59));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame7,R.drawable.picadd_frame7));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame8,R.drawable.picadd_frame8));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame9,R.drawable.picadd_frame9));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame10,R.drawable.picadd_frame10));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame11,R.drawable.picadd_frame11));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame12,R.drawable.picadd_frame12));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame13,R.drawable.picadd_frame13));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame14,R.drawable.picadd_frame14));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame15,R.drawable.picadd_frame15));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame16,R.drawable.picadd_frame16));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame18,R.drawable.picadd_frame18));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame19,R.drawable.picadd_frame19));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame20,R.drawable.picadd_frame20));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame21,R.drawable.picadd_frame21));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame22,R.drawable.picadd_frame22));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame23,R.drawable.picadd_frame23));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame24,R.drawable.picadd_frame24));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame25,R.drawable.picadd_frame25));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame26,R.drawable.picadd_frame26));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame27,R.drawable.picadd_frame27));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame29,R.drawable.picadd_frame29));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame30,R.drawable.picadd_frame30));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame31,R.drawable.picadd_frame31));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame32,R.drawable.picadd_frame32));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame33,R.drawable.picadd_frame33));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame34,R.drawable.picadd_frame34));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame35,R.drawable.picadd_frame35));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame36,R.drawable.picadd_frame36));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame37,R.drawable.picadd_frame37));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame38,R.drawable.picadd_frame38));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame40,R.drawable.picadd_frame40));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame41,R.drawable.picadd_frame41));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame42,R.drawable.picadd_frame42));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame43,R.drawable.picadd_frame43));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame44,R.drawable.picadd_frame44));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame45,R.drawable.picadd_frame45));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame46,R.drawable.picadd_frame46));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame47,R.drawable.picadd_frame47));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame48,R.drawable.picadd_frame48));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame49,R.drawable.picadd_frame49));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame51,R.drawable.picadd_frame51));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame52,R.drawable.picadd_frame52));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame53,R.drawable.picadd_frame53));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame54,R.drawable.picadd_frame54));
        frameItems.add(new ThumbnailItem(R.drawable.picadd_frame55,R.drawable.picadd_frame55));
    }

    //============================================================
    //                     Shape Thumbnail HorizontalListView
    //============================================================

    private void setupShapeList() {
        {
            // Reloads shapeItems and builds a new BitmapListAdapter on each tap. The click
            // listener sets shapeImage from getLabelId of the item at the tapped position.
            loadShapeItems();
            shapeAdapter = new BitmapListAdapter(
                    Starw_EditorActivity.this, shapeItems);
            shapeList.setAdapter(shapeAdapter);
            shapeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    shapeImage.setImageResource(shapeItems.get(position).getLabelId());
                }
            });

        }
    }

    /**
     * The list order is the row order. The first entry uses the same pair of drawables as the
     * first overlay entry.
     */
    private void loadShapeItems() {
        shapeItems = new ArrayList<ResourceItem>();

        shapeItems.add(new ResourceItem(R.drawable.picadd_stickerx, R.drawable.picadd_sticker_preview1));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_1, R.drawable.picadd_frame_thumb1));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_11, R.drawable.picadd_border_thumb1));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_12, R.drawable.picadd_border_thumb2));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_13, R.drawable.picadd_border_thumb3));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_14, R.drawable.picadd_border_thumb4));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_15, R.drawable.picadd_border_thumb5));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_16, R.drawable.picadd_border_thumb6));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_17, R.drawable.picadd_border_thumb7));
        shapeItems.add(new ResourceItem(R.drawable.picadd_border_18, R.drawable.picadd_border_thumb8));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_2, R.drawable.picadd_frame_thumb2));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_3, R.drawable.picadd_frame_thumb3));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_4, R.drawable.picadd_frame_thumb4));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_5, R.drawable.picadd_frame_thumb5));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_6, R.drawable.picadd_frame_thumb6));
        shapeItems.add(new ResourceItem(R.drawable.picadd_frame_7, R.drawable.picadd_frame_thumb7));
    }


    //============================================================
    //                     Sticker HorizontalListView
    //============================================================
    private void setupStickerList() {
        // stickerIds is rebuilt before the adapter so the click listener indexes the list the row
        // shows.
        loadStickerIds();
        stickerAdapter = new ResourceIdAdapter(Starw_EditorActivity.this, stickerIds);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new StickerView is made on every tap, so tapping the same emoji twice adds two
                // separate stickers to the canvas.
                final StickerView sticker = new StickerView(Starw_EditorActivity.this);
                selectedStickerId = stickerIds.get(position);
                sticker.setImageResource(selectedStickerId);
                // The listener holds this particular sticker, so delete removes exactly this view
                // from the list and from the canvas.
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        // activeSticker is not cleared here, so after deleting the active sticker
                        // it still refers to the removed view.
                        stickerViews.remove(sticker);
                        canvasLayout.removeView(sticker);
                    }

                    @Override
                    public void onEdit(StickerView view) {
                        // Moves edit mode from the current sticker to the one that raised the
                        // callback. A sticker can only call this after setActiveSticker has run
                        // for it, so activeSticker has been set by then.
                        activeSticker.setInEdit(false);
                        activeSticker = view;
                        activeSticker.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(StickerView view) {
                        // Moves the view to the end of stickerViews unless it is already last: [A,
                        // B, C] with A raised becomes [B, C, A]. Only the list order changes; the
                        // child order of canvasLayout stays as it is. A view not in the list gives
                        // index -1, remove(-1) throws, and the catch shows a toast instead.
                        int layerIndex = stickerViews.indexOf(view);
                        if (layerIndex != stickerViews.size() - 1) {
                            try {
                                StickerView removedView = (StickerView) stickerViews.remove(layerIndex);
                                stickerViews.add(stickerViews.size(), removedView);
                            } catch (Exception e) {
                                Toast.makeText(Starw_EditorActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // The sticker fills the canvas. FrameLayout draws later children over earlier
                // ones, so each new sticker is drawn above everything added before it.
                canvasLayout.addView(sticker, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                stickerViews.add(sticker);
                // This calls the setActiveSticker declared in this anonymous listener, which Java
                // picks before the activity's method of the same name; both bodies do the same
                // thing.
                setActiveSticker(sticker);
            }

            // Turns edit mode off on the previous sticker, if any, then makes the given one the
            // active sticker in edit mode.
            private void setActiveSticker(StickerView sticker) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                activeSticker = sticker;
                sticker.setInEdit(true);
            }
        });
    }

    /**
     * Emoji drawable ids in the order the sticker row shows them; a tap looks its id up by
     * position.
     */
    private void loadStickerIds() {
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.picadd_emoji8);
        stickerIds.add(R.drawable.picadd_emoji19);
        stickerIds.add(R.drawable.picadd_emoji30);
        stickerIds.add(R.drawable.picadd_emoji41);
        stickerIds.add(R.drawable.picadd_emoji52);
        stickerIds.add(R.drawable.picadd_emoji54);
        stickerIds.add(R.drawable.picadd_emoji55);
        stickerIds.add(R.drawable.picadd_emoji56);
        stickerIds.add(R.drawable.picadd_emoji57);
        stickerIds.add(R.drawable.picadd_emoji9);
        stickerIds.add(R.drawable.picadd_emoji10);
        stickerIds.add(R.drawable.picadd_emoji11);
        stickerIds.add(R.drawable.picadd_emoji12);
        stickerIds.add(R.drawable.picadd_emoji13);
        stickerIds.add(R.drawable.picadd_emoji14);
        stickerIds.add(R.drawable.picadd_emoji15);
        stickerIds.add(R.drawable.picadd_emoji16);
        stickerIds.add(R.drawable.picadd_emoji17);
        stickerIds.add(R.drawable.picadd_emoji18);
        stickerIds.add(R.drawable.picadd_emoji20);
        stickerIds.add(R.drawable.picadd_emoji21);
        stickerIds.add(R.drawable.picadd_emoji22);
        stickerIds.add(R.drawable.picadd_emoji23);
        stickerIds.add(R.drawable.picadd_emoji24);
        stickerIds.add(R.drawable.picadd_emoji25);
        stickerIds.add(R.drawable.picadd_emoji26);
        stickerIds.add(R.drawable.picadd_emoji27);
        stickerIds.add(R.drawable.picadd_emoji28);
        stickerIds.add(R.drawable.picadd_emoji29);
        stickerIds.add(R.drawable.picadd_emoji31);
        stickerIds.add(R.drawable.picadd_emoji32);
        stickerIds.add(R.drawable.picadd_emoji33);
        stickerIds.add(R.drawable.picadd_emoji34);
        stickerIds.add(R.drawable.picadd_emoji35);
        stickerIds.add(R.drawable.picadd_emoji36);
        stickerIds.add(R.drawable.picadd_emoji37);
        stickerIds.add(R.drawable.picadd_emoji38);
        stickerIds.add(R.drawable.picadd_emoji39);
        stickerIds.add(R.drawable.picadd_emoji40);
        stickerIds.add(R.drawable.picadd_emoji42);
        stickerIds.add(R.drawable.picadd_emoji43);
        stickerIds.add(R.drawable.picadd_emoji44);
        stickerIds.add(R.drawable.picadd_emoji45);
        stickerIds.add(R.drawable.picadd_emoji46);
        stickerIds.add(R.drawable.picadd_emoji47);
        stickerIds.add(R.drawable.picadd_emoji48);
        stickerIds.add(R.drawable.picadd_emoji49);
        stickerIds.add(R.drawable.picadd_emoji50);
        stickerIds.add(R.drawable.picadd_emoji51);
        stickerIds.add(R.drawable.picadd_emoji53);
    }


    //============================================================
    //                    Overlay HorizontalListView
    //============================================================
    private void loadOverlayItems() {
        // Builds a new list and also sets the overlay row's adapter, which is why the overlay tool
        // has no separate setup method.
        overlayItems = new ArrayList<>();
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_stickerx,R.drawable.picadd_sticker_preview1));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay7,R.drawable.picadd_overlay_thumb7));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay15,R.drawable.picadd_overlay_thumb15));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay16,R.drawable.picadd_overlay_thumb16));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay17,R.drawable.picadd_overlay_thumb17));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay18,R.drawable.picadd_overlay_thumb18));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay19,R.drawable.picadd_overlay_thumb19));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay20,R.drawable.picadd_overlay_thumb20));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay21,R.drawable.picadd_overlay_thumb21));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_overlay22,R.drawable.picadd_overlay_thumb22));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_4,R.drawable.picadd_doodle_thumb4));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_5,R.drawable.picadd_doodle_thumb5));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_6,R.drawable.picadd_doodle_thumb6));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_7,R.drawable.picadd_doodle_thumb7));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_8,R.drawable.picadd_doodle_thumb8));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_9,R.drawable.picadd_doodle_thumb9));
        overlayItems.add(new ThumbnailItem(R.drawable.picadd_doodle_10,R.drawable.picadd_doodle_thumb10));

        EditorItemAdapter adapter = new EditorItemAdapter(
                Starw_EditorActivity.this, overlayItems);
        overlayList.setAdapter(adapter);
    }


    //============================================================
    //                    Text Edit Dialog
    //============================================================

    public class TextEditDialog extends Dialog {
        /**
         * Context used for adapters, toasts and fonts. As an inner class, the dialog also reads
         * and writes the activity's fields directly, including adManager, fonts, textSize and
         * editedBitmap.
         */
        public Activity activity;

        /**
         * The given activity is both the dialog's context and the stored activity field.
         */
        public TextEditDialog(Activity a) {
            super(a);
            activity = a;
        }

        /**
         * requestWindowFeature must run before setContentView, because Android does not allow
         * window features to be requested after content is added. The layout is then stretched to
         * full screen.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_edit_text);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // adManager is built again each time the dialog is created, replacing the earlier one
            // and starting a load. Before the first dialog it is null, so showAdIfReady does
            // nothing.
            adManager = createAdManager();
            requestAd();

            ImageView close, done;
            // These locals hide the activity fields of the same names. Inside the dialog,
            // canvasLayout is the dialog's test_layout, and that layout is what the done button
            // captures.
            final LinearLayout canvasLayout, fontButton, sizeButton, colorButton,
                    shaderButton, effectButton;

            final EditText textEdit;
            final TextView previewText;
            HorizontalListView fontList;
            SeekBar seekBar;
            RadioGroup radioGroup;

            close = findViewById(R.id.close);
            done = findViewById(R.id.done);
            canvasLayout = findViewById(R.id.test_layout);
            textEdit = findViewById(R.id.text_edit);
            textEdit.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            previewText = findViewById(R.id.preview_text);
            seekBar = findViewById(R.id.size_seek_bar);
            // The size slider runs from 0 to 70 and starts at 30, matching the default textSize.
            seekBar.setMax(70);
            seekBar.setProgress(30);

            radioGroup = findViewById(R.id.effect_radio_group);
            fontList = findViewById(R.id.font_list);

            fontButton = findViewById(R.id.button_font);
            sizeButton = findViewById(R.id.button_size);
            colorButton = findViewById(R.id.button_color);
            effectButton = findViewById(R.id.button_effect);
            shaderButton = findViewById(R.id.button_shader);

            // loadFontList replaces fonts, so it must run before the TypefaceListAdapter is built
            // from that list.
            loadFontList();

            fontAdapter = new TypefaceListAdapter(activity, fonts, "Font");
            fontList.setAdapter(fontAdapter);

            textEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Each change copies the whole text to the preview. The preview is what the
                    // colour, shader and effect controls style and what done captures.
                    previewText.setText(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextEditDialog.this.dismiss();
                }
            });

            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Draws the dialog's layout to a bitmap cropped to its visible pixels, adds it
                    // to the canvas as a sticker, then closes the dialog. If no pixel has alpha
                    // above zero, editedBitmap is null when addPhotoSticker reads it.
                    editedBitmap = captureView(canvasLayout);
                    addPhotoSticker();
                    TextEditDialog.this.dismiss();
                }
            });

            // The font row, size slider and effect radios work like the main panels: the tapped
            // control toggles, and opening it hides the other two.
            fontButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fontList.getVisibility() == View.VISIBLE) {
                        fontList.setVisibility(View.GONE);
                    } else {
                        fontList.setVisibility(View.VISIBLE);
                        seekBar.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                    }
                }
            });

            sizeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seekBar.getVisibility() == View.VISIBLE) {
                        seekBar.setVisibility(View.GONE);
                    } else {
                        seekBar.setVisibility(View.VISIBLE);
                        fontList.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                    }
                }
            });

            colorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colour picker opens only when the preview has text; otherwise a toast
                    // asks for text first.
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        showColorPicker(previewText);
                    }
                }
            });

            effectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (radioGroup.getVisibility() == View.VISIBLE) {
                        radioGroup.setVisibility(View.GONE);
                    } else {
                        radioGroup.setVisibility(View.VISIBLE);
                        fontList.setVisibility(View.GONE);
                        seekBar.setVisibility(View.GONE);
                    }
                }
            });
            shaderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shader is built for the preview's width and height at tap time. If the
                    // text changes size afterwards, this shader stays until the next tap.
                    textWidth = previewText.getWidth();
                    textHeight = previewText.getHeight();
                    shaderFactory = new ShaderFactory(activity, new Point(textWidth, textHeight));
                    // nextInt(3) returns 0, 1 or 2, one value per builder, so repeated taps can
                    // pick the same shader again.
                    int shaderMode = random.nextInt(3);
                    if (shaderMode == 0) {
                        textShader = shaderFactory.createShader1();
                    } else if (shaderMode == 1) {
                        textShader = shaderFactory.createShader2();
                    } else {
                        textShader = shaderFactory.createShader3();
                    }
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // A shader on the paint takes the place of the text colour. Choosing a colour
                    // in showColorPicker removes it again.
                    previewText.getPaint().setShader(textShader);
                }
            });

            fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 10 match getFont1 to getFont11, the same order loadFontList
                    // fills fonts. Any other position leaves the typeface unchanged.
                    if (position == 0) {
                        previewText.setTypeface(FontProvider.getFont1(activity));
                    } else if (position == 1) {
                        previewText.setTypeface(FontProvider.getFont2(activity));
                    } else if (position == 2) {
                        previewText.setTypeface(FontProvider.getFont3(activity));
                    } else if (position == 3) {
                        previewText.setTypeface(FontProvider.getFont4(activity));
                    } else if (position == 4) {
                        previewText.setTypeface(FontProvider.getFont5(activity));
                    } else if (position == 5) {
                        previewText.setTypeface(FontProvider.getFont6(activity));
                    } else if (position == 6) {
                        previewText.setTypeface(FontProvider.getFont7(activity));
                    } else if (position == 7) {
                        previewText.setTypeface(FontProvider.getFont8(activity));
                    } else if (position == 8) {
                        previewText.setTypeface(FontProvider.getFont9(activity));
                    } else if (position == 9) {
                        previewText.setTypeface(FontProvider.getFont10(activity));
                    } else if (position == 10) {
                        previewText.setTypeface(FontProvider.getFont11(activity));
                    }
                }

            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Writes the shared textSize field and applies it to the preview. A progress
                    // of 0 gives size 0, which makes the text invisible.
                    textSize = progress;
                    previewText.setTextSize(textSize);
                }
            });

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each radio sets or clears a mask filter on the preview's paint. The
                    // arguments are direction, ambient, specular and blur radius: emboss uses
                    // direction (1, 5, 1), ambient 0.8, specular 8 and blur 7, while extra emboss
                    // uses (0, -1, 0.5) with specular 13 and the same ambient and blur.
                    if (checkedId == R.id.effect_normal) {
                        previewText.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.effect_emboss) {
                        previewText.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{
                                1, 5, 1}, 0.8f, 8, 7));
                    } else if (checkedId == R.id.effect_extra_emboss) {
                        previewText.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{
                                0, -1, 0.5f}, 0.8f, 13, 7));
                    }
                }
            });
        }

        /**
         * Builds a new list of eleven typefaces from the application context each time the dialog
         * is created, in the order the font click positions expect.
         */
        private void loadFontList() {
            fonts = new ArrayList<>();
            fonts.add(FontProvider.getFont1(getApplicationContext()));
            fonts.add(FontProvider.getFont2(getApplicationContext()));
            fonts.add(FontProvider.getFont3(getApplicationContext()));
            fonts.add(FontProvider.getFont4(getApplicationContext()));
            fonts.add(FontProvider.getFont5(getApplicationContext()));
            fonts.add(FontProvider.getFont6(getApplicationContext()));
            fonts.add(FontProvider.getFont7(getApplicationContext()));
            fonts.add(FontProvider.getFont8(getApplicationContext()));
            fonts.add(FontProvider.getFont9(getApplicationContext()));
            fonts.add(FontProvider.getFont10(getApplicationContext()));
            fonts.add(FontProvider.getFont11(getApplicationContext()));
        }
    }

    /**
     * Opens a circle-wheel colour picker that starts at textColor. Only the positive button
     * changes the text; colour changes while dragging and the cancel button do nothing.
     */
    private void showColorPicker(final TextView textView) {
        ColorPickerBuilder
                .with(Starw_EditorActivity.this)
                .initialColor(textColor)
                .wheelType(ColorShape.Shape.CIRCLE)
                .density(12)
                .setOnColorChangedListener(new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorSelectListener() {
                    @Override
                    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColor) {
                        {
                            // The mask filter and shader are cleared before the colour is set, so
                            // the chosen colour shows plainly. This also removes any emboss
                            // applied earlier, even though its radio stays checked.
                            textView.getPaint().setMaskFilter(null);
                            textView.getPaint().setShader(null);
                            textView.setTextColor(selectedColor);
                            if (allColor != null) {
                                StringBuilder colorList = null;
                                for (Integer color : allColor) {
                                    if (color != null) {
                                        if (colorList == null) {
                                            colorList = new StringBuilder("Color List:");
                                        }
                                        colorList.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                    }
                                }

                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(R.color.colorPrimaryDark))
                .build()
                .show();
    }


    //============================================================
    //                    Sticker Photo
    //============================================================

    private void addPhotoSticker() {
        // Works like the sticker row's add path, but the sticker shows editedBitmap from the text
        // dialog instead of a drawable resource.
        final StickerView sticker = new StickerView(Starw_EditorActivity.this);
        sticker.setBitmap(editedBitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                stickerViews.remove(sticker);
                canvasLayout.removeView(sticker);
            }

            @Override
            public void onEdit(StickerView view) {

                // Moves edit mode from the current active sticker to the one that raised the
                // callback. setActiveSticker has already run when the sticker was added, so
                // activeSticker has been set.
                activeSticker.setInEdit(false);
                activeSticker = view;
                activeSticker.setInEdit(true);

            }

            @Override
            public void onBringToFront(StickerView view) {
                // The same end-of-list move as the sticker row's onBringToFront, without a try
                // block. Only stickerViews changes, not the canvas child order.
                int location = stickerViews.indexOf(view);
                if (location != stickerViews.size() - 1) {
                    StickerView removedView = (StickerView) stickerViews.remove(location);
                    stickerViews.add(stickerViews.size(), removedView);
                }
            }
        });
        canvasLayout.addView(sticker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerViews.add(sticker);
        // Calls the activity's setActiveSticker, which turns edit mode off on the previous sticker
        // before making this one active.
        setActiveSticker(sticker);

    }

    /**
     * Keeps at most one sticker in edit mode: the old one is switched off before activeSticker is
     * replaced.
     */
    private void setActiveSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);

    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, then crops it. A width or
     * height of zero makes createBitmap throw, so the view must already be laid out. The result is
     * null when nothing visible was drawn.
     */
    private Bitmap captureView(View view) {
        Bitmap output = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // draw renders the view and all its children, such as the canvas photo, frame, overlay and
        // stickers, onto the new bitmap.
        view.draw(canvas);
        return cropToContent(output);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent
    Bitmap cropToContent(Bitmap bitmap) {
        // The bounds start inverted: left at the width, top at the height, right and bottom at -1.
        // The first visible pixel therefore sets all four.
        int leftBound = bitmap.getWidth();
        int topBound = bitmap.getHeight();
        int rightBound = -1;
        int bottomBound = -1;

        // Reads every pixel with getPixel, so a 1080 by 1080 capture makes about 1.17 million
        // calls.
        for (int y = 0; y < bitmap.getHeight(); ++y) {
            for (int x = 0; x < bitmap.getWidth(); ++x) {
                // The top byte of the ARGB int is alpha; 0x80FF0000 gives 128. Any alpha from 1
                // upward counts as content.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {

                    if (x < leftBound)
                        leftBound = x;

                    if (x > rightBound)
                        rightBound = x;

                    if (y < topBound)
                        topBound = y;

                    if (y > bottomBound)
                        bottomBound = y;
                }
            }
        }

        // With no visible pixel, right stays at -1 and left stays at the width, so this returns
        // null. With visible pixels only at (3, 2) and (7, 5), the bounds are left 3, top 2, right
        // 7 and bottom 5, giving a 5 by 4 crop.
        if (rightBound < leftBound || bottomBound < topBound)
            return null;

        // The +1 is needed because right and bottom are inclusive pixel indexes; a single visible
        // pixel gives a 1 by 1 bitmap.
        return Bitmap.createBitmap(
                bitmap, leftBound, topBound, (rightBound - leftBound) + 1, (bottomBound - topBound) + 1);
    }


    //============================================================
    //                    Share Image
    //============================================================
    private void shareImage() {
        // The capture is stored in AppCache and written to disk before the share screen starts, so
        // both are in place when it opens; if the write fails, it does not open.
        AppCache.resultBitmap = captureView(canvasLayout);
        // If captureView returned null, compress in saveBitmap throws inside its try, the method
        // returns false, and the share screen is not started.
        if (saveBitmap(AppCache.resultBitmap))
            startActivity(new Intent(Starw_EditorActivity.this, Starw_ShareActivity.class));

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the folder named by R.string.folder_name under
     * external storage, and stores that file's path in AppCache.imagePath. Returns true only after
     * the stream is closed and the media scan broadcast is sent.
     */
    private boolean saveBitmap(Bitmap bitmap) {

        File folderFile = Environment.getExternalStorageDirectory();
        String fileLoc = folderFile.getAbsolutePath();

        String folderName = getResources().getString(R.string.folder_name);
        File folder = new File(fileLoc + "/" + folderName);
        // mkdirs creates the folder and any missing parents. Its result is ignored, so a folder
        // that cannot be made shows up as a FileOutputStream failure, which the catch below
        // handles.
        folder.mkdirs();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The name uses the device's default time zone with second precision. Two saves in the
        // same second get the same name, and the second overwrites the first because
        // FileOutputStream truncates an existing file.
        String fileName = sdf.format(new Date()) + ".jpeg";
        File file = new File(folder, fileName);
        file.renameTo(file);

        // The file URI string is used only for the debug log below.
        String imgUri = "file://" + folderFile.getAbsolutePath() + "/"
                + getResources().getString(R.string.folder_name) + "/"
                + fileName;

        // imagePath is set before the write, so it holds the path even when saving fails.
        AppCache.imagePath = folderFile.getAbsolutePath() + "/"
                + getResources().getString(R.string.folder_name) + "/"
                + fileName;
        Log.d("cache uri=", imgUri);

        // Any failure while writing is caught, logged and shown in a toast.
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to index the new file, so it appears in gallery apps. This
            // only runs after the write has finished.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the image", Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * Gives each preview icon the photo, then applies the ImageEffects filter with the same number
     * onClick uses for that id. The e1 icon is the only one not given the photo here.
     */
    private void initEffectButtons() {
        effectIconH = findViewById(R.id.e1);
        effectIconH.setOnClickListener(this);
        effectIconT = findViewById(R.id.t);
        effectIconT.setImageBitmap(AppCache.photoBitmap);
        effectIconT.setOnClickListener(this);
        effectIconA = findViewById(R.id.a);
        effectIconA.setImageBitmap(AppCache.photoBitmap);
        effectIconA.setOnClickListener(this);
        effectIconB = findViewById(R.id.b);
        effectIconB.setImageBitmap(AppCache.photoBitmap);
        effectIconB.setOnClickListener(this);
        effectIconC = findViewById(R.id.c);
        effectIconC.setImageBitmap(AppCache.photoBitmap);
        effectIconC.setOnClickListener(this);
        effectIconD = findViewById(R.id.d);
        effectIconD.setImageBitmap(AppCache.photoBitmap);
        effectIconD.setOnClickListener(this);
        effectIconE = findViewById(R.id.e);
        effectIconE.setImageBitmap(AppCache.photoBitmap);
        effectIconE.setOnClickListener(this);
        effectIconF = findViewById(R.id.f);
        effectIconF.setImageBitmap(AppCache.photoBitmap);
        effectIconF.setOnClickListener(this);
        effectIconG = findViewById(R.id.g);
        effectIconG.setImageBitmap(AppCache.photoBitmap);
        effectIconG.setOnClickListener(this);
        effectIconU = findViewById(R.id.u);
        effectIconU.setImageBitmap(AppCache.photoBitmap);
        effectIconU.setOnClickListener(this);
        effectIconV = findViewById(R.id.v);
        effectIconV.setImageBitmap(AppCache.photoBitmap);
        effectIconV.setOnClickListener(this);
        effectIconW = findViewById(R.id.w);
        effectIconW.setImageBitmap(AppCache.photoBitmap);
        effectIconW.setOnClickListener(this);
        effectIconX = findViewById(R.id.x);
        effectIconX.setImageBitmap(AppCache.photoBitmap);
        effectIconX.setOnClickListener(this);
        effectIconY = findViewById(R.id.y);
        effectIconY.setImageBitmap(AppCache.photoBitmap);
        effectIconY.setOnClickListener(this);
        effectIconZ = findViewById(R.id.z);
        effectIconZ.setImageBitmap(AppCache.photoBitmap);
        effectIconZ.setOnClickListener(this);
        // The filters are applied only after every icon has its bitmap, one filter per icon, in
        // the same numbering as the onClick cases.
        ImageEffects.applyEffect1(effectIconH);
        ImageEffects.applyEffect2(effectIconT);
        ImageEffects.applyEffect3(effectIconA);
        ImageEffects.applyEffect4(effectIconB);
        ImageEffects.applyEffect5(effectIconC);
        ImageEffects.applyEffect6(effectIconD);
        ImageEffects.applyEffect7(effectIconE);
        ImageEffects.applyEffect8(effectIconF);
        ImageEffects.applyEffect9(effectIconG);
        ImageEffects.applyEffect10(effectIconU);
        ImageEffects.applyEffect11(effectIconV);
        ImageEffects.applyEffect12(effectIconW);
        ImageEffects.applyEffect13(effectIconX);
        ImageEffects.applyEffect14(effectIconY);
        ImageEffects.applyEffect15(effectIconZ);
    }

    /**
     * Builds a 50 dp banner for the configured placement, adds it to the container, then starts
     * loading it. onDestroy releases it.
     */
    private void initBannerAd() {
        bannerAd = new AdView(this, AdConfig.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer = findViewById(R.id.ad_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
    }


    /**
     * Builds the Google Mobile Ads interstitial for the configured ad unit. Its onAdClosed
     * callback calls requestAd, so after each shown ad the same object starts loading the next
     * one; the other callbacks do nothing.
     */
    private com.google.android.gms.ads.InterstitialAd createAdManager() {
        com.google.android.gms.ads.InterstitialAd adManager = new com.google.android.gms.ads.InterstitialAd(
                Starw_EditorActivity.this);
        adManager.setAdUnitId(AdConfig.interstitialAdUnitId);
        adManager.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // load the next ad
                requestAd();
            }
        });
        return adManager;
    }

    /**
     * Loads into the adManager field, so it must run after createAdManager's result has been
     * stored there. TextEditDialog.onCreate keeps that order.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adManager.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only if it exists and has finished loading. Nothing is loaded here;
     * loading happens in requestAd.
     */
    private void showAdIfReady() {
        if (adManager != null && adManager.isLoaded()) {
            adManager.show();
        }
    }

}
