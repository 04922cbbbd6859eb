// Stand-in for kotlinx.coroutines.internal.ThreadContextKt, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class ThreadContexts {
    public static Object update(TaskContext context, Object countOrElement) {
        return null;
    }

    public static void restore(TaskContext context, Object oldState) {
    }
}
