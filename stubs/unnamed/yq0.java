// Stand-in for R8-merged context keys (androidx.compose.ui.MotionDurationScale.Key, ContinuationInterceptor.Key), used only by the copied library code in ZeroingAnimatable and ImportWorker.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class yq0 {
    public static CoroutineContext.Key<pe1> K;
    public static Object C;
}
