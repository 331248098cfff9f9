package app.sticker.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.sticker.ui.BackgroundFragment.BackgroundAdapter.BackgroundViewHolder;

/**
 * Passes the loaded background straight to clickListener.
 */
public class BackgroundTarget extends c.c.a.q.j.c_2 {
    public final BackgroundViewHolder holder;
    public BackgroundTarget(BackgroundViewHolder backgroundViewHolder) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = backgroundViewHolder;
    }

    @Override
    public void b(Object o, c.c.a.q.k.b_2 transition) {
        // The cast throws ClassCastException if the result is not a Bitmap.
        Bitmap bitmap = (Bitmap) o;
        holder.adapter.fragment().clickListener.onBackgroundClick(bitmap);
    }

    /**
     * Holds no reference to the bitmap, so there is nothing to release here.
     */
    @Override
    public void f(Drawable drawable) {

    }
}
