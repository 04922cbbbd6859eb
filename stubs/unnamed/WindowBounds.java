// Stand-in for androidx.window's Bounds, used only by the copied library code in AppUtils.
package unnamed;

import android.graphics.Rect;

public final class WindowBounds {
    public WindowBounds(Rect rect) {
    }
}
