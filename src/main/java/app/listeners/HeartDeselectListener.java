/*
 * On click, turns heart mode off by setting the activity's isHeartMode to false, then shows the
 * retouch drawable on the retouch view and the fill_heart drawable on the heart view.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class HeartDeselectListener implements View.OnClickListener{
    public final BaseActivity activity;

    public final ImageView retouchView;
    public final ImageView heartView;

    @Override
    public final void onClick(View v) {
        BaseActivity activity = this.activity;
        ImageView retouchView = this.retouchView;
        ImageView heartView = this.heartView;
        activity.isHeartMode = false;
        retouchView.setImageResource(R.drawable.retouch);
        heartView.setImageResource(R.drawable.fill_heart);
    }

    /**
     * Takes the retouch view before the heart view, the reverse of HeartSelectListener's argument
     * order.
     */
    public HeartDeselectListener(BaseActivity activity, ImageView retouchView, ImageView heartView)
    {
        this.activity = activity;
        this.retouchView = retouchView;
        this.heartView = heartView;
    }
}
