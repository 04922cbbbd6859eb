// Stand-in for androidx.window's WindowMetricsCalculator, used only by the copied library code in AppUtils.
package unnamed;

import android.content.Context;

public interface WindowMetricsSource {
    WindowMetricsResult getWindowBounds(Context context, DensityCalculator density);
}
