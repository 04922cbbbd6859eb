// Stand-in for androidx.compose.ui.unit.LayoutDirection, used only by the copied library code in AppUtils.
package unnamed;

public enum LayoutDir {
    Ltr
}
