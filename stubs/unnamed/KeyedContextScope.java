// Stand-in for kotlinx.coroutines.CoroutineScope, used only by the copied library code in ViewLifecycleScope and ImportWorker.
package unnamed;

public interface KeyedContextScope {
    KeyedContext n();
}
