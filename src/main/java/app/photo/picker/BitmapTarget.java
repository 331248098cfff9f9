package app.photo.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides the progress bar on both success and failure, so a row never stays in its loading state.
 */
public class BitmapTarget extends c.c.a.q.j.c_2 {
    public final PickAdapter.PickHolder holder;


    public BitmapTarget(PickAdapter pickAdapter, int width, int height, PickAdapter.PickHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void b(Object resource, c.c.a.q.k.b_2 transition) {
        holder.progressBar
                .setVisibility(View.GONE);
        holder.imageView
                .setImageBitmap((Bitmap) resource);
    }

    @Override
    public void f(Drawable drawable) {
        holder.progressBar
                .setVisibility(View.GONE);
    }
}
