package c.k.a.c;

import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the photo-filter library's utils.ThumbnailsManager (not served): the lists of
 * thumbnails to render and rendered, which the app fills and reads directly.
 */
public final class b_2 {
    public static List<ThumbnailItem> a = new ArrayList<>();
    public static List<ThumbnailItem> b = new ArrayList<>();
}
