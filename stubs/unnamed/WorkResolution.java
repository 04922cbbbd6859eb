// Stand-in for WorkManager's WorkerWrapper.Resolution, used only by the copied library code in WorkerRunJob.
package unnamed;

public class WorkResolution {
}
