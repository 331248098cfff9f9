/*
 * Glide listener for background rows that hides the row's progress bar once the bitmap is ready.
 */
package app.sticker.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.sticker.ui.BackgroundFragment.BackgroundAdapter.BackgroundViewHolder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BackgroundLoadListener implements RequestListener<Bitmap> {
    public final BackgroundViewHolder holder;

    public BackgroundLoadListener(BackgroundViewHolder backgroundViewHolder) {
        this.holder = backgroundViewHolder;
    }

    /**
     * Returning false lets Glide apply its default failure handling to the target. The spinner
     * stays visible.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false lets Glide still set the bitmap into the row's ImageView after the spinner
     * is hidden.
     */
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
