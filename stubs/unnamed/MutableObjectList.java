// Stands in for androidx.collection's MutableObjectList (content a, size b, a(x) adds), compile-only.
package unnamed;

public class MutableObjectList {
    public Object[] a;
    public int b;

    public MutableObjectList(int capacity) {
    }

    public void a(Object element) {
    }
}
