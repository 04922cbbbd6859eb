// Stand-in for kotlinx.coroutines' Incomplete job state, used only by the copied library code in ImportWorker.
package unnamed;

public interface Incomplete {
}
