// Stand-in for the frame lambda of UpdatableAnimationState, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class h6 {
    public h6(ZeroingAnimatable owner, float friction, ja beforeFrame) {
    }
}
