/*
 * Forwards taps on the background gallery button to the fragment's galleryListener with type 1, so
 * that field must be set before the tap.
 */
package app.sticker.ui;

import android.view.View;

public final class BackgroundGalleryClickListener implements View.OnClickListener {
    public final BackgroundFragment fragment;

    public BackgroundGalleryClickListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.galleryListener.onBackgroundGalleryClick(1);
    }
}
