// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class SuspendState {
    public static Object COROUTINE_SUSPENDED;
}
