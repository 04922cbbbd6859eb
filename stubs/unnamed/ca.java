// Stands in for Compose's MonotonicFrameClock (a = withFrameNanos), compile-only.
package unnamed;

public interface ca {
    Object a(Object continuation, Object onFrame);
}
