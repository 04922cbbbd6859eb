// Stands in for the stdlib's Continuation.intercepted() as CacheFlushCoroutine calls it, compile-only.
package unnamed;

public class InterceptedContinuations {
    public static Object y(Object continuation) {
        return null;
    }
}
