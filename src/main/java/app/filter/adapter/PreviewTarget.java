/*
 * Glide target for the first preview row: shows the loaded thumbnail as is and hides the progress
 * bar.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class PreviewTarget extends CustomTarget<Object> {
    public final PreviewAdapter.PreviewViewHolder holder;
    public PreviewTarget(PreviewAdapter.PreviewViewHolder holder) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so no resizing is requested.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = holder;
    }
    @Override
    public void onResourceReady( Object resource,
                                  Transition<? super Object> transition) {
        var bm = (Bitmap) resource;
        holder.progress.setVisibility(View.GONE);
        holder.image.setImageBitmap(bm);
    }
    /**
     * Left empty, so the last bitmap stays in the view when Glide clears the load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
