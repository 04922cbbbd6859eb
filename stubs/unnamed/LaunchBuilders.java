// Stand-in for kotlinx.coroutines.BuildersKt.launch, used only by the copied library code in ImportWorker.
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class LaunchBuilders {
    public static Job N(KeyedContextScope scope, Object context, Object start, SessionLambda block, int mask) {
        return null;
    }

    public static Object M(GlobalScope scope, LimitableDispatcher context, CoroutineStart start, CompleteDeferredLambda block) {
        return null;
    }
}
