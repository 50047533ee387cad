/*
 * Exercises the editor screen under Robolectric: scrolling the frame list and setting frame
 * opacity, adding and deleting stickers, the text dialog and its colour picker, effect filters and
 * shapes, saving for sharing, and cropping a capture to its opaque pixels. Every test begins with
 * launch, which fills the static inputs the editor reads when it is built. Assertions read the
 * activity's fields directly, such as frameImage, canvasLayout and photoImage. After each tap or
 * click the main looper is idled, so work the click posted has run before anything is checked.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Dralelix.photolabeditor.magicphotolab.R;
import com.Dralelix.photolabeditor.magicphotolab.Starw_view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import unnamed.AppCache;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    // As the crop screen leaves things: the fitted photo and the chosen frame handed on.
    private Starw_EditorActivity launch() {
        // The photo is filled with an opaque colour, so it differs from a blank bitmap.
        AppCache.photoBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        AppCache.photoBitmap.eraseColor(Color.rgb(200, 120, 40));
        // A new ARGB_8888 bitmap is fully transparent; only the frame's presence matters to these
        // tests.
        Starw_FrameSelectActivity.frameBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(Starw_EditorActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(ImageView view, int resId) {
        // sameAs needs equal size, config and pixels, so this holds only when the view shows a
        // BitmapDrawable whose bitmap matches a fresh decode of the resource.
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(view.getResources(), resId));
    }

    // Taps the list at x from its left edge and gives the position of the child under the finger.
    private static int tapChildAt(HorizontalListView list, int x) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Child bounds are in content coordinates, so the scroll offset is added to x first;
            // after a 250 pixel scroll, x 20 hits the child that spans content x 270.
            if (x + list.getScrollX() >= child.getLeft() && x + list.getScrollX() < child.getRight()) {
                // The tap lands at x in the list's own coordinates, at half the child's height.
                MainScreenTest.tap(list, x, child.getHeight() / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return i;
            }
        }
        // Thrown when no child covers the point.
        throw new AssertionError("no child at " + x);
    }

    @Test
    public void frameListTapAfterScrollReplacesFrameAndOpacitySetsAlpha() {
        Starw_EditorActivity activity = launch();
        click(activity.findViewById(R.id.frame_tool));
        HorizontalListView list = activity.findViewById(R.id.frame_list);
        // All 54 frames exist as child views at once, not only the visible ones.
        assertEquals(54, list.getChildCount());

        long t = SystemClock.uptimeMillis();
        // The drag goes from x 300 to x 50 in five 50 pixel moves 20 ms apart, then lifts a second
        // after it began. The expected scroll is exactly the 250 pixels dragged, so the lift must
        // add no fling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 30, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 300 - 50 * i, 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, 30, 0));
        assertEquals(250, list.getScrollX());

        int position = tapChildAt(list, 20);
        // A position above 0 shows the tap hit a child beyond the first, so the scroll offset was
        // applied.
        assertTrue(position > 0);
        assertTrue(shows(activity.frameImage, activity.frameItems.get(position).getImageId()));

        // Progress 51 gives an alpha of 0.2, that is 51/255, so the bar maps 0 to 255 linearly
        // onto 0 to 1.
        activity.frameOpacitySeekBar.setProgress(51);
        assertEquals(0.2f, activity.frameImage.getAlpha(), 0.001f);
    }

    @Test
    public void newStickerTakesEditModeAndOnlyItsDeleteControlWorks() {
        Starw_EditorActivity activity = launch();
        click(activity.findViewById(R.id.sticker_tool));
        HorizontalListView list = activity.findViewById(R.id.sticker_list);
        ViewGroup canvas = activity.canvasLayout;
        int before = canvas.getChildCount();
        // The first tap hits the first child at x 10; the second lands 10 pixels inside the second
        // child's left edge.
        tapChildAt(list, 10);
        tapChildAt(list, list.getChildAt(1).getLeft() + 10);
        assertEquals(before + 2, canvas.getChildCount());
        // New stickers are appended after the canvas's existing children, in the order they were
        // tapped.
        StickerView first = (StickerView) canvas.getChildAt(before);
        StickerView second = (StickerView) canvas.getChildAt(before + 1);

        // Both pictures are centred at their size, so their delete corners meet.
        Bitmap emoji = BitmapFactory.decodeResource(activity.getResources(), R.drawable.picadd_emoji8);
        // The point is the emoji's top-left corner in a sticker's own coordinates, worked out from
        // the first sticker's size and used for both stickers.
        float x = (first.getWidth() - emoji.getWidth()) / 2f, y = (first.getHeight() - emoji.getHeight()) / 2f;
        MainScreenTest.tap(first, x, y);
        // A tap on the corner of the older sticker leaves it on the canvas.
        assertEquals(first, canvas.getChildAt(before));
        MainScreenTest.tap(second, x, y);
        // The first tap on the new sticker's corner also leaves it in place; only the repeated tap
        // below removes it.
        assertEquals(second, canvas.getChildAt(before + 1));
        MainScreenTest.tap(second, x, y);
        assertEquals(before + 1, canvas.getChildCount());
        // The deleted sticker is detached from the canvas altogether.
        assertNull(second.getParent());
    }

    @Test
    public void textDialogColoursTypedTextAndDoneAddsItAsSticker() {
        Starw_EditorActivity activity = launch();
        int before = activity.canvasLayout.getChildCount();
        click(activity.findViewById(R.id.text_tool));
        click(activity.findViewById(R.id.text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Starw_EditorActivity.TextEditDialog && dialog.isShowing());

        click(dialog.findViewById(R.id.button_color));
        // With no text typed, the colour button only toasts and opens no picker.
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) dialog.findViewById(R.id.text_edit)).setText("Hello");
        TextView preview = dialog.findViewById(R.id.preview_text);
        // The preview follows the edit field's text.
        assertEquals("Hello", preview.getText().toString());
        click(dialog.findViewById(R.id.button_color));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The fifth of the twelve swatches is green.
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(4).performClick();
        // The swatch takes effect once the picker's positive button is pressed.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Color.GREEN, preview.getCurrentTextColor());

        // Done closes the dialog, stores the text as editedBitmap and adds it as a sticker at the
        // end of the canvas.
        click(dialog.findViewById(R.id.done));
        assertFalse(dialog.isShowing());
        assertNotNull(activity.editedBitmap);
        // The bitmap is no larger than the preview view in either direction.
        assertTrue(activity.editedBitmap.getWidth() <= preview.getWidth()
                && activity.editedBitmap.getHeight() <= preview.getHeight());
        assertTrue(activity.canvasLayout.getChildAt(before) instanceof StickerView);
    }

    /**
     * Copies a view's ColorMatrixColorFilter into a matrix and prints its 20 values, so two
     * filters can be compared by value. It throws if the view has no filter or a filter of another
     * type.
     */
    private static String matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return Arrays.toString(matrix.getArray());
    }

    @Test
    public void effectTapAppliesItsThumbnailsFilterAndShapeTapSetsShape() {
        Starw_EditorActivity activity = launch();
        click(activity.findViewById(R.id.effect_tool));
        assertEquals(View.VISIBLE, activity.effectPanel.getVisibility());
        int[] thumbs = {R.id.t, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.u,
                R.id.v, R.id.w, R.id.x, R.id.y, R.id.z};
        for (int id : thumbs) {
            ImageView thumb = activity.findViewById(id);
            click(thumb);
            // Each thumbnail's own filter must be copied onto the photo, so a thumbnail previews
            // exactly what its effect does.
            assertEquals(matrix(thumb), matrix(activity.photoImage));
        }
        click(activity.findViewById(R.id.e1));
        // The e1 control removes the filter from the photo.
        assertNull(activity.photoImage.getColorFilter());

        // Tapping the shape at position 1 must show picadd_frame_thumb1.
        tapChildAt(activity.shapeList, activity.shapeList.getChildAt(1).getLeft() + 10);
        assertTrue(shows(activity.shapeImage, R.drawable.picadd_frame_thumb1));
    }

    @Test
    public void shareSavesJpegAndOpensShareScreen() throws Exception {
        Starw_EditorActivity activity = launch();
        click(activity.findViewById(R.id.share));
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.folder_name));
        File[] saved = folder.listFiles();
        // A single file is expected in the folder, so saved[0] is the new picture, and
        // AppCache.imagePath must hold its absolute path.
        assertEquals(saved[0].getAbsolutePath(), AppCache.imagePath);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // Every JPEG file starts with the bytes 0xFF 0xD8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The shared bitmap is as wide as the canvas layout.
        assertEquals(activity.canvasLayout.getWidth(), AppCache.resultBitmap.getWidth());
        assertEquals(Starw_ShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSaveShowsToastAndOpensNoShareScreen() throws Exception {
        Starw_EditorActivity activity = launch();
        // A plain file where the folder should be makes the write fail.
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.folder_name));
        folder.getParentFile().mkdirs();
        // The parent is made first, then an empty file takes the folder's path.
        folder.createNewFile();
        click(activity.findViewById(R.id.share));
        assertEquals("Unable to save the image", ShadowToast.getTextOfLatestToast());
        // A failed save must start no share screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropToContentKeepsOpaqueBoundsAndGivesNullWhenEmpty() {
        Starw_EditorActivity activity = launch();
        Bitmap capture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is fully transparent, so there is nothing to keep and the result
        // is null.
        assertNull(activity.cropToContent(capture));
        capture.setPixel(3, 2, Color.RED);
        capture.setPixel(5, 2, Color.BLUE);
        // The opaque pixels at (3,2) and (5,2) bound x 3 to 5 and y 2, giving 3x1 with red at the
        // left end and blue at the right.
        Bitmap cropped = activity.cropToContent(capture);
        assertEquals(3, cropped.getWidth());
        assertEquals(1, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, cropped.getPixel(2, 0));
    }
}
