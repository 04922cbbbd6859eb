// Stands in for an androidx.collection map cleared by CacheFlushCoroutine, compile-only.
package unnamed;

public class ClearableMap {
    public void a() {
    }
}
