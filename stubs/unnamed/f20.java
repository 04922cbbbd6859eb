// Stand-in for androidx.compose.animation.core.DecayAnimation, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public final class f20 {
    public f20(Object decay, Object converter, Object initialValue, Object initialVelocity) {
    }
}
