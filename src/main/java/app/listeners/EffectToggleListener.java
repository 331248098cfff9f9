/*
 * Click handler that flips the activity's filterStrength between 0 and 1, relabels typeFilterText
 * to match, and reruns ProcessFilterTask on the selected bitmap and the static base bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class EffectToggleListener implements View.OnClickListener {
    public final BaseActivity activity;

    public EffectToggleListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Because this is an else-if chain, any value other than 0 or 1 changes nothing.
        if (activity.filterStrength == 0) {
            activity.typeFilterText.setText("[Light] Effect");
            activity.filterStrength = 1;
            // With no selected bitmap, only the label and the mode change, and no task is started.
            if(activity.selectedBitmap!=null)
                activity.new ProcessFilterTask().execute(new Bitmap[]{activity.selectedBitmap, BaseActivity.baseBitmap});
        } else if (activity.filterStrength == 1) {
            activity.typeFilterText.setText("[Overlay] Effect");
            activity.filterStrength = 0;
            if(activity.selectedBitmap!=null)
                activity.new ProcessFilterTask().execute(new Bitmap[]{activity.selectedBitmap, BaseActivity.baseBitmap});
        }
    }
}
