// Stand-in for Compose ui's draw-scope defaults, used only by the copied library code in AppUtils.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DrawEnvironment {
    ScreenDensity getDefaultValue();

    LayoutDirection getLayoutDirection();

    long getUnspecifiedSize();
}
