package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

/**
 * Stores the delivered resource on the activity as originalBitmap.
 */
public class BitmapTargetHandler extends c.c.a.q.j.c_2 {
    public final BaseActivity activity;

    public BitmapTargetHandler(BaseActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;

    }

    @Override
    public void f(Drawable drawable) {
    }

    @Override
    public void b(Object resourceObj, c.c.a.q.k.b_2 transition) {
        // The cast assumes a Bitmap was delivered; any other type throws here.
        Bitmap resource = (Bitmap) resourceObj;
        this.activity.originalBitmap = resource;
    }
}
