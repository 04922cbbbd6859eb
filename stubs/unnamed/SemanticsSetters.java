// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt, used only by the copied library code in CaseFunction.
package unnamed;

import kotlin.reflect.KProperty;

public final class SemanticsSetters {
    public static KProperty[] properties;

    public static void assignInt(SemanticsReceiver receiver, int value) {
    }
}
