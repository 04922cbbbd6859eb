// Stand-in for androidx.compose.animation.core.AnimationVector1D, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class wb {
    public wb(float value) {
    }
}
