/*
 * Glide target of a fixed width and height that stores each loaded resource as the activity's
 * originalBitmap.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class BitmapTargetHandler extends CustomTarget<Object> {
    public final BaseActivity activity;

    public BitmapTargetHandler(BaseActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;

    }

    /**
     * Nothing is released or reset on clear, so the activity keeps the last bitmap it received.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object resourceObj, Transition<? super Object> transition) {
        // The target is typed Object, so this cast requires the request to decode a Bitmap. Any
        // other resource type throws ClassCastException here.
        Bitmap resource = (Bitmap) resourceObj;
        this.activity.originalBitmap = resource;
    }
}
