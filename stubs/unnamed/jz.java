// Stand-in for kotlin.coroutines.CoroutineContext.Element, used only by the copied library code in ImportWorker.
package unnamed;

public interface jz {
}
