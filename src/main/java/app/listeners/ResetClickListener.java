package app.listeners;

import android.view.View;
import android.widget.ImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ResetClickListener implements View.OnClickListener
{


    public final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        BaseActivity act = this.activity;

        // Tools reset first, then the frame overlay is cleared and the sticker view is rebuilt in
        // the photo's shape (the frame panel made it square).
        act.hideMenus();

        act.frameLoaded = false;

        act.saveButton.setVisibility(View.VISIBLE);

        act.frameImage.setVisibility(View.GONE);

        act.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        act.initializeStickerView(
                BaseActivity.baseBitmap.getWidth(),
                BaseActivity.baseBitmap.getHeight());

        // The menu is shown last, after the views are restored.
        act.setMenuVisibility(View.VISIBLE);
    }

    public ResetClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
