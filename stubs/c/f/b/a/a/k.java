package c.f.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (obfuscated name).
 */
public abstract class k {
    /** onAdDismissedFullScreenContent. */
    public void a() {
    }

    /** onAdShowedFullScreenContent. */
    public void b() {
    }
}
