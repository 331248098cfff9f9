/*
 * Handles taps on StickerFragment's crown tab: it shows quinaryUrls, resets every tab, then
 * highlights the crown tab so that only it is marked.
 */
package app.sticker.ui;

import android.view.View;

public final class CrownTabListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public CrownTabListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadStickers(this.fragment.stickerModel.quinaryUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.crownTab);
    }
}
