/*
 * Binds a horizontal RecyclerView of filter previews for the camera screen. The row count comes
 * from items, but each row's label and image are read from StickerData.modelNames and modelImages
 * at the row position, and Glide loads the image into the thumbnail. Each FilterViewHolder
 * installs a FilterClickListener on its thumbnail. That listener writes selectedPosition and
 * previousPosition and calls notifyItemChanged, so onBindViewHolder redraws both rows with the
 * badge on the new one.
 */
package app.camera.filters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.data.StickerData;

import com.bumptech.glide.Glide;

import common.util.shared.helper.WindowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * Horizontal list of filter thumbnails. selectedPosition marks the row that shows the badge;
 * previousPosition is kept so the click listener can pass both rows to notifyItemChanged.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    public boolean darkTheme = false;
    public Context context;
    public List<FilterItem> items;
    public FilterListener listener;
    /**
     * Starts at 0, so the first row carries the badge until a thumbnail is tapped.
     */
    public int selectedPosition = 0;
    public int previousPosition = 0;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface FilterListener {
    }

    public FilterAdapter(List<FilterItem> items, FilterListener listener, Context context){
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = WindowUtils.inflate(parent, R.layout.filters_list_row
        , parent, false);
        return new FilterViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder holder_new = (FilterViewHolder) holder;
        if(darkTheme){
            holder_new.title.setTextColor(Color.parseColor("#000000"));
        }else {
            holder_new.title.setTextColor(Color.parseColor("#000000"));
        }
        // Rows are indexed into the static StickerData arrays, not into items. Both arrays need at
        // least getItemCount() entries, or binding throws ArrayIndexOutOfBoundsException.
        holder_new.title.setText(StickerData.modelNames[position]);
        Glide.with(context).load(StickerData.modelImages[position]).into(holder_new.thumbnail);
        // Both branches set visibility explicitly because a recycled holder keeps whatever its
        // last bind left. Without the GONE branch, a reused row could still show the badge of an
        // earlier selection.
        if(position == selectedPosition){
            holder_new.selectedBadge.setVisibility(View.VISIBLE);

        } else {
            holder_new.selectedBadge.setVisibility(View.GONE);
        }
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reached by the click listener
        public final FilterAdapter adapter = FilterAdapter.this;
        public ImageView thumbnail;
        public TextView title;
        public CircleImageView selectedBadge;
        public FrameLayout animatedLayout;

        public FilterViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.filter_btn);
            title = view.findViewById(R.id.filterTxt);
            animatedLayout = view.findViewById(R.id.viewtoAnimate);
            selectedBadge = view.findViewById(R.id.selected_effect);

            // Only the thumbnail is clickable; taps on the title or elsewhere in the row do not
            // change the selection.
            thumbnail.setOnClickListener(new FilterClickListener(this));
        }
    }


}
