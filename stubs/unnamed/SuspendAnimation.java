// Stand-in for androidx.compose.animation.core's internal animate(AnimationState, Animation, ...), used only by the copied library code in FloatClampCoroutine.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendAnimation {
    public static Object e(AnimationState state, DecayAnimation animation, long startTimeNanos, FlingFrameLambda block, Continuation continuation) {
        return null;
    }
}
