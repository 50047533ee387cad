// Stand-in for SimpleCropView's crop view, written from its callers here.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture that turns in 90 degree steps, with its largest centred square outlined as the
 * crop.
 */
public class CropImageView extends ImageView {

    public enum CropMode { SQUARE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private final Paint framePaint = new Paint();
    private Bitmap picture;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    /** The square is the only mode. */
    public void setCropMode(CropMode mode) {
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        picture = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Turns the picture clockwise (ROTATE_90D) or anticlockwise (ROTATE_M90D) by 90 degrees. */
    public void rotateImage(RotateDegrees degrees) {
        if (picture == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true));
    }

    /** The largest centred square of the turned picture, at its own pixels; null without one. */
    public Bitmap getCroppedBitmap() {
        if (picture == null) {
            return null;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        return Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture == null) {
            return;
        }
        // The square's corners in the drawn picture, mapped to where the view draws it.
        int width = getDrawable().getIntrinsicWidth();
        int height = getDrawable().getIntrinsicHeight();
        float side = Math.min(width, height);
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        RectF square = new RectF(left, top, left + side, top + side);
        getImageMatrix().mapRect(square);
        square.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(square, framePaint);
    }
}
