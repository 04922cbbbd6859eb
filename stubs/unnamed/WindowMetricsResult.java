// Stand-in for androidx.window.layout.WindowMetrics, used only by the copied library code in AppUtils.
package unnamed;

import android.graphics.Rect;

public final class WindowMetricsResult {
    public WindowMetricsResult(WindowBounds bounds, float density) {
    }

    public WindowMetricsResult(Rect bounds, float density) {
    }
}
