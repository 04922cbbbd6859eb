// Stand-in for the snapTo lambda of Compose's SeekableTransitionState, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

public final class j7 {
    public j7(o92 state, Object target, uu2 transition, Object continuation) {
    }
}
