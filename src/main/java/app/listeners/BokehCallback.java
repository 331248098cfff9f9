/*
 * Wraps a BokehGPU activity as a FilterAdapter.FilterHost by holding a reference to it, and
 * declares no methods of its own.
 */
package app.listeners;

import app.filters.FilterAdapter;
import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;

public final class BokehCallback implements FilterAdapter.FilterHost {
    public final BokehGPU activity;

    public BokehCallback(BokehGPU activity) {
        this.activity = activity;
    }
}
