// Stands in for a state holder of Compose's Recomposer (i sets it), compile-only.
package unnamed;

public class RecomposerStateHolder {
    public void i(Object value) {
    }
}
