/*
 * On click, clears the three region selections and the filter name on the Filters_Act behind the
 * adapter's listener, stores the item's c field as adjustParams, and redraws the photo from a
 * fresh copy of sourceBitmap.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.view.View;

import h.a.j.b.callback.ToolCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public class ThumbnailClickListener implements View.OnClickListener {

	public final FilterThumbnailAdapter adapter;

	public final c.k.a.c.a_2 filter;
	public final int position;

	public ThumbnailClickListener( FilterThumbnailAdapter adapter,
	                            c.k.a.c.a_2 filter,
	                            int position) {
		this.adapter = adapter;
		this.filter = filter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		ToolCallback cb = adapter.listener;
		// adjustParams must be stored on the activity before rendering, because applyFilters reads
		// the activity's field, not this local. The render runs on a new mutable ARGB_8888 copy,
		// so sourceBitmap itself is never passed in.
		c.k.a.b.a_2 adjustParams = filter.c;
		((Filters_Act)cb).americaSelectedIndex = 0;
		((Filters_Act)cb).asiaSelectedIndex = 0;
		((Filters_Act)cb).europeSelectedIndex = 0;
		((Filters_Act)cb).adjustParams = adjustParams;
		((Filters_Act)cb).currentFilterName = "";
		((Filters_Act)cb).editPhotoView.setImageBitmap(((Filters_Act) cb).filterProcessor.applyFilters(((Filters_Act) cb).sourceBitmap.copy(Bitmap.Config.ARGB_8888, true), ((Filters_Act) cb).adjustParams, 0, ((Filters_Act) cb).brightness, ((Filters_Act) cb).saturation, 0, 0, ((Filters_Act) cb).effectLevel, 0));
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}
}
