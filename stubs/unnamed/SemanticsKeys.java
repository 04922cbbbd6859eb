// Stand-in for androidx.compose.ui.semantics.SemanticsProperties keys, used only by the copied library code in CaseFunction.
package unnamed;

public final class SemanticsKeys {
    public static Object markerProperty;
    public static Object flagProperty;
}
