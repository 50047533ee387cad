package com.Dralelix.photolabeditor.magicphotolab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import templateserver.TemplateServer;
import unnamed.AdConfig;
import unnamed.VolleySingleton;

/** Runs the stand-in template server for the start and the tests, and waits on the main looper. */
public final class LocalServer {

    public static final File TEMPLATES = new File("stubs/server/templates");

    private LocalServer() {
    }

    /**
     * Serves the folder on a free port and points both list URLs of AdConfig at it. Each test is a
     * new app, so the image loader one made before, whose deliveries its looper dropped, goes.
     */
    public static HttpServer serve(File folder) throws Exception {
        Field instance = VolleySingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        HttpServer server = TemplateServer.start(folder, 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        AdConfig.templatesUrl = base + "/templates";
        AdConfig.apiUrl = base + "/apps";
        return server;
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds or the time is up. */
    public static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
