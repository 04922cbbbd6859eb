// Stand-in for androidx.compose.ui.unit.DensityImpl, used only by the copied library code in AppUtils.
package unnamed;

public final class SimpleScreenDensity implements ScreenDensity {
    public SimpleScreenDensity(float density, float fontScale) {
    }
}
