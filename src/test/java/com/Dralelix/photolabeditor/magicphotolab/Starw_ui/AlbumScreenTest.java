/*
 * Drives the album screen under Robolectric with real JPEG files written to external storage. The
 * tests cover which files the grid lists, the full-screen viewer, deletion behind a confirmation,
 * sharing and the way back to the main screen. Each test writes its pictures with saveJpeg before
 * calling open, and reads the static Starw_AlbumActivity.imagePaths afterwards to learn the order
 * the screen chose. The class-wide shadow makes media scans finish synchronously, so the share
 * flow completes inside a single click.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.Dralelix.photolabeditor.magicphotolab.LocalServer;
import com.Dralelix.photolabeditor.magicphotolab.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppCache;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumScreenTest.ScanCallingBack.class)
public class AlbumScreenTest {

    /** Robolectric's own scanner shadow only records the paths and never calls back; this one does. */
    @Implements(MediaScannerConnection.class)
    public static class ScanCallingBack {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is reported, with its file URI; any further paths are ignored,
            // so this serves single-file scans.
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /** Saves a JPEG (one colour, a white stroke) under external storage/app_name/. */
    static File saveJpeg(String name, int color, int size) throws Exception {
        // The folder is named by the app_name string, the place the album screen is expected to
        // list.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        // The height is two thirds of the width: size 300 gives 300x200 and size 8 gives 8x5.
        Bitmap bitmap = Bitmap.createBitmap(size, size * 2 / 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The stroke runs size/4 pixels down the diagonal from the top-left corner: 75 pixels at
        // size 300 and 2 at size 8.
        for (int i = 0; i < size / 4; i++) {
            bitmap.setPixel(i, i, Color.WHITE);
        }
        // The name does not change the content, so notes.txt still holds JPEG data.
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static GridView open() throws Exception {
        GridView grid = Robolectric.buildActivity(Starw_AlbumActivity.class).setup().get().findViewById(R.id.gallery);
        // Runs the main looper for 100 ms so that work the grid posted while starting is done
        // before the test reads it.
        LocalServer.waitFor(() -> false, 100);
        return grid;
    }

    @Test
    public void gridShowsLargeImagesAndTapShowsOneFullScreen() throws Exception {
        File red = saveJpeg("red.jpg", Color.RED, 300);
        File green = saveJpeg("green.jpg", Color.GREEN, 300);
        // The small picture must be 1 KB or less; because the set below expects only red and
        // green, files that small are expected to be left out.
        assertTrue(saveJpeg("small.jpg", Color.BLUE, 8).length() <= 1024);
        // A JPEG under a .txt name is also expected to be left out, so the listing must go by file
        // name and not by content.
        saveJpeg("notes.txt", Color.BLUE, 300);

        GridView grid = open();
        // The paths are compared as sets because the order of a folder listing is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(red.getPath(), green.getPath())),
                new HashSet<>(Starw_AlbumActivity.imagePaths));
        assertEquals(2, grid.getChildCount());
        // Thumbnails load asynchronously, so this waits up to 10 seconds for both cells'
        // ImageViews to get a drawable.
        LocalServer.waitFor(() -> thumbnail(grid, 0) != null && thumbnail(grid, 1) != null, 10000);
        assertNotNull("Glide shows the first thumbnail", thumbnail(grid, 0));
        assertNotNull("Glide shows the second thumbnail", thumbnail(grid, 1));

        // Which colour sits in the second cell depends on the listing order, so the expected
        // colour is taken from imagePaths rather than fixed.
        boolean secondIsGreen = Starw_AlbumActivity.imagePaths.get(1).equals(green.getPath());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.imageviewer);
        Bitmap shown = ((BitmapDrawable) full.getDrawable()).getBitmap();
        // The pixel is sampled near the right edge at mid-height, away from the white stroke at
        // the top left. The threshold of 200 allows for JPEG colour loss.
        int pixel = shown.getPixel(shown.getWidth() - 2, shown.getHeight() / 2);
        // Exactly one channel must be above 200: green when the second file is the green one, red
        // otherwise.
        assertEquals("the tapped picture is shown", secondIsGreen, Color.green(pixel) > 200);
        assertEquals("the tapped picture is shown", !secondIsGreen, Color.red(pixel) > 200);
    }

    /**
     * Gives the drawable of the thumbnail ImageView in the given cell, which stays null until an
     * image has been set.
     */
    private static Object thumbnail(GridView grid, int cell) {
        return ((ImageView) grid.getChildAt(cell).findViewById(R.id.img_thumbnail)).getDrawable();
    }

    @Test
    public void deleteConfirmsThenRemovesFileAndCellAndToastsWhenNoneLeft() throws Exception {
        saveJpeg("one.jpg", Color.RED, 300);
        saveJpeg("two.jpg", Color.GREEN, 300);
        GridView grid = open();
        File first = new File(Starw_AlbumActivity.imagePaths.get(0));

        // The cell's delete button only opens the confirmation dialog; nothing is removed yet.
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want to Delete ?", shadowOf(confirm).getMessage().toString());
        // The negative button cancels, so both the file and the adapter's two entries must remain.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(first.exists());
        assertEquals(2, grid.getAdapter().getCount());

        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The grid updates through the looper, so the test waits up to 2 seconds for the cell
        // count to drop.
        LocalServer.waitFor(() -> grid.getChildCount() == 1, 2000);
        assertFalse(first.exists());
        assertEquals(1, grid.getChildCount());
        // No toast may appear while one picture is still left.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // After the first delete, the remaining file has moved to index 0 of imagePaths.
        File second = new File(Starw_AlbumActivity.imagePaths.get(0));
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalServer.waitFor(() -> grid.getChildCount() == 0, 2000);
        assertFalse(second.exists());
        assertEquals(0, grid.getChildCount());
        // Removing the last picture is what shows this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScansTheFileAndOffersItWithCreatedByText() throws Exception {
        File picture = saveJpeg("shared.jpg", Color.RED, 300);
        GridView grid = open();
        grid.getChildAt(0).findViewById(R.id.share).performClick();

        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf((Starw_AlbumActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The expected text is the share_text string, then " Created By : ", then
        // AppCache.appName.
        assertEquals(grid.getContext().getString(R.string.share_text) + " Created By : " + AppCache.appName,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backButtonAndBackKeyReturnToAFreshMainScreen() {
        // The same checks run for the on-screen back button (false) and for the system back key
        // (true), each on a newly built activity.
        for (boolean key : new boolean[] {false, true}) {
            Starw_AlbumActivity album = Robolectric.buildActivity(Starw_AlbumActivity.class).setup().get();
            if (key) {
                album.onBackPressed();
            } else {
                album.findViewById(R.id.back_btn_iv).performClick();
            }
            Intent main = shadowOf(album).getNextStartedActivity();
            assertEquals(Starw_MainActivity.class.getName(), main.getComponent().getClassName());
            // The flags are compared for equality, so any extra flag on the intent fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
            assertTrue(album.isFinishing());
        }
    }
}
