// Stand-in for androidx.window's BoundsHelperApi29Impl and BoundsHelperApi16Impl, used only by the copied library code in AppUtils.
package unnamed;

public final class LegacyBoundsCalculators {
    public static BoundsCalculator API_29;
    public static BoundsCalculator BASE;
}
