// Stand-in for androidx.compose.ui.MotionDurationScale.Key, used only by the copied library code in ZeroingAnimatable.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class yq0 {
    public static CoroutineContext.Key<pe1> K;
}
