package e.b;

/**
 * Stand-in name: RxJava 2's SingleEmitter. The code only holds it and hands it on (its onSuccess is
 * inlined in UriSuccessObserver), so it has no members.
 */
public interface a_2<T> {
}
