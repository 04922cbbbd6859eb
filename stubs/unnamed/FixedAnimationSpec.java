// Stand-in for a fixed Compose AnimationSpec, used only by the copied library code in ScaleAnimationCoroutine.
package unnamed;

public final class FixedAnimationSpec {
    public static Object f;
}
