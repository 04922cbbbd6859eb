// Stand-in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl, used only by the copied library code in BlockCoroutine.
package unnamed;

public abstract class RestrictedContinuation {
    public RestrictedContinuation(Resumable completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
