// Stand-in for kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism (n) and Compose's AnimationState(Float, velocity) (a), used only by the copied library code in TaskQueueDispatcher and FloatClampCoroutine.
package unnamed;

public final class ParallelismAndAnimationState {
    public static void n(int parallelism) {
    }

    public static AnimationState a(float initialValue, int mask) {
        return null;
    }
}
