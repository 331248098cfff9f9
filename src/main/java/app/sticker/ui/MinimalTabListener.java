/*
 * Handles taps on BackgroundFragment's minimal tab: it loads patternUrls, the list the sheet opens
 * with, then resets all tabs and highlights this one.
 */
package app.sticker.ui;

import android.view.View;

public final class MinimalTabListener implements View.OnClickListener {
    public final BackgroundFragment fragment;

    public MinimalTabListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadBackgrounds(this.fragment.backgroundModel.patternUrls);
        this.fragment.resetTabs();
        this.fragment.highlightTab(this.fragment.minimalTab);
    }
}
