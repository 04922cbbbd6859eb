// Stand-in for kotlin.coroutines.CoroutineContext, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public interface lz {
}
