// Stands in for a state holder of Compose's Recomposer (i sets it), compile-only.
package unnamed;

public class lh {
    public void i(Object value) {
    }
}
