// Stand-in for androidx.window's BoundsHelper log tag, used only by the copied library code in AppUtils.
package unnamed;

public final class BoundsCalculatorCompanion {
    public static String TAG;
}
