/*
 * Handles a tap on one row of the adjust tool list. The adapter gives each row its own instance,
 * which holds that adapter and the row position. On a click it looks up the tool at that position
 * and reaches the Adjuster through the adapter's callback. It then shows the seek bar layout and
 * the one slider that matches the tool's mode, hiding the other six. Finally it stores the
 * position as selected and refreshes the whole list, so the adapter redraws the highlight.
 */
package h.a.j.adjust;

import android.view.View;

import app.listeners.AdjusterListener;

import maa.girlscam_girls_camera_photo_editor.Activities.Adjuster;

/**
 * Keeps no state beyond the two final fields set at construction; all effects go to the adapter
 * and to the Adjuster's views.
 */
public final class AdjustClickListener implements View.OnClickListener {
    public final AdjustToolAdapter adapter;
    /**
     * Captured when the row was bound. A later rebind replaces the listener, so this value matches
     * the row the user tapped.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        AdjustToolAdapter adapter = this.adapter;
        int position = this.position;
        // The callback must be an AdjusterListener, or the cast two lines below throws
        // ClassCastException before any view changes.
        AdjustToolAdapter.AdjustToolCallback callback = adapter.callback;
        AdjustTool tool = adapter.tools.get(position);
        Adjuster adjuster = ((AdjusterListener) callback).adjuster;
        // The mode blocks are separate ifs, but only one can match because mode is a single int.
        // Modes 1, 2, 9, 5, 6, 7 and 8 show the brightness, contrast, shadow, temperature,
        // saturation, vignette and sharpen sliders. For example, the Temperature row has mode 5,
        // so only temperatureSlider ends up VISIBLE. Any other mode changes no visibility but
        // still selects the row.
        if (tool.mode == 1) {
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.brightnessSlider.setVisibility(View.VISIBLE);
            adjuster.vignetteSlider.setVisibility(View.GONE);
            adjuster.contrastSlider.setVisibility(View.GONE);
            adjuster.saturationSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.GONE);
            adjuster.shadowSlider.setVisibility(View.GONE);
            adjuster.temperatureSlider.setVisibility(View.GONE);
        }
        if (tool.mode == 2) {
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.vignetteSlider.setVisibility(View.GONE);
            adjuster.contrastSlider.setVisibility(View.VISIBLE);
            adjuster.saturationSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.GONE);
            adjuster.brightnessSlider.setVisibility(View.GONE);
            adjuster.temperatureSlider.setVisibility(View.GONE);
            adjuster.shadowSlider.setVisibility(View.GONE);
        }
        if (tool.mode == 9) {
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.vignetteSlider.setVisibility(View.GONE);
            adjuster.shadowSlider.setVisibility(View.VISIBLE);
            adjuster.contrastSlider.setVisibility(View.GONE);
            adjuster.saturationSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.GONE);
            adjuster.brightnessSlider.setVisibility(View.GONE);
            adjuster.temperatureSlider.setVisibility(View.GONE);
        }
        if (tool.mode == 5) {
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.vignetteSlider.setVisibility(View.GONE);
            adjuster.contrastSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.GONE);
            adjuster.temperatureSlider.setVisibility(View.VISIBLE);
            adjuster.shadowSlider.setVisibility(View.GONE);
            adjuster.saturationSlider.setVisibility(View.GONE);
            adjuster.brightnessSlider.setVisibility(View.GONE);
        }
        if (tool.mode == 6) {
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.contrastSlider.setVisibility(View.GONE);
            adjuster.shadowSlider.setVisibility(View.GONE);
            adjuster.vignetteSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.GONE);
            adjuster.brightnessSlider.setVisibility(View.GONE);
            adjuster.temperatureSlider.setVisibility(View.GONE);
            adjuster.saturationSlider.setVisibility(View.VISIBLE);
        }
        if (tool.mode == 7) {
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.contrastSlider.setVisibility(View.GONE);
            adjuster.saturationSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.GONE);
            adjuster.shadowSlider.setVisibility(View.GONE);
            adjuster.temperatureSlider.setVisibility(View.GONE);
            adjuster.vignetteSlider.setVisibility(View.VISIBLE);
            adjuster.brightnessSlider.setVisibility(View.GONE);
        }
        if (tool.mode == 8) {
            adjuster.shadowSlider.setVisibility(View.GONE);
            adjuster.seekBarLayout.setVisibility(View.VISIBLE);
            adjuster.contrastSlider.setVisibility(View.GONE);
            adjuster.saturationSlider.setVisibility(View.GONE);
            adjuster.sharpenSlider.setVisibility(View.VISIBLE);
            adjuster.temperatureSlider.setVisibility(View.GONE);
            adjuster.vignetteSlider.setVisibility(View.GONE);
            adjuster.brightnessSlider.setVisibility(View.GONE);
        }
        // Set before notifyDataSetChanged so that the rebind tints the tapped row and resets the
        // one chosen before.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Position must be a valid index into adapter.tools at click time, or tools.get throws.
     */
    public AdjustClickListener(AdjustToolAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
