/*
 * Handles taps on StickerFragment's recent tab: it loads primaryUrls, the list the sheet opens
 * with, then resets all tabs and highlights this one.
 */
package app.sticker.ui;

import android.view.View;

public final class RecentTabListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public RecentTabListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadStickers(this.fragment.stickerModel.primaryUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.recentTab);
    }
}
