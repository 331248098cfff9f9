/*
 * Turns the filters activity's seek bar position into a filter intensity when the user lets go of
 * the bar, then starts a RenderFilterTask to redraw. When africaSelected is set, the
 * americaFilters entries at indexes 10 to 14 are handled as command strings. If the current filter
 * name equals one of those labels, a new command is built with the intensity appended. That
 * command is written to both currentFilterName and the entry's label, so the next release still
 * matches. Every other filter only gets a new intensity.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public class FilterIntensityListener implements SeekBar.OnSeekBarChangeListener
{
    public final Filters_Act activity;

    public FilterIntensityListener(final Filters_Act activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    /**
     * Rendering happens only on release, so each drag starts one RenderFilterTask rather than one
     * per step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (this.activity.africaSelected)
        {
            // The entry lookups at 10 to 14 need americaFilters to hold at least 15 items;
            // otherwise get throws.
            if (this.activity.currentFilterName.equals(this.activity.americaFilters.get(10).label))
            {
                // The sketch entry takes a fraction. For example, progress 50 gives 0.5, so the
                // command ends in "0.5".
                this.activity.intensity = (float) this.activity.filterSeekBar.getProgress() * 0.01f;
                this.activity.currentFilterName = "#unpack @style sketch ".concat(String.valueOf(this.activity.intensity));
                this.activity.americaFilters.get(10).label = this.activity.currentFilterName;
                Log.e("TAG", "Filter config ".concat(String.valueOf(this.activity.currentFilterName)));
                this.activity.new RenderFilterTask().execute();
            } else
            {
                if (this.activity.currentFilterName.equals(this.activity.americaFilters.get(11).label))
                {
                    // The blend entries use the raw progress, unscaled. For example, progress 50
                    // gives 50.0, producing "#unpack @krblend sr hehe.jpg 50.0".
                    this.activity.intensity = (float) this.activity.filterSeekBar.getProgress();
                    this.activity.currentFilterName = "#unpack @krblend sr hehe.jpg ".concat(String.valueOf(this.activity.intensity));
                    this.activity.americaFilters.get(11).label = this.activity.currentFilterName;
                    this.activity.new RenderFilterTask().execute();
                } else
                {
                    if (this.activity.currentFilterName.equals(this.activity.americaFilters.get(12).label))
                    {
                        this.activity.intensity = (float) this.activity.filterSeekBar.getProgress();
                        this.activity.currentFilterName = "#unpack @krblend ol hehe.jpg ".concat(String.valueOf(this.activity.intensity));
                        this.activity.americaFilters.get(12).label = this.activity.currentFilterName;
                        this.activity.new RenderFilterTask().execute();
                    } else
                    {
                        if (this.activity.currentFilterName.equals(this.activity.americaFilters.get(13).label))
                        {
                            this.activity.intensity = (float) this.activity.filterSeekBar.getProgress();
                            this.activity.currentFilterName = "#unpack @krblend add hehe.jpg ".concat(String.valueOf(this.activity.intensity));
                            this.activity.americaFilters.get(13).label = this.activity.currentFilterName;
                            this.activity.new RenderFilterTask().execute();
                        } else
                        {
                            // Because this test is inverted, any name that matches none of entries
                            // 10 to 14 lands in this first branch. That branch leaves
                            // currentFilterName unchanged.
                            if (!this.activity.currentFilterName.equals(this.activity.americaFilters.get(14).label))
                            {
                                this.activity.intensity = (float) this.activity.filterSeekBar.getProgress() * 0.01f;
                                this.activity.new RenderFilterTask().execute();
                            } else
                            {
                                {
                                    // The darken blend also keeps the raw progress, like indexes
                                    // 11 to 13.
                                    this.activity.intensity = (float) this.activity.filterSeekBar.getProgress();
                                }
                                this.activity.currentFilterName = "#unpack @krblend darken hehe.jpg ".concat(String.valueOf(this.activity.intensity));
                                this.activity.americaFilters.get(14).label = this.activity.currentFilterName;
                                this.activity.new RenderFilterTask().execute();
                            }
                        }
                    }
                }
            }

        } else
        {
            // Without africaSelected, no label is rewritten. The intensity is progress × 0.01, so
            // progress 75 gives 0.75.
            this.activity.intensity = (float) this.activity.filterSeekBar.getProgress() * 0.01f;
            this.activity.new RenderFilterTask().execute();
        }
        // This logs the intensity from whichever branch ran.
        Log.e("TAG", "indensity ".concat(String.valueOf(this.activity.intensity)));
    }
}
