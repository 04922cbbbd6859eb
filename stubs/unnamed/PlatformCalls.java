// Stand-in for the call WindowInsets.Builder.setInsets, used only by the copied library code in IndexedHandler.
package unnamed;

public final class PlatformCalls {
    public static void apply(Object builder, int type, Object insets) {
    }
}
