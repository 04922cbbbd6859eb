// Stand-in for a lambda of Compose's AndroidPlatformTextInputSession, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public final class m {
    public m(Object first, Object second, int kind) {
    }
}
