// Stand-in for androidx.compose.runtime.CompositionLocal, used only by the copied library code in CaseFunction.
package unnamed;

public interface LocalKey {
}
