/*
 * Switches the magic pen to a debossed look when clicked, renaming the screen title to match.
 */
package app.listeners;

import android.graphics.EmbossMaskFilter;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class DebossClickListener implements View.OnClickListener
{


    public final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        BaseActivity act = this.activity;

        act.titleText.setText("Deboss");

        // The arguments set a light direction of (0, -1, 0.5), ambient light 0.8, specular 15 and
        // blur radius 1; each click replaces the pen's current mask filter.
        act.magicPenView.setPaintMaskFilter(
                new EmbossMaskFilter(
                        new float[]{0.0F, -1.0F, 0.5F},
                        0.8F,
                        15.0F,
                        1.0F));
    }

    public DebossClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
