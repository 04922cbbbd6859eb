// Stand-in for kotlinx.coroutines.CompletedExceptionally, used only by the copied library code in AbstractCoroutine and AwaitContinuation.
package unnamed;

public class FailedState {
    public static long handledOffset;
    public Throwable cause;

    public FailedState(Throwable cause, boolean handled) {
    }
}
