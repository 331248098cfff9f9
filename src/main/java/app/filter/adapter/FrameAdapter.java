/*
 * Shows a strip of frames: each row loads its frame image from a path with Glide, and once it
 * arrives FrameImageListener fills the row's other image with a 300x300 thumbnail computed once in
 * the constructor. Rows at positions 2, 6, 10, 15, 20 and 25 are locked. The same set is rebuilt
 * both in binding, where it shows the ad icon, and in clicking, where it routes to the activity's
 * ad flow or loads the frame directly, so both copies must list the same positions.
 */
package app.filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.listeners.ActivityHolder;
import app.listeners.FrameLoadAction;

import java.util.ArrayList;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public class FrameAdapter extends RecyclerView.Adapter
{
public List<String> paths;
@SuppressLint("StaticFieldLeak")
public Context context;
public ActivityHolder callback;
public Bitmap thumbnail;

@Override
public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
{
View view = LayoutInflater.from(context).inflate(R.layout.picture_filter_horizontalframe, parent, false);
return new FrameViewHolder(view);
}
@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position)
{
FrameViewHolder _holder = (FrameViewHolder) holder;
// Both images are cleared first because the holder may be recycled; the photo image stays empty
// until the new frame loads and the listener sets the thumbnail.
_holder.frame.setImageBitmap(null);
_holder.image.setImageBitmap(null);
var path = _holder.adapter.paths.get(position);
Glide.with(_holder.adapter.context)
        .asBitmap()
        .load(path)
        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .listener(new FrameImageListener(_holder))
        .into(_holder.frame);

    // positions of the locked frames
    var lockFrames = new ArrayList();
    lockFrames.add(2);lockFrames.add(6);
    lockFrames.add(10);lockFrames.add(15);
    lockFrames.add(20);lockFrames.add(25);
    // The raw list holds boxed Integers and position is boxed to match, so contains compares
    // values; position 6 shows the icon, 7 hides it.
    if(lockFrames.contains(position)) {
        _holder.adIcon.setVisibility(View.VISIBLE);
    }else{
        _holder.adIcon.setVisibility(View.GONE);
    }
}
@Override
public int getItemCount()
{
    return paths.size();
}

public FrameAdapter(Bitmap thumbnail,Context context, List<String> paths, ActivityHolder callback) {
    this.context = context;
    this.paths = paths;
    this.callback = callback;
    // extractThumbnail scales and center-crops the given bitmap to 300x300; this one copy is what
    // every row shows.
    this.thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, 300, 300);
}
public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final FrameAdapter adapter;
    public ImageView image;
    public ImageView frame;
    public TextView adIcon;
    public FrameViewHolder(View itemView)
    {
        super(itemView);
        adapter = FrameAdapter.this;
        image = (ImageView) itemView.findViewById(R.id._imageView);
        frame = (ImageView) itemView.findViewById(R.id.frame);
        var progressId = (CircularProgressBar) itemView.findViewById(R.id.progressbar);
        adIcon = (TextView) itemView.findViewById(R.id.ad);
        var cv = (CardView) itemView.findViewById(R.id.viewtoAnimate);
        itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v)
    {
        ActivityHolder callback = adapter.callback;
        // The position is read at click time rather than captured at bind, so it follows the row's
        // current adapter position.
        String path = adapter.paths.get(getAdapterPosition());
        int position = getAdapterPosition();
        BaseActivity activity = callback.activity;
        var lockFrames = new ArrayList();
        lockFrames.add(2);lockFrames.add(6);
        lockFrames.add(10);lockFrames.add(15);
        lockFrames.add(20);lockFrames.add(25);
        // For example a tap on position 10 shows an ad with a FrameLoadAction holding the path,
        // while a tap on position 9 loads the frame at once.
        if(lockFrames.contains(position)) {
            activity.helper.showAd(new FrameLoadAction(activity, path), false);
        }else{
            activity.loadFrame(path);
        }
    }
}
}
