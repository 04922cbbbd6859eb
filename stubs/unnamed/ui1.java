// Stand-in for androidx.compose.animation.core's internal animate(AnimationState, Animation, ...), used only by the copied library code in FloatClampCoroutine.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ui1 {
    public static Object e(vb state, f20 animation, long startTimeNanos, yy block, Continuation continuation) {
        return null;
    }
}
