package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.AppCache;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameAndCropTest.PlatformMedia.class)
public class FrameAndCropTest {

    /**
     * Robolectric answers MediaStore's getBitmap with a blank 100x100 bitmap; this runs the
     * platform's own code instead, which reads the picked file.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }

    /** A photo of the given size, left half red and right half blue, saved as a PNG file. */
    private static Uri photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher: Frames, a tap on the second cell, then the image picker. */
    private static Starw_FrameSelectActivity frameScreen() {
        // Storage allowed, so the launcher asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Starw_MainActivity main = Robolectric.buildActivity(Starw_MainActivity.class).setup().get();
        main.findViewById(R.id.frame_select_button).performClick();
        Starw_FrameSelectActivity frames = Robolectric.buildActivity(Starw_FrameSelectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        GridView grid = frames.findViewById(R.id.frame_grid);
        View cell = grid.getChildAt(1);
        MainScreenTest.tap(grid, (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f);
        // The grid runs a tap's click after the pressed state's short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return frames;
    }

    /** The image picker that the frame screen started, taken off both of its lists. */
    private static IntentForResult picker(Activity frames) {
        shadowOf(frames).getNextStartedActivity();
        return shadowOf(frames).getNextStartedActivityForResult();
    }

    /** Picks the photo on the frame screen and opens the crop screen that it starts. */
    private static Starw_CropActivity cropScreen(Uri photo) {
        AppCache.photoBitmap = null;
        Starw_FrameSelectActivity frames = frameScreen();
        shadowOf(frames).receiveResult(picker(frames).intent, Activity.RESULT_OK, new Intent().setData(photo));
        return Robolectric.buildActivity(Starw_CropActivity.class,
                shadowOf(frames).getNextStartedActivity()).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tappedFrameIsKeptAndPickedPhotoOpensCrop() throws Exception {
        Starw_FrameSelectActivity frames = frameScreen();
        GridView grid = frames.findViewById(R.id.frame_grid);
        assertEquals(54, grid.getAdapter().getCount());
        assertTrue(Starw_FrameSelectActivity.frameBitmap.sameAs(BitmapFactory.decodeResource(
                frames.getResources(), Starw_FrameSelectActivity.frameIds[1])));
        // The banner ad stand-in fills includelayout.
        assertEquals(1, ((ViewGroup) frames.findViewById(R.id.includelayout)).getChildCount());

        IntentForResult pick = picker(frames);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(100, pick.requestCode);

        Bitmap before = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Starw_FrameSelectActivity.selectedBitmap = before;
        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(frames).getNextStartedActivity());
        assertSame(before, Starw_FrameSelectActivity.selectedBitmap);

        // A picked file that is no image shows a toast and opens no crop screen.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not an image".getBytes());
        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // The main screen's failed template request may toast after it, so any toast counts.
        assertTrue(ShadowToast.showedToast("Selected null"));
        assertNull(shadowOf(frames).getNextStartedActivity());

        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo(60, 40)));
        assertEquals(Color.BLUE, Starw_FrameSelectActivity.selectedBitmap.getPixel(55, 20));
        assertEquals(Starw_CropActivity.class.getName(),
                shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneCropsSquareFitsItToScreenAndOpensEditor() throws Exception {
        Starw_CropActivity crop = cropScreen(photo(600, 400));
        idle();
        // The interstitial is requested when the screen opens, so Done can show it.
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(crop, "adHandler")).isLoaded());
        click(crop, R.id.done_btn_tv);
        // The centred 400x400 square is shrunk to the 320 pixel wide default screen.
        Bitmap result = AppCache.photoBitmap;
        assertEquals(320, result.getWidth());
        assertEquals(320, result.getHeight());
        assertEquals(Color.RED, result.getPixel(10, 160));
        assertEquals(Color.BLUE, result.getPixel(310, 160));
        assertEquals(Starw_EditorActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void doneWithoutPictureClosesWithoutEditor() {
        Starw_FrameSelectActivity.selectedBitmap = null;
        Starw_CropActivity crop = Robolectric.buildActivity(Starw_CropActivity.class).setup().get();
        click(crop, R.id.done_btn_tv);
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-mdpi")
    public void fitShrinksByWidthThenByHeight() throws Exception {
        Starw_CropActivity crop = cropScreen(photo(1200, 800));
        click(crop, R.id.done_btn_tv);
        // 800x800 is wider than 480, so 480x480, then taller than 320, so 320x320.
        assertEquals(320, AppCache.photoBitmap.getWidth());
        assertEquals(320, AppCache.photoBitmap.getHeight());
    }

    @Test
    public void backClosesAndRotationsTurnTheCrop() throws Exception {
        Starw_CropActivity back = cropScreen(photo(60, 40));
        click(back, R.id.back_btn);
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());

        Starw_CropActivity right = cropScreen(photo(60, 40));
        click(right, R.id.rotater_arrow_iv);
        click(right, R.id.done_btn_tv);
        // A 40x40 crop fits the screen and is not enlarged.
        assertEquals(40, AppCache.photoBitmap.getWidth());
        assertEquals(Color.RED, AppCache.photoBitmap.getPixel(20, 5));
        assertEquals(Color.BLUE, AppCache.photoBitmap.getPixel(20, 35));

        Starw_CropActivity left = cropScreen(photo(60, 40));
        click(left, R.id.rotatel_arrow_iv);
        click(left, R.id.done_btn_tv);
        assertEquals(Color.BLUE, AppCache.photoBitmap.getPixel(20, 5));
        assertEquals(Color.RED, AppCache.photoBitmap.getPixel(20, 35));
    }
}
