// Stand-in for WorkManager's WorkerWrapper.Resolution.ResetWorkerStatus, used only by the copied library code in WorkerRunJob.
package unnamed;

public final class ResetStatusResolution extends WorkResolution {
    public ResetStatusResolution(int reason) {
    }
}
