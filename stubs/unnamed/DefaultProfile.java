// Stand-in for Compose foundation's DefaultBringIntoViewSpec, used only by the copied library code in CaseFunction.
package unnamed;

public final class DefaultProfile {
    public static Object value;
}
