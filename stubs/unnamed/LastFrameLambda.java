// Stand-in for the last frame lambda of UpdatableAnimationState, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class LastFrameLambda {
    public LastFrameLambda(int kind, Object first, Object second) {
    }
}
