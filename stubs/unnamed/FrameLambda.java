// Stand-in for the frame lambda of UpdatableAnimationState, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class FrameLambda {
    public FrameLambda(ZeroingAnimatable owner, float friction, BeforeFrameCallback beforeFrame) {
    }
}
