package c.f.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (obfuscated names).
 */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
