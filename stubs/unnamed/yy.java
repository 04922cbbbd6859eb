// Stand-in for the per-frame lambda of DefaultFlingBehavior.performFling, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public final class yy {
    public yy(b22 flag, a92 scope, b22 holder, q20 source, int kind) {
    }
}
