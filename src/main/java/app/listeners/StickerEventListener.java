/*
 * Reacts to sticker view events for the activity. Most callbacks are empty, a deletion hides the
 * transparency slider, and a click toggles the sticker view's control icons. The toggle keeps its
 * state in activity.iconsOpen: when false the view gets an empty icon list, and when true it gets
 * back the iconList passed in at construction. Two clicks therefore hide the icons and then
 * restore them.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import maa.girlscam_girls_camera_photo_editor.sticker.StickerItem;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerIcon;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;

public class StickerEventListener implements StickerView.StickerListener {
    public final BaseActivity activity;
    public final ArrayList iconList;

    public StickerEventListener(BaseActivity activity, ArrayList iconList) {
        this.activity = activity;
        this.iconList = iconList;
    }

    @Override
    public void displayMenu() {
    }

    @Override
    public void hideMenu() {
    }

    @Override
    public void onStickerAdded(StickerItem sticker) {
    }

    @Override
    public void onStickerClicked(StickerItem sticker) {
        // The flag flips on every click, so clicks alternate between hiding and restoring
        // regardless of which sticker is clicked.
        if (!this.activity.iconsOpen) {
            // iconsHidden is set only on this branch and is never reset here.
            this.activity.stickerView.iconsHidden = true;
            ArrayList<StickerIcon> icons = new ArrayList<>();
            // The icons are replaced by an empty list rather than null.
            this.activity.stickerView.setIcons(icons);
            this.activity.iconsOpen = true;
        } else {
            // The list given at construction is reused each time, so restoring shows the same icon
            // objects.
            this.activity.stickerView.setIcons(iconList);
            this.activity.iconsOpen = false;
        }

    }

    @Override
    public void onStickerDeleted(StickerItem sticker) {
        // The slider edits the current sticker's alpha, so it is hidden once that sticker is
        // deleted.
        this.activity.transparencySlider.setVisibility(View.GONE);
    }

    @Override
    public void onStickerDoubleTapped(StickerItem sticker) {
    }

    @Override
    public void onStickerDragFinished(StickerItem sticker) {
    }

    @Override
    public void onStickerFlipped(StickerItem sticker) {
    }

    @Override
    public void onStickerRotated(StickerItem sticker) {
    }

    @Override
    public void onStickerTouchedDown(StickerItem sticker) {
    }

    @Override
    public void onStickerZoomFinished(StickerItem sticker) {
    }
}
