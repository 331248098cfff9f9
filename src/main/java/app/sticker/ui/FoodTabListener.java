/*
 * Handles taps on StickerFragment's food tab: it shows tertiaryUrls, resets every tab, then
 * highlights the food tab so that only it is marked.
 */
package app.sticker.ui;

import android.view.View;

public final class FoodTabListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public FoodTabListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadStickers(this.fragment.stickerModel.tertiaryUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.foodTab);
    }
}
