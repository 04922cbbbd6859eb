// Stand-in for CompositionLocalAccessorScope.getCurrentValue, used only by the copied library code in CaseFunction.
package unnamed;

public final class LocalAccess {
    public static Object read(LocalReader reader, LocalKey key) {
        return null;
    }
}
