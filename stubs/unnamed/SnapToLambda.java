// Stand-in for the snapTo lambda of Compose's SeekableTransitionState, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

public final class SnapToLambda {
    public SnapToLambda(SeekableTransitionState state, Object target, Transition transition, Object continuation) {
    }
}
