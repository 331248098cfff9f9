/*
 * Wraps a Drawable as a sticker: size and alpha come from the Drawable, and drawing goes through
 * the inherited matrix.
 */
package maa.girlscam_girls_camera_photo_editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its intrinsic size.
 */
public class DrawableSticker extends StickerItem {
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring the canvas keeps this sticker's matrix from affecting anything
        // drawn after it.
        canvas.save();
        canvas.concat(matrix);
        // Bounds are set in the sticker's own unscaled coordinates on every draw; the matrix does
        // all placement, scaling and rotation.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void recycle() {
        // Only drops the reference; the sticker must not be measured or drawn after this.
        drawable = null;
    }
}
