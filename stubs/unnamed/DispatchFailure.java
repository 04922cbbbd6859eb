// Stand-in for kotlinx.coroutines.DispatchException, used only by the copied library code in AbstractCoroutine.
package unnamed;

public class DispatchFailure extends RuntimeException {
    public Throwable originalCause;
}
