// Stand-in for androidx.compose.animation.core.Transition, used only by the copied library code in StateTransitionCoroutine.
package unnamed;

public class Transition {
    public void q(Object targetState) {
    }

    public void n(long playTimeNanos) {
    }

    public void j(float fraction) {
    }

    public void i() {
    }
}
