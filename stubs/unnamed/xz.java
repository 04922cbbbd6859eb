// Stand-in for kotlinx.coroutines.CoroutineStart, used only by the copied library code in ImportWorker.
package unnamed;

public enum xz {
    UNDISPATCHED
}
