// Stand-in for R8-merged library lambdas (Compose's AndroidPlatformTextInputSession, SessionMutex), used only by the copied library code in ViewLifecycleScope and ImportWorker.
package unnamed;

public final class SessionLambda {
    public SessionLambda(Object first, Object second, int kind) {
    }

    public SessionLambda(Object first, Object second, Object completion, int kind) {
    }
}
