// Stand-in for kotlinx.coroutines.CoroutineDispatcher, used only by the copied library code in TaskQueueDispatcher and ImportWorker.
package unnamed;

public abstract class LimitableDispatcher {
    public abstract LimitableDispatcher U(int parallelism);
}
