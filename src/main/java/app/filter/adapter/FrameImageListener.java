/*
 * Reacts to a frame row's Glide load: once the frame bitmap is ready it puts the adapter's
 * thumbnail into the row's image, unpadded and center-cropped.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FrameImageListener implements RequestListener<Bitmap>
{
    public final FrameAdapter.FrameViewHolder holder;
    public FrameImageListener(FrameAdapter.FrameViewHolder holder)
    {
        this.holder = holder;
    }
    /**
     * Returning false lets Glide pass the failure to the target as usual; the row's image then
     * stays cleared from binding.
     */
    @Override
    public boolean onLoadFailed(GlideException exc,
                                Object model,
                                Target<Bitmap> t,
                                boolean first)
    {return false;}
    @Override
    public boolean onResourceReady(Bitmap res,
                                   Object model,
                                   Target<Bitmap> target,
                                   DataSource dataSource,
                                   boolean first)
    {
        holder.image.setPadding(0,0,0,0);
        if(holder.adapter.thumbnail != null)holder.image.setImageBitmap(holder.adapter.thumbnail);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // false lets Glide still set the frame bitmap into its target view.
        return false;
    }
}
