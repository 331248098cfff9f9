/*
 * When run, sets the stored view INVISIBLE, which hides it but keeps its layout space.
 */
package app.camera.filters;

import android.view.View;

public class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(final View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.INVISIBLE);
    }
}
