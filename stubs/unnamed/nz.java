// Stand-in for kotlinx.coroutines.CoroutineDispatcher, used only by the copied library code in TaskQueueDispatcher.
package unnamed;

public abstract class nz {
    public abstract nz U(int parallelism);
}
