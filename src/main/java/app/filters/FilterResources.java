package app.filters;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * The bokeh screen's list: row i's name and picture, and its overlay. BokehGPU picks row i's
 * overlay as resourceIds[resourceIds.length - i], so the overlays are listed from the last row
 * back to row 1; row 0 has none.
 */
public final class FilterResources {
    public static final int[] thumbnails = {R.drawable.effect_none, R.drawable.bokeh1,
            R.drawable.bokeh2, R.drawable.bokeh3, R.drawable.bokeh4, R.drawable.bokeh5,
            R.drawable.bokeh6, R.drawable.bokeh7, R.drawable.bokeh8, R.drawable.bokeh9,
            R.drawable.bokeh10, R.drawable.bokeh11, R.drawable.bokeh12, R.drawable.bokeh13,
            R.drawable.bokeh14, R.drawable.bokeh15, R.drawable.bokeh16, R.drawable.bokeh17,
            R.drawable.bokeh18, R.drawable.bokeh19, R.drawable.bokeh20, R.drawable.bokeh21,
            R.drawable.bokeh22, R.drawable.bokeh23, R.drawable.bokeh24, R.drawable.bokeh25,
            R.drawable.bokeh26, R.drawable.bokeh27, R.drawable.bokeh28, R.drawable.bokeh29,
            R.drawable.bokeh30, R.drawable.bokeh31, R.drawable.bokeh32, R.drawable.bokeh33,
            R.drawable.bokeh34};

    public static final String[] names = new String[thumbnails.length];
    public static final int[] resourceIds = new int[thumbnails.length - 1];

    static {
        names[0] = "Normal";
        for (int i = 1; i < names.length; i++) {
            names[i] = "Bokeh " + i;
            resourceIds[resourceIds.length - i] = thumbnails[i];
        }
    }
}
