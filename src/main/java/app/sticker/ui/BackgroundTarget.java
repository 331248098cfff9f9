/*
 * Receives the original-size bitmap of a tapped background and hands it to the fragment's
 * clickListener.
 */
package app.sticker.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.sticker.ui.BackgroundFragment.BackgroundAdapter.BackgroundViewHolder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundTarget extends CustomTarget<Object> {
    public final BackgroundViewHolder holder;
    public BackgroundTarget(BackgroundViewHolder backgroundViewHolder) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image keeps its own dimensions
        // and is not fitted to a view size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = backgroundViewHolder;
    }

    @Override
    public void onResourceReady(Object o, Transition<? super Object> transition) {
        // The cast holds because BackgroundItemListener loads with asBitmap.
        Bitmap bitmap = (Bitmap) o;
        holder.adapter.fragment().clickListener.onBackgroundClick(bitmap);
    }

    /**
     * Has nothing to release because the bitmap is handed off and not kept here.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
