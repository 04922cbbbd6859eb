package unnamed;

import kotlin.collections.ArrayDeque;

import kotlinx.coroutines.DispatchedTask;

/**
 * Keeps a lazily created FIFO queue of dispatched tasks plus a use count that packs two counters
 * into one long. processNextEvent runs queued tasks one at a time. The increment and decrement
 * methods adjust the count, and shutdown is called when it drops to zero after a non-unconfined
 * increment.
 */
public abstract class TaskQueueDispatcher extends LimitableDispatcher {
    public static final int NO_FLAGS = 0;
    public ArrayDeque queue;
    public boolean shutdownRequested;
    public long useCount;

    @Override // unnamed.LimitableDispatcher
    public final LimitableDispatcher U(int parallelism) {
        ParallelismAndAnimationState.n(1);
        return this;
    }

    public final void decrementUseCount(boolean unconfined) {
        // Unconfined uses move the count in steps of 2^32 and others in steps of 1. Two unconfined
        // plus three other uses give 8,589,934,595.
        long count = this.useCount - (unconfined ? 4294967296L : 1L);
        this.useCount = count;
        if (count <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(DispatchedTask task) {
        ArrayDeque pending = this.queue;
        if (pending == null) {
            pending = new ArrayDeque();
            this.queue = pending;
        }
        pending.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined) {
        long delta;
        if (unconfined) {
            delta = 4294967296L;
        } else {
            delta = 1;
        }
        this.useCount += delta;
        if (!unconfined) {
            // Only non-unconfined increments arm shutdownRequested, so a count falling to zero or
            // below triggers shutdown only after one of them.
            this.shutdownRequested = true;
        }
    }

    public final boolean processNextEvent() {
        ArrayDeque pending = this.queue;
        if (pending != null) {
            // Tasks come off the front after being added at the back. A missing or empty queue
            // returns false, and each call runs at most one task.
            DispatchedTask task = (DispatchedTask) (pending.isEmpty() ? null : pending.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public abstract long nextEventTime();

    public abstract void shutdown();
}
