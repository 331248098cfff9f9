/*
 * Click handler that opens CameraActivity for the capture fragment. It starts the activity from
 * the fragment's context, and fails with an IllegalStateException when the fragment is not
 * attached to an activity.
 */
package app.camera.media;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Camera.CameraActivity;

public class CameraLaunchListener implements View.OnClickListener {
    public final CaptureFragment fragment;

    public CameraLaunchListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the attachment check, so a detached fragment fails only when
        // the context is looked up below.
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        // Start the camera from the fragment host's context
        Context host = fragment.getContext();
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        host.startActivity(intent, null);
    }
}
