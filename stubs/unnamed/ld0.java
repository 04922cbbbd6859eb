// Stand-in for an unidentified library class with a suspend method d, used only by the copied library code in DelegatingContinuation.
package unnamed;

public interface ld0 {
    Object d(Object value, oy continuation);
}
