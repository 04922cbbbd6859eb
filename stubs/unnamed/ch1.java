// Stands in for an androidx.collection map cleared by CacheFlushCoroutine, compile-only.
package unnamed;

public class ch1 {
    public void a() {
    }
}
