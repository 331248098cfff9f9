package app.sticker.ui;

import android.view.View;

import app.sticker.ui.StickerFragment.StickerAdapter.StickerViewHolder;

public final class StickerItemListener implements View.OnClickListener {
    public final StickerViewHolder holder;

    public StickerItemListener(StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StickerViewHolder stickerViewHolder = holder;
        // A load starts only when listener is set, because StickerTarget calls it without a null
        // check.
        if (stickerViewHolder.adapter.fragment().listener != null && stickerViewHolder.adapter.fragment().getActivity() != null) {
            // The index is read from the holder at click time. get throws if it falls outside
            // stickerUrls.
            c.c.a.h_2 request = c.c.a.b_2.e(stickerViewHolder.adapter.fragment().getActivity()).i()
                    .F(stickerViewHolder.adapter.fragment().stickerUrls.get(stickerViewHolder.getAdapterPosition()));
            request.A(new StickerTarget(stickerViewHolder), null, request, c.c.a.s.e_2.a);
        }

        // Runs even when no load was started.
        stickerViewHolder.adapter.fragment().dismiss();
    }
}
