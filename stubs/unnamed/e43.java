// Stand-in for kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism, used only by the copied library code in TaskQueueDispatcher.
package unnamed;

public final class e43 {
    public static void n(int parallelism) {
    }
}
