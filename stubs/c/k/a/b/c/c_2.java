package c.k.a.b.c;

import android.graphics.Bitmap;

import c.k.a.b.b_2;

/**
 * Replacement for the photo-filter library's ContrastSubFilter (not served): stretches each channel
 * away from the middle grey by the factor (1 keeps it).
 */
public class c_2 implements b_2 {
    public final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        return b_2.map(bitmap, p -> b_2.rgb(p, stretch(p >> 16 & 0xFF), stretch(p >> 8 & 0xFF), stretch(p & 0xFF)));
    }

    private float stretch(int channel) {
        return ((channel / 255f - 0.5f) * contrast + 0.5f) * 255f;
    }
}
