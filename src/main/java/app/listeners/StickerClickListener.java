package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class StickerClickListener implements View.OnClickListener
{


    public final createFrame frame;

    @Override
    public final void onClick(View view)
    {
        // Each click shows mStickerBSFragment through the activity's support fragment manager,
        // passing the fragment's own tag.
        this.frame.mStickerBSFragment.show(
                this.frame.getSupportFragmentManager(),
                frame.mStickerBSFragment.getTag());
    }

    public StickerClickListener(createFrame frame)
    {
        this.frame = frame;
    }
}
