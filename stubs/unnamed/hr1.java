// Stands in for kotlin.Pair (f = first, g = second) as CacheFlushCoroutine uses it, compile-only.
package unnamed;

public class hr1 {
    public Object f;
    public Object g;

    public hr1(Object f, Object g) {
    }
}
