// Stand-in for androidx.window's DensityCompatHelper, used only by the copied library code in AppUtils.
package unnamed;

import android.content.Context;

public interface DensityCalculator {
    float densityOf(Context context);
}
