package maa.girlscam_girls_camera_photo_editor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A sticker placed on a StickerView: its content size and the matrix that maps it onto the view.
 */
public abstract class StickerItem {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract int getAlpha();

    public abstract void setAlpha(int alpha);

    public abstract void recycle();

    /**
     * Corners on the view in the order left-top, right-top, left-bottom, right-bottom (x, y pairs);
     * a flipped sticker's left and right are swapped back, so they stay left and right on screen.
     */
    public float[] getMappedCorners() {
        float left = flippedHorizontally ? getWidth() : 0, right = getWidth() - left;
        float[] points = {left, 0, right, 0, left, getHeight(), right, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
