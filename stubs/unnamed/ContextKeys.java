// Stand-in for kotlinx.coroutines.Job.Key, used only by the copied library code in AbstractCoroutine.
package unnamed;

public final class ContextKeys {
    public static Object jobKey;
}
