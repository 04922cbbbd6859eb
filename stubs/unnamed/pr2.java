// Stand-in for androidx.compose.ui.text.input.TextInputService, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public interface pr2 {
}
