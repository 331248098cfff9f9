/*
 * Forwards taps on the my-stickers button to the fragment's listener as
 * onCreatedStickerClick(true), so the listener must already be set.
 */
package app.sticker.ui;

import android.view.View;

public final class StickerListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public StickerListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onCreatedStickerClick(true);
    }
}
