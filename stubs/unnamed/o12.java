// Stands in for the frame lambda of Compose's Recomposer, compile-only.
package unnamed;

public class o12 {
    public o12(Object owner, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
    }
}
