/*
 * On click, labels the tool "Inner" and gives the magic pen an inner blur mask filter.
 */
package app.listeners;

import android.graphics.BlurMaskFilter;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class InnerBlurClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public InnerBlurClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.titleText.setText("Inner");
        // Blur.INNER blurs only inside the stroke's edge and draws nothing outside it, over a
        // radius of 28 pixels.
        this.activity.magicPenView.setPaintMaskFilter(new BlurMaskFilter(28.0F, BlurMaskFilter.Blur.INNER));
    }
}
