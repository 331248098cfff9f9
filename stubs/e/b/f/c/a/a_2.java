package e.b.f.c.a;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for RxJava 2's SingleCreate.Emitter (package-private there): holds the downstream
 * observer and, until it is disposed, the Disposable it was given.
 */
public final class a_2<T> extends AtomicReference<Object> implements e.b.a_2<T>, e.b.c.a_2 {
    /** The downstream observer. */
    public final e.b.b_2<T> b;

    public a_2(e.b.b_2<T> downstream) {
        b = downstream;
    }

    /** onError: the first terminal event goes downstream, a later one to RxJavaPlugins. */
    public void a(Throwable error) {
        Object previous;
        if (get() != e.b.f.a.a_2.DISPOSED && (previous = getAndSet(e.b.f.a.a_2.DISPOSED)) != e.b.f.a.a_2.DISPOSED) {
            try {
                b.d(error);
            } finally {
                if (previous != null) {
                    ((e.b.c.a_2) previous).b();
                }
            }
            return;
        }
        RxJavaPlugins.onError(error);
    }

    @Override
    public void dispose() {
        Object previous = getAndSet(e.b.f.a.a_2.DISPOSED);
        if (previous != null && previous != e.b.f.a.a_2.DISPOSED) {
            ((e.b.c.a_2) previous).b();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == e.b.f.a.a_2.DISPOSED;
    }
}
