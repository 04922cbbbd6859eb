// Stand-in for androidx.compose.runtime.CompositionLocalAccessorScope, used only by the copied library code in CaseFunction.
package unnamed;

public interface LocalReader {
}
