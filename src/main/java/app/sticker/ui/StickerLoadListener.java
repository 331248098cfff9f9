/*
 * Glide listener for sticker rows that hides the row's spinner when the row's bitmap arrives.
 */
package app.sticker.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.sticker.ui.StickerFragment.StickerAdapter.StickerViewHolder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StickerLoadListener implements RequestListener<Bitmap> {
    public final StickerViewHolder holder;

    public StickerLoadListener(StickerViewHolder stickerViewHolder) {
        this.holder = stickerViewHolder;
    }


    /**
     * Returning false lets Glide apply its usual failure handling. The spinner stays visible.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false lets Glide still set the bitmap into stickerImage after the spinner is
     * hidden.
     */
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

}
