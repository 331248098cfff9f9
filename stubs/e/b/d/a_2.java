package e.b.d;

/**
 * Stand-in name: RxJava 2's OnErrorNotImplementedException (final there, so not extended).
 */
public final class a_2 extends RuntimeException {
    public a_2(Throwable cause) {
        super(cause);
    }
}
