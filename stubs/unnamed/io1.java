// Stand-in for kotlinx.coroutines.BuildersKt.launch, used only by the copied library code in ImportWorker.
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class io1 {
    public static Job N(uz scope, Object context, Object start, m block, int mask) {
        return null;
    }

    public static Object M(GlobalScope scope, nz context, CoroutineStart start, o block) {
        return null;
    }
}
