/*
 * Handles taps on BackgroundFragment's grid tab: it loads photoUrls, resets all three tabs, then
 * highlights the grid tab so that only it stays marked.
 */
package app.sticker.ui;

import android.view.View;

public final class GridTabListener implements View.OnClickListener {
    public final BackgroundFragment fragment;

    public GridTabListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadBackgrounds(this.fragment.backgroundModel.photoUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.gridTab);
    }
}
