package app.filter.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Load listener for frame rows. When the frame image arrives, the shared photo thumbnail is placed
 * in the image view beneath it.
 */
public class FrameImageListener implements c.c.a.q.e_2
{
    public final FrameAdapter.FrameViewHolder holder;
    public FrameImageListener(FrameAdapter.FrameViewHolder holder)
    {
        this.holder = holder;
    }
    @Override
    public boolean b(c.c.a.m.u.r exc,
                                Object model,
                                c.c.a.q.j.h_2 t,
                                boolean first)
    {return false;}
    @Override
    public boolean a(Object res,
                                   Object model,
                                   c.c.a.q.j.h_2 target,
                                   c.c.a.m.a_2 dataSource,
                                   boolean first)
    {
        var bm = (Bitmap) res;
        // Padding is cleared and CENTER_CROP is set even when there is no thumbnail.
        holder.image.setPadding(0,0,0,0);
        // A null thumbnail leaves the image view empty, as onBindViewHolder cleared it.
        if(holder.adapter.thumbnail != null)holder.image.setImageBitmap(holder.adapter.thumbnail);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
