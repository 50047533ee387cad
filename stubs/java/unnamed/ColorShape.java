// Stand-in for the colour picker library's swatch shapes, written from its callers here.
package unnamed;

/**
 * The shapes the colour picker draws its swatches in.
 */
public class ColorShape {

    public enum Shape { CIRCLE }
}
