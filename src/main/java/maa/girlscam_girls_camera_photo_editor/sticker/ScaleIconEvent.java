package maa.girlscam_girls_camera_photo_editor.sticker;

import android.view.MotionEvent;

/**
 * Corner icon that zooms and rotates the selected sticker about its centre as it is dragged.
 */
public class ScaleIconEvent implements StickerTouchCallback {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.stickerListener != null && stickerView.getCurrentSticker() != null) {
            stickerView.stickerListener.onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
