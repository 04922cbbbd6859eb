// Stands in for Compose's ControlledComposition as CacheFlushCoroutine calls it, compile-only.
package unnamed;

public class ControlledComposition {
    public void a() {
    }

    public void g() {
    }
}
