package app.sticker.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.sticker.ui.StickerFragment.StickerAdapter.StickerViewHolder;

/**
 * Receives the loaded sticker and hands it straight to the fragment's listener.
 */
public class StickerTarget extends c.c.a.q.j.c_2 {
    public final StickerViewHolder holder;

    public StickerTarget(StickerViewHolder stickerViewHolder) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = stickerViewHolder;
    }

    @Override
    public void b(Object o, c.c.a.q.k.b_2 transition) {
        // The cast throws ClassCastException if the load yields anything other than a Bitmap.
        Bitmap bitmap = (Bitmap) o;
        holder.adapter.fragment().listener.onStickerClick(bitmap);
    }

    /**
     * Keeps no reference to the bitmap, so there is nothing to release here.
     */
    @Override
    public void f(Drawable drawable) {

    }


}
