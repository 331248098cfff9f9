/*
 * A frame layout that measures itself square by passing one incoming spec for both sides. The
 * default mode 0, used when squareMode is absent, passes the width spec; any other value passes
 * the height spec.
 */
package maa.girlscam_girls_camera_photo_editor.Utils.Bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import maa.girlscam_girls_camera_photo_editor.R;

public class SquareFrameLayout extends FrameLayout {
    public int squareMode;

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout, 0, 0);

        squareMode = typedArray.getInt(R.styleable.SquareFrameLayout_squareMode, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, in mode 0 a width spec of exactly 400 with a height of 800 gives a 400x400
        // layout, with children measured against 400.
        if (squareMode == 0) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
