// Stands in for Compose's MonotonicFrameClock (a = withFrameNanos), compile-only.
package unnamed;

public interface MonotonicFrameClock {
    Object a(Object continuation, Object onFrame);
}
