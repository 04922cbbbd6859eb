// Stand-in for kotlinx.coroutines.JobSupport.Finishing, used only by the copied library code in AwaitContinuation.
package unnamed;

public class FinishingState {
    public Throwable rootCause() {
        return null;
    }
}
