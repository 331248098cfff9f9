/*
 * Holds an Adjuster so it can serve as the adjust tool's callback; it declares no methods beyond
 * its constructor.
 */
package app.listeners;

import h.a.j.adjust.AdjustToolAdapter;
import maa.girlscam_girls_camera_photo_editor.Activities.Adjuster;

public final class AdjusterListener implements AdjustToolAdapter.AdjustToolCallback
{
    public final Adjuster adjuster;

    public AdjusterListener(Adjuster adjuster)
    {
        this.adjuster = adjuster;
    }
}
