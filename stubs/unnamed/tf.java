// Stands in for an atomic counter of Compose's Recomposer, compile-only.
package unnamed;

public class tf {
    public void set(int value) {
    }
}
