package maa.girlscam_girls_camera_photo_editor.ImagePicker.tedbottompicker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import maa.girlscam_girls_camera_photo_editor.R;

public class TedSquareFrameLayout extends FrameLayout {
    /** Each layout keeps the flags it read from its own attributes. */
    public boolean matchHeight;
    public boolean matchWidth;

    public TedSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TedSquareFrameLayout, 0, 0);

        // The finally block recycles the TypedArray even when a read throws.
        try {
            // Indexes 0 and 1 are positions within R.styleable.TedSquareFrameLayout.
            matchWidth = typedArray.getBoolean(0, false);
            matchHeight = typedArray.getBoolean(1, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // matchWidth takes precedence when both flags are set. Measuring again with the measured
        // side, exactly, for both sides makes the layout and its children square.
        if (matchWidth) {
            int side = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            super.onMeasure(side, side);
        } else if (matchHeight) {
            int side = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            super.onMeasure(side, side);
        }
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        // The superclass is told the square size, using the same side that onMeasure chose.
        if (matchWidth) {
            super.onSizeChanged(xNew, xNew, xOld, yOld);
        } else if (matchHeight) {
            super.onSizeChanged(yNew, yNew, xOld, yOld);
        }
    }

}
