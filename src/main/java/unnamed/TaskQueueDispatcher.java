package unnamed;

import kotlin.collections.ArrayDeque;

import kotlinx.coroutines.DispatchedTask;

public abstract class TaskQueueDispatcher extends LimitableDispatcher {
    public static final int NO_FLAGS = 0;
    public ArrayDeque queue;
    public boolean shutdownRequested;
    public long useCount;

    @Override // unnamed.LimitableDispatcher
    public final LimitableDispatcher U(int i) {
        ParallelismAndAnimationState.n(1);
        return this;
    }

    /**
     * useCount packs two counters. A true flag moves it by 2^32 and false moves it by 1. Shutdown
     * runs once the total reaches zero or below after a false increment.
     */
    public final void decrementUseCount(boolean z) {
        long j = this.useCount - (z ? 4294967296L : 1L);
        this.useCount = j;
        if (j <= 0 && this.shutdownRequested) {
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

    public final void incrementUseCount(boolean z) {
        long j;
        if (z) {
            j = 4294967296L;
        } else {
            j = 1;
        }
        this.useCount += j;
        // Only false increments set shutdownRequested, and nothing here clears it.
        if (!z) {
            this.shutdownRequested = true;
        }
    }

    /**
     * Runs at most one queued task per call. Returns false when there is no queue or it is empty.
     */
    public final boolean processNextEvent() {
        ArrayDeque pending = this.queue;
        if (pending != null) {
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
