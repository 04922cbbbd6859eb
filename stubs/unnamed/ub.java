// Stand-in for androidx.compose.animation.core's AnimationSpec, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public interface ub {
    cz2 a(Object converter);
}
