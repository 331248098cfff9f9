/*
 * Dismisses the activity's confirmationDialog on click. That field must hold a dialog before the
 * click, or this throws.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class LayerDismissListener implements View.OnClickListener {
    public final BaseActivity activity;

    public LayerDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.confirmationDialog.dismiss();
    }
}
