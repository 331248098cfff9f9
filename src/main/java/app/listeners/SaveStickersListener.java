/*
 * Renders the frame activity's sticker view to a bitmap on the click thread and passes it to a new
 * saveWithStickers task of that activity.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class SaveStickersListener implements View.OnClickListener
{
    public final createFrame activity;

    public SaveStickersListener(final createFrame activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.new saveWithStickers(this.activity).execute(this.activity.stickerView.createBitmap());
    }
}
