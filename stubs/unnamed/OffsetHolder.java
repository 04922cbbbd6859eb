// Stand-in for a local of ScrollingLogic.doFlingAnimation, used only by the copied library code in OffsetAnimationJob.
package unnamed;

public class OffsetHolder {
    public PackedVelocity offset;
}
