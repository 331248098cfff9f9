/*
 * An image view that forces itself square and can draw an extra drawable over its image. The
 * constructor reads two attributes: the side to copy, and a foreground drawable that it installs
 * through setForeground. setForeground hooks the drawable up as a callback and syncs its state.
 * The draw, state, jump and verify overrides then keep that drawable drawn, state-matched and
 * allowed to invalidate this view. onMeasure and onSizeChanged reset its bounds to the view's
 * current size.
 */
package maa.girlscam_girls_camera_photo_editor.ImagePicker.tedbottompicker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import maa.girlscam_girls_camera_photo_editor.R;

public class TedSquareImageView extends ImageView {
    public String aspectMode;
    public Drawable foregroundDrawable;

    public TedSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TedSquareImageView, 0, 0);

        // Index 1 is the foreground and index 0 the aspect mode, both positions within
        // R.styleable.TedSquareImageView; with no foreground attribute the field stays null.
        Drawable drawable = typedArray.getDrawable(1);
        if (drawable != null) {
            setForeground(drawable);
        }

        try {
            aspectMode = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after super.draw so the foreground sits on top of the image.
        super.draw(canvas);

        if (foregroundDrawable != null) {
            foregroundDrawable.draw(canvas);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
            foregroundDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (foregroundDrawable != null) {
            foregroundDrawable.jumpToCurrentState();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the exact string "height" copies the height; any other value, including a missing
        // attribute (null), copies the width. For example, measured 300x200 becomes 300x300 by
        // default and 200x200 in height mode.
        if ("height".equals(aspectMode)) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        } else {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }

        if (foregroundDrawable != null) {
            foregroundDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }

    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);

        if (foregroundDrawable != null) {
            foregroundDrawable.setBounds(0, 0, xNew, yNew);
            invalidate();
        }
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Passing the drawable already installed returns early, so no relayout or redraw is
        // triggered.
        if (foregroundDrawable == drawable) {
            return;
        }

        if (foregroundDrawable != null) {
            // Detaching the old drawable stops it from invalidating or scheduling animation frames
            // on this view.
            foregroundDrawable.setCallback(null);
            unscheduleDrawable(foregroundDrawable);
        }

        foregroundDrawable = drawable;

        if (drawable != null) {
            // The callback lets the drawable ask this view to redraw; verifyDrawable must accept
            // it for those requests to take effect.
            drawable.setCallback(this);

            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
        }

        requestLayout();
        invalidate();
    }

    @Override
    public boolean verifyDrawable(Drawable drawable) {
        // Accepting the foreground here is what makes its invalidate and schedule calls reach this
        // view.
        return super.verifyDrawable(drawable) || drawable == foregroundDrawable;
    }

}
