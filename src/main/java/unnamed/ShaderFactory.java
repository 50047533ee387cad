package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Makes the text dialog's gradient shaders, sized to the text preview.
 */
public class ShaderFactory {

    /**
     * At least 1, because the preview may not be laid out yet and report a size of 0.
     */
    private int width, height;

    public ShaderFactory(Context context, Point size) {
        width = Math.max(1, size.x);
        height = Math.max(1, size.y);
    }

    // Left to right across the preview.
    public Shader createShader1() {
        return new LinearGradient(0, 0, width, 0,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA},
                null, Shader.TileMode.CLAMP);
    }

    // Corner to corner, mirrored past the far corner.
    public Shader createShader2() {
        return new LinearGradient(0, 0, width, height,
                new int[]{Color.rgb(255, 140, 0), Color.rgb(255, 20, 147), Color.rgb(138, 43, 226)},
                null, Shader.TileMode.MIRROR);
    }

    // Out from the centre.
    public Shader createShader3() {
        return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f,
                new int[]{Color.YELLOW, Color.rgb(0, 200, 83), Color.rgb(0, 145, 234)},
                null, Shader.TileMode.CLAMP);
    }

}
