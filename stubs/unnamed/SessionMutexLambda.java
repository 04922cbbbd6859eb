// Stand-in for the SessionMutex lambda of Compose's AndroidPlatformTextInputSession, used only by the copied library code in ViewLifecycleScope.
package unnamed;

public final class SessionMutexLambda {
    public SessionMutexLambda(Object first, Object second, Object third, Object fourth, int kind) {
    }
}
