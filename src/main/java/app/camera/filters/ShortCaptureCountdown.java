/*
 * Same behavior as the other two countdowns. Ticks show remaining whole seconds in timeText, and
 * finishing clears the text and starts checkStorageAndCapture on the activity.
 */
package app.camera.filters;

import android.os.CountDownTimer;

import common.util.shared.helper.WindowUtils;
import maa.girlscam_girls_camera_photo_editor.Camera.CameraActivity;

public class ShortCaptureCountdown extends CountDownTimer {
    public final CameraActivity activity;

    public ShortCaptureCountdown(CameraActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timeText.setText(" ");
        activity.checkStorageAndCapture();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 999 ms left shows 0.
        activity.timeText.setText(WindowUtils.newStringBuilder("").append(millisUntilFinished / 1000).toString());
    }
}
