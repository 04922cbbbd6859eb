// Stand-in for a kotlinx lambda that runs a block and completes a deferred, used only by the copied library code in ImportWorker.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CompleteDeferredLambda {
    public CompleteDeferredLambda(CompletableDeferred deferred, Function2 block, Object completion, int kind) {
    }
}
