// Stand-in for unidentified Compose property keys, used only by the copied library code in CaseFunction.
package unnamed;

public final class PropertyKeys {
    public static Object extentKey;
    public static Object fractionKey;
}
