package app.core;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * Styleable attribute sets read by the app's custom views.
 */
public final class StyleableAttrs {
    public static final int[] SQUARE_FRAME_LAYOUT = R.styleable.SquareFrameLayout;
    public static final int[] TED_SQUARE_FRAME_LAYOUT = R.styleable.TedSquareFrameLayout;
    public static final int[] TED_SQUARE_IMAGE_VIEW = R.styleable.TedSquareImageView;
}
