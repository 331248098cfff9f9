/*
 * Receives Glide's bitmap for a FilterColorAdapter row and sets it on that row's swatch.
 * Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so this target adds no resizing of
 * its own, and clearing leaves the last image in place.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ThumbnailTarget extends CustomTarget<Object> {

	public final FilterColorAdapter.ColorViewHolder holder;

	public ThumbnailTarget(FilterColorAdapter.ColorViewHolder item) {
		super(Integer.MIN_VALUE, Integer.MIN_VALUE);
		holder = item;
	}

	@Override
	public void onLoadCleared(Drawable placeholder) {

	}

	@Override
	public void onResourceReady(Object resource, Transition<? super Object> transition) {
		Bitmap bitmap = (Bitmap) resource;
		this.holder.filterButton.setImageBitmap(bitmap);
	}

}
