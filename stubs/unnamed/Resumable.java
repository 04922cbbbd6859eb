// Stand-in for kotlin.coroutines.Continuation, used only by the copied library code in AbstractCoroutine, AwaitContinuation and BlockCoroutine.
package unnamed;

public interface Resumable {
    TaskContext getContext();

    void resumeWith(Object result);
}
