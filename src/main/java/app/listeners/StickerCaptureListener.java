/*
 * Loads a sticker into the activity and closes the border dialog. In heart mode the preview view
 * is snapshotted into a new ARGB bitmap of its own size, background first and then the view.
 * Otherwise the activity's stored border bitmap is used. Afterwards it leaves heart mode, resets
 * the selected sticker index to -1, returns the slider to 6 and dismisses the dialog.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class StickerCaptureListener implements View.OnClickListener
{
    public final BaseActivity activity;
    public final CircularImageView previewView;
    public final Slider slider;

    public StickerCaptureListener(BaseActivity activity, CircularImageView previewView, Slider slider)
    {
        this.activity = activity;
        this.previewView = previewView;
        this.slider = slider;
    }

    @Override
    public final void onClick(View v)
    {
        BaseActivity activity = this.activity;
        View view = this.previewView;
        Slider slider = this.slider;

        if (activity.isHeartMode)
        {
            // Bitmap.createBitmap throws if the width or height is zero, so the preview must
            // already be laid out when this click arrives.
            Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas viewCanvas = new Canvas(viewBitmap);
            Drawable background = view.getBackground();

            if (background != null)
                background.draw(viewCanvas);
            else
                viewCanvas.drawColor(Color.TRANSPARENT);

            view.draw(viewCanvas);
            activity.loadSticker(viewBitmap);
        } else
            activity.loadSticker(activity.borderBitmap);

        activity.isHeartMode = false;
        activity.selectedStickerIndex = -1;
        // The true argument animates the slider back to 6.
        slider.setValue(6.0f, true);
        activity.borderDialog.dismiss();
    }
}
