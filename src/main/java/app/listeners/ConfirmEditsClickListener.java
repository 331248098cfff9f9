/*
 * Handles the confirm-edits button. After a tutorial prompt it empties the sticker layer, hides
 * the magic pen and save button, rebuilds the sticker view at 800 by 800, switches the photo to
 * centre-crop and opens the frame panel. The frame list is filled from FlickrUrlList's photoUrls
 * with false as the second argument, where FramesLoadClickListener passes true for existing
 * frames.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.FlickrUrlList;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerItem;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;

public final class ConfirmEditsClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ConfirmEditsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showTutorial(
                this.activity.frameDone,
                "Click here [ ✓ ], if you want to confirm your edits (◕‿◕✿)",
                "IntroCheckMarkButton"
        );
        if (this.activity.stickerView.getStickerCount() > 0) {
            StickerView stickerView = this.activity.stickerView;

            // Stickers are removed straight from the view's list. The current sticker is recycled
            // and nulled, so it is neither drawn again nor reused.
            stickerView.stickers.clear();
            StickerItem currentSticker = stickerView.currentSticker;
            if (currentSticker != null) {
                currentSticker.recycle();
                stickerView.currentSticker = null;
            }

            // Forces a redraw so the cleared layer disappears at once.
            stickerView.invalidate();
        }

        // 0 is View.VISIBLE and 8 is View.GONE, the same values used below.
        if (this.activity.magicPenView.getVisibility() == 0) {
            this.activity.magicPenView.setVisibility(8);
        }

        this.activity.saveButton.setVisibility(8);
        this.activity.initializeStickerView(800, 800);
        this.activity.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.activity.hideMenus();
        this.activity.frameConfig.setVisibility(0);
        FlickrUrlList urlList = new FlickrUrlList();
        String[] urls = urlList.photoUrls;
        // Arrays.asList returns a fixed-size view backed by the array. Copying it into an
        // ArrayList gives setupFrameList a separate, resizable list.
        ArrayList frames = new ArrayList(Arrays.asList(urls));
        this.activity.setupFrameList(frames, false);
        this.activity.pinchIntroLayout.setVisibility(0);
        this.activity.setMenuVisibility(8);
    }
}
