/*
 * Robolectric tests that build the main activity and check its template list, buttons, toasts and
 * back handling. A local HTTP server started through LocalServer answers the activity's template
 * request, and the list must show three rows whose images reach their served colours. Tapping a
 * row should start an ACTION_VIEW intent for that row's image URL, and a toast should appear when
 * no activity can take it. Other tests cover a failed request, the frame, album and rate buttons,
 * and how back behaves with and without an active network. Tests that start a server keep it in
 * one field, and the @After method stops it after each test.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Dralelix.photolabeditor.magicphotolab.LocalServer;
import com.Dralelix.photolabeditor.magicphotolab.R;
import com.Dralelix.photolabeditor.magicphotolab.Starw_view.HorizontalListView;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A zero delay stops the server at once instead of waiting for exchanges in progress.
            server.stop(0);
        }
    }

    /**
     * Sends a down event and then an up event at the same point, 50 ms apart, so the view handles
     * a short tap; x and y are in the view's own coordinates.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void templateListShowsServedEntriesAndOpensTappedPath() throws Exception {
        // The server is started before the activity is set up, so it is already listening when the
        // activity sends its request.
        server = LocalServer.serve(LocalServer.TEMPLATES);
        Starw_MainActivity activity = Robolectric.buildActivity(Starw_MainActivity.class).setup().get();
        HorizontalListView list = activity.findViewById(R.id.template_list);
        // The images arrive after the rows are built. The wait lasts until all three rows exist
        // and each shows its served colour, not the placeholder, and gives up at the 10000 limit.
        LocalServer.waitFor(() -> list.getChildCount() == 3 && loaded(list, 0) && loaded(list, 1)
                && loaded(list, 2), 10000);

        assertEquals(3, list.getChildCount());
        assertEquals("Love Frames", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertTrue(loaded(list, 1));
        View second = list.getChildAt(1);
        // The tap point is the second row's centre in the list's own frame: the midpoint of its
        // left and right edges, less the list's scroll offset. For example, a row from 200 to 400
        // with a scroll of 50 gives x = 250.
        tap(list, (second.getLeft() + second.getRight()) / 2f - list.getScrollX(), second.getHeight() / 2f);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The space in the template name appears percent-encoded as %20 in the data string.
        assertEquals("http://localhost:" + server.getAddress().getPort() + "/images/Love%20Frames.png",
                opened.getDataString());
        // With no app to view the path, the tap shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(list, (second.getLeft() + second.getRight()) / 2f - list.getScrollX(), second.getHeight() / 2f);
        assertEquals(" unable to find app to open it", ShadowToast.getTextOfLatestToast());
        // The native ad stand-in fills the ad slot.
        FrameLayout adSlot = activity.findViewById(R.id.adContainer);
        assertTrue(adSlot.getChildAt(0) instanceof UnifiedNativeAdView);
    }

    // The served templates are solid red, purple and green; the loading placeholder is none of them.
    private static final int[] SERVED_COLOURS = {0xFFE53935, 0xFF8E24AA, 0xFF43A047};

    /**
     * A row counts as loaded only when its image view holds a bitmap whose centre pixel equals the
     * colour served for that row index. A non-bitmap drawable, or the placeholder's colour,
     * returns false.
     */
    private static boolean loaded(HorizontalListView list, int row) {
        NetworkImageView view = list.getChildAt(row).findViewById(R.id.imgbitmap);
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap image = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel of a 100 by 100 bitmap, for example, is the one at (50, 50); the row
        // index picks the expected colour, 0 red, 1 purple, 2 green.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2) == SERVED_COLOURS[row];
    }

    @Test
    public void requestErrorShowsNoInternetToast() throws Exception {
        server = LocalServer.serve(LocalServer.TEMPLATES);
        // Starting and then stopping the server leaves nothing answering, so the activity's
        // request fails.
        server.stop(0);
        server = null;
        Robolectric.buildActivity(Starw_MainActivity.class).setup();
        // The toast comes after the failed request, not during setup, so the test polls for it.
        LocalServer.waitFor(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenTheirScreensAndRateFallsBackToToast() {
        Starw_MainActivity activity = Robolectric.buildActivity(Starw_MainActivity.class).setup().get();
        activity.findViewById(R.id.frame_select_button).performClick();
        assertEquals(Starw_FrameSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.album_button).performClick();
        assertEquals(Starw_AlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.rate_button).performClick();
        // The first click records the intent because it resolves. After checkActivities(true) it
        // no longer resolves, so the second click falls back to the toast.
        assertEquals(AdConfig.rateUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate_button).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitWhenOnlineAndClosesWhenOffline() {
        // By default Robolectric's connectivity service reports an active network, so this
        // activity is built in its online state.
        Starw_MainActivity online = Robolectric.buildActivity(Starw_MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.online_layout).getVisibility());
        online.onBackPressed();
        Intent next = shadowOf(online).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Starw_ExitActivity.class.getName(), next.getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network affects only activities built after this; the online
        // activity above has already chosen its layout.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Starw_MainActivity offline = Robolectric.buildActivity(Starw_MainActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.online_layout).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.offline_image).getVisibility());
        offline.onBackPressed();
        // Offline, back finishes the activity instead of starting the exit screen.
        assertTrue(offline.isFinishing());
    }
}
