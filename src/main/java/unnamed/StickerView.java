/*
 * Holds one bitmap and a matrix that maps its pixels onto the view; drawing, hit tests and the
 * corner controls all read corners mapped through that matrix. Placing happens once per bitmap,
 * either when it is set on a sized view or at the first size change. On a touch down, the delete
 * control is tested first, then the scale control, then the picture, and that choice fixes the
 * mode for the rest of the gesture. The listener hears of deletes, edits and bring-to-front, and
 * leaves those actions to its owner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the editor's canvas. The view fills the canvas; the picture's place, size
 * and turn are kept in one matrix. Dragging the picture moves it. In edit mode a frame is drawn
 * round it with a delete control at the top left corner and a scale-and-turn control at the
 * bottom right. Touches that miss the picture and its controls are left to the views beneath.
 */
public class StickerView extends View {

    private static final int NONE = 0, DRAG = 1, SCALE = 2, DELETE = 3;

    private Bitmap bitmap;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * Stays false until a bitmap has been placed; later size changes skip placing, so the user's
     * moves are kept.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawn radius of each control; taps are accepted out to 1.5 times this.
     */
    private float radius;
    private int mode = NONE;
    private float lastX, lastY, centreX, centreY, startDistance, startAngle;

    public StickerView(Context context) {
        super(context);
        // Twelve density-independent pixels: at density 2 the circle is 24 px and the tap zone 36
        // px.
        radius = 12 * getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // An unsized view waits for onSizeChanged to place the bitmap.
        if (getWidth() > 0) {
            place(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed) {
            place(w, h);
        }
    }

    // Centres the picture at its natural size, scaled down when it would not fit with its controls.
    private void place(int w, int h) {
        if (bitmap == null) {
            return;
        }
        // Scale never goes above 1, and a margin of one radius is kept on each side. A 1000 by 800
        // view with radius 24 and a 2000 by 500 bitmap gives min(952/2000, 752/500) = 0.476; the
        // max with 1 keeps the scale positive on a very small view.
        float scale = Math.min(1f, Math.min(Math.max(1f, w - 2 * radius) / bitmap.getWidth(),
                Math.max(1f, h - 2 * radius) / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // For that example the picture is 952 by 238, so it is moved to 24, 281.
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // The picture's corners on the view: top left, top right, bottom right, bottom left.
    private float[] corners() {
        // Mapping the corners rather than a rectangle keeps the frame and controls on the turned
        // picture.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        float[] p = corners();
        for (int i = 0; i < 8; i += 2) {
            // The modulo wraps the last corner back to the first, closing the frame.
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], linePaint);
        }
        float mark = radius / 2;
        // Delete: a red circle with a cross.
        controlPaint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], radius, controlPaint);
        canvas.drawLine(p[0] - mark, p[1] - mark, p[0] + mark, p[1] + mark, linePaint);
        canvas.drawLine(p[0] - mark, p[1] + mark, p[0] + mark, p[1] - mark, linePaint);
        // Scale and turn: a blue circle with a diagonal arrow shaft.
        controlPaint.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], radius, controlPaint);
        canvas.drawLine(p[4] - mark, p[5] - mark, p[4] + mark, p[5] + mark, linePaint);
        canvas.drawLine(p[4] + mark, p[5] + mark, p[4], p[5] + mark, linePaint);
        canvas.drawLine(p[4] + mark, p[5] + mark, p[4] + mark, p[5], linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a bitmap, touches pass straight to the views beneath.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete control wins when both controls fall within reach.
                if (inEdit && near(x, y, p[0], p[1])) {
                    mode = DELETE;
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    mode = SCALE;
                    savedMatrix.set(matrix);
                    // The midpoint of opposite corners is the picture's centre, which stays put
                    // while scaling and turning about it.
                    centreX = (p[0] + p[4]) / 2;
                    centreY = (p[1] + p[5]) / 2;
                    // Each move later compares the finger with these start values; a start
                    // distance of 100 with the finger now at 150 scales by 1.5.
                    startDistance = (float) Math.hypot(x - centreX, y - centreY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        listener.onBringToFront(this);
                        // Bring-to-front comes on every drag start, but onEdit only when the view
                        // is not already editing.
                        if (!inEdit) {
                            listener.onEdit(this);
                        }
                    }
                } else {
                    // Refusing the down event gives the rest of the gesture to the views beneath.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Dragging adds each step to the live matrix, while scaling rebuilds from
                    // savedMatrix every time, so scale and turn never compound across moves.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == SCALE && startDistance > 0) {
                    float scale = (float) Math.hypot(x - centreX, y - centreY) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, centreX, centreY);
                    matrix.postRotate(angle - startAngle, centreX, centreY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                float[] corner = corners();
                // Deleting needs the finger to lift still near the control, so sliding off it
                // cancels.
                if (mode == DELETE && near(x, y, corner[0], corner[1]) && listener != null) {
                    listener.onDelete();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        return true;
    }

    // Controls take a touch a little wider than they are drawn.
    private boolean near(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= radius * 1.5f;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse fails when the matrix is singular, as after a scale of 0 from dragging the
        // control onto the centre; such a picture cannot be hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The edges count as on the picture.
        return point[0] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    public interface OperationListener {
        void onDelete();

        void onEdit(StickerView view);

        void onBringToFront(StickerView view);
    }

}
