/*
 * Tests the exit screen under Robolectric: the grid of apps it loads from the template server, the
 * toast shown when that request fails, and its exit and return controls. Tests that need the
 * network start the server through LocalServer.serve, which also clears the shared Volley
 * instance, and the After method stops it.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.Dralelix.photolabeditor.magicphotolab.LocalServer;
import com.Dralelix.photolabeditor.magicphotolab.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    /**
     * Kept in a field so stopServer can shut it down even after a failed assertion; it stays null
     * when the test stopped the server itself or never started one.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void gridListsServedAppsAndTapOpensThatPath() throws Exception {
        server = LocalServer.serve(LocalServer.TEMPLATES);
        Starw_ExitActivity activity = Robolectric.buildActivity(Starw_ExitActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.appgrid);
        // Waits up to 10 seconds for the three apps served from the stub folder.
        LocalServer.waitFor(() -> grid.getChildCount() == 3, 10000);

        String[] names = {"Birthday Frames", "Love Frames", "Nature Frames"};
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Position 2 is the third cell, Nature Frames.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected URL uses the server's own port, with the space in the name encoded as %20.
        assertEquals("http://localhost:" + server.getAddress().getPort() + "/images/Nature%20Frames.png",
                opened.getDataString());
    }

    @Test
    public void requestErrorShowsNoInternetToast() throws Exception {
        server = LocalServer.serve(LocalServer.TEMPLATES);
        // Stopped at once, so the activity's request finds nothing listening and fails; the field
        // is set to null so the After method does not stop it a second time.
        server.stop(0);
        server = null;
        Robolectric.buildActivity(Starw_ExitActivity.class).setup();
        LocalServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitClosesHomeReopensMainAndBackKeyDoesNothing() {
        Starw_ExitActivity exit = Robolectric.buildActivity(Starw_ExitActivity.class).setup().get();
        // The back key is swallowed: the activity stays open and starts nothing.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
        // llExit finishes the screen without opening anything.
        exit.findViewById(R.id.llExit).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());

        Starw_ExitActivity home = Robolectric.buildActivity(Starw_ExitActivity.class).setup().get();
        // llRateNow starts the main screen and finishes this one.
        home.findViewById(R.id.llRateNow).performClick();
        assertEquals(Starw_MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
