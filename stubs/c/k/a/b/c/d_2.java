package c.k.a.b.c;

import android.graphics.Bitmap;

import c.k.a.b.b_2;

/**
 * Replacement for the photo-filter library's SaturationSubFilter (not served): multiplies the HSV
 * saturation by the level, clamped to 0..1 (0 or less gives grey), keeping hue and value.
 */
public class d_2 implements b_2 {
    public final float level;

    public d_2(float level) {
        this.level = level;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        return b_2.map(bitmap, p -> {
            int r = p >> 16 & 0xFF, g = p >> 8 & 0xFF, b = p & 0xFF;
            int max = Math.max(r, Math.max(g, b));
            int min = Math.min(r, Math.min(g, b));
            if (max == min) {
                return p;
            }
            float saturation = (max - min) / (float) max;
            // In HSV each channel is max - (max - channel), the distance scaling with saturation.
            float scale = Math.max(0f, Math.min(1f, saturation * level)) / saturation;
            return b_2.rgb(p, max - (max - r) * scale, max - (max - g) * scale, max - (max - b) * scale);
        });
    }
}
