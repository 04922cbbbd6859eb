// Stand-in for kotlinx.coroutines.internal.DispatchedContinuationKt, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class Dispatching {
    public static void resumeCancellable(Resumable continuation, Object value) {
    }
}
