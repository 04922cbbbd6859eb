// Stand-in for androidx.compose.animation.core's VectorizedAnimationSpec, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public interface VectorizedAnimationSpec {
}
