/*
 * Does nothing on down or move; the lift calls removeCurrentSticker, which ignores a missing
 * selection and otherwise reports the deletion to the listener.
 */
package maa.girlscam_girls_camera_photo_editor.sticker;

import android.view.MotionEvent;

/**
 * Corner icon that removes the selected sticker when released.
 */
public class CloseIconEvent implements StickerTouchCallback {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
