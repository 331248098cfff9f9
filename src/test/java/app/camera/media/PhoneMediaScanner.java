package app.camera.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's media scanner: reports each file as scanned, from its own thread as Android does. */
@Implements(MediaScannerConnection.class)
public class PhoneMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            new Thread(() -> callback.onScanCompleted(path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                    .appendPath("1").build())).start();
        }
    }
}
