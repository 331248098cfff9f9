/*
 * Drives the transparency slider from touches on the sticker view. Each touch release toggles the
 * slider's visibility, loads the current sticker's alpha into it, and installs a position
 * listener. That listener writes each new value back as the sticker's alpha and redraws. A shown
 * slider hides itself through the activity's hideSlider runnable after three seconds with no
 * change, and each slider move restarts that delay.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.sticker.StickerItem;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerTouchCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;

public class StickerTouchListener implements StickerTouchCallback {
    public final BaseActivity activity;

    public StickerTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(final StickerView stickerView, MotionEvent event) {
        // A release while the slider is visible hides it, but still falls through to set its value
        // and listener below.
        if (this.activity.transparencySlider.getVisibility() == View.VISIBLE) {
            this.activity.transparencySlider.setVisibility(View.GONE);
        } else {
            this.activity.transparencySlider.setVisibility(View.VISIBLE);
            // Each time the slider is shown, an earlier pending hide is cancelled and hideSlider is
            // scheduled to hide it after three seconds.
            this.activity.transparencySlider.removeCallbacks(this.activity.hideSlider);
            this.activity.transparencySlider.postDelayed(this.activity.hideSlider, 3000L);

        }

        if (stickerView.getCurrentSticker() != null) {
            // The slider takes the alpha of whichever sticker is current at this release. With no
            // current sticker, it keeps its old value.
            this.activity.transparencySlider.setValue(stickerView.getCurrentSticker().getAlpha(), true);

        }
        // Every release installs a new listener in place of the last one. It holds this
        // stickerView and reads its current sticker on each change, so it follows the selection.
        activity.transparencySlider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, boolean fromUser, float oldPosition, float newPosition, int oldValue, int newValue) {
                if (stickerView.getCurrentSticker() != null) {
                    StickerItem sticker = stickerView.getCurrentSticker();
                    // The slider's integer value is used directly as alpha, so the slider's range
                    // must match the sticker's alpha range.
                    sticker.setAlpha(newValue);
                    stickerView.invalidate();
                    // Moving the slider restarts the hide timer, but only while a sticker is
                    // current.
                    activity.transparencySlider.removeCallbacks(activity.hideSlider);
                    activity.transparencySlider.postDelayed(activity.hideSlider, 3000L);
                }
            }
        });
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }
}
