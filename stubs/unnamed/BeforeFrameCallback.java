// Stand-in for the beforeFrame callback of UpdatableAnimationState, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public interface BeforeFrameCallback {
}
