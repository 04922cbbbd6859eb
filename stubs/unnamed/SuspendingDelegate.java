// Stand-in for an unidentified library class with a suspend method d, used only by the copied library code in DelegatingContinuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingDelegate {
    Object d(Object value, Continuation continuation);
}
