package e.b.d;

/**
 * Stand-in name: RxJava 2's UndeliverableException (final there, so not extended): an error that
 * had no consumer left to take it.
 */
public final class c_2 extends IllegalStateException {
    public c_2(Throwable cause) {
        super("The exception could not be delivered to the consumer: " + cause, cause);
    }
}
