// Stand-in for androidx.compose.runtime.MonotonicFrameClockKt.getMonotonicFrameClock, used only by the copied library code in ZeroingAnimatable.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class me1 {
    public static FrameClock m(CoroutineContext context) {
        return null;
    }
}
