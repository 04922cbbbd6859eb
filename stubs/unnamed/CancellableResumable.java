// Stand-in for kotlinx.coroutines.CancellableContinuationImpl, used only by the copied library code in AwaitContinuation.
package unnamed;

public abstract class CancellableResumable {
    public CancellableResumable(int mode, Resumable delegate) {
    }

    public abstract String nameString();

    public abstract Throwable cancellationCauseFor(JobBase parent);
}
