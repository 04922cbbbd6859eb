// Stand-in for kotlin.coroutines.CoroutineContext, used only by the copied library code in ViewLifecycleScope and ImportWorker.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedContext {
    CoroutineContext.Element v(Object key);
}
