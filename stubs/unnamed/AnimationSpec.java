// Stand-in for androidx.compose.animation.core's AnimationSpec, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public interface AnimationSpec {
    VectorizedAnimationSpec a(Object converter);
}
