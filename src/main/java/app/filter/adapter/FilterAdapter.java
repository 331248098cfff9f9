/*
 * Binds a list of EffectOption rows into item_filter views, each showing the item's image and key,
 * a selection marker at selectedPosition and an ad icon for locked items. Each bind attaches a
 * FilterItemClickListener2 holding this adapter, the item and its position. A click moves
 * selectedPosition and calls notifyDataSetChanged, so every visible row is rebound and the marker
 * moves. The callback is typed only by an empty interface, but the click listener casts it to
 * Filters_Act.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import common.util.shared.helper.WindowUtils;

import app.effect.EffectOption;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

public class FilterAdapter extends RecyclerView.Adapter {

public List<EffectOption> items;

/**
 * Has no methods; the object passed in must also be a Filters_Act, since the click listener casts
 * it without checking.
 */
public interface FilterCallback {

}
public FilterCallback callback;
public Context context;

/**
 * Index of the row drawn with the selected marker; set by the constructor and by clicks.
 */
public int selectedPosition = 0;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView filterImage;
    public CircleImageView selectedIcon;
    public FrameLayout animateLayout;

    public TextView filterText;
    public CircleImageView adIcon;

    public FilterViewHolder(View itemView) {
        super(itemView);

        filterImage = (CircleImageView) itemView
                .findViewById(R.id.filter_btn);
        selectedIcon = (CircleImageView) itemView
                .findViewById(R.id.selected_effect);

        filterText = (TextView) itemView
                .findViewById(R.id.filterTxt);
        animateLayout = (FrameLayout) itemView
                .findViewById(R.id.viewtoAnimate);
        adIcon = (CircleImageView) itemView
                .findViewById(R.id.ad);
    }

}
@Override
public FilterViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
    View itemView = WindowUtils.inflate(parent, R.layout.item_filter,parent,false);
    FilterViewHolder viewHolder = new FilterViewHolder (itemView);
    return viewHolder;
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    FilterViewHolder viewHolder = (FilterViewHolder) holder;
    final EffectOption item = items.get(position);

    Glide.with(context).load(item.imageRes)
            .apply(new RequestOptions().override(0,0))
            .into(viewHolder.filterImage);
    viewHolder.filterText.setText(item.key);
    viewHolder.animateLayout.setOnClickListener(new FilterItemClickListener2(this, item, position));
    // Rows are recycled, so the marker must be hidden explicitly as well as shown; otherwise a
    // view reused from the old selected row would keep it.
    if(selectedPosition==position){
        viewHolder.selectedIcon.setVisibility(View.VISIBLE);
    }else{
        viewHolder.selectedIcon.setVisibility(View.GONE);
    }
    // The ad icon follows locked. Both branches are needed for the same recycling reason.
    if (items.get(position).locked)
        viewHolder.adIcon.setVisibility(View.VISIBLE);
    else
        viewHolder.adIcon.setVisibility(View.GONE);
}

@Override
public int getItemCount() {
    return items.size();
}
public FilterAdapter(List<EffectOption> items,Context context, FilterCallback callback,int selectedPosition) {
    this.items = items;
    this.selectedPosition = selectedPosition;
    this.context  = context;
    this.callback = callback;
}
}
