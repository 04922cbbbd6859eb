/*
 * Continuation for awaiting a job, which resumes in mode 1 and, when cancelled, reports the
 * awaited job's own failure instead of a generic cancellation.
 */
package unnamed;

public final class AwaitContinuation extends CancellableResumable {
    public final JobBase job;

    public AwaitContinuation(Resumable delegate, JobBase job) {
        super(1, delegate);
        this.job = job;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    /**
     * Prefers the root cause of a finishing job, then the cause of a failed job, and only
     * otherwise the parent's cancellation exception.
     */
    @Override
    public final Throwable cancellationCauseFor(JobBase parent) {
        Object state = this.job.getState();
        if (state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        return state instanceof FailedState ? ((FailedState) state).cause : parent.getCancellationException();
    }
}
