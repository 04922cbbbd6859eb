// Stand-in for androidx.compose.runtime.DisposableEffectResult, used only by the copied library code in CaseFunction.
package unnamed;

public interface Disposer {
    void dispose();
}
