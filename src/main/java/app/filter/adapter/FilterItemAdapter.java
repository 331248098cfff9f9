/*
 * Lists effect options as round thumbnails that Glide loads from each option's image resource,
 * labelled with the option's key. A selection mark appears on selectedPosition and an ad badge on
 * locked options. Each bind attaches a new FilterItemClickListener that captures this adapter, the
 * option and its bound position. That listener applies the effect, or shows an ad first. It then
 * sets selectedPosition and calls notifyDataSetChanged, which rebinds every row so the mark moves.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.EffectOption;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

public class FilterItemAdapter extends RecyclerView.Adapter {
	public int selectedPosition = 0;
	public Context context;
	public List<EffectOption> items;
	public FilterListener listener;

	/**
	 * selectedItem lets the caller restore an earlier selection. It is not checked against
	 * items.size(), and a value outside the list simply marks no row.
	 */
	public FilterItemAdapter(List<EffectOption> items, Context context, FilterListener listener, int selectedItem) {
		this.items = items;
		this.selectedPosition = selectedItem;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final FilterItemViewHolder thumbnailViewHolder = (FilterItemViewHolder) holder;
		final EffectOption it = items.get(position);
		Glide.with(context)
				.load(it.imageRes)
				.apply(new RequestOptions().override(0, 0))
				.into(thumbnailViewHolder.image);
		thumbnailViewHolder.label.setText(it.key);
		thumbnailViewHolder.container.setOnClickListener(new FilterItemClickListener(this, it, position));

		if (selectedPosition == position) {
			thumbnailViewHolder.selectedMark.setVisibility(View.VISIBLE);
		} else {
			thumbnailViewHolder.selectedMark.setVisibility(View.GONE);
		}

		// locked is the same test the click listener uses. Both branches set the badge
		// because holders are reused.
		if (items.get(position).locked) {
			thumbnailViewHolder.adMark.setVisibility(View.VISIBLE);
		} else thumbnailViewHolder.adMark.setVisibility(View.GONE);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
		return new FilterItemViewHolder(v);
	}

	/**
	 * Declares no methods. FilterItemClickListener casts the stored listener to Filters_Act, so
	 * any other implementation fails there with ClassCastException.
	 */
	public interface FilterListener {
	}

	public class FilterItemViewHolder extends RecyclerView.ViewHolder {
		public CircleImageView image;
		public CircleImageView selectedMark;
		public CircleImageView adMark;
		public TextView label;
		public FrameLayout container;

		public FilterItemViewHolder(View view) {
			super(view);
			image = view.findViewById(R.id.filter_btn);
			selectedMark = view.findViewById(R.id.selected_effect);
			label = view.findViewById(R.id.filterTxt);
			container = view.findViewById(R.id.viewtoAnimate);
			adMark = view.findViewById(R.id.ad);
		}
	}
}
