package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's fifteen colour effects. Each sets a colour filter on the view, replacing the one
 * before, so the photo never carries more than one effect.
 */
public class ImageEffects {

    // The photo as it came.
    public static void applyEffect1(ImageView view) {
        view.setColorFilter(null);
    }

    // Grey.
    public static void applyEffect2(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Sepia.
    public static void applyEffect3(ImageView view) {
        apply(view, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Invert.
    public static void applyEffect4(ImageView view) {
        apply(view, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    // Warm.
    public static void applyEffect5(ImageView view) {
        scale(view, 1.2f, 1.05f, 0.8f, 0);
    }

    // Cool.
    public static void applyEffect6(ImageView view) {
        scale(view, 0.8f, 1.0f, 1.25f, 0);
    }

    // Brighter.
    public static void applyEffect7(ImageView view) {
        scale(view, 1, 1, 1, 50);
    }

    // Higher contrast.
    public static void applyEffect8(ImageView view) {
        scale(view, 1.5f, 1.5f, 1.5f, -64);
    }

    // Darker.
    public static void applyEffect9(ImageView view) {
        scale(view, 0.65f, 0.65f, 0.65f, 0);
    }

    // Vivid: more saturation.
    public static void applyEffect10(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(2);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Faded: less saturation and contrast, lifted shadows.
    public static void applyEffect11(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        matrix.postConcat(new ColorMatrix(new float[]{
                0.75f, 0, 0, 0, 50,
                0, 0.75f, 0, 0, 50,
                0, 0, 0.75f, 0, 50,
                0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Green tint.
    public static void applyEffect12(ImageView view) {
        scale(view, 0.85f, 1.2f, 0.85f, 0);
    }

    // Purple tint.
    public static void applyEffect13(ImageView view) {
        scale(view, 1.15f, 0.8f, 1.2f, 0);
    }

    // Red, green and blue swapped round.
    public static void applyEffect14(ImageView view) {
        apply(view, new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Black and white: grey with high contrast.
    public static void applyEffect15(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        matrix.postConcat(new ColorMatrix(new float[]{
                2, 0, 0, 0, -160,
                0, 2, 0, 0, -160,
                0, 0, 2, 0, -160,
                0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Scales each channel and adds the same offset to all three.
    private static void scale(ImageView view, float red, float green, float blue, float offset) {
        apply(view, new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static void apply(ImageView view, float[] values) {
        view.setColorFilter(new ColorMatrixColorFilter(values));
    }

}
