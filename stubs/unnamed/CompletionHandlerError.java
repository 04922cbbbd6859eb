// Stand-in for kotlinx.coroutines.CompletionHandlerException, used only by the copied library code in AbstractCoroutine.
package unnamed;

public class CompletionHandlerError extends RuntimeException {
}
