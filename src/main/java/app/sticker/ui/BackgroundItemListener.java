package app.sticker.ui;

import android.view.View;

import app.sticker.ui.BackgroundFragment.BackgroundAdapter.BackgroundViewHolder;

public final class BackgroundItemListener implements View.OnClickListener {
    public final BackgroundViewHolder holder;

    public BackgroundItemListener(BackgroundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BackgroundViewHolder backgroundViewHolder = holder;
        // Checks clickListener because BackgroundTarget calls it unchecked. galleryListener is not
        // used on this path.
        if (backgroundViewHolder.adapter.fragment().clickListener != null && backgroundViewHolder.adapter.fragment().getActivity() != null) {
            // The URL is read at click time through the holder, so it follows the current
            // backgroundUrls contents.
            c.c.a.h_2 request = c.c.a.b_2.e(backgroundViewHolder.adapter.fragment().getActivity()).i()
                    .F(backgroundViewHolder.adapter.fragment().backgroundUrls.get(backgroundViewHolder.getAdapterPosition()));
            request.A(new BackgroundTarget(backgroundViewHolder), null, request, c.c.a.s.e_2.a);
        }

        // Runs whether or not a load was started.
        backgroundViewHolder.adapter.fragment().dismiss();
    }
}
