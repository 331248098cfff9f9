/*
 * Handles a tap on a background row: it loads the row's URL as a bitmap into a BackgroundTarget,
 * which passes it to clickListener, and then dismisses the sheet.
 */
package app.sticker.ui;

import android.view.View;

import app.sticker.ui.BackgroundFragment.BackgroundAdapter.BackgroundViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BackgroundItemListener implements View.OnClickListener {
    public final BackgroundViewHolder holder;

    public BackgroundItemListener(BackgroundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BackgroundViewHolder backgroundViewHolder = holder;
        // Skips the load if no callback is set or the fragment has no activity. The sheet is still
        // dismissed in both cases.
        if (backgroundViewHolder.adapter.fragment().clickListener != null && backgroundViewHolder.adapter.fragment().getActivity() != null) {
            RequestBuilder request = Glide.with(backgroundViewHolder.adapter.fragment().getActivity()).asBitmap()
                    .load(backgroundViewHolder.adapter.fragment().backgroundUrls.get(backgroundViewHolder.getAdapterPosition()));
            request.into(new BackgroundTarget(backgroundViewHolder));
        }

        // This runs before the asynchronous load finishes. The request is tied to the activity
        // through Glide.with, so it can complete after the sheet closes.
        backgroundViewHolder.adapter.fragment().dismiss();
    }
}
