// Stand-in for kotlinx.coroutines.Job, used only by the copied library code in ImportWorker.
package unnamed;

public interface ti2 {
}
