/*
 * Each numbered getter makes a typeface from a system family name and a style constant; no font
 * file is read and the context is not consulted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The eleven typefaces of the text dialog, built from the families and styles the platform has.
 */
public class FontProvider {

    /**
     * Nothing is cached, so each call asks Typeface.create again.
     */
    public static Typeface getFont1(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getFont2(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getFont3(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface getFont4(Context context) {
        // The only getter here that joins bold and italic.
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface getFont5(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface getFont6(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }

    public static Typeface getFont7(Context context) {
        // Light weight comes from the family name, with italic added by the style.
        return Typeface.create("sans-serif-light", Typeface.ITALIC);
    }

    public static Typeface getFont8(Context context) {
        return Typeface.create("casual", Typeface.NORMAL);
    }

    public static Typeface getFont9(Context context) {
        return Typeface.create("cursive", Typeface.NORMAL);
    }

    public static Typeface getFont10(Context context) {
        return Typeface.create("serif-monospace", Typeface.NORMAL);
    }

    public static Typeface getFont11(Context context) {
        return Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
    }

}
