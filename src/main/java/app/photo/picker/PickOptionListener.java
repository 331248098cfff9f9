/*
 * Handles a tap on a photo picker cell by looking up the cell's PickItem in the capture fragment's
 * adapter and acting on its type. Type 2 launches a camera app that writes a JPEG to a new file in
 * the public Pictures directory. Type 3 opens a gallery picker. Type 1 hands the item's existing
 * Uri to the fragment's callback and calls finishWithResult. Camera and gallery requests go
 * through ProxyActivity, and ScanResultListener or ImagePickResultListener receives the result for
 * the fragment.
 */
package app.photo.picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gun0912.tedonactivityresult.ProxyActivity;
import com.gun0912.tedonactivityresult.model.ActivityRequest;

import app.camera.media.ScanResultListener;
import app.camera.media.CaptureFragment;
import app.camera.media.CaptureFragment.ItemAdapter;
import app.camera.media.ImagePickResultListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PickOptionListener implements View.OnClickListener {
    public final PickAdapter adapter;
    public final PickAdapter.PickHolder holder;

    public PickOptionListener(PickAdapter pickAdapter, PickAdapter.PickHolder holder) {
        this.adapter = pickAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it matches the current list even after items
        // shift.
        int position = holder.getAdapterPosition();
        ItemAdapter itemAdapter = adapter.itemAdapter;
        PickAdapter.PickItem currentItem = itemAdapter.fragment
                .adapter
                .items.get(position);
        switch (currentItem.type) {
            case 2: {
                CaptureFragment captureFragment = itemAdapter.fragment;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File file = null;
                try {
                    // The prefix is JPEG_, a 14-digit yyyyMMddHHmmss timestamp and an underscore;
                    // createTempFile then appends a unique number and .jpg, so two shots in the
                    // same second get different files.
                    String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
                            + "_";
                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!picturesDir.exists()) {
                        picturesDir.mkdirs();
                    }
                    file = File.createTempFile(fileName, ".jpg", picturesDir);
                    // The plain file Uri is kept on the fragment, while the camera app receives
                    // the FileProvider content Uri built below for the same file.
                    captureFragment.cameraImageUri = Uri.fromFile(file);
                } catch (IOException e) {
                    // Without a file there is nowhere for the camera to write, so the capture is
                    // abandoned after a message.
                    e.printStackTrace();
                    captureFragment.showMessage("Could not create imageFile for camera");
                    return;
                }
                if (intent.resolveActivity(captureFragment.getActivity().getPackageManager()) == null) {
                    captureFragment.showMessage("This Application do not have Camera Application");
                } else {
                    // The authority must match a FileProvider declared as the package name plus
                    // .fileprovider, or getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(captureFragment.getContext(), captureFragment.getContext().getApplicationContext().getPackageName() + ".fileprovider",
                            file);
                    // let every camera app write to the shared file
                    for (ResolveInfo info : captureFragment.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        String packageName = info.activityInfo.packageName;
                        captureFragment.getContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera saves the full
                    // image to this Uri instead of returning a thumbnail.
                    intent.putExtra("output", uri);
                    Context context = captureFragment.getActivity();
                    ScanResultListener resultListener = new ScanResultListener(captureFragment);
                    // queue the request; ProxyActivity starts it for a result
                    ActivityRequest request = new ActivityRequest(intent, resultListener);
                    ProxyActivity.startActivityForResult(context, request.getIntent(), request.getListener());
                }
                return;
            }
            case 3: {
                CaptureFragment captureFragment = itemAdapter.fragment;
                Intent intent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // resolveActivity returns null when no installed app handles the intent; in that
                // case only a message is shown.
                if (intent.resolveActivity(captureFragment.getActivity().getPackageManager()) == null) {
                    captureFragment.showMessage("This Application do not have Gallery Application");
                } else {
                    Context context = captureFragment.getActivity();
                    ImagePickResultListener resultListener = new ImagePickResultListener(captureFragment);
                    // queue the request; ProxyActivity starts it for a result
                    ActivityRequest request = new ActivityRequest(intent, resultListener);
                    ProxyActivity.startActivityForResult(context, request.getIntent(), request.getListener());
                }
                return;
            }
            case 1: {
                Uri uri = currentItem.uri;
                // Items without a Uri are ignored, and the picker stays open.
                if (uri == null)
                    return;
                CaptureFragment captureFragment = itemAdapter.fragment;

                // The chosen Uri is delivered to the callback before finishWithResult runs.
                captureFragment.builder.uriCallback.onUri(uri);
                captureFragment.finishWithResult();
                return;
            }
            default:
                itemAdapter.fragment
                        .showMessage(null);
        }
    }
}
