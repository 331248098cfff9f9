package app.filter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Target for row 0. It shows the loaded bitmap unchanged and hides the progress spinner.
 */
public class PreviewTarget extends c.c.a.q.j.c_2 {
    public final PreviewAdapter.PreviewViewHolder holder;
    public PreviewTarget(PreviewAdapter.PreviewViewHolder holder) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = holder;
    }
    @Override
    public void b( Object resource,
                                  c.c.a.q.k.b_2 transition) {
        // The resource must be a Bitmap, or this cast throws.
        var bm = (Bitmap) resource;
        holder.progress.setVisibility(View.GONE);
        holder.image.setImageBitmap(bm);
    }
    @Override
    public void f(Drawable placeholder) {

    }
}
