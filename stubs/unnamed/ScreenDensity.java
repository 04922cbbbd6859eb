// Stand-in for androidx.compose.ui.unit.Density, used only by the copied library code in AppUtils.
package unnamed;

public interface ScreenDensity {
}
