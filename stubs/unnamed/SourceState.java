// Stand-in for androidx.core.view.WindowInsetsCompat, used only by the copied library code in IndexedHandler.
package unnamed;

public interface SourceState {
}
