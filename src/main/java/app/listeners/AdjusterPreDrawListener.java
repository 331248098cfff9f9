package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import maa.girlscam_girls_camera_photo_editor.Activities.Adjuster;

/**
 * One-shot hook that waits until the container has been measured, so its real width and height can
 * size the adjuster view.
 */
public class AdjusterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final Adjuster.LayoutCallback holder;

    public AdjusterPreDrawListener(Adjuster.LayoutCallback holder)
    {
        this.holder  = holder;
    }


    @Override
    public boolean onPreDraw() {
        // Remove after the first run so later layout passes don't fire it again.
        holder.activity.backgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);

        // Size the adjuster view to the container's measured size, centered
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(holder.activity.backgroundImage.getMeasuredWidth(), holder.activity.backgroundImage.getMeasuredHeight(), Gravity.CENTER);
        holder.activity.gpuImageView.setLayoutParams(layoutParams);

        holder.activity.gpuImageView.setVisibility(View.VISIBLE); // show the adjuster view
        // Returning true lets the pending draw go ahead with the new size.
        return true;
    }
}
