// Stand-in for androidx.compose.animation.core.DecayAnimation, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public final class DecayAnimation {
    public DecayAnimation(Object decay, Object converter, Object initialValue, Object initialVelocity) {
    }
}
