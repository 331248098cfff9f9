/*
 * A fixed-size Glide target that fills a picker cell: when the image is ready it hides the cell's
 * progress bar and sets the image, and when the load is cleared it only hides the progress bar.
 */
package app.photo.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends CustomTarget<Object> {
    public final PickAdapter.PickHolder holder;


    public BitmapTarget(PickAdapter pickAdapter, int width, int height, PickAdapter.PickHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        holder.progressBar
                .setVisibility(View.GONE);
        // The cast assumes the Glide request was built to decode a Bitmap.
        holder.imageView
                .setImageBitmap((Bitmap) resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        holder.progressBar
                .setVisibility(View.GONE);
    }
}
