// Stand-in for androidx.compose.foundation.gestures.DefaultFlingBehavior, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public final class DefaultFlingBehavior {
    public Object a;
}
