// Stand-in for WorkManager's WorkerWrapper.Resolution.Failed, used only by the copied library code in WorkerRunJob.
package unnamed;

public final class FailedResolution extends WorkResolution {
}
