// Stand-in for kotlinx.coroutines.BuildersKt.launch, used only by the copied library code in ImportWorker.
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class io1 {
    public static ti2 N(uz scope, Object context, Object start, m block, int mask) {
        return null;
    }

    public static Object M(lq0 scope, nz context, CoroutineStart start, o block) {
        return null;
    }
}
