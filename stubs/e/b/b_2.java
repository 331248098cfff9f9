package e.b;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in name: RxJava 2's SingleObserver, its obfuscated calls handed on to the real ones.
 */
public interface b_2<T> extends SingleObserver<T> {
    /** onSubscribe. */
    default void a(Disposable disposable) {
        onSubscribe(disposable);
    }

    /** onSuccess. */
    default void c(T value) {
        onSuccess(value);
    }

    /** onError. */
    default void d(Throwable error) {
        onError(error);
    }
}
