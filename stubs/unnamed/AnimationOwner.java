// Stand-in for Compose foundation's ScrollingLogic, used only by the copied library code in OffsetAnimationJob.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public class AnimationOwner {
    public FlingRunner flingBehavior;
    public Orientation orientation;

    public float reverseIfNeeded(float value) {
        return 0;
    }
}
