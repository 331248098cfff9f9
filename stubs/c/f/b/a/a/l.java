package c.f.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (obfuscated name).
 */
public class l {
    public final String message;

    public l(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
