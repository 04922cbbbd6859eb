// Stand-in for androidx.work.impl.utils.SerialExecutorImpl.Task, used only by the copied library code in SerialExecutor.
package unnamed;

public final class WrappedTask implements Runnable {
    public WrappedTask(int kind, SerialExecutor executor, Runnable runnable) {
    }

    @Override
    public void run() {
    }
}
