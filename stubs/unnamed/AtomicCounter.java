// Stands in for an atomic counter of Compose's Recomposer, compile-only.
package unnamed;

public class AtomicCounter {
    public void set(int value) {
    }
}
