package app.camera.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * MediaScannerConnectionClient implementation to propagate the media scan result to
 * the CaptureFragment when the scanning has completed.
 */
public class MediaScanCompletionListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public final CaptureFragment fragment;
    public final Uri scannedUri;

    public MediaScanCompletionListener(CaptureFragment
                                        fragment, Uri scannedUri) {
        this.fragment = fragment;
        this.scannedUri = scannedUri;
    }

    @Override
    public void onMediaScannerConnected() { /* no-op */ }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        // The scanner may report completion off the main thread, so the result is posted to the UI
        // thread. A picker the user has left by then has no activity, and the result goes nowhere.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onScanFinished runs first. The callback gets the URI captured at scan time, not
                // the one the scanner reports.
                fragment.onScanFinished();

                fragment.builder.uriCallback.onUri(scannedUri);
                fragment.finishWithResult();
            }
        });


    }
}
