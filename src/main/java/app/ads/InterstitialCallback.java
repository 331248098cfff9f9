package app.ads;

import android.util.Log;

/**
 * Only dismissal reaches the listener. Showing is just logged, so callers resume after dismissal.
 */
public class InterstitialCallback extends c.f.b.a.a.k {
    public final InterstitialAdManager.InterstitialListener listener;


    public InterstitialCallback(InterstitialAdManager.InterstitialListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void a() {
        this.listener.onAdDismissed();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b() {
        Log.d("TAG", "The ad was shown.");
    }


}
