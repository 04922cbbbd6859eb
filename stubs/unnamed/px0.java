// Stand-in for kotlin's error(), used only by the copied library code in ZeroingAnimatable.
package unnamed;

public final class px0 {
    public static void c(String message) {
    }
}
