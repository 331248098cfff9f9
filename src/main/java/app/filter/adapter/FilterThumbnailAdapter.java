/*
 * Shows a row of ready-made filter previews and marks the selected position. Each item supplies
 * the bitmap in its b field and the label text in its a field. Clicks on the image go to a
 * ThumbnailClickListener built on each bind with the item and its position. That listener
 * re-renders the photo on the Filters_Act behind listener using the item's c field, then sets
 * selectedPosition and rebinds all rows.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import h.a.j.b.callback.ToolCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import maa.girlscam_girls_camera_photo_editor.R;

public class FilterThumbnailAdapter extends RecyclerView.Adapter {
	public int selectedPosition = 0;
	public List<c.k.a.c.a_2> items;
	public ToolCallback listener;

	public FilterThumbnailAdapter(Context context, List<c.k.a.c.a_2> items, ToolCallback listener, int selectedItem) {
		this.selectedPosition = selectedItem;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
		c.k.a.c.a_2 pair = items.get(position);
		// The bitmap is set directly, without Glide, so items must already hold decoded previews.
		// The click listener goes on the image rather than the whole row container.
		thumbnailViewHolder.image.setImageBitmap(pair.b);
		thumbnailViewHolder.image.setOnClickListener(new ThumbnailClickListener(this, pair, position));

		thumbnailViewHolder.label.setText(pair.a);
		if (selectedPosition == position) {
			thumbnailViewHolder.selectedMark.setVisibility(View.VISIBLE);
		} else {
			thumbnailViewHolder.selectedMark.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
		return new ThumbnailViewHolder(v);
	}

	public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
		public CircleImageView image;
		public TextView label;
		public FrameLayout container;
		public CircleImageView selectedMark;
		public CircleImageView adMark;
		public ThumbnailViewHolder(View view) {
			super(view);
			image = (CircleImageView) view.findViewById(R.id.filter_btn);
			label = (TextView) view.findViewById(R.id.filterTxt);
			container = (FrameLayout) view.findViewById(R.id.viewtoAnimate);
			selectedMark = (CircleImageView) view.findViewById(R.id.selected_effect);
			adMark = (CircleImageView) view.findViewById(R.id.ad);
			// Hidden once at creation and never touched while binding, so every holder of this
			// adapter keeps the ad badge hidden even when reused.
			adMark.setVisibility(View.GONE);
		}
	}
}
