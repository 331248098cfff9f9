package c.f.b.a.a.w;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus (obfuscated name): no adapters.
 */
public class b_2 {
    @Override
    public String toString() {
        return "no ad adapters (stand-in)";
    }
}
