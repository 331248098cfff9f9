/*
 * Receives the original-size bitmap of a tapped sticker and passes it to the fragment's listener
 * through onStickerClick.
 */
package app.sticker.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.sticker.ui.StickerFragment.StickerAdapter.StickerViewHolder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class StickerTarget extends CustomTarget<Object> {
    public final StickerViewHolder holder;

    public StickerTarget(StickerViewHolder stickerViewHolder) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is not downscaled to a
        // view size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = stickerViewHolder;
    }

    @Override
    public void onResourceReady(Object o, Transition<? super Object> transition) {
        // The cast holds because StickerItemListener requests the image with asBitmap.
        Bitmap bitmap = (Bitmap) o;
        holder.adapter.fragment().listener.onStickerClick(bitmap);
    }

    /**
     * Has nothing to clear because the bitmap is handed off and not kept here.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }


}
