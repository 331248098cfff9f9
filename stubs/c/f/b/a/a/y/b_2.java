package c.f.b.a.a.y;

import c.f.b.a.a.l;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (obfuscated name).
 */
public abstract class b_2 {
    /** onAdFailedToLoad. */
    public abstract void a(l error);

    /** onAdLoaded. */
    public abstract void b(Object ad);
}
