/*
 * Shows the filter list: each row has a name and thumbnail looked up by position in
 * FilterResources, a selection indicator and an ad badge. Tapping a row's button either applies
 * that filter on the BokehGPU activity or routes the position through its interstitial ad manager,
 * then moves the selection and rebinds the old and new rows. selectedPosition and previousPosition
 * are the state shared between the click handler and onBindViewHolder.
 */
package app.filters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.filters.FilterItem;
import app.listeners.BokehCallback;
import app.listeners.BokehRefreshCallback;

import com.bumptech.glide.Glide;

import common.util.shared.helper.WindowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;
import maa.girlscam_girls_camera_photo_editor.R;

/**
 * Adapter for Filter List display
 */

public class FilterAdapter extends RecyclerView.Adapter {


    /**
     * Only its size is used here, for the row count; names and thumbnails come from
     * FilterResources arrays, which need at least that many entries.
     */
    public List<FilterItem> items;
    public FilterHost host;
    public Context context;
    public FilterAdapter(List<FilterItem> items, FilterHost host, Context context) {
        this.items = items;
        this.host = host;
        this.context = context;
    }
    /**
     * Starts at 0, so the first row shows the indicator before any tap.
     */
    public int selectedPosition = 0;
    public int previousPosition = 0;
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods; the click handler casts host to BokehCallback to reach the activity, so
     * any other host type throws ClassCastException on tap.
     */
    public interface FilterHost {

    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView filterButton;
        public TextView filterText;
        public CircleImageView selectedIndicator;
        public FrameLayout animateView ;
        public CircleImageView adIndicator;

        public FilterViewHolder(final View itemView) {
            super(itemView);
            filterButton = (ImageView) itemView.findViewById(R.id.filter_btn);
            filterText = (TextView) itemView.findViewById(R.id.filterTxt);
            selectedIndicator = (CircleImageView) itemView.findViewById(R.id.selected_effect);
            animateView = (FrameLayout) itemView.findViewById(R.id.viewtoAnimate);
            adIndicator = (CircleImageView) itemView.findViewById(R.id.ad);

            filterButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    int position = getAdapterPosition();
                    BokehGPU activity = ((BokehCallback) host).activity;
                    // Positions in this list are handed to the ad manager instead of being applied directly
                    List<Integer> adFilters = new ArrayList<>();
                    adFilters.add(6);
                    adFilters.add(14);
                    adFilters.add(18);
                    adFilters.add(24);
                    adFilters.add(30);
                    // Positions in this list do not set activity.filterIndex here; the position
                    // goes to the ad manager inside a BokehRefreshCallback instead.
                    if (adFilters.contains(position)) {
                        // For example, tapping position 14 goes through the ad manager, while
                        // position 7 sets filterIndex to 7 and calls applyFilter().
                        activity.interstitialAdManager.showAd(new BokehRefreshCallback(activity, position), false);
                    } else {
                        activity.filterIndex = position;
                        activity.applyFilter();
                    }

                    // Save the old selection before overwriting it, so both the old and the new
                    // position are passed to notifyItemChanged().
                    previousPosition = selectedPosition;
                    selectedPosition = getAdapterPosition();
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);

                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder holder1 = (FilterViewHolder) holder;
        // Text colour and typeface are reset on every bind because holders are reused across
        // positions.
        holder1.filterText.setTextColor(Color.parseColor("#000000"));
        holder1.filterText.setTypeface(null);
        holder1.filterText.setText(FilterResources.names[position]);
        // Glide loads the thumbnail resource into filterButton asynchronously.
        Glide.with(context).load(FilterResources.thumbnails[position]).into(holder1.filterButton);
        if (position == 0)
            holder1.selectedIndicator.setVisibility(View.VISIBLE);
        else
            holder1.selectedIndicator.setVisibility(View.INVISIBLE);



        // This sets the indicator's final state: visible only at selectedPosition and GONE
        // elsewhere; with selectedPosition 3, row 0 binds with it GONE.
        if(position==selectedPosition)
            holder1.selectedIndicator.setVisibility(View.VISIBLE);
        else
            holder1.selectedIndicator.setVisibility(View.GONE);
        // Positions that show the ad badge; this list is kept apart from the one the click handler
        // uses to route taps to the ad manager.
        List<Integer> Arow = new ArrayList<>();
        Arow.add(6);
        Arow.add(14);
        Arow.add(16);
        Arow.add(18);
        Arow.add(19);
        Arow.add(23);
        Arow.add(30);
        if(Arow.contains(position))
            holder1.adIndicator.setVisibility(View.VISIBLE);
            else
            holder1.adIndicator.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FilterViewHolder(WindowUtils.inflate(viewGroup, R.layout.filters_list_row, viewGroup, false));
    }

}
