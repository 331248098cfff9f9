/*
 * Handles a tap on a filter thumbnail. It hands the holder's current adapter position to the
 * CameraActivity as filterIndex and calls applyFilters, then moves the adapter's selection badge
 * to the tapped row.
 */
package app.camera.filters;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Camera.CameraActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter.FilterViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        FilterAdapter.FilterViewHolder viewHolder = this.viewHolder;
        FilterAdapter.FilterListener listener = viewHolder.adapter.listener;
        int position = viewHolder.getAdapterPosition();
        // The adapter's listener must be a CameraActivity.FilterCallback; any other FilterListener
        // makes this cast throw ClassCastException.
        CameraActivity activity = ((CameraActivity.FilterCallback) listener).activity;
        activity.filterIndex = position;
        activity.applyFilters();

        FilterAdapter adapter = viewHolder.adapter;
        // The old selection is saved before being overwritten, so both the old row and the new row
        // are passed to notifyItemChanged.
        adapter.previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = viewHolder.getAdapterPosition();
        // Tapping the row that is already selected makes both calls target the same position,
        // which simply rebinds it twice.
        adapter.notifyItemChanged(adapter.previousPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }

    public FilterClickListener(FilterAdapter.FilterViewHolder holder) {
        this.viewHolder = holder;
    }
}
