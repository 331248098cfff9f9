/*
 * Acts as a GPU ProcessingCallback and keeps the RainBowGPU activity it was created with.
 */
package app.listeners;

import app.processing.GpuProcessor.ProcessingCallback;
import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;

public final class RainBowGpuCallback implements ProcessingCallback{
    public final RainBowGPU activity;

    public RainBowGpuCallback(RainBowGPU activity) {
        this.activity = activity;
    }
}
