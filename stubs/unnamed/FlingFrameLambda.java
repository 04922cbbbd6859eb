// Stand-in for the per-frame lambda of DefaultFlingBehavior.performFling, used only by the copied library code in FloatClampCoroutine.
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

public final class FlingFrameLambda {
    public FlingFrameLambda(FloatRef flag, ScrollScope scope, FloatRef holder, DefaultFlingBehavior source, int kind) {
    }
}
