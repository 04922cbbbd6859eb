// Stands in for kotlinx.coroutines' CancellableContinuationImpl (mode, delegate), compile-only.
package unnamed;

public class CancellableContinuationImpl {
    public CancellableContinuationImpl(int mode, Object delegate) {
    }

    public void w() {
    }

    public void h(Object value) {
    }

    public Object u() {
        return null;
    }
}
