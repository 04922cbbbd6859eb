// Stand-in for the task lambda of androidx.room's TransactionExecutor, used only by the copied library code in SerialExecutor.
package unnamed;

public final class RunnableTask implements Runnable {
    public RunnableTask(int kind, Runnable runnable, SerialExecutor executor) {
    }

    @Override
    public void run() {
    }
}
