/*
 * Runs a suspend block as a job whose final state is the block's result. The constructor links the
 * job to any parent found in the given context and puts itself into its own context. start
 * launches the block in one of four modes, and resumeWith is where the block's outcome arrives and
 * moves the job toward completion. onCompletionInternal then routes the final state to onCompleted
 * or onCancelled, which subclasses may override.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Base for coroutines that are also jobs: the job completes with the result of the coroutine's block,
 * which {@link #start} runs in the requested start mode.
 */
public abstract class AbstractCoroutine extends JobBase implements Resumable, TaskScope {
    public final TaskContext context;

    /**
     * The parent job is read from the caller's context; plus(this) then makes this coroutine the
     * entry under the Job key of its own context, so code in the block sees this job rather than
     * the parent.
     */
    public AbstractCoroutine(TaskContext context, boolean active) {
        super(active);
        initParentJob((TaskJob) context.get(Job.Key));
        this.context = context.plus(this);
    }

    @Override
    public final String cancellationExceptionMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleOnCompletionException(CompletionHandlerException exception) {
        ExceptionHandling.report(this.context, exception);
    }

    /**
     * A FailedState final state goes to onCancelled, with the handled flag read as a volatile int
     * where 1 means true; any other state is treated as a normal result for onCompleted.
     */
    @Override
    public final void onCompletionInternal(Object state) {
        if (!(state instanceof FailedState)) {
            onCompleted(state);
            return;
        }
        FailedState failed = (FailedState) state;
        onCancelled(failed.cause, UnsafeAccess.unsafe.getIntVolatile(failed, FailedState.handledOffset) == 1);
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }

    /**
     * A failed Result is wrapped as FailedState with handled false. afterResume runs only when
     * makeCompletingOnce did not stop to wait for child jobs.
     */
    @Override
    public final void resumeWith(Object result) {
        Throwable failure = Results.exceptionOf(result);
        if (failure != null) {
            result = new FailedState(failure, false);
        }
        Object next = makeCompletingOnce(result);
        if (next == JobStates.completingWaitingChildren) {
            return;
        }
        afterResume(next);
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onCompleted(Object value) {
    }

    /**
     * Ordinals follow CoroutineStart: 0 (DEFAULT) dispatches the block with a cancellable resume,
     * 1 (LAZY) returns without running it, 2 (ATOMIC) resumes the intercepted block, and 3
     * (UNDISPATCHED) runs it at once on the calling thread under this coroutine's thread context.
     */
    public final void start(CoroutineStart startMode, AbstractCoroutine receiver, Function2 block) {
        Object result;
        try {
            int ordinal = startMode.ordinal();
            UnitValue unit = UnitValue.instance;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return;
                }
                if (ordinal == 2) {
                    block.getClass();
                    CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, block)).resumeWith(unit);
                } else if (ordinal != 3) {
                    ContractErrors.noBranchMatched();
                } else {
                    try {
                        TaskContext coroutineContext = this.context;
                        Object previous = ThreadContexts.update(coroutineContext, null);
                        try {
                            if (block instanceof BaseContinuationImpl) {
                                TypeChecks.checkArity(2, block);
                                result = block.invoke(receiver, this);
                            } else {
                                result = CoroutineIntrinsics.invokeWrapped(block, receiver, this);
                            }
                        } finally {
                            ThreadContexts.restore(coroutineContext, previous);
                        }
                    } catch (Throwable e) {
                        resumeWith(new CaughtError(e instanceof DispatchFailure ? ((DispatchFailure) e).originalCause : e));
                        return;
                    }
                    // A block that returns without suspending completes the job right away; a
                    // suspended block resumes the job later through its continuation.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        resumeWith(result);
                    }
                }
            } else {
                try {
                    Dispatching.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, block)), unit);
                } catch (Throwable e) {
                    Throwable cause = e instanceof DispatchFailure ? ((DispatchFailure) e).originalCause : e;
                    resumeWith(new CaughtError(cause));
                    throw cause;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked throwables leave this method, which declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final TaskContext getCoroutineContext() {
        return this.context;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
