// Stand-in for kotlin.coroutines.CoroutineContext, used only by the copied library code in ViewLifecycleScope and ImportWorker.
package unnamed;

public interface lz {
    jz v(Object key);
}
