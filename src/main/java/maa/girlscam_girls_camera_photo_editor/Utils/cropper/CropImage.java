/*
 * Provides a static helper that takes a picked image's Uri out of a result Intent. It also defines
 * ActivityResult, the Parcelable that carries a cropped image's Uri back to the caller.
 * ActivityResult writes its single Uri into a Parcel, and CREATOR reads it back through the
 * protected Parcel constructor, so the write and read must stay in step.
 */
package maa.girlscam_girls_camera_photo_editor.Utils.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cropper's helpers and the result CropImageActivity returns under "CROP_IMAGE_EXTRA_RESULT".
 */
public final class CropImage {
    /** The picked image's Uri in a picker's result. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // A null Intent gives a null Uri instead of throwing.
        return data == null ? null : data.getData();
    }

    /** The cropped image's Uri. */
    public static class ActivityResult implements Parcelable {
        public Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        protected ActivityResult(Parcel in) {
            // Uri's class loader lets the Parcel rebuild the Uri; a null written by writeToParcel
            // reads back as null.
            uri = in.readParcelable(Uri.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to recreate instances from a Parcel.
         */
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
