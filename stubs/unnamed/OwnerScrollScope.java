// Stand-in for the ScrollScope of ScrollingLogic.doFlingAnimation, used only by the copied library code in OffsetAnimationJob.
package unnamed;

public final class OwnerScrollScope {
    public OwnerScrollScope(AnimationOwner owner, ScrollResult result) {
    }
}
