// Stand-in for a kotlinx lambda that awaits a deferred, used only by the copied library code in ImportWorker.
package unnamed;

public final class AwaitDeferredLambda {
    public AwaitDeferredLambda(CompletableDeferred deferred, Object completion, int kind) {
    }
}
