package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the given layout. Mode 0 also stores the dismissal in preferences, and any other mode only
 * hides it.
 */
public final class LayoutHideTask implements Runnable {
    public final DelayedLayoutThread layout;
    public final int mode;
    public final LinearLayout layouts;

    public LayoutHideTask(final DelayedLayoutThread layout, int mode,
                          LinearLayout layouts) {
        this.layout = layout;
        this.mode = mode;
        this.layouts = layouts;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            layouts.setVisibility(View.GONE);
            // Remember that the swipe hint has been dismissed
            SharedPreferences.Editor editor = layout.activity.getSharedPreferences("SHARED_PREFS_LAYOUT", Context.MODE_PRIVATE).edit();
            editor.putBoolean("SWIPKEY", true);
            // apply() writes to disk in the background, but later reads of the preferences already
            // see SWIPKEY as true.
            editor.apply();
        } else {
            layouts.setVisibility(View.GONE);
        }
    }
}
