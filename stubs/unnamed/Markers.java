// Stand-in for kotlinx.coroutines.flow.internal.NullSurrogateKt.UNINITIALIZED, used only by the copied library code in ParallelTasksJob.
package unnamed;

public final class Markers {
    public static Object NO_VALUE;
}
