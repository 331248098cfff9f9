package c.k.a.b.c;

import android.graphics.Bitmap;

/**
 * Replacement for the photo-filter library's ColorOverlaySubFilter (not served): adds depth times
 * each colour's share to its channel.
 */
public class b_2 implements c.k.a.b.b_2 {
    public final int depth;
    public final float red;
    public final float green;
    public final float blue;

    public b_2(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        return c.k.a.b.b_2.map(bitmap, p -> c.k.a.b.b_2.rgb(p, (p >> 16 & 0xFF) + depth * red, (p >> 8 & 0xFF) + depth * green, (p & 0xFF) + depth * blue));
    }
}
