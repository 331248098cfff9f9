/*
 * Handles taps on BackgroundFragment's gradient tab: it loads overlayUrls, resets all three tabs,
 * then highlights the gradient tab so that only it stays marked.
 */
package app.sticker.ui;

import android.view.View;

public final class GradientTabListener implements View.OnClickListener {
    public final BackgroundFragment fragment;

    public GradientTabListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadBackgrounds(this.fragment.backgroundModel.overlayUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.gradientTab);
    }
}
