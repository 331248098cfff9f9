package c.k.a.a;

/**
 * Replacement for the photo-filter library's geometry.Point (not served): a knot of a tone curve.
 */
public class a_2 {
    public final float a;
    public final float b;

    public a_2(float x, float y) {
        a = x;
        b = y;
    }
}
