// Stand-in for kotlinx.coroutines.CoroutineExceptionHandlerKt, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class ExceptionHandling {
    public static void report(TaskContext context, Throwable error) {
    }
}
