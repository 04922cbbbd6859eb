// Stand-in for kotlinx.coroutines.CoroutineStart, used only by the copied library code in InstallWorker (variant 4).
package unnamed;

public enum CoroutineStart {
    UNDISPATCHED
}
