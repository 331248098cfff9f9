/*
 * Renders one effect preview: when Glide delivers the effect bitmap, it becomes the input of a
 * filter that is applied to a 200x200 thumbnail of the adapter's source, and the filtered result
 * replaces the row's image.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.view.View;

import app.image.util.ImageUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class EffectTarget extends CustomTarget<Object> {
    public final PreviewAdapter.PreviewViewHolder holder;
    public EffectTarget(PreviewAdapter.PreviewViewHolder holder) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the effect bitmap is requested at full
        // size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.holder = holder;
    }
    @Override
    public void onResourceReady( Object resource,
                                  Transition<? super Object> transition) {
        var bm = (Bitmap) resource;
        holder.progress.setVisibility(View.GONE);
        var image = holder.image;
        var context = holder.adapter.context;
        // extractThumbnail scales and center-crops the source to 200x200; it is redone on each
        // callback.
        Bitmap bitm =
                ThumbnailUtils.extractThumbnail(holder.adapter.source, 200, 200);
        GPUImageFilter filter = ImageUtils.createFilter(1, bm,
                holder.adapter.scale, 1,0);
        GPUImage gpui = new GPUImage(context);
        gpui.setFilter(filter);
        bitm = gpui.getBitmapWithFilterApplied(bitm);
        // Releases the image the GPUImage holds once the filtered copy has been taken.
        gpui.deleteImage();
        image.setImageBitmap(bitm);
    }
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
