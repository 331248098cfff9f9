/*
 * Binds one row per FilterItem with a label, the thumbnail at the same index and two badges, and
 * turns a tap into a preset change on the rainbow screen. Taps on rows listed in adRows hand the
 * index to a GpuIndexCallback given to the activity's interstitial manager; other taps set
 * filterIndex and call applyFilter at once. selectedPosition and previousPosition hold the
 * highlight, and each tap rebinds the old and the new row. The click handler casts callback to
 * RainBowGpuCallback to reach the activity, so the adapter must be given one.
 */
package app.camera.tools.effects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.filters.FilterItem;
import app.listeners.GpuIndexCallback;
import app.listeners.RainBowGpuCallback;
import app.processing.GpuProcessor;

import com.bumptech.glide.Glide;

import common.util.shared.helper.WindowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;
import maa.girlscam_girls_camera_photo_editor.R;

/**
 * The rainbow screen's list of presets: row i shows preset i's texture and applies preset i.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    /** Row i's picture: the texture preset i blends in (row 0 has none). */
    public static final int[] thumbnails = {R.drawable.effect_none, R.drawable.t1, R.drawable.t2,
            R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6, R.drawable.t7, R.drawable.t8,
            R.drawable.t9, R.drawable.t10, R.drawable.t11, R.drawable.t12, R.drawable.t13,
            R.drawable.t14, R.drawable.t15, R.drawable.t16, R.drawable.t17, R.drawable.t18,
            R.drawable.t19, R.drawable.t20, R.drawable.t21, R.drawable.t22, R.drawable.t23,
            R.drawable.t24, R.drawable.t25, R.drawable.t26, R.drawable.texture5, R.drawable.texture2,
            R.drawable.texture4, R.drawable.t0, R.drawable.t30, R.drawable.t31, R.drawable.t32,
            R.drawable.t33};
    /** Rows that are applied only after the interstitial; they show the ad badge. */
    public static final List<Integer> adRows = Arrays.asList(6, 14, 18, 24, 30);

    /**
     * Sets the row count; each position also indexes thumbnails, so items needs no more than its
     * 35 entries or binding the extra row throws.
     */
    public List<FilterItem> items;
    public GpuProcessor.ProcessingCallback callback;
    public Context context;
    /**
     * Starts at 0, so the Normal row carries the selection mark before any tap.
     */
    public int selectedPosition = 0;
    public int previousPosition = 0;

    public FilterAdapter(List<FilterItem> items, GpuProcessor.ProcessingCallback callback, Context context) {
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView filterButton;
        public TextView filterText;
        public CircleImageView selectedIndicator;
        public FrameLayout animateView;
        public CircleImageView adIndicator;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterButton = itemView.findViewById(R.id.filter_btn);
            filterText = itemView.findViewById(R.id.filterTxt);
            selectedIndicator = itemView.findViewById(R.id.selected_effect);
            animateView = itemView.findViewById(R.id.viewtoAnimate);
            adIndicator = itemView.findViewById(R.id.ad);

            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind, so it follows the row after
                    // inserts or moves.
                    int position = getAdapterPosition();
                    RainBowGPU activity = ((RainBowGpuCallback) callback).activity;
                    // Example: row 14 is in adRows and goes through the interstitial, while row 13
                    // is not and applies at once.
                    if (adRows.contains(position)) {
                        activity.interstitialAdManager.showAd(new GpuIndexCallback(activity, position), false);
                    } else {
                        activity.filterIndex = position;
                        activity.applyFilter();
                    }
                    // The mark moves at tap time, for ad rows too before the ad ends; tapping the
                    // selected row again just rebinds that one row twice.
                    previousPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder row = (FilterViewHolder) holder;
        row.filterText.setTextColor(Color.BLACK);
        // Row 0 reads Normal, row 5 reads Rainbow 5.
        row.filterText.setText(position == 0 ? "Normal" : "Rainbow " + position);
        Glide.with(context).load(thumbnails[position]).into(row.filterButton);
        // Compared against selectedPosition at each bind, which is why the click handler notifies
        // both the old and the new row.
        row.selectedIndicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // The same adRows list the click handler checks, so the badge and the ad step match.
        row.adIndicator.setVisibility(adRows.contains(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(WindowUtils.inflate(parent, R.layout.filters_list_row, parent, false));
    }
}
