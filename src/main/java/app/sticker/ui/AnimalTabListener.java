/*
 * Handles taps on StickerFragment's animal tab: it reloads the grid from secondaryUrls, resets
 * every tab, then highlights the animal tab so that only it stays marked.
 */
package app.sticker.ui;

import android.view.View;

public final class AnimalTabListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public AnimalTabListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadStickers(this.fragment.stickerModel.secondaryUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.animalTab);
    }
}
