// Stand-in for a session of Compose's SessionMutex, used only by the copied library code in ImportWorker.
package unnamed;

public interface MutexSession {
}
