// Stand-in for the transform of kotlinx.coroutines.flow.combine, used only by the copied library code in ParallelTasksJob.
package unnamed;

public interface ResultTransform {
    Object invoke(CollectionUtils collector, CombinedValue[] values);
}
