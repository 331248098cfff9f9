/*
 * On click, labels the tool "Emboss" and gives the magic pen an emboss mask filter.
 */
package app.listeners;

import android.graphics.EmbossMaskFilter;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class EmbossClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public EmbossClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.titleText.setText("Emboss");
        // Light comes from direction (0, 1, 0.5), with ambient 0.8 and specular 3. The stroke is
        // blurred by radius 3 before the lighting is applied.
        this.activity.magicPenView.setPaintMaskFilter(new EmbossMaskFilter(new float[]{0.0F, 1.0F, 0.5F}, 0.8F, 3.0F, 3.0F));
    }
}
