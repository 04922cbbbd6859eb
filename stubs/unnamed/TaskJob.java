// Stand-in for kotlinx.coroutines.Job, used only by the copied library code in AbstractCoroutine.
package unnamed;

public interface TaskJob {
}
