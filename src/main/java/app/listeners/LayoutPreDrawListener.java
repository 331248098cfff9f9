/*
 * One-shot pre-draw listener that, once originalPhotoView has been measured, gives editPhotoView
 * the same size, centred, and makes it visible.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ImageLoadTarget host;

    public LayoutPreDrawListener(ImageLoadTarget host)
    {
        this.host = host;
    }
    @Override
    public boolean onPreDraw() {

        // Remove after the first run so it doesn't fire forever
        host.activity.originalPhotoView.getViewTreeObserver().removeOnPreDrawListener(this);
        // FrameLayout.LayoutParams is used, so editPhotoView's parent needs to be a FrameLayout;
        // the measured sizes are valid here because pre-draw runs after layout.
        host.activity.editPhotoView.setLayoutParams(new FrameLayout.LayoutParams(host.activity.originalPhotoView.getMeasuredWidth(),
                host.activity.originalPhotoView.getMeasuredHeight(), Gravity.CENTER));
        host.activity.editPhotoView.setVisibility(View.VISIBLE);
        // Returning true lets the current frame go ahead and draw.
        return true;
    }
}
