// Stand-in for androidx.compose.foundation.gestures.ScrollScope, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public interface a92 {
}
