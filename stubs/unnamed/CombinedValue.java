// Stand-in for a value combined by kotlinx.coroutines.flow.combine, used only by the copied library code in ParallelTasksJob.
package unnamed;

public interface CombinedValue {
}
