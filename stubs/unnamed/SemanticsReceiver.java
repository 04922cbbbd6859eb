// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver, used only by the copied library code in CaseFunction.
package unnamed;

public interface SemanticsReceiver {
    void set(Object key, Object value);
}
