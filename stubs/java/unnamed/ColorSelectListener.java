// Stand-in for the colour picker library's select listener, written from its callers here.
package unnamed;

import android.content.DialogInterface;

/**
 * Told the chosen colour when the picker's positive button is pressed; allColors holds every
 * chosen colour.
 */
public interface ColorSelectListener {
    void onColorSelected(DialogInterface dialog, int color, Integer[] allColors);
}
