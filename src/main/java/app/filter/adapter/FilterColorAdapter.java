/*
 * Shows colour themes as round swatches and tracks one selected row. Each swatch is a
 * centre-cropped 300×300 thumbnail of the constructor's bitmap, tinted with the theme's two
 * colours. Binding loads the shared thumbnail through Glide into a ThumbnailTarget, sets the tint,
 * and shows the indicator only on selectedPosition. A click tints BaseActivity.baseBitmap through
 * the listener's activity, displays the result, copies the theme's colours and an edit flag into
 * that activity, and rebinds only the old and new selected rows. Row 0 means no theme in both
 * binding and clicking.
 */
package app.filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ColorTheme;
import h.a.j.b.callback.ToolListener;
import app.image.util.ImageUtils;
import app.listeners.ActivityBridgeHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public class FilterColorAdapter extends RecyclerView.Adapter {

	public int selectedPosition = 0;
	public int previousPosition = 0;
	@SuppressLint("StaticFieldLeak")
	public Context context;
	public List<ColorTheme> colors;
	public ToolListener listener;
	public Bitmap thumbnail;

	public FilterColorAdapter(Context context, List<ColorTheme> colors, ToolListener listener, Bitmap bmp) {
		this.context = context;
		this.colors = colors;
		this.listener = listener;
		// Built once and shared by every row. A null bmp gives a null thumbnail, and binding then
		// skips the image load.
		this.thumbnail = ThumbnailUtils.extractThumbnail(bmp, 300, 300);
	}

	@Override
	public int getItemCount() {
		return colors.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
		ColorViewHolder myHolder = (ColorViewHolder) holder;
		if (thumbnail != null) {
			RequestBuilder builder = Glide.with(context)
					.asBitmap().load(thumbnail).centerCrop();
			builder.into(new ThumbnailTarget(myHolder));
		}

		// Set on every bind because holders are reused. Row 0 then clears it, so the first swatch
		// always shows the untinted thumbnail.
		myHolder.filterButton.setColorFilter(ImageUtils.createTintFilter(colors.get(position).primaryColor, colors.get(position).secondaryColor, 1f));
		if (position == 0) myHolder.filterButton.clearColorFilter();
		myHolder.filterLabel.setText(colors.get(position).label);
		// Both branches are needed because a recycled holder keeps the indicator state of the row
		// it last showed.
		if (position == selectedPosition) {
			myHolder.selectedIndicator.setVisibility(View.VISIBLE);
		} else myHolder.selectedIndicator.setVisibility(View.GONE);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.picture_filter_horizontalcolor, parent, false);
		return new ColorViewHolder(v);
	}

	public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public CircleImageView filterButton;
		public TextView filterLabel;
		public CircleImageView selectedIndicator;
		public FrameLayout animateContainer;

		public ColorViewHolder(View itemView) {
			super(itemView);
			filterButton = (CircleImageView) itemView.findViewById(R.id.filter_btn);
			filterLabel = (TextView) itemView.findViewById(R.id.filterTxt);
			selectedIndicator = (CircleImageView) itemView.findViewById(R.id.selected_effect);
			animateContainer = (FrameLayout) itemView.findViewById(R.id.viewtoAnimate);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			ColorTheme theme = colors.get(getAdapterPosition());
			int position = getAdapterPosition();
			// This cast assumes the constructor received an ActivityBridgeHolder. Any other
			// ToolListener throws ClassCastException here.
			ActivityBridgeHolder themeListener = (ActivityBridgeHolder) listener;
			Bitmap original = BaseActivity.baseBitmap;
			if (original != null) {
				// the first entry means "no theme" and shows the original bitmap
				if (position != 0) {
					BaseActivity activity = themeListener.activity;
					activity.filteredBitmap = activity.applyTint(original, theme.primaryColor, theme.secondaryColor, 1);
				} else {
					themeListener.activity.filteredBitmap = original;
				}
			}
			// Runs even when baseBitmap was null. The view then shows whatever filteredBitmap an
			// earlier click left, or stays unchanged when that is null.
			BaseActivity activity = themeListener.activity;
			Bitmap filtered = activity.filteredBitmap;
			if (filtered != null) {
				activity.photoView.setImageBitmap(filtered);
			}
			// The colours are stored even for row 0, but NONE leaves nothing for done to apply.
			activity.primaryColor = theme.primaryColor;
			activity.secondaryColor = theme.secondaryColor;
			activity.editPending = position != 0;
			// Example: with row 2 selected, clicking row 5 sets previousPosition to 2 and
			// selectedPosition to 5. Only rows 2 and 5 rebind, which moves the indicator.
			previousPosition = selectedPosition;
			selectedPosition = getAdapterPosition();
			FilterColorAdapter.this.notifyItemChanged(previousPosition);
			FilterColorAdapter.this.notifyItemChanged(selectedPosition);
		}
	}
}
