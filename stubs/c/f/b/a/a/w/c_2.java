package c.f.b.a.a.w;

/**
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (obfuscated name).
 */
public interface c_2 {
    void a(b_2 status);
}
