package app.sticker.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.sticker.ui.StickerFragment.StickerAdapter.StickerViewHolder;

/**
 * Hides a cell's progress bar once its sticker has loaded.
 */
public class StickerLoadListener implements c.c.a.q.e_2 {
    public final StickerViewHolder holder;

    public StickerLoadListener(StickerViewHolder stickerViewHolder) {
        this.holder = stickerViewHolder;
    }


    /**
     * On failure nothing changes, so the progress bar stays visible.
     */
    @Override
    public boolean b(c.c.a.m.u.r e, Object o, c.c.a.q.j.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, c.c.a.q.j.h_2 target, c.c.a.m.a_2 dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // GONE also removes the bar from layout, so it no longer takes space in the cell.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

}
