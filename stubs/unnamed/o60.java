// Stand-in for kotlinx.coroutines.DispatchedTask, used only by the copied library code in TaskQueueDispatcher.
package unnamed;

public interface o60 {
    void run();
}
