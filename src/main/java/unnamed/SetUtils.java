package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** kotlin's setOf under the name the code calls. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
