// Stand-in for kotlinx.coroutines.flow.Flow, used only by the copied library code in ParallelTasksJob.
package unnamed;

public interface ParallelTask {
}
