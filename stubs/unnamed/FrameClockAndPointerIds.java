// Stand-in for R8-merged Compose helpers (MonotonicFrameClockKt.getMonotonicFrameClock, PointerId equality), used only by the copied library code in ZeroingAnimatable and MediaFileOperations.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class FrameClockAndPointerIds {
    public static FrameClock m(CoroutineContext context) {
        return null;
    }

    public static boolean i(long first, long second) {
        return false;
    }
}
