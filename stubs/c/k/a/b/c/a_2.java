package c.k.a.b.c;

import android.graphics.Bitmap;

import c.k.a.b.b_2;

/**
 * Replacement for the photo-filter library's BrightnessSubFilter (not served): adds the value to
 * red, green and blue.
 */
public class a_2 implements b_2 {
    public final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        return b_2.map(bitmap, p -> b_2.rgb(p, (p >> 16 & 0xFF) + brightness, (p >> 8 & 0xFF) + brightness, (p & 0xFF) + brightness));
    }
}
