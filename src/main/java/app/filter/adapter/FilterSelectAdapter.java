/*
 * Uses the same row layout and binding as FilterAdapter, but each row's click goes to a
 * LockedItemClickListener built with this adapter, the item and the bound position.
 * selectedPosition only decides which row shows the marker at bind time; nothing in this class
 * changes it after construction, so whoever changes the public field must also notify the adapter
 * for the marker to move. The callback is only stored here.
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

/**
 * Adapter over EffectOption rows. Each row shows the item's image and key, marks the row at
 * selectedPosition, and shows the ad icon when the item is locked.
 */
public class FilterSelectAdapter extends RecyclerView.Adapter {
public List<EffectOption> items;

/**
 * Has no methods; the adapter only keeps the object for code that reads the public callback field.
 */
public interface FilterCallback {

}
public FilterCallback callback;
public Context context;

/**
 * Row index drawn with the selected marker; for example 2 makes only the third row show it.
 * Overwritten by the constructor.
 */
public int selectedPosition = 0;


public FilterSelectAdapter(List<EffectOption> items, Context context,FilterCallback callback,int selectedPosition) {
    this.items = items;
    this.selectedPosition = selectedPosition;
    this.context = context;
    this.callback =callback;
}
public class FilterSelectViewHolder extends RecyclerView.ViewHolder{
    public CircleImageView filterImage;
    public CircleImageView selectedIcon;
    public FrameLayout animateLayout;

    public TextView filterText;
    public CircleImageView adIcon;

    public FilterSelectViewHolder(View itemView) {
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
public FilterSelectAdapter.FilterSelectViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
    View itemView = WindowUtils.inflate(parent,R.layout.item_filter,parent,false);
    FilterSelectAdapter.FilterSelectViewHolder viewHolder = new FilterSelectAdapter.FilterSelectViewHolder(itemView);
    return viewHolder;
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    FilterSelectAdapter.FilterSelectViewHolder viewHolder = (FilterSelectAdapter.FilterSelectViewHolder) holder;
    final EffectOption item = items.get(position);

    Glide.with(context).load(item.imageRes)
            .apply(new RequestOptions().override(0,0))
            .into(viewHolder.filterImage);
    viewHolder.filterText.setText(item.key);
    // A new listener is made on each bind so its captured position matches the row's position at
    // that bind; a row moved without rebinding would keep the old one.
    viewHolder.animateLayout.setOnClickListener(new LockedItemClickListener(this, item, position));
    // Both visibility branches are needed because a recycled view keeps whatever the previous row
    // set.
    if(selectedPosition==position){
        viewHolder.selectedIcon.setVisibility(View.VISIBLE);
    }else{
        viewHolder.selectedIcon.setVisibility(View.GONE);
    }
    // The ad icon follows the locked flag, not the selection. Both branches are needed for the
    // same recycling reason.
    if (items.get(position).locked)
        viewHolder.adIcon.setVisibility(View.VISIBLE);
    else
        viewHolder.adIcon.setVisibility(View.GONE);}

@Override
public int getItemCount() {
    return items.size();
}
}
