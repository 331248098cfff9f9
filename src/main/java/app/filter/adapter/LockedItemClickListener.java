package app.filter.adapter;

import android.view.View;

import app.effect.EffectOption;
import app.listeners.FilterApplyCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

/**
 * Applies the clicked filter; locked filters are applied after an ad.
 */
public class LockedItemClickListener implements View.OnClickListener {

	public final FilterSelectAdapter adapter;
	public final EffectOption item;
	public final int position;

	public LockedItemClickListener(FilterSelectAdapter adapter, EffectOption item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// This cast assumes the adapter's callback is a Filters_Act. Anything else throws
		// ClassCastException.
		Filters_Act act = (Filters_Act) adapter.callback;
		// The check reads act.asiaFilters at this position, so that list must stay in the adapter's
		// order.
		if (act.asiaFilters.get(position).locked) {
			act.toolHelper.showAd(new FilterApplyCallback(act, item), false);
		} else {
			act.applyAsiaFilter(item);
		}
		// The row is marked as selected at once, even before a pending ad has finished.
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}
}
