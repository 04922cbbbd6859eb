// Stand-in for kotlinx.coroutines.CompletableDeferred(), used only by the copied library code in ImportWorker.
package unnamed;

public final class CompletableDeferredKt {
    public static CompletableDeferred a() {
        return null;
    }
}
