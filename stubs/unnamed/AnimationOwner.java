// Stand-in for Compose foundation's ScrollingLogic, used only by the copied library code in OffsetAnimationJob.
package unnamed;

public class AnimationOwner {
    public FlingRunner flingBehavior;
    public zp1 orientation;

    public float reverseIfNeeded(float value) {
        return 0;
    }
}
