// Stand-in for the colour picker library's change listener, written from its callers here.
package unnamed;

/**
 * Told each time the colour chosen in the picker changes.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
