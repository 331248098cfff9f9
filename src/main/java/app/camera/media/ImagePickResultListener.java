/*
 * Turns the result of an image-pick activity into a URI for the capture fragment. Before KitKat,
 * the picked URI is resolved to a file path through a _data query. On later versions, document
 * URIs are resolved by their authority: external storage, downloads or media documents. Other
 * content URIs use the Photos authority's last segment or a data-column query, and file URIs use
 * their own path. The path becomes a file URI that is passed to the fragment's URI callback, and
 * then finishWithResult is called. A pick with no data URI goes through deliverResult(null)
 * instead.
 */
package app.camera.media;

import static android.app.Activity.RESULT_OK;

import android.content.ContentUris;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import app.image.util.ImageUtils;
import com.gun0912.tedonactivityresult.listener.OnActivityResultListener;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public class ImagePickResultListener implements OnActivityResultListener {
    public final CaptureFragment fragment;

    public ImagePickResultListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            CaptureFragment captureFragment = this.fragment;
            Uri dataUri = data.getData();
            if (dataUri == null) {
                // On this path neither the URI callback nor finishWithResult is called.
                captureFragment.deliverResult(null);
                return;
            }
            FragmentActivity activity = captureFragment.getActivity();
            Uri resultUri;
            String path = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String[] projection = {"_data"};
                // The query runs on the calling thread, and the path comes from the cursor's first
                // row.
                Cursor cursor = new CursorLoader(activity, dataUri, projection, null, null, null).loadInBackground();
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    path = cursor.getString(columnIndex);
                    cursor.close();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(activity, dataUri)) {
                String authority = dataUri.getAuthority();
                Uri uri = null;
                Long id;
                String documentId;
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // Ids have the form volume:relative path. Only the primary volume maps to a
                    // path, so primary:DCIM/a.jpg becomes the external storage directory followed
                    // by /DCIM/a.jpg.
                    String[] idParts = DocumentsContract.getDocumentId(dataUri).split(":");
                    if ("primary".equalsIgnoreCase(idParts[0])) {
                        path = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                    } else {
                        path = null;
                    }
                } else if ("com.android.providers.downloads.documents".equals(dataUri.getAuthority())) {
                    documentId = DocumentsContract.getDocumentId(dataUri);
                    // Download document ids are parsed as numbers. A non-numeric id leaves the path
                    // null, so the picked URI itself goes on.
                    try {
                        id = Long.valueOf(documentId);
                        path = ImageUtils.getDataColumn(activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id), null, null);
                    } catch (NumberFormatException ignored) {
                    }
                } else if ("com.android.providers.media.documents".equals(dataUri.getAuthority())) {
                    // Media document ids have the form type:row id. The type selects the
                    // MediaStore table, and the id is matched against _id; an unknown type leaves
                    // the table uri null.
                    String[] mediaIdParts = DocumentsContract.getDocumentId(dataUri).split(":");
                    String type = mediaIdParts[0];
                    if ("image".equals(type)) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    path = ImageUtils.getDataColumn(activity, uri, "_id=?", new String[]{mediaIdParts[1]});
                }
            } else if ("content".equalsIgnoreCase(dataUri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(dataUri.getAuthority())) {
                    // For this authority, the last path segment is taken as the file path.
                    path = dataUri.getLastPathSegment();
                } else {
                    path = ImageUtils.getDataColumn(activity, dataUri, null, null);
                }
            } else if ("file".equalsIgnoreCase(dataUri.getScheme())) {
                path = dataUri.getPath();
            }

            // A file URI is preferred. If building the File throws, the path is parsed as a URI
            // instead; with no path at all the picked URI itself goes on.
            try {
                // A null path makes the File constructor throw, which leads to the fallback to the
                // picked URI.
                resultUri = Uri.fromFile(new File(path));
            } catch (Exception e) {
                resultUri = path == null ? dataUri : Uri.parse(path);
            }
            // The callback must receive the URI before finishWithResult is called.
            captureFragment.builder.uriCallback.onUri(resultUri);
            captureFragment.finishWithResult();



        }

    }
}
