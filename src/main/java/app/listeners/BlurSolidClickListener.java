/*
 * On click, labels the tool "Solid" and gives the magic pen a solid blur mask filter.
 */
package app.listeners;

import android.graphics.BlurMaskFilter;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class BlurSolidClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BlurSolidClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.titleText.setText("Solid");
        // Blur.SOLID draws the stroke solid inside its edge and blurs only outside it, over a
        // radius of 28 pixels.
        this.activity.magicPenView.setPaintMaskFilter(new BlurMaskFilter(28.0F, BlurMaskFilter.Blur.SOLID));
    }
}
