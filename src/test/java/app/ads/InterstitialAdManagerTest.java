/*
 * Checks that InterstitialAdManager, when no ad can be shown, reports failure to its listener
 * instead of dismissal and leaves no loading dialog on screen. Each test builds a manager on the
 * shared activity, calls showAd with a counting listener, and then reads the counts and the
 * manager's loadingDialog. The first test calls showAd twice on one manager, so the second call
 * runs against the state the first call left behind.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterstitialAdManagerTest {

    /**
     * Counts each callback, so a test can assert how many times onAdFailed and onAdDismissed ran
     * for one showAd call.
     */
    static class Counter implements InterstitialAdManager.InterstitialListener {
        int failed, dismissed;

        @Override
        public void onAdDismissed() {
            dismissed++;
        }

        @Override
        public void onAdFailed() {
            failed++;
        }
    }

    /**
     * setup() takes the activity through create, start and resume before any manager receives it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void noFillRunsTheGuardedActionOnceAndHidesTheDialog() {
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        Counter first = new Counter();
        // The second argument is false here and true on the second call, which changes which
        // network is asked.
        manager.showAd(first, false);
        assertEquals(1, first.failed);
        assertEquals(0, first.dismissed);
        assertFalse(manager.loadingDialog.isShowing());

        // Within a minute of the last try only the fallback network is asked; it fails the same way.
        Counter second = new Counter();
        manager.showAd(second, true);
        assertEquals(1, second.failed);
        assertFalse(manager.loadingDialog.isShowing());
    }

    @Test
    public void offlineFailsWithoutLoading() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; loadingDialog.dialog staying null
        // shows that the manager failed before it ever built its dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        Counter counter = new Counter();
        manager.showAd(counter, false);
        assertEquals(1, counter.failed);
        assertEquals(null, manager.loadingDialog.dialog);
    }
}
