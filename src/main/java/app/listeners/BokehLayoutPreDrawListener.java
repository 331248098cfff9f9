/*
 * One-shot pre-draw hook that sizes the GPU preview view to the measured size of the background
 * image view, centred in a FrameLayout, and then makes it visible.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;

public class BokehLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final BokehGPU.PreviewLoader source;

    public BokehLayoutPreDrawListener(final BokehGPU.PreviewLoader source)
    {
        this.source = source;
    }

    @Override
    public boolean onPreDraw()
    {
        // The listener removes itself first so that it runs only on the first pre-draw, when the
        // image view has already been measured.
        this.source.gpu.bgImageView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.source.gpu.gpuView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        this.source.gpu.bgImageView.getMeasuredWidth(),
                        this.source.gpu.bgImageView.getMeasuredHeight(),
                        Gravity.CENTER));
        this.source.gpu.gpuView.setVisibility(View.VISIBLE);
        // Returning true lets this frame go on to draw.
        return true;
    }
}
