package c.k.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the photo-filter library's imageprocessors.Filter (not served): a named list of
 * subfilters applied in order.
 */
public class a_2 {
    /** subFilters. */
    public List<b_2> a = new ArrayList<>();
    public String b;

    public a_2() {
    }

    public a_2(String name) {
        b = name;
    }

    /** processFilter. */
    public Bitmap a(Bitmap bitmap) {
        for (b_2 subFilter : a) {
            bitmap = subFilter.a(bitmap);
        }
        return bitmap;
    }
}
