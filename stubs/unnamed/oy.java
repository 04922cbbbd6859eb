// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl, used only by the copied library code in DelegatingContinuation.
package unnamed;

public abstract class oy {
    public oy(oy completion) {
    }

    public abstract Object t(Object result);
}
