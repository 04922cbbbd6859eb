// Stand-in for a lambda of Compose's AndroidPlatformTextInputSession, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public final class TextInputSessionLambda {
    public TextInputSessionLambda(int kind, Object first, Object second) {
    }
}
