// Stand-in for androidx.window's BoundsHelper, used only by the copied library code in AppUtils.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface BoundsCalculator {
    Rect getDisplayBounds(Activity activity);
}
