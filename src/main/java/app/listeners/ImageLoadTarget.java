/*
 * Glide target, requested at a fixed width and height, that receives the loaded photo for
 * Filters_Act. When the photo is ready, it is stored as both originalBitmap and sourceBitmap and
 * shown in originalPhotoView and editPhotoView. A one-shot pre-draw listener is registered to size
 * editPhotoView to match the original once it is measured, and the native library's image-loading
 * callback is set.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageLoadTarget extends CustomTarget<Object> {
    public final Filters_Act activity;

    public ImageLoadTarget(Filters_Act activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> glideAnimation) {
        // The cast is unchecked, so the request must deliver a Bitmap or this line throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        activity.originalBitmap = bitmap;
        activity.sourceBitmap = bitmap;

        activity.originalPhotoView.setImageBitmap(bitmap);

        activity.editPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        final ViewTreeObserver vto = activity.originalPhotoView.getViewTreeObserver();
        vto.addOnPreDrawListener(new LayoutPreDrawListener(this));

        activity.editPhotoView.setImageBitmap(bitmap);
        CGENativeLibrary.setLoadImageCallback(activity.loadImageCallback, null);
    }

    /**
     * Left empty: when Glide clears the target, the activity keeps its bitmap fields and views
     * unchanged.
     */
    @Override
    public void onLoadCleared(Drawable errorDrawable) {

    }
}
