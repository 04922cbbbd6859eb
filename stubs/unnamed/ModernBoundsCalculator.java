// Stand-in for androidx.window's BoundsHelperApi30Impl, used only by the copied library code in AppUtils.
package unnamed;

public final class ModernBoundsCalculator {
    public static BoundsCalculator INSTANCE;
}
