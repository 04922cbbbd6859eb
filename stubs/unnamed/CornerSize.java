// Stand-in for an R8-merged Compose singleton, used only by the copied library code in AppUtils's static fields.
package unnamed;

public final class CornerSize {
    public CornerSize(int kind) {
    }
}
