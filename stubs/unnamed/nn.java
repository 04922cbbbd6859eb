// Stands in for kotlinx.coroutines' CancellableContinuationImpl (mode, delegate), compile-only.
package unnamed;

public class nn {
    public nn(int mode, Object delegate) {
    }

    public void w() {
    }

    public void h(Object value) {
    }

    public Object u() {
        return null;
    }
}
