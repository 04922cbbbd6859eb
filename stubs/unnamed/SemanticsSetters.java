// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt, used only by the copied library code in CaseFunction.
package unnamed;

public final class SemanticsSetters {
    public static PropertyRef[] properties;

    public static void assignInt(SemanticsReceiver receiver, int value) {
    }
}
