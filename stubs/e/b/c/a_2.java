package e.b.c;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in name: RxJava 2's Disposable.
 */
public interface a_2 extends Disposable {
    /** dispose(). */
    default void b() {
        dispose();
    }
}
