// Stand-in for Compose foundation's PivotBringIntoViewSpec, used only by the copied library code in CaseFunction.
package unnamed;

public final class TvProfile {
    public static Object value;
}
