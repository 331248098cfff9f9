/*
 * Switches colour picking to the secondary slot. It raises the secondary flag, clears the primary
 * and accent flags, and then lets getColorSelected update the given label and three swatches.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class SecondaryColorModeListener implements View.OnClickListener
{
    public final BaseActivity activity;
    public final TextView colorLabel;
    public final CircleImageView swatchOne;
    public final CircleImageView swatchTwo;
    public final CircleImageView swatchThree;

    public SecondaryColorModeListener(BaseActivity activity, TextView colorLabel, CircleImageView swatchOne, CircleImageView swatchTwo, CircleImageView swatchThree)
    {
        this.activity = activity;
        this.colorLabel = colorLabel;
        this.swatchOne = swatchOne;
        this.swatchTwo = swatchTwo;
        this.swatchThree = swatchThree;
    }

    @Override
    public final void onClick(View v)
    {
        BaseActivity activity = this.activity;
        TextView colorLabel = this.colorLabel;
        CircleImageView swatch1 = this.swatchOne;
        CircleImageView swatch2 = this.swatchTwo;
        CircleImageView swatch3 = this.swatchThree;
        // This mirrors the primary listener with the same forwarded views; the only difference is
        // which flag ends up true.
        activity.primaryColorSelected = false;
        activity.accentColorSelected = false;
        activity.secondaryColorSelected = true;
        activity.getColorSelected(colorLabel, swatch1, swatch2, swatch3);
    }
}
