/*
 * Starts the template server, opens the launcher activity under Robolectric and waits until the
 * template list shows rows. It then prints every visible text on the screen and saves a PNG of it.
 * The server answers on real threads, but responses reach the screen only while
 * LocalServer.waitFor runs the main looper, so the waits below are what let the data arrive. The
 * class-level qualifiers fix the screen size and density, and so the size of the image.
 */
package com.Dralelix.photolabeditor.magicphotolab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Dralelix.photolabeditor.magicphotolab.Starw_ui.Starw_MainActivity;
import com.Dralelix.photolabeditor.magicphotolab.Starw_view.HorizontalListView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start, not a test: serves stubs/server/templates with the stand-in server, points
 * AdConfig at it, launches the launcher activity in Robolectric, lets the template request finish,
 * prints the texts the screen shows and writes target/main-screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started before the activity is built, so the URLs it sets are in place
        // when the screen sends its request.
        HttpServer server = LocalServer.serve(LocalServer.TEMPLATES);
        Activity activity = Robolectric.buildActivity(Starw_MainActivity.class).setup().get();
        HorizontalListView templates = activity.findViewById(R.id.template_list);
        // Waits at most 10 seconds for the first row; on timeout it carries on, and the output
        // shows whatever has loaded.
        LocalServer.waitFor(() -> templates.getChildCount() > 0, 10000);
        // A condition that never holds turns waitFor into a fixed 1.5 second run of the looper,
        // giving the rest of the rows and images time to arrive.
        LocalServer.waitFor(() -> false, 1500);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main screen shows:" + texts);
        // Sized from the laid-out decor view; createBitmap rejects a zero width or height, so this
        // relies on setup having laid the activity out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        // Zero delay stops the server at once; if anything above throws, this line is not reached.
        server.stop(0);
    }

    /**
     * Walks the tree depth-first in child order and appends each non-empty TextView text,
     * subclasses such as buttons included, on its own indented line. A view that is not VISIBLE
     * skips its whole subtree.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
