// Stands in for androidx.collection's MutableObjectList (content a, size b, a(x) adds), compile-only.
package unnamed;

public class tg1 {
    public Object[] a;
    public int b;

    public tg1(int capacity) {
    }

    public void a(Object element) {
    }
}
