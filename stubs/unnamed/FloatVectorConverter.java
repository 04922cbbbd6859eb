// Stand-in for androidx.compose.animation.core's Float.VectorConverter, used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class FloatVectorConverter {
    public static Object H;
}
