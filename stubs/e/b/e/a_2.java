package e.b.e;

import io.reactivex.functions.Consumer;

/**
 * Stand-in name: RxJava 2's Consumer.
 */
public interface a_2<T> extends Consumer<T> {
}
