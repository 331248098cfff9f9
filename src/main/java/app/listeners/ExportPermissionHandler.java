/*
 * Starts saving the image once an interstitial ad ends, with the same logic whether the ad was
 * dismissed or failed. On API 23 and later, where storage permission is granted at runtime, it
 * first checks WRITE_EXTERNAL_STORAGE. If that permission is missing, it asks the activity to
 * request it instead of saving.
 */
package app.listeners;

import android.os.Build;

import androidx.core.content.ContextCompat;

import app.ads.InterstitialAdManager;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class ExportPermissionHandler implements InterstitialAdManager.InterstitialListener {
    public final BaseActivity activity;

    public ExportPermissionHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                activity.new SaveImageTask(activity).execute();
            } else {
                activity.requestStoragePermission(activity);
            }
        } else {
            // Below API 23 the permission is granted at install, so the save runs directly.
            activity.new SaveImageTask(activity).execute();
        }
    }

    @Override
    public void onAdFailed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                activity.new SaveImageTask(activity).execute();
            } else {
                activity.requestStoragePermission(activity);
            }
        } else {
            activity.new SaveImageTask(activity).execute();
        }
    }
}
