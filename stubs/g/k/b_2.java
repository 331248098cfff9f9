package g.k;

import kotlin.reflect.KClass;

/**
 * Stand-in name: Kotlin's KClass under the obfuscated name the code uses.
 */
public interface b_2<T> extends KClass<T> {
}
