/*
 * Toggles a drop shadow on the text view, using the activity's shadowEnabled flag as the current
 * state and swapping the shadow icon to match.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class ShadowToggleListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final ImageView shadowView;
    public final TextView textView;

    @Override
    public final void onClick(View it) {
        ImageView shadow = this.shadowView;
        TextView textView = this.textView;
        if (activity.shadowEnabled) {
            shadow.setImageResource(R.drawable.retouch);
            // A radius of 0 draws no shadow; the offsets and the current shadow color stay the
            // same, so turning it back on changes only the radius.
            textView.setShadowLayer(0.0F, 4.0F, -4.0F, textView.getShadowColor());
            activity.shadowEnabled = false;
        } else {
            shadow.setImageResource(R.drawable.fill_heart);
            // Radius 1 with dx 4 and dy -4 draws the shadow 4 pixels right of and 4 pixels above
            // the text, in its current shadow color.
            textView.setShadowLayer(1.0F, 4.0F, -4.0F, textView.getShadowColor());
            activity.shadowEnabled = true;
        }

    }

    public ShadowToggleListener(BaseActivity activity, ImageView shadowView, TextView textView) {
        this.activity = activity;
        this.shadowView = shadowView;
        this.textView = textView;
    }
}
