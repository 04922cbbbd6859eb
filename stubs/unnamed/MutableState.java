// Stand-in for androidx.compose.runtime.MutableState, used only by the copied library code in InstallWorker (variant 1).
package unnamed;

public interface MutableState {
    Object getValue();
}
