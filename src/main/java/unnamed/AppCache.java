package unnamed;

import android.graphics.Bitmap;

/**
 * Hands values from one screen to the next: the cropped photo (crop to editor), the captured
 * picture and the saved picture's path (editor to share), and the app's name for share texts.
 */
public class AppCache {

    public static Bitmap photoBitmap;
    public static Bitmap resultBitmap;
    public static String imagePath;
    public static String appName = "Photo Frame Editor";
}
