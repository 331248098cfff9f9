package e.b.f.a;

/**
 * Stand-in name: RxJava 2's DisposableHelper, with its DISPOSED marker.
 */
public enum a_2 implements e.b.c.a_2 {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
