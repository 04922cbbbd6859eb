// Stand-in for the SessionMutex lambda of Compose's AndroidPlatformTextInputSession, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public final class k7 {
    public k7(Object first, Object second, Object third, Object fourth, int kind) {
    }
}
