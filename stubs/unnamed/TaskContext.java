// Stand-in for kotlin.coroutines.CoroutineContext, used only by the copied library code in AbstractCoroutine.
package unnamed;

public interface TaskContext {
    Object get(Object key);

    TaskContext plus(Object element);
}
