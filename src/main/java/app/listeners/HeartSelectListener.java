/*
 * On click, turns heart mode on by setting the activity's isHeartMode to true, then shows
 * fill_heart on the heart view and the retouch drawable on the retouch view.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class HeartSelectListener implements View.OnClickListener{
    public final BaseActivity activity;
    public final ImageView heartView;
    public final ImageView retouchView;

    @Override
    public final void onClick(View v) {
        BaseActivity activity = this.activity;
        ImageView heartView = this.heartView;
        ImageView retouchView = this.retouchView;
        activity.isHeartMode = true;
        heartView.setImageResource(R.drawable.fill_heart);
        retouchView.setImageResource(R.drawable.retouch);
    }

    /**
     * Takes the heart view before the retouch view, the reverse of HeartDeselectListener's
     * argument order.
     */
    public HeartSelectListener(BaseActivity activity, ImageView heartView, ImageView retouchView) {
        this.activity = activity;
        this.heartView = heartView;
        this.retouchView = retouchView;
    }
}
