/*
 * Robolectric tests for the share activity, each run against a freshly saved picture. Before each
 * test, AlbumScreenTest.saveJpeg writes a red JPEG (the tests expect a bitmap width of 300), its
 * path goes into AppCache.imagePath, and then the activity is built and the main looper drained.
 * The tests check the preview, the path text, the full-screen dialog and the ad container. They
 * also check that the WhatsApp, Facebook and Instagram buttons each send the picture to their
 * package or toast once no app matches, that more opens a chooser, and that back opens the album.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Dralelix.photolabeditor.magicphotolab.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppCache;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    private File picture;
    private Starw_ShareActivity activity;

    @Before
    public void openWithSavedPicture() throws Exception {
        picture = AlbumScreenTest.saveJpeg("framed.jpg", Color.RED, 300);
        // Set before the activity is built, since the path text and preview are expected to come
        // from this picture; it is a static field, so each test sets it again here.
        AppCache.imagePath = picture.getPath();
        activity = Robolectric.buildActivity(Starw_ShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsPictureAndPathTapShowsItFullScreenAndAdFillsContainer() {
        ImageView preview = activity.findViewById(R.id.preview_image);
        assertEquals(300, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        assertEquals(" Path :- " + picture.getPath(),
                ((TextView) activity.findViewById(R.id.path_text)).getText().toString());

        preview.performClick();
        // The click opens a dialog, and the full image is looked up in that latest dialog, not in
        // the activity.
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.full_image);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(300, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());

        // Exactly one child means one ad view was added to the container.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void appButtonsSendThePictureToTheirAppOrToastWhenItIsMissing() {
        int[] buttons = {R.id.whatsapp_button, R.id.facebook_button, R.id.instagram_button};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        String[] names = {"WhatsApp", "Facebook", "Instagram"};
        // buttons, packages and names are parallel arrays: index i pairs a button with its target
        // package and the app name in its toast.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // From here, intents that no activity resolves make startActivity fail, so each button
        // shows its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void moreOpensChooserAndBackButtonOpensAlbum() {
        activity.findViewById(R.id.more_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, and that inner intent holds
        // the picture's file URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.back_button).performClick();
        assertEquals(Starw_AlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
