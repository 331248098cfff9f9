/*
 * Shows a strip of LightLeakItem previews over a source bitmap: position 0 shows a plain 200x200
 * thumbnail of the source through PreviewTarget, and every other position loads its item's path
 * and hands it to EffectTarget, which applies it to the thumbnail using scale. A click either
 * routes through the activity's ad flow or loads the filter image at once, then moves the
 * selection. selectedIndex and previousIndex are kept so only the two affected rows are rebound.
 */
package app.filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.gallery.LightLeakUrls;

import app.listeners.ActivityCallAction;
import app.listeners.PendingAction;

import app.model.LightLeakItem;

import java.util.ArrayList;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public class PreviewAdapter extends RecyclerView.Adapter
{
/**
 * Read by EffectTarget for the filter it builds for each preview.
 */
public float scale = 0.7f;
@SuppressLint("StaticFieldLeak")
public Context context;
public List<LightLeakItem> items;
public Bitmap source;
public PendingAction callback;
/**
 * Row showing the selected marker; previousIndex holds the one before the latest click so its
 * marker can be cleared.
 */
public int selectedIndex = 0;
public int previousIndex = 0;

@Override
public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
{
View view = LayoutInflater.from(context).inflate(R.layout.picture_filter_horizontal, parent, false);
return new PreviewViewHolder(view);
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position)
{
PreviewViewHolder _holder = (PreviewViewHolder) holder;
// Position 0 still needs an entry in items, because its locked flag and the item count come from
// that list.
if(position==0) {
    // With DISABLE_ANIMATION and dontTransform the bitmap is delivered still and unchanged; disk
    // caching covers all stages.
    RequestBuilder builder = Glide.with(_holder.adapter.context)
            .asBitmap()
            .load(ThumbnailUtils.extractThumbnail(_holder.adapter.source, 200, 200))
            .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    builder.into(new PreviewTarget(_holder));
}
else{
    var path = _holder.adapter.items.get(position).path;
    RequestBuilder builder = Glide.with(_holder.adapter.context)
            .asBitmap()
            .load(path)
            .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    builder.into(new EffectTarget(_holder));

}
if(position==_holder.adapter.selectedIndex){
    _holder.selectedIcon.setVisibility(View.VISIBLE);
}else{
    _holder.selectedIcon.setVisibility(View.GONE);
}
if(_holder.adapter.items.get(position).locked){
    _holder.adIcon.setVisibility(View.VISIBLE);
}else
    _holder.adIcon.setVisibility(View.GONE);

}

@Override
public int getItemCount()
{
    return items.size();
}

public PreviewAdapter(Context context,
                      List<LightLeakItem> items,
                      PendingAction callback, Bitmap source) {
    this.context = context;
    this.items = items;
    this.callback = callback;
    this.source = source;

}
public class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final PreviewAdapter adapter;
    public CircleImageView image;
    public CircularProgressBar progress;
    public CircleImageView adIcon;
    public CircleImageView selectedIcon;
    public PreviewViewHolder(View itemView)
    {
        super(itemView);
        adapter = PreviewAdapter.this;
        image = (CircleImageView) itemView.findViewById(R.id._imageView);
        progress = (CircularProgressBar) itemView.findViewById(R.id.progressbar);
        adIcon = (CircleImageView) itemView.findViewById(R.id.ad);
        selectedIcon = (CircleImageView) itemView.findViewById(R.id.selected_effect);
        var cv = (RelativeLayout) itemView.findViewById(R.id.viewtoAnimate);
        // Only the circular image takes clicks, not the whole row.
        image.setOnClickListener(this);
    }
    @Override
    public void onClick(View v){

        PendingAction callback = adapter.callback;
        String path = adapter.items.get(getAdapterPosition()).path;
        int position = getAdapterPosition();
        BaseActivity activity = callback.activity;
        LightLeakUrls urls = callback.imageSource;
        boolean flag = callback.isNewImage;
        // The lock state comes from the list built by callback.imageSource, indexed by the adapter
        // position, so that list must keep the same order as items.
        if(((LightLeakItem) ((ArrayList) urls.buildItems()).get(position)).locked){
            activity.helper.showAd(new ActivityCallAction(activity, position, flag, path), false);
        }else{
            activity.loadFilterImage(position, flag, path);
        }
        // Example: with 3 selected, a tap on row 5 gives previousIndex 3 and selectedIndex 5, and
        // notifying just those rows hides the marker on 3 and shows it on 5. The selection moves
        // even when an ad is shown first.
        adapter.previousIndex = adapter.selectedIndex;
        adapter.selectedIndex = getAdapterPosition();
        adapter.notifyItemChanged(adapter.previousIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);
    }
}

}
