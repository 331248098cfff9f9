/*
 * Click handler that puts a BaseActivity into accent-colour selection and then asks it to pick a
 * colour for the given label and three circle views.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ColorSelectListener implements View.OnClickListener{
    public final BaseActivity activity;
    public final TextView label;
    public final CircleImageView colorView1;
    public final CircleImageView colorView2;
    public final CircleImageView colorView3;

    public ColorSelectListener(BaseActivity activity, TextView label, CircleImageView colorView1, CircleImageView colorView2,CircleImageView colorView3) {
        this.activity = activity;
        this.label = label;
        this.colorView1 = colorView1;
        this.colorView2 = colorView2;
        this.colorView3 = colorView3;
    }

    @Override
    public final void onClick(View view) {
        // All three flags are written before getColorSelected runs, leaving accentColorSelected as
        // the only one set to true, whichever flag was true before.
        activity.primaryColorSelected = false;
        activity.accentColorSelected = true;
        activity.secondaryColorSelected = false;
        activity.getColorSelected(label,colorView1,colorView2,colorView3);
    }
}
