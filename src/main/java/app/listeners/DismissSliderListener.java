/*
 * Click handler that closes the activity's border dialog and puts the border settings back to a
 * white colour and a slider value of 6.0.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class DismissSliderListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Slider slider;

    public DismissSliderListener(BaseActivity activity, Slider slider) {
        this.activity = activity;
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        activity.borderDialog.dismiss();
        // borderColor is a field on the activity, so this reset outlives the dialog that was just
        // dismissed.
        activity.borderColor = Color.WHITE;
        slider.setValue(6.0f,true);
    }
}
