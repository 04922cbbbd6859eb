// Stand-in for androidx.compose.ui.MotionDurationScale, used only by the copied library code in ZeroingAnimatable.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface MotionDurationScale extends CoroutineContext.Element {
    float F();
}
