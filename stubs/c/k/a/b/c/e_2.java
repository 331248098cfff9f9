package c.k.a.b.c;

import android.graphics.Bitmap;

import c.k.a.b.b_2;

/**
 * Replacement for the photo-filter library's ToneCurveSubFilter (not served): a smooth curve through
 * the knots of each slot (rgb, red, green, blue; null is the straight line) becomes a 256-entry
 * table; the rgb curve is applied to every channel, then each channel's own curve.
 */
public class e_2 implements b_2 {
    public final int[] rgb;
    public final int[] red;
    public final int[] green;
    public final int[] blue;

    public e_2(c.k.a.a.a_2[] rgbKnots, c.k.a.a.a_2[] redKnots, c.k.a.a.a_2[] greenKnots, c.k.a.a.a_2[] blueKnots) {
        rgb = curve(rgbKnots);
        red = curve(redKnots);
        green = curve(greenKnots);
        blue = curve(blueKnots);
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        return b_2.map(bitmap, p -> b_2.rgb(p, red[rgb[p >> 16 & 0xFF]], green[rgb[p >> 8 & 0xFF]], blue[rgb[p & 0xFF]]));
    }

    /** Catmull-Rom spline through the knots (sorted by x), clamped to 0..255. */
    static int[] curve(c.k.a.a.a_2[] knots) {
        int[] table = new int[256];
        for (int x = 0; x < 256; x++) {
            table[x] = x;
        }
        if (knots == null || knots.length < 2) {
            return table;
        }
        int last = knots.length - 1;
        for (int k = 0; k < last; k++) {
            c.k.a.a.a_2 p0 = knots[Math.max(k - 1, 0)], p1 = knots[k], p2 = knots[k + 1], p3 = knots[Math.min(k + 2, last)];
            float m1 = (p2.b - p0.b) / Math.max(p2.a - p0.a, 1f) * (p2.a - p1.a);
            float m2 = (p3.b - p1.b) / Math.max(p3.a - p1.a, 1f) * (p2.a - p1.a);
            for (int x = (int) Math.ceil(p1.a); x <= p2.a && x < 256; x++) {
                float t = p2.a == p1.a ? 0f : (x - p1.a) / (p2.a - p1.a);
                float t2 = t * t, t3 = t2 * t;
                float y = (2 * t3 - 3 * t2 + 1) * p1.b + (t3 - 2 * t2 + t) * m1 + (-2 * t3 + 3 * t2) * p2.b + (t3 - t2) * m2;
                if (x >= 0) {
                    table[x] = b_2.clamp(y);
                }
            }
        }
        return table;
    }
}
