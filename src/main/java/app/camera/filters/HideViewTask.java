/*
 * Behaves like HideViewRunnable: running it sets the held view INVISIBLE, so it stays in layout.
 */
package app.camera.filters;

import android.view.View;

public class HideViewTask implements Runnable {
    public final View view;

    public HideViewTask(final View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.INVISIBLE);
    }
}
