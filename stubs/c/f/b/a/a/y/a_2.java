package c.f.b.a.a.y;

import android.app.Activity;
import android.content.Context;

import c.f.b.a.a.e_2;
import c.f.b.a.a.k;
import c.f.b.a.a.l;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated name): every load fails at
 * once with "no fill", as it would with no ad to serve.
 */
public abstract class a_2 {
    /** load(Context, adUnitId, AdRequest, InterstitialAdLoadCallback). */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.a(new l("No fill"));
    }

    /** show(Activity). */
    public abstract void d(Activity activity);

    /** setFullScreenContentCallback. */
    public abstract void b(k callback);
}
