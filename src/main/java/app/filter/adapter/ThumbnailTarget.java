package app.filter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ThumbnailTarget extends c.c.a.q.j.c_2 {

	public final FilterColorAdapter.ColorViewHolder holder;

	public ThumbnailTarget(FilterColorAdapter.ColorViewHolder item) {
		super(Integer.MIN_VALUE, Integer.MIN_VALUE);
		holder = item;
	}

	@Override
	public void f(Drawable placeholder) {

	}

	@Override
	public void b(Object resource, c.c.a.q.k.b_2 transition) {
		// The resource is cast to Bitmap, so this target only works for loads that deliver a
		// Bitmap.
		Bitmap bitmap = (Bitmap) resource;
		this.holder.filterButton.setImageBitmap(bitmap);
	}

}
