// Stand-in for kotlin.jvm.internal.Ref.FloatRef, used only by the copied library code in FloatClampCoroutine.
package unnamed;

public final class FloatRef {
    public float f;
}
