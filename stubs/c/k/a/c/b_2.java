package c.k.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the photo-filter library's utils.ThumbnailsManager (not served): the lists of
 * thumbnails to render and rendered, which the app fills and reads directly.
 */
public final class b_2 {
    public static List<a_2> a = new ArrayList<>();
    public static List<a_2> b = new ArrayList<>();
}
