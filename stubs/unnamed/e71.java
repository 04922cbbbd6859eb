// Stand-in for androidx.compose.ui.platform.PlatformTextInputMethodRequest, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public interface e71 {
}
