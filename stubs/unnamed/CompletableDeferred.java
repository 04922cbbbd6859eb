// Stand-in for kotlinx.coroutines.CompletableDeferred (P = state), used only by the copied library code in ImportWorker.
package unnamed;

public interface CompletableDeferred {
    Object P();
}
