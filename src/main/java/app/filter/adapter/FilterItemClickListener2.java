/*
 * Handles a tap on a FilterAdapter row: a locked entry goes through the activity's ad flow with an
 * EuropeFilterCallback carrying the item, an unlocked one is applied at once, and in both cases
 * the tapped row becomes the adapter's selection.
 */
package app.filter.adapter;

import android.view.View;

import app.effect.EffectOption;

import app.listeners.EuropeFilterCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public class FilterItemClickListener2 implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final EffectOption item;
    public final int position;
    public FilterItemClickListener2(FilterAdapter adapter, EffectOption item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FilterAdapter.FilterCallback callback = adapter.callback;
        EffectOption item = this.item;
        int position = this.position;
        Filters_Act activity = (Filters_Act) callback;

        // The lock state is read from activity.europeFilters at this position, not from the item. That
        // list must share the adapter's order.
        if(activity.europeFilters.get(position).locked) {
            activity.toolHelper.showAd(new EuropeFilterCallback(activity,item),false);
        }else{
            activity.applyEuropeFilter(item);
        }
        // The selection moves even when the ad is shown; the full refresh rebinds every row, which
        // also gives each row a new listener with its current position.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

    }
}
