/*
 * Handles taps on StickerFragment's text tab: it shows quaternaryUrls, resets every tab, then
 * highlights the text tab so that only it is marked.
 */
package app.sticker.ui;

import android.view.View;

public final class TextTabListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public TextTabListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadStickers(this.fragment.stickerModel.quaternaryUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.textTab);
    }
}
