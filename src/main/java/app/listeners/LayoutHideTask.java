/*
 * Runnable that hides a LinearLayout; with mode 0, it also stores SWIPKEY = true in the private
 * SHARED_PREFS_LAYOUT preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

public final class LayoutHideTask implements Runnable {
    public final DelayedLayoutThread thread;
    public final int mode;
    public final LinearLayout container;

    public LayoutHideTask(final DelayedLayoutThread thread, int mode,
                          LinearLayout container) {
        this.thread = thread;
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void run() {
        // Only mode 0 triggers the preference write, and every other mode just hides the
        // container.
        if (mode == 0) {
            container.setVisibility(View.GONE);
            // Remember that the swipe hint has been dismissed
            SharedPreferences.Editor editor = thread.activity.getSharedPreferences("SHARED_PREFS_LAYOUT", Context.MODE_PRIVATE).edit();
            editor.putBoolean("SWIPKEY", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so run() does not block on file I/O.
            editor.apply();
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
