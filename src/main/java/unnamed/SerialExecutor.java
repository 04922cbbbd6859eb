/*
 * Queues submitted runnables and passes them to a delegate executor one queue item at a time.
 * execute wraps each runnable together with this executor, enqueues it under the lock, and calls
 * scheduleNext only while no task is active. scheduleNext polls the head of the queue into active
 * and hands it to the delegate.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque tasks;
    /**
     * The task most recently handed to the delegate. When it is null, the next execute call starts
     * the queue.
     */
    public Runnable active;
    // 0 when built around an ExecutorService, 1 for any other Executor
    public final int mode;
    /**
     * Guards tasks and active in execute, and in scheduleNext for mode 1.
     */
    public final Object lock;

    public SerialExecutor(Executor executor) {
        mode = 1;
        executor.getClass();
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * When the queue is empty, active becomes null, so a later execute will call scheduleNext
     * again.
     */
    public final void scheduleNext() {
        switch (mode) {
            case 0: {
                this.active = (Runnable) this.tasks.poll();
                Runnable next = this.active;
                if (next != null) {
                    ((ExecutorService) this.executor).execute(next);
                }
                return;
            }
            default:
                synchronized (lock) {
                    this.active = (Runnable) this.tasks.poll();
                    Runnable next = this.active;
                    if (next != null) {
                        this.executor.execute(next);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    this.tasks.add(new WrappedTask(4, this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                // Only mode 1 rejects a null runnable up front.
                runnable.getClass();
                synchronized (lock) {
                    this.tasks.offer(new RunnableTask(8, runnable, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }

    /**
     * Unlike the other constructor, this one does no null check on the delegate.
     */
    public SerialExecutor(ExecutorService executor) {
        mode = 0;
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }
}
