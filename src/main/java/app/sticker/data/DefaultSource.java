/*
 * Provides an empty implementation of StickerProvider.Source, with no state or behaviour.
 */
package app.sticker.data;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class DefaultSource implements StickerProvider.Source {

    public DefaultSource() {
    }
}
