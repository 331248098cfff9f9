package maa.girlscam_girls_camera_photo_editor.sticker;

import android.view.MotionEvent;

/**
 * What a corner icon does when it is touched, moved on and released.
 */
public interface StickerTouchCallback {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
