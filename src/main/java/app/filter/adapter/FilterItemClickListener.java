package app.filter.adapter;

import android.view.View;

import app.effect.EffectOption;
import app.listeners.AmericaFilterCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

/**
 * Applies the clicked effect; locked effects are applied after an ad.
 */
public class FilterItemClickListener implements View.OnClickListener {

	public final FilterItemAdapter adapter;
	public final EffectOption item;
	public final int position;

	public FilterItemClickListener(FilterItemAdapter adapter, EffectOption entry, int position) {
		this.adapter = adapter;
		this.item = entry;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// This cast assumes the adapter's listener is a Filters_Act. Anything else throws
		// ClassCastException.
		Filters_Act act = (Filters_Act) adapter.listener;
		// The lock check reads act.americaFilters, so it must share the adapter's order.
		if (act.americaFilters.get(position).locked) {
			act.toolHelper.showAd(new AmericaFilterCallback(act, item), false);
		} else {
			act.applyAmericaFilter(item);
		}
		// The row is marked as selected at once, even before a pending ad has finished.
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}
}
