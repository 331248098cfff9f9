/*
 * Handles a tap on a sticker row: it loads the row's URL as a bitmap into a StickerTarget, which
 * passes it to the fragment's listener, and then dismisses the sheet.
 */
package app.sticker.ui;

import android.view.View;

import app.sticker.ui.StickerFragment.StickerAdapter.StickerViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class StickerItemListener implements View.OnClickListener {
    public final StickerViewHolder holder;

    public StickerItemListener(StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StickerViewHolder stickerViewHolder = holder;
        // Skips the load if no callback is set or the fragment has no activity. The sheet is
        // dismissed in both cases.
        if (stickerViewHolder.adapter.fragment().listener != null && stickerViewHolder.adapter.fragment().getActivity() != null) {
            RequestBuilder request = Glide.with(stickerViewHolder.adapter.fragment().getActivity()).asBitmap()
                    .load(stickerViewHolder.adapter.fragment().stickerUrls.get(stickerViewHolder.getAdapterPosition()));
            request.into(new StickerTarget(stickerViewHolder));
        }

        // This runs before the load completes. The request is bound to the activity through
        // Glide.with, so it can finish after the sheet is gone.
        stickerViewHolder.adapter.fragment().dismiss();
    }
}
