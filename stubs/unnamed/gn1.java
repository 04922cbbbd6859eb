// Stand-in for the last frame lambda of UpdatableAnimationState, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class gn1 {
    public gn1(int kind, Object first, Object second) {
    }
}
