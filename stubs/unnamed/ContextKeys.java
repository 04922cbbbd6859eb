// Stand-in for R8-merged context keys (androidx.compose.ui.MotionDurationScale.Key, ContinuationInterceptor.Key), used only by the copied library code in ZeroingAnimatable and ImportWorker.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    public static CoroutineContext.Key<MotionDurationScale> K;
    public static Object C;
}
