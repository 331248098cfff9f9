/*
 * Records finger strokes as smoothed Paths and redraws them over whatever lies behind the view. A
 * touch-down starts a new Path and hides the attached panel. Each move extends the Path with a
 * curve, and a lift or cancel closes it with a straight segment, stores it with a snapshot of the
 * current paint and shows the panel again. onDraw paints the finished strokes in order, each with
 * its own paint, and then the stroke in progress with the live paint, which is the only paint the
 * setters change.
 */
package maa.girlscam_girls_camera_photo_editor.Utils.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The magic pen: draws finger strokes over the photo. Each finished stroke is kept with a copy of
 * the paint it was drawn with, so later colour, width or style changes apply to new strokes only.
 * While active is true touches are not drawn.
 */
public class CustomView extends View {
    /**
     * Finished strokes in drawing order, so a later stroke is painted over an earlier one.
     */
    public final List<Stroke> paths = new ArrayList<>();
    public final List<Stroke> undonePaths = new ArrayList<>();
    public boolean active;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke in progress; it is null between gestures, so a move or lift without a preceding
     * down adds nothing.
     */
    private Path path;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;
    private LinearLayout linearLayout;

    /** A drawn path and the paint it was drawn with. */
    public static class Stroke {
        public final Path path;
        public final Paint paint;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);
    }

    /** The panel hidden while a stroke is drawn. */
    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public void setSizeForBrush(int size) {
        paint.setStrokeWidth(size);
    }

    public void setPathEffect(PathEffect effect) {
        paint.setPathEffect(effect);
    }

    public void setPaintMaskFilter(MaskFilter filter) {
        paint.setMaskFilter(filter);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : paths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a down declines that whole gesture, so its later events are not
        // delivered here.
        if (active) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                if (linearLayout != null) {
                    linearLayout.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    // The curve runs to the midpoint of the previous and current points, with the
                    // previous point as control. For example, with the previous point at (10, 0)
                    // and the current one at (20, 10), it ends at (15, 5).
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    path.lineTo(x, y);
                    // Copying the paint freezes this stroke's colour, width, path effect and mask
                    // filter against later setter calls.
                    paths.add(new Stroke(path, new Paint(paint)));
                    path = null;
                }
                if (linearLayout != null) {
                    linearLayout.setVisibility(VISIBLE);
                }
                break;
            // Other actions return before lastX/lastY are updated and before invalidate, so they
            // cause no redraw.
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
