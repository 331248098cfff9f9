/*
 * On a successful camera result, asks the media scanner to index the fragment's captured image as
 * a JPEG. MediaScanCompletionListener later hands that same URI to the fragment once the scan
 * completes.
 */
package app.camera.media;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.gun0912.tedonactivityresult.listener.OnActivityResultListener;

public class ScanResultListener implements OnActivityResultListener {
    public final CaptureFragment fragment;

    public ScanResultListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }


    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // A result other than RESULT_OK starts no scan, so no URI is delivered.
        if (resultCode == RESULT_OK) {
            Uri uri = fragment.cameraImageUri;
            // The scanner gets the path part of cameraImageUri, while the listener keeps the full
            // URI for delivery.
            MediaScannerConnection.scanFile(fragment.getContext(), new String[]{uri.getPath()}, new String[]{"image/jpeg"}, new MediaScanCompletionListener(fragment, uri));

        }
    }
}
