package standin;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for RxJava 2's SingleCreate.Emitter (package-private there): holds the downstream
 * observer and, until it is disposed, the Disposable it was given.
 */
public final class SingleCreateEmitter<T> extends AtomicReference<Disposable> implements Disposable {
    /** The downstream observer. */
    public final SingleObserver<? super T> downstream;

    public SingleCreateEmitter(SingleObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    /** The first terminal event goes downstream, a later one to RxJavaPlugins. */
    public void onError(Throwable error) {
        Disposable previous;
        if (get() != DisposableHelper.DISPOSED && (previous = getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
            try {
                downstream.onError(error);
            } finally {
                if (previous != null) {
                    previous.dispose();
                }
            }
            return;
        }
        RxJavaPlugins.onError(error);
    }

    @Override
    public void dispose() {
        Disposable previous = getAndSet(DisposableHelper.DISPOSED);
        if (previous != null && previous != DisposableHelper.DISPOSED) {
            previous.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
