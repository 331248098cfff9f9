package c.k.a.c;

import android.graphics.Bitmap;

/**
 * Replacement for the photo-filter library's utils.ThumbnailItem (not served): name, picture and
 * filter of one thumbnail; the filter starts empty.
 */
public class a_2 {
    public String a;
    public Bitmap b;
    public c.k.a.b.a_2 c = new c.k.a.b.a_2();
}
