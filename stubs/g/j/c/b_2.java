package g.j.c;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

/**
 * Stand-in name: Kotlin's ClassBasedDeclarationContainer under the obfuscated name the code uses.
 */
public interface b_2 extends ClassBasedDeclarationContainer {
    /** getJClass. */
    default Class<?> a() {
        return getJClass();
    }
}
