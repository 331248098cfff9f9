/*
 * Ties a slider to the bokeh screen: each position change stores the new strength and redraws the
 * bokeh effect.
 */
package app.listeners;

import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;

public final class BokehStrengthListener implements Slider.OnPositionChangeListener
{


    public final BokehGPU bokeh;

    @Override
    public final void onPositionChanged(
            Slider slider,
            boolean fromUser,
            float oldPos,
            float newPos,
            int oldValue,
            int newValue)
    {
        BokehGPU bokeh = this.bokeh;

        // The slider's integer value, not its float position, becomes overlayAlpha, and it is
        // stored before applyFilter runs so the redraw uses it.
        bokeh.overlayAlpha = newValue;
        bokeh.applyFilter();
    }

    public BokehStrengthListener(BokehGPU bokeh)
    {
        this.bokeh = bokeh;
    }
}
