// Stands in for androidx.collection's MutableScatterSet (metadata a, elements b, b() clears), compile-only.
package unnamed;

public class MutableScatterSet {
    public long[] a;
    public Object[] b;

    public void b() {
    }
}
