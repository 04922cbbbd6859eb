// Stand-in for the owner of kotlinx.coroutines.flow.internal.CombineKt.combineInternal, used only by the copied library code in ParallelTasksJob.
package unnamed;

public class WorkerTag {
    public Object[] sources;
}
