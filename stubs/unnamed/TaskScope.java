// Stand-in for kotlinx.coroutines.CoroutineScope, used only by the copied library code in AbstractCoroutine.
package unnamed;

public interface TaskScope {
    TaskContext getCoroutineContext();
}
