/*
 * Immutable record pairing a BaseActivity with a LightLeakUrls image source and a flag telling
 * whether the image is new; all three fields are set once in the constructor.
 */
package app.listeners;

import app.gallery.LightLeakUrls;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class PendingAction {
    public final LightLeakUrls imageSource;
    public final boolean isNewImage;
    public final BaseActivity activity;

    public PendingAction(BaseActivity activity, LightLeakUrls imageSource, boolean isNewImage) {
        this.activity = activity;
        this.imageSource = imageSource;
        this.isNewImage = isNewImage;
    }
}
