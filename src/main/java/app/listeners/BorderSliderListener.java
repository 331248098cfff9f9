/*
 * Redraws a photo border as a slider moves, updating both the plain image view and a circular
 * preview with the same width and color.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class BorderSliderListener implements Slider.OnPositionChangeListener
{


    public final BaseActivity activity;

    /**
     * The source image; every slider move draws the border onto this bitmap, never onto the
     * previous borderBitmap result.
     */
    public final Bitmap bitmap;

    public final ImageView imageView;

    public final CircularImageView circleImage;

    @Override
    public final void onPositionChanged(
            Slider slider,
            boolean fromUser,
            float oldPos,
            float newPos,
            int oldValue,
            int newValue)
    {
        BaseActivity act = this.activity;

        // The border width is the slider's integer value, and the color is whatever borderColor
        // holds at that moment, so color changes show only on the next move.
        act.borderBitmap =
                act.addBorder(this.bitmap, newValue, act.borderColor);

        this.imageView.setImageBitmap(act.borderBitmap);

        // Width and color are copied to the circular view as well, so that preview matches the
        // bordered bitmap.
        this.circleImage.setBorderWidth(newValue);
        this.circleImage.setBorderColor(act.borderColor);
    }

    public BorderSliderListener(
            BaseActivity activity,
            Bitmap bitmap,
            ImageView imageView,
            CircularImageView circleImage)
    {
        this.activity = activity;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.circleImage = circleImage;
    }
}
