/*
 * Wraps a Source, which each constructor call fills with a new DefaultSource.
 */
package app.sticker.data;

import android.content.Context;

public class StickerProvider {

    public final Source source;

    public StickerProvider(Context context) {
        this.source = new DefaultSource();
    }

    public interface Source {

    }
}
