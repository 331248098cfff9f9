package maa.girlscam_girls_camera_photo_editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A corner icon of the selected sticker: position 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom. A touch on it goes to iconEvent.
 */
public class StickerIcon extends DrawableSticker {
    public static final float RADIUS = 30f;
    public final int position;
    public StickerTouchCallback iconEvent;
    public float x, y;

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    /** Draws the icon centred on (x, y). */
    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    public boolean isTouched(float touchX, float touchY) {
        float dx = touchX - x, dy = touchY - y;
        return dx * dx + dy * dy <= 4 * RADIUS * RADIUS;
    }
}
