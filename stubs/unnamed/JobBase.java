// Stand-in for kotlinx.coroutines.JobSupport, used only by the copied library code in AbstractCoroutine and AwaitContinuation.
package unnamed;

import kotlinx.coroutines.CompletionHandlerException;

public class JobBase {
    public JobBase(boolean active) {
    }

    public final void initParentJob(TaskJob parent) {
    }

    public final Object makeCompletingOnce(Object state) {
        return null;
    }

    public void afterResume(Object state) {
    }

    public final Object getState() {
        return null;
    }

    /**
     * Gives null here; kotlinx.coroutines returns an exception, or throws while the job is still
     * active.
     */
    public final Throwable getCancellationException() {
        return null;
    }

    public String cancellationExceptionMessage() {
        return null;
    }

    public void handleOnCompletionException(CompletionHandlerException error) {
    }

    public void onCompletionInternal(Object state) {
    }
}
